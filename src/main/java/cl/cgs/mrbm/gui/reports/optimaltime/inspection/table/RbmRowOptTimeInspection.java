/*
 * Holds one subsystem together with one RBMFakeInspection for a table row; the constructor stores
 * both references and the two getters return them, with no setters to change them.
 */
package cl.cgs.mrbm.gui.reports.optimaltime.inspection.table;

import cl.cgs.mrbm.gui.reports.optimaltime.inspection.fake.RBMFakeInspection;
import cl.cgs.rmes.common.Subsystem;

public class RbmRowOptTimeInspection {

    private Subsystem ss;
    private RBMFakeInspection inspection;

    public RbmRowOptTimeInspection(Subsystem ss, RBMFakeInspection inspection) {
        this.ss = ss;
        this.inspection = inspection;
    }

    /**
     * @return the ss
     */
    public Subsystem getSs() {
        return ss;
    }

    public RBMFakeInspection getInspection() {
        return inspection;
    }

}

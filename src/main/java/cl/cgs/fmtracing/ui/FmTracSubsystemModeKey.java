/*
 * Holds a subsystem and a failure-mode name as a pair, set once by the constructor and read
 * through the getters.
 */
package cl.cgs.fmtracing.ui;

import cl.cgs.rmes.common.Subsystem;

/**
 * Keys for subsystem/failure mode pair combination.
 */
public class FmTracSubsystemModeKey {

    private Subsystem ss;
    private String fm;

    public FmTracSubsystemModeKey(Subsystem ss, String fm) {
        this.ss = ss;
        this.fm = fm;
    }

    public Subsystem getSs() {
        return ss;
    }

    public String getFm() {
        return fm;
    }

}

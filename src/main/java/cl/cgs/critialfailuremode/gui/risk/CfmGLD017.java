/*
 * A failure-mode criticality rating that stores a single GLD017 number, with -1 meaning not set.
 * It has no catalogue risk. It sorts by its number against other GLD017 ratings and above any
 * other kind of rating. It is saved as one "value" attribute.
 */
package cl.cgs.critialfailuremode.gui.risk;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.risk.SimocaRisk;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

/**
 * Criticality given by the GLD017 value of the failure mode; -1 means not set yet.
 */
public class CfmGLD017 implements CfmObjectI {

    private double value;

    /**
     * A new rating starts unset at -1, so it sorts below any non-negative value.
     */
    public CfmGLD017() {
        this(-1.0);
    }

    public CfmGLD017(double value) {
        this.value = value;
    }

    public double getValueAsDouble() {
        return value;
    }

    @Override
    public SimocaRisk getRisk(Subsystem ss, String failureModeId) {
        // Always null: this rating does not come from the catalogue.
        return null;
    }

    /**
     * Other kinds of rating count as less critical than any GLD017 value.
     */
    @Override
    public int compareTo(CfmObjectI o) {
        // Compares by value: 3.0 against 5.0 gives a negative result. Any other kind of rating
        // gives 1.
        if (o instanceof CfmGLD017) {
            return Double.compare(value, ((CfmGLD017) o).value);
        }
        return 1;
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setAttribute("value", value);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "CfmGLD017";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // A missing attribute restores the unset value -1.
        value = e.getAttributeAsDouble("value", -1.0);
    }
}

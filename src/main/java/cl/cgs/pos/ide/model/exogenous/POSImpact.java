package cl.cgs.pos.ide.model.exogenous;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

/**
 * One impact of a category of an exogenous variable: the share of the event's duration it lasts
 * (0 to 1) and the share of the capacity it takes (0 to 1). A new impact lasts the whole event
 * and takes the whole capacity.
 */
public class POSImpact implements ODBPersistent {

    private double duration = 1.0;
    private double impact = 1.0;

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public double getImpact() {
        return impact;
    }

    public void setImpact(double impact) {
        this.impact = impact;
    }

    /**
     * Both fields are primitives, so the copy shares no state with this impact.
     */
    public POSImpact duplicate() {
        POSImpact imp = new POSImpact();
        imp.duration = duration;
        imp.impact = impact;
        return imp;
    }

    @Override
    public ODBElement persist(ODBContext odbc) throws ODBException {
        // These attribute names must match the ones read in restore.
        ODBElement e = odbc.createElement(getDescriptorName());
        e.setAttribute("duration", duration);
        e.setAttribute("impact", impact);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "Impact";
    }

    @Override
    public void restore(ODBElement e, ODBContext odbc) throws ODBException {
        // A missing attribute restores to 1.0, the same as a new impact. Stored values are taken
        // as they are, with no range check.
        duration = e.getAttributeAsDouble("duration", 1.0);
        impact = e.getAttributeAsDouble("impact", 1.0);
    }
}

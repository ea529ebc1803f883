/*
 * Holds a machine's delta as either a fixed value or a fraction of a flow distance, and persists
 * it through the ODB interfaces. getValue picks the figure by type, duplicate gives an independent
 * copy, and persist and restore map the three fields to element attributes.
 */
package cl.cgs.pos.ide.model.flow;

import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

public class POSDelta implements ODBPersistent {

    private POSDeltaType type;
    private double deltaValue;
    private double deltaPer;

    public POSDelta() {
        type = POSDeltaType.VALUE;
        deltaValue = 0;
        deltaPer = 0;
    }

    public double getDeltaPer() {
        return deltaPer;
    }

    public void setDeltaPer(double deltaPer) {
        this.deltaPer = deltaPer;
    }

    public double getDeltaValue() {
        return deltaValue;
    }

    public void setDeltaValue(double deltaValue) {
        this.deltaValue = deltaValue;
    }

    public POSDeltaType getType() {
        return type;
    }

    public void setType(POSDeltaType type) {
        this.type = type;
    }

    /**
     * VALUE returns deltaValue and ignores flowDist; otherwise, e.g., deltaPer 0.25 with flowDist
     * 40 gives -10.
     */
    public double getValue(double flowDist) {

        if (type == POSDeltaType.VALUE) {
            return deltaValue;
        }

        // Percentage deltas are taken from the negated flow distance
        return -flowDist * deltaPer;
    }

    /**
     * Copies all three fields into a new instance, so later setter calls on one copy leave the
     * other unchanged.
     */
    public POSDelta duplicate() {
        POSDelta delta = new POSDelta();
        delta.type = type;
        delta.deltaValue = deltaValue;
        delta.deltaPer = deltaPer;
        return delta;
    }

    @Override
    public ODBElement persist(ODBContext odbc) throws ODBException {
        ODBElement e = odbc.createElement(getDescriptorName());
        e.setAttribute("type", type.name());
        e.setAttribute("deltaValue", deltaValue);
        e.setAttribute("deltaPer", deltaPer);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "POSDelta";
    }

    @Override
    public void restore(ODBElement e, ODBContext odbc) throws ODBException {
        // Missing attributes fall back to VALUE for the type and to 1 for both numbers; an unknown
        // type name makes valueOf throw IllegalArgumentException.
        String typeStr = e.getAttribute("type", POSDeltaType.VALUE.name());
        type = POSDeltaType.valueOf(typeStr);
        deltaValue = e.getAttributeAsDouble("deltaValue", 1);
        deltaPer = e.getAttributeAsDouble("deltaPer", 1);
    }
    
    @Override
    public String toString() {
        // Shows deltaValue when type.isValue() holds, otherwise deltaPer.
        double delta = type.isValue() ? deltaValue : deltaPer;
        return "[" + type.toString() + " | " +  RmesNumberFormat.format(3, delta)  + "]";
    }
}

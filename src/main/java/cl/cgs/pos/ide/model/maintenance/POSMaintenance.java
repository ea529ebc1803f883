/*
 * Holds one scheduled maintenance as a cyclic date plus a duration in hours, which can be stored
 * through the ODB persistence context and copied with duplicate(). compareTo orders by date alone,
 * so two entries on the same date compare as equal whatever their durations. persist writes the
 * date as a reference and the duration as an attribute, and restore reads them back under the same
 * key strings, so the keys in both methods must stay in step.
 */
package cl.cgs.pos.ide.model.maintenance;

import cl.cgs.pos.ide.model.util.POSCyclicDate;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

/**
 * Representa una mantención en el plan de mantenimiento con todos los datos asociados.
 */
public class POSMaintenance implements ODBPersistent, Comparable<POSMaintenance> {
    private POSCyclicDate date;
    private double durationInHours;

    /**
     * New maintenances start at POSCyclicDate.first() with a one-hour duration; restore uses the
     * same 1.0 as its fallback.
     */
    public POSMaintenance() {
        date = POSCyclicDate.first();
        durationInHours = 1.0;
    }

    public POSCyclicDate getCyclicDate() { return date; }

    public void setDate(POSCyclicDate date) { this.date = date; }

    public double getDurationInHours() { return durationInHours; }

    public void setDurationInHours(double durationInHours) { this.durationInHours = durationInHours; }
    
    // ---------- <Comparable> ----------
    public int compareTo(POSMaintenance o) { return date.compareTo(o.getCyclicDate()); }
    // ---------- </Comparable> ----------

    // ---------- <POSMaintenance> ----------
    public String toString(){
        // Example: a date printing as D with 2.5 hours gives "[D, 2.5]".
        return "["+date.toString()+", "+durationInHours+"]";
    }
    // ---------- </POSMaintenance> ----------

    // ---------- <ODBPersistent> ----------
    public ODBElement persist(ODBContext odbc) throws ODBException {
        ODBElement e = odbc.createElement(this.getDescriptorName());
           e.setReference("date", date, odbc);
        e.setAttribute("durationInHours", durationInHours);
        return e;
    }

    public String getDescriptorName() { return "POSMaintenance"; }

    public void restore(ODBElement e, ODBContext odbc) throws ODBException {
        // Base data
          date = (POSCyclicDate) e.getReference("date", odbc);
        // Special data
        durationInHours = e.getAttributeAsDouble("durationInHours",1.0);
    }
    // ---------- </ODBPersistent> ----------
    
    /** Obtiene un clon de esta mantención. **/
    public POSMaintenance duplicate() {
        // The copy gets date.duplicate() rather than the same date reference, along with the same
        // duration.
        POSMaintenance m = new POSMaintenance();
        // Main data
        m.date = date.duplicate();
        // Special data
        m.durationInHours = durationInHours;
        return m;
    }
}

package cl.cgs.pos.ide.model.maintenance;

import cl.cgs.rmes.resources.Utilities;

/**
 * Representa una inconsistencia en los detenciones de un plan de mantenimiento.
 */
public class POSMaintenancePlanException extends Exception {
    /** Índice de la primera detención de la inconsistencia (la anterior). **/
    private int prevIndex;
    /** Primera detención de la inconsistencia (la anterior). **/
    private POSMaintenance prevDet;
    /** Índice de la segunda detención de la inconsistencia (la siguiente). **/
    private int nextIndex;
    /** Segunda detención de la inconsistencia (la siguiente). **/
    private POSMaintenance nextDet;

    public POSMaintenancePlanException(int prevIndex, POSMaintenance prevDet,
            int nextIndex, POSMaintenance nextDet) {
        this.prevIndex = prevIndex;
        this.prevDet = prevDet;
        this.nextIndex = nextIndex;
        this.nextDet = nextDet;
    }

    public POSMaintenance getNextDate(){ return nextDet; }

    public int getNextIndex(){ return nextIndex; }

    public POSMaintenance getPrevDate(){ return prevDet; }

    public int getPrevIndex(){ return prevIndex; }
    // ---------- <Exception> ----------
    public String getMessage() {
        // For example, prevIndex 0 and nextIndex 1 are listed as Detencion 1 and Detencion 2, each
        // followed by the maintenance's toString.
        return 
            Utilities.getString("Inconsistencia_en_la_lista_de_detenciones.")+"\n"+
            Utilities.getString("Detencion")+" "+(prevIndex+1)+": "+prevDet+"\n"+
            Utilities.getString("Detencion")+" "+(nextIndex+1)+": "+nextDet+"\n";
    }
    // ---------- </Exception> ---------- 
}

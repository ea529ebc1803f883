/*
 * Holds one equipment's record for a Date range from fromCicle to toCicle, together with a Tuple,
 * a FailureModeRf and a double tb. Only the two dates can be replaced after construction;
 * everything else is fixed by the constructor.
 */
package cl.cgs.kpicluster.uicore.report.epm;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.imported.Tuple;

import java.util.Date;

public class KpiClusterLosEpmData {

    private Equipment equipment;
    private Date fromCicle;
    private Date toCicle;
    
    /**
     * KpiClusterLosEpmFmDialog reads this tuple's duration and type, and adds them to the totals
     * of the record's failure mode.
     */
    private Tuple tupleMc;
    private FailureModeRf fm;
    
    private double tb;

    /**
     * Stores the given references as they are, with no null checks; the Date objects stay shared
     * with the caller.
     */
    public KpiClusterLosEpmData(Equipment equipment, Date fromCicle, Date toCicle, 
            Tuple tupleMc, FailureModeRf fm, double tb) {
        this.equipment = equipment;
        this.fromCicle = fromCicle;
        this.toCicle = toCicle;
        this.tupleMc = tupleMc;
        this.fm = fm;
        this.tb = tb;
    }
    
    

    public Equipment getEquipment() {
        return equipment;
    }

    public Date getFromCicle() {
        return fromCicle;
    }

    public void setFromCicle(Date fromCicle) {
        this.fromCicle = fromCicle;
    }

    public Date getToCicle() {
        return toCicle;
    }

    public void setToCicle(Date toCicle) {
        this.toCicle = toCicle;
    }

    public FailureModeRf getFm() {
        return fm;
    }

    public double getTb() {
        return tb;
    }

    public Tuple getTupleMc() {
        return tupleMc;
    }
}

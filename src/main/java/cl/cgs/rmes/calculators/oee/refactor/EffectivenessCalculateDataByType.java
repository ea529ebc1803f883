/*
 * Accumulates time totals for one subsystem, keyed by failure type name, and optionally the
 * individual contributions behind them as Microevent records. accumulate adds a duration to its
 * key's total and, when an origin subsystem is given, also records which subsystem and failure
 * mode produced that duration. put overwrites a total instead of adding to it.
 */
package cl.cgs.rmes.calculators.oee.refactor;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EffectivenessCalculateDataByType {

    private final Map<String,Double> typeToValue;
    private final Map<String,List<Microevent>> typeToMicroevents = new HashMap<>();
    
    public EffectivenessCalculateDataByType() {
        this.typeToValue = new HashMap<>();
    }
    
    public Map<String,Double> getTypeToValue() {
        return typeToValue;
    }
    
    /**
     * A missing type reads as 0.0, so callers can sum totals without null checks.
     */
    public double get(String type) {
        Double dblValue = this.typeToValue.get(type);
        return dblValue != null ?  dblValue : 0.0;
    }
        
    public void put(String type, double time) {
        this.typeToValue.put(type, time);        
    }
        
    public void accumulate(FailureType type, double hours) {
        this.accumulate(null, type, hours, null, null);
    }
    
    /**
     * Example: with MC already at 2.5, an MC-type call with durEqv 1.0 stores 3.5. The total is
     * updated before the origin check, so calls without an origin still count. chain is read only
     * after that check, so the two-argument overload may pass null for it.
     */
    public void accumulate(Chain chain, FailureType type, double durEqv, Subsystem originSs, String originFmCode) {
        // corrective types are all accumulated under a single "MC" key
        String ftname = type.isMc() ? "MC" : (type.name());
        Double typeVal = this.typeToValue.get(ftname);
        typeVal = typeVal == null ? 0.0 : typeVal;
        this.typeToValue.put(ftname, typeVal + durEqv);
        
        if (originSs == null) {
            return;
        }
        List<Microevent> list = this.typeToMicroevents.get(ftname);
        if (list == null) {
            list = new ArrayList<>();
            this.typeToMicroevents.put(ftname, list);
        }
        FailureModeRf fm = chain.getSimocaManager().getFailureMode(originFmCode);
        // An unknown code still yields a record, wrapped in a new FailureModeRf built from the
        // code.
        fm = fm == null ? new FailureModeRf(originFmCode) : fm;
        list.add(new Microevent(originSs, fm, durEqv));
        
    }
    
    public Map<String,List<Microevent>> getTypeToMicroevents() {
        return typeToMicroevents;
    }
    
    /**
     * One contribution to a type total; its time can grow through addTime, and its subsystem can
     * be reassigned.
     */
    public static class Microevent {
        
        private Subsystem originSubsystem;
        private final FailureModeRf originFm;
        private double durEqv;

        public Microevent(Subsystem originSubsystem, FailureModeRf originFm, double durEqv) {
            this.originSubsystem = originSubsystem;
            this.originFm = originFm;
            this.durEqv = durEqv;
        }
        
        public Subsystem getSubsystem() {
            return this.originSubsystem;
        }

        public void setSubsystem(Subsystem originSubsystem) {
            this.originSubsystem = originSubsystem;
        }

        public FailureModeRf getFailureMode() {
            return this.originFm;
        }

        public double getTime() {
            return this.durEqv;
        }
        
        public void addTime(double time) {
            this.durEqv += time;
        }
        
        /**
         * Copies the three fields, so the copy shares the same failure mode object instead of
         * getting a clone.
         */
        public Microevent duplicate() {
            return new Microevent(this.originSubsystem, this.originFm, this.durEqv);
        }
        
    }
    
    
}

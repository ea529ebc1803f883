/*
 * Holds, for one subsystem, the hours per failure-type key and, for each key, the records that
 * make up those hours. All MC types share the key "MC", the same folding calculateDataTypes uses.
 * put replaces a value, while accumulate adds to it and appends a SubsystemData record naming the
 * source subsystem and failure mode.
 */
package cl.cgs.rmes.calculators.oee.refactor;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.resources.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EffectivenessCalculateDataTypes {

    private final Map<String, Double> typeToValue = new HashMap<>();
    private Map<String, List<SubsystemData>> typeToSystemicData = new HashMap<>();

    public EffectivenessCalculateDataTypes() {
    }

    public Map<String, Double> getTypeToValue() {
        return typeToValue;
    }

    public double get(String type) {
        Double dblValue = typeToValue.get(type);
        // A missing key reads as 0, so callers never see null.
        return dblValue != null ? dblValue : 0;
    }

    public void put(String type, double time) {
        typeToValue.put(type, time);
    }

    /**
     * Acumula el tiempo para un tipo
     */
    public void accumulate(FailureType type, double hours, Subsystem ss, String strFailureMode) {
        String ftname = type.isMc() ? "MC" : type.name();
        Double typeVal = typeToValue.get(ftname);
        typeVal = typeVal == null ? 0 : typeVal;
        // Adds to the existing total rather than replacing it.
        typeToValue.put(ftname, typeVal + hours);

        List<SubsystemData> list = typeToSystemicData.get(ftname);
        if (list == null) {
            list = new ArrayList<>();
            typeToSystemicData.put(ftname, list);
        }
        final Chain chain = Utilities.findChain(ss);
        // The failure mode is resolved through the chain that holds ss; a name the chain does not
        // know still gets a record, under a new FailureModeRf.
        FailureModeRf fm = chain.getSimocaManager().getFailureMode(strFailureMode);
        if (fm == null) {
            //si el modo de falla no existe en la cadena, se crea uno con ese nombre
            fm = new FailureModeRf(strFailureMode);
        }
        // Every call appends a record, even for a repeated subsystem and mode, so one pair can
        // appear several times.
        list.add(new SubsystemData(ss, fm, hours));
    }

    public Map<String, List<SubsystemData>> getTypeToData() {
        return typeToSystemicData;
    }

    //<editor-fold defaultstate="collapsed" desc="SubsystemData">
    public static class SubsystemData {

        /**
         * Records one contribution: the subsystem, its failure mode and the hours it added.
         */
        private Subsystem subsystem;
        private FailureModeRf failureMode;
        private double time;

        public SubsystemData(Subsystem ss, FailureModeRf failureMode, double time) {
            this.subsystem = ss;
            this.failureMode = failureMode;
            this.time = time;
        }

        public Subsystem getSubsystem() {
            return subsystem;
        }

        public FailureModeRf getFailureMode() {
            return failureMode;
        }

        public double getTime() {
            return time;
        }

    }//</editor-fold>
}

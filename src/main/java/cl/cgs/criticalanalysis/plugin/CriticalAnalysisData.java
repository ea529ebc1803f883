/*
 * Holds a CSA value, a CSA factor and a map from failure-mode name to its two factors, and
 * converts them to and from one string. serialize writes "CSA#factorCSA@" followed by
 * "name#factor#costFactor" entries joined by "$". deserialize reads the same layout back into this
 * object, adding entries to the existing map.
 */
package cl.cgs.criticalanalysis.plugin;

import cl.cgs.criticalanalysis.ide.model.CriticalAnalysisFactorsFM;
import cl.cgs.rmes.calculators.criticalanalysis.CriticalAnalysisCalculatorUtils;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.PluginData;

import java.util.HashMap;
import java.util.Map;

/**
 * Persistence class for Critical Analysis plugin.
 */
public class CriticalAnalysisData implements PluginData {

    private double CSA;
    private double factorCSA;
    /**
     * Keys are written verbatim into the serialized string, so they must not contain '#', '$' or
     * '@' if they are to read back as the same entry.
     */
    private Map<String, CriticalAnalysisFactorsFM> mapFailureModesToFactorCSA;

    public CriticalAnalysisData() {
        CSA = 0;
        factorCSA = 0;
        mapFailureModesToFactorCSA = new HashMap<String, CriticalAnalysisFactorsFM>();
    }

    public CriticalAnalysisData(double CSA, double factorCSA) {
        setCSA(CSA);
        setFactorCSA(factorCSA);
        mapFailureModesToFactorCSA = new HashMap<String, CriticalAnalysisFactorsFM>();
    }

    public Map<String, CriticalAnalysisFactorsFM> getMapFailureModesToFactorCSA() {
        return mapFailureModesToFactorCSA;
    }

    public void setMapFailureModesToFactorCSA(Map<String, CriticalAnalysisFactorsFM> mapFailureModesToFactorCSA) {
        this.mapFailureModesToFactorCSA = mapFailureModesToFactorCSA;
    }

    public double getFactorCSA() {
        return factorCSA;
    }

    public final void setFactorCSA(double factorCSA) {
        this.factorCSA = factorCSA;
    }

    public final void setCSA(double CSA) {
        this.CSA = CSA;
    }

    public double getCSA() {
        return CSA;
    }

    @Override
    public String toString() {
        return "CSA: " + String.valueOf(CSA)
                + "FactorCSA: " + String.valueOf(factorCSA);
    }

    @Override
    public PluginData clone() {
        return new CriticalAnalysisData(CSA, factorCSA);
    }

    public String serialize() {
        // Example: CSA 1.5, factorCSA 0.2 and one entry "P1" with factors 0.3 and 2.0 give
        // "1.5#0.2@P1#0.3#2.0". Entries follow HashMap iteration order, so their order is not
        // fixed.
        if (!mapFailureModesToFactorCSA.isEmpty()) { //Si está lleno
            String failureModesFactors = "";
            for (String failureMode : mapFailureModesToFactorCSA.keySet()) {
                CriticalAnalysisFactorsFM factors = mapFailureModesToFactorCSA.get(failureMode);
                double factor = factors.getFactorCSA();
                double failureCostFactorFM = factors.getFailureCostFactor();
                failureModesFactors = failureModesFactors + failureMode + "#" + factor + "#" + failureCostFactorFM + "$";

            }
            // Drops the separator appended after the last entry.
            if (failureModesFactors.endsWith("$")) {
                failureModesFactors = failureModesFactors.substring(0, failureModesFactors.length() - 1);
            }
            return String.valueOf(CSA) + "#" + String.valueOf(factorCSA) + "@" + failureModesFactors;
        } else {
            // With no entries, the string still ends in "@", so a reader always finds the CSA part
            // before it.
            return String.valueOf(CSA) + "#" + String.valueOf(factorCSA) + "@";
        }
    }

    public void deserialize(String serializedString) {

        // For "1.5#0.2@", split drops the trailing empty field and leaves one element. Reading
        // index 1 below then throws, the exception is caught, and the map stays unchanged.
        String[] values_aux = serializedString.split("@");
        String values = values_aux[0];
        // The code reads the result as at least two values: CSA first, then the factor.
        double[] dataArray = CriticalAnalysisCalculatorUtils.deserializeCsa(values);
        CSA = dataArray[0];
        factorCSA = dataArray[1];
        // Any failure in this block, such as a missing part or a number that does not parse, ends
        // the loop. Entries already added stay in the map, and CSA and factorCSA keep the values
        // just read.
        try {
            values = values_aux[1];
            String[] fms = values.split("\\$");
            for (String fm : fms) {
                String[] value = fm.split("#");
                String failureMode = value[0];
                CriticalAnalysisFactorsFM factors = new CriticalAnalysisFactorsFM();
                double factor = Double.parseDouble(value[1]);
                double failureCostFactorFM = Double.parseDouble(value[2]);
                factors.setFactorCSA(factor);
                factors.setFailureCostFactor(failureCostFactorFM);
                // A repeated name overwrites the earlier entry. The map is not cleared first, so
                // entries present before the call remain.
                mapFailureModesToFactorCSA.put(failureMode, factors);
            }
        } catch (Exception e) {
        }
    }

    public PluginData clone(Subsystem cloned) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}

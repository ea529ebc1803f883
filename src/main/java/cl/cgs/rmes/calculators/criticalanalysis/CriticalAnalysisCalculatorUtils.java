package cl.cgs.rmes.calculators.criticalanalysis;

/**
 * Helpers for the critical-analysis data stored on each subsystem as text.
 */
public final class CriticalAnalysisCalculatorUtils {

    private CriticalAnalysisCalculatorUtils() {
    }

    /**
     * Reads the "CSA#factorCSA" part of the stored data (the text before "@") into
     * {CSA, factorCSA}. A missing or unreadable value is 0.0, e.g. "1500.0#0.8" gives {1500, 0.8}
     * and "" gives {0, 0}.
     */
    public static double[] deserializeCsa(String csaStr) {
        double[] data = new double[]{0.0, 0.0};
        if (csaStr == null || csaStr.trim().isEmpty()) {
            return data;
        }
        // Extra parts are ignored and missing or unreadable ones stay 0.0: "1500.0" gives {1500,
        // 0} and "#0.8" gives {0, 0.8}.
        String[] parts = csaStr.split("#");
        for (int i = 0; i < data.length && i < parts.length; i++) {
            try {
                data[i] = Double.parseDouble(parts[i].trim());
            } catch (NumberFormatException ex) {
                data[i] = 0.0;
            }
        }
        return data;
    }
}

package cl.cgs.rmes.calculators.interfaces;

import cl.cgs.rmes.calculators.auuehist.AUUEHistCalculator;
import cl.cgs.rmes.calculators.statisticshist.MeanTimesHistCalculator;

/**
 * Gives the historic calculator of a report family: availability, usage and effective usage go to
 * the AUUE calculator, the mean times (MTBF, MTBS, MTTR, MTTI) to the mean times calculator.
 */
public final class CalculatorFactory {

    public static final String AVAIL = "Disponibilidad";
    public static final String USAGE = "Utilizacion";
    public static final String EFFUSAGE = "Utilización Efectiva";
    public static final String MTBF = "MTBF";
    public static final String MTBS = "MTBS";
    public static final String MTTR = "MTTR";
    public static final String MTTI = "MTTI";

    private CalculatorFactory() {
    }

    public static ICalculatorInterface getCalculator(String reportName) {
        // Names are matched exactly against the constants above, with case and accents counted;
        // every call returns a new calculator.
        if (AVAIL.equals(reportName) || USAGE.equals(reportName) || EFFUSAGE.equals(reportName)) {
            return new AUUEHistCalculator();
        }
        if (MTBF.equals(reportName) || MTBS.equals(reportName) || MTTR.equals(reportName) || MTTI.equals(reportName)) {
            return new MeanTimesHistCalculator();
        }
        // Any other name, null included, throws, so callers must pass one of these constants.
        throw new RuntimeException("'reportName' no soportado: " + reportName);
    }
}

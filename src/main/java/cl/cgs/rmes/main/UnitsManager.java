package cl.cgs.rmes.main;

/**
 * Unit the failure rates are shown in. Rates are computed per hour of operation, the unit
 * durations are kept in.
 */
public class UnitsManager {

    private static final String FAIL_RATE_UNIT = "hr";
    /**
     * Failures per hour in the unit shown; 1 while rates are shown per hour.
     */
    private static final double FAIL_RATE_FACTOR = 1.0;

    private UnitsManager() {
    }

    /**
     * With the factor at 1 the rate comes back unchanged, e.g. 0.002 per hour stays 0.002 per
     * "hr".
     */
    public static double transformFailRateUnit(double failRatePerHour) {
        return failRatePerHour * FAIL_RATE_FACTOR;
    }

    public static String getFailRateUnitString() {
        return FAIL_RATE_UNIT;
    }
}

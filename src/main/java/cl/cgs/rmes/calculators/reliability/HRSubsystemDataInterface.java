package cl.cgs.rmes.calculators.reliability;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;

/**
 * Result of fitting a distribution to a subsystem's historic data: the distribution, the time
 * up to which it is drawn, the fit score and the message of the fit; for failure times also the
 * life cycle stage and the last preventive maintenance found.
 */
public interface HRSubsystemDataInterface {

    /**
     * Null when no distribution was fitted.
     */
    IContinuousDistribution getDistribution();

    /**
     * Zero in both implementations until it is set.
     */
    double getDistributionUpperLimit();

    /**
     * Score of the fit: R squared for failure times, the Kolmogorov-Smirnov p-value for repair
     * times.
     */
    double getEstadistico();

    String getMessage();

    /**
     * Repair-time results always return "-".
     */
    String getLifeCycle();

    /**
     * Repair-time results always return 0. Read this together with getLastMpHorometerType.
     */
    double getLastMpHorometer();

    /**
     * -1 when the last preventive maintenance was found, 0 when the horometer came out
     * negative, other values when none was found.
     */
    int getLastMpHorometerType();

    String getLastMpHorometerMsg();
}

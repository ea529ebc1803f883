/*
 * Holds the result of fitting a distribution to a subsystem's times to repair. It keeps only the
 * distribution, its upper limit, the p-value and a message. The life cycle and maintenance getters
 * return fixed values, so both result kinds can be shown through HRSubsystemDataInterface.
 */
package cl.cgs.rmes.calculators.reliability;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;

/**
 * Distribution fitted to a subsystem's times to repair, scored by its p-value. Repair times have
 * no life cycle stage nor preventive maintenance horometer.
 */
public class HRSubsystemDataTtr implements HRSubsystemDataInterface {

    private IContinuousDistribution distribution;
    private double distributionUpperLimit;
    /**
     * Set only through setPvalue and exposed as the generic fit score by getEstadistico.
     */
    private double pvalue;
    private String message = "";

    @Override
    public IContinuousDistribution getDistribution() {
        return distribution;
    }

    public void setDistribution(IContinuousDistribution distribution) {
        this.distribution = distribution;
    }

    @Override
    public double getDistributionUpperLimit() {
        return distributionUpperLimit;
    }

    public void setDistributionUpperLimit(double distributionUpperLimit) {
        this.distributionUpperLimit = distributionUpperLimit;
    }

    /**
     * The Kolmogorov-Smirnov p-value of the fit.
     */
    @Override
    public double getEstadistico() {
        return pvalue;
    }

    public void setPvalue(double pvalue) {
        this.pvalue = pvalue;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getLifeCycle() {
        // Fixed placeholder shown where a failure-time result would give its life cycle stage.
        return "-";
    }

    @Override
    public double getLastMpHorometer() {
        return 0;
    }

    @Override
    public int getLastMpHorometerType() {
        // Same -2 that HRSubsystemData starts with, so a repair-time result always reads as "no
        // preventive maintenance found".
        return -2;
    }

    @Override
    public String getLastMpHorometerMsg() {
        return "";
    }
}

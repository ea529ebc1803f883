/*
 * Holds the reliability result for one subsystem's times between failures: the fitted
 * distribution, the time up to which it is drawn, the fit score and message, the life cycle stage
 * and the last preventive maintenance horometer. It is filled through its setters and read through
 * HRSubsystemDataInterface.
 */
package cl.cgs.rmes.calculators.reliability;

import cl.cgs.rmes.imported.distributions.ARmesDistribution;

/**
 * Distribution fitted to a subsystem's times between failures, with its life cycle stage.
 */
public class HRSubsystemData implements HRSubsystemDataInterface {

    /**
     * Stays null until a fit sets it, and the interface reports null as "no distribution fitted";
     * returning ARmesDistribution through the interface getter requires it to be an
     * IContinuousDistribution.
     */
    private ARmesDistribution distribution;
    private double distributionUpperLimit;
    /**
     * Fit score, which the interface describes as R squared for failure times.
     */
    private double estadistico;
    /**
     * Text fields start empty rather than null, so readers get a string even when no setter was
     * called.
     */
    private String message = "";
    private String lifeCycle = "";
    private double lastMpHorometer;
    /**
     * Starts at -2, which is neither -1 (found) nor 0 (negative horometer), so an untouched result
     * reads as "no preventive maintenance found".
     */
    private int lastMpHorometerType = -2;
    private String lastMpHorometerMsg = "";

    @Override
    public ARmesDistribution getDistribution() {
        return distribution;
    }

    public void setDistribution(ARmesDistribution distribution) {
        this.distribution = distribution;
    }

    @Override
    public double getDistributionUpperLimit() {
        return distributionUpperLimit;
    }

    public void setDistributionUpperLimit(double distributionUpperLimit) {
        this.distributionUpperLimit = distributionUpperLimit;
    }

    @Override
    public double getEstadistico() {
        return estadistico;
    }

    public void setEstadistico(double estadistico) {
        this.estadistico = estadistico;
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
        return lifeCycle;
    }

    public void setLifeCycle(String lifeCycle) {
        this.lifeCycle = lifeCycle;
    }

    @Override
    public double getLastMpHorometer() {
        return lastMpHorometer;
    }

    public void setLastMpHorometer(double lastMpHorometer) {
        this.lastMpHorometer = lastMpHorometer;
    }

    @Override
    public int getLastMpHorometerType() {
        return lastMpHorometerType;
    }

    public void setLastMpHorometerType(int lastMpHorometerType) {
        this.lastMpHorometerType = lastMpHorometerType;
    }

    @Override
    public String getLastMpHorometerMsg() {
        return lastMpHorometerMsg;
    }

    public void setLastMpHorometerMsg(String lastMpHorometerMsg) {
        this.lastMpHorometerMsg = lastMpHorometerMsg;
    }
}

package cl.cgs.rmes.plugins.calculator;

import cl.cgs.rmes.utilities.math.LRForReport;

/**
 * Values of one indicator for one subsystem, one per interval, with their accumulated value and
 * duration, their average and the linear regression over the intervals.
 */
public class PluginPeriodValue {

    private final double[] data;
    private double acumValue;
    private double acumDuration;
    private double averageValue;
    private LRForReport regresion;

    /**
     * The interval count is fixed here. Every slot starts at 0, so intervals never put count as 0
     * in the average and the regression.
     */
    public PluginPeriodValue(int intervalCount) {
        this.data = new double[intervalCount];
    }

    public void put(int intvIndex, double value) {
        data[intvIndex] = value;
    }

    public double getData(int intvIndex) {
        return data[intvIndex];
    }

    public double getAcumValue() {
        return acumValue;
    }

    /**
     * The accumulated value and duration are only set from outside; updateAverage does not touch
     * them.
     */
    public void setAcumValue(double acumValue) {
        this.acumValue = acumValue;
    }

    public double getAcumDuration() {
        return acumDuration;
    }

    public void setAcumDuration(double acumDuration) {
        this.acumDuration = acumDuration;
    }

    public double getAverageValue() {
        return averageValue;
    }

    /**
     * Mean of the values of all intervals; 0 without intervals.
     */
    public void updateAverage() {
        double sum = 0;
        for (double v : data) {
            sum += v;
        }
        // Example: values 2, 4 and 9 over 3 intervals give an average of 5.
        averageValue = (data.length > 0) ? sum / data.length : 0;
    }

    /**
     * Regression of the values on the interval positions 0, 1, 2...
     */
    public void updateRegression() {
        regresion = new LRForReport(data.clone());
    }

    public LRForReport getRegresion() {
        return regresion;
    }
}

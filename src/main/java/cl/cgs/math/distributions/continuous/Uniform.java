/*
 * Models a continuous uniform distribution on [lower, upper], stored as pars [lower, upper]. CDF,
 * density and inverse are closed-form. Sampling passes the superclass's getTruncatedRandomValue of
 * a uniform draw through the same linear map as getInverseAt. initValues derives the bounds and
 * limits from getInverseAt, so it runs after pars is filled.
 */
package cl.cgs.math.distributions.continuous;

import cl.cgs.math.distributions.exception.ParametersException;

import java.util.Arrays;
import java.util.Random;

public class Uniform extends AContinuousParametricDistribution {

    public Uniform() {
        this(0.0d, 1.0d);
    }

    public Uniform(double lower, double upper) {
        this.pars = new double[2];
        this.pars[0] = lower;
        this.pars[1] = upper;
        this.initValues();
    }

    @Override
    public void initValues() {
        // Bounds are the 1% and 99% quantiles: 0.01 and 0.99 with the defaults, 2.04 and 5.96 for
        // [2, 6].
        this.lowerBound = this.getInverseAt(0.01d);
        this.upperBound = this.getInverseAt(0.99d);
        this.lowerLimit = this.lowerBound;
        this.upperLimit = this.upperBound;
    }

    @Override
    public String getKey() {
        return "Uniform";
    }

    @Override
    public String getName() {
        return "Uniforme";
    }

    public double getLower() {
        return this.pars[0];
    }

    public double getUpper() {
        return this.pars[1];
    }

    public String getAName() {
        return "Inferior";
    }

    public String getBName() {
        return "Superior";
    }

    @Override
    public int getParametersCount() {
        return 2;
    }

    @Override
    public double getExpectation() {
        double a = this.pars[0];
        double b = this.pars[1];
        return (a + b) / 2d;
    }

    @Override
    public double getVariance() {
        return this.getVariance(0.0);
    }

    public double getVariance(double expectation) {
        double a = this.pars[0];
        double b = this.pars[1];
        // The argument is unused; the defaults give 1/12 ≈ 0.0833.
        return Math.pow(b - a, 2d) / 12d;
    }

    @Override
    public double getDensityAt(double x) {
        double lower = this.pars[0];
        double upper = this.pars[1];
        // Both endpoints are inside the support and get 1/(upper − lower); everywhere else the
        // density is 0.
        if (x < lower) {
            return 0.0;
        } else if (x >= lower && x <= upper) {
            return 1.0 / (upper - lower);
        } else {
            return 0.0;
        }
    }

    @Override
    public double getProbabilityAt(double x) {
        double lower = this.pars[0];
        double upper = this.pars[1];
        if (x < lower) {
            return 0.0;
        } else if (x >= lower && x <= upper) {
            // Linear between the bounds, e.g. x = 3 on [2, 6] gives 0.25; below lower the result
            // is 0 and above upper it is 1.
            return (x - lower) / (upper - lower);
        } else {
            return 1.0;
        }
    }

    @Override
    public double getRandomValue(Random r) {
        double lower = this.pars[0];
        double upper = this.pars[1];
        double y_aux = super.getTruncatedRandomValue(r.nextDouble());

        // A superclass value outside [0, 1] yields NaN instead of a point outside the interval.
        if (y_aux >= 0.0 && y_aux <= 1.0) {
            return ((upper - lower) * (y_aux) + lower);
        } else {
            return Double.NaN;
        }
    }

    @Override
    public double getInverseAt(double y) {
        double lower = this.pars[0];
        double upper = this.pars[1];
        // Probabilities outside [0, 1] give NaN; y = 0.25 on [2, 6] gives 3.
        if (y >= 0.0 && y <= 1.0) {
            return ((upper - lower) * (y) + lower);
        } else {
            return Double.NaN;
        }
    }

    /**
     * Same midpoint as getExpectation.
     */
    public double getHope() {
        double lower = this.pars[0];
        double upper = this.pars[1];
        return (lower + upper) / 2.0;
    }

    @Override
    public void checkParameters(double[] pars) throws ParametersException {
        double lower = pars[0];
        double upper = pars[1];
        // Equal bounds are rejected, which keeps upper − lower nonzero in the divisions of the
        // density and CDF.
        if (upper <= lower) {
            throw new ParametersException("Limite_Superior_menor_que_Limite_Inferior");
        }
    }

    @Override
    public String[] getOrdererParameterNames() {
        return new String[]{"Inferior", "Superior"};
    }

    @Override
    public String[] getOrdererParameterSymbolNames() {
        return new String[]{"A", "B"};
    }

    @Override
    public IContinuousDistribution duplicate() {
        // The copy starts from the defaults and then takes this instance's bounds, limits and a
        // separate pars array.
        Uniform dist = new Uniform();
        dist.lowerBound = this.lowerBound;
        dist.lowerLimit = this.lowerLimit;
        dist.pars = Arrays.copyOf(pars, pars.length);
        dist.upperBound = this.upperBound;
        dist.upperLimit = this.upperLimit;
        return dist;
    }

    @Override
    public String getDensityEquation() {
        return "";
    }

    @Override
    public String getProbabilityEquation() {
        return "";
    }

}

/*
 * Models a triangular distribution with pars [lower, upper, mode]. Density, CDF and inverse are
 * closed-form piecewise formulas that split at the mode. The inverse formula also drives sampling,
 * taking as input the superclass's getTruncatedRandomValue of a uniform draw. initValues relies on
 * getInverseAt, so pars must be filled before it runs; it sets the bounds and limits to the 0.1%
 * and 99.9% quantiles.
 */
package cl.cgs.math.distributions.continuous;

import cl.cgs.math.distributions.exception.ParametersException;

import java.util.Arrays;
import java.util.Random;

public class Triangular extends AContinuousParametricDistribution {

    public Triangular() {
        // Defaults are lower 0, upper 2 and mode 1.
        this(0.0, 2.0, 1.0d);
    }

    public Triangular(double lower, double upper, double mode) {
        this.pars = new double[3];
        this.pars[0] = lower;
        this.pars[1] = upper;
        this.pars[2] = mode;
        this.initValues();
    }

    @Override
    public final void initValues() {
        // With the defaults, this gives sqrt(2·1·0.001) ≈ 0.045 and 2 − sqrt(0.001·2·1) ≈ 1.955.
        this.lowerBound = this.getInverseAt(0.001);
        this.upperBound = this.getInverseAt(0.999);
        this.lowerLimit = this.lowerBound;
        this.upperLimit = this.upperBound;
    }

    @Override
    public String getKey() {
        return "Triangular";
    }

    @Override
    public String getName() {
        return "Triangular";
    }

    public double getLower() {
        return this.pars[0];
    }

    public double getUpper() {
        return this.pars[1];
    }

    public double getMode() {
        return this.pars[2];
    }

    @Override
    public int getParametersCount() {
        return 3;
    }

    @Override
    public double getExpectation() {
        double a = this.pars[0];
        double b = this.pars[1];
        double c = this.pars[2];
        // Mean of the three parameters; the defaults give (0 + 2 + 1) / 3 = 1.
        return (a + b + c) / 3d;
    }

    @Override
    public double getVariance() {
        return this.getVariance(0.0);
    }

    public double getVariance(double expectation) {
        double a = this.pars[0];
        double b = this.pars[1];
        double c = this.pars[2];
        // The argument is unused; the defaults give (0 + 4 + 1 − 0 − 0 − 2) / 18 ≈ 0.167.
        return (a * a + b * b + c * c - a * b - a * c - b * c) / 18d;
    }

    public String getAName() {
        return "Inferior";
    }

    public String getBName() {
        return "Superior";
    }

    public String getCName() {
        return "Moda";
    }

    @Override
    public void checkParameters(double[] pars) throws ParametersException {
        double lower = pars[0];
        double upper = pars[1];
        double mode = pars[2];
        // Equal bounds are rejected too; the mode may sit on either bound.
        if (upper <= lower) {
            throw new ParametersException("Limite_Superior_menor_que_Limite_Inferior");
        }
        if (mode > upper || mode < lower) {
            throw new ParametersException("Moda_fuera_de_intervalo");
        }
    }

    @Override
    public double getDensityAt(double x) {
        double lower = this.pars[0];
        double upper = this.pars[1];
        double mode = this.pars[2];
        // Zero outside [lower, upper]; inside, the density rises linearly to 2/(upper − lower) at
        // the mode and falls back to zero at upper.
        if (x < lower) {
            return 0.0;
        }
        if (x > upper) {
            return 0.0;
        }
        if (x >= lower && x <= mode) {
            return 2.0d * (x - lower) / ((upper - lower) * (mode - lower));
        } else {
            return 2.0d * (upper - x) / ((upper - lower) * (upper - mode));
        }
    }

    @Override
    public double getProbabilityAt(double x) {
        double lower = this.pars[0];
        double upper = this.pars[1];
        double mode = this.pars[2];
        // Both branches meet at x = mode with (mode − lower)/(upper − lower); with the defaults
        // F(1) = 1/(2·1) = 0.5.
        if (x >= lower && x <= mode) {
            return Math.pow(x - lower, 2.0d) / ((upper - lower) * (mode - lower));
        } else if (x >= mode && x <= upper) {
            return 1.0d - Math.pow(upper - x, 2.0d) / ((upper - lower) * (upper - mode));
        } else if (x > upper) {
            return 1.0d;
        } else {
            return 0.0d;
        }
    }

    @Override
    public double getInverseAt(double y) {
        double lower = this.pars[0];
        double upper = this.pars[1];
        double mode = this.pars[2];

        // limite is the CDF at the mode, so a y at or below it inverts the rising side and a
        // larger y the falling side; y = 0.5 with the defaults gives sqrt(2·1·0.5) = 1.
        double limite = (mode - lower) / (upper - lower);
        if (y <= limite) {
            return Math.pow((upper - lower) * (mode - lower) * y, 0.5) + lower;
        } else {
            return upper - Math.pow((1.0 - y) * (upper - lower) * (upper - mode), 0.5);
        }
    }

    @Override
    public double getRandomValue(Random r) {
        double lower = this.pars[0];
        double upper = this.pars[1];
        double mode = this.pars[2];
        // The value from the superclass is inverted with the same formulas as getInverseAt.
        double y_aux = super.getTruncatedRandomValue(r.nextDouble());
        double limite = (mode - lower) / (upper - lower);
        if (y_aux <= limite) {
            return Math.pow((upper - lower) * (mode - lower) * y_aux, 0.5) + lower;
        } else {
            return upper - Math.pow((1.0 - y_aux) * (upper - lower) * (upper - mode), 0.5);
        }
    }

    @Override
    public String[] getOrdererParameterNames() {
        return new String[]{"Inferior", "Superior", "Moda"};
    }

    @Override
    public String[] getOrdererParameterSymbolNames() {
        // A, B and C stand for lower, upper and mode, in pars order.
        return new String[]{"A", "B", "C"};
    }

    @Override
    public IContinuousDistribution duplicate() {
        Triangular dist = new Triangular();
        dist.lowerBound = this.lowerBound;
        dist.lowerLimit = this.lowerLimit;
        dist.pars = Arrays.copyOf(pars, pars.length);
        dist.upperBound = this.upperBound;
        dist.upperLimit = this.upperLimit;
        return dist;
    }

    @Override
    public String getDensityEquation() {
        // Returns an empty string rather than an equation, as does getProbabilityEquation.
        return "";
    }

    @Override
    public String getProbabilityEquation() {
        return "";
    }

}

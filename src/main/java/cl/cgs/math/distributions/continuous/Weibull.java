/*
 * Models a Weibull distribution with pars [lambda, k], which the formulas treat as scale and
 * shape. CDF and inverse are closed-form, and sampling feeds the superclass's
 * getTruncatedRandomValue of a uniform draw into the inverse formula. Mean and variance use
 * UtilitiesDistribution.gamma; getVariance without arguments computes the mean first and passes it
 * on. initValues needs pars set, because it calls getInverseAt for the 1% and 99% quantiles.
 */
package cl.cgs.math.distributions.continuous;

import cl.cgs.math.distributions.exception.ParametersException;
import cl.cgs.math.tools.MiscUtilities;
import cl.cgs.math.tools.UtilitiesDistribution;

import java.util.Arrays;
import java.util.Random;

public class Weibull extends AContinuousParametricDistribution {

    public Weibull() {
        // Defaults are lambda 2 and k 2.
        this(2.0, 2.0);
    }

    public Weibull(double lambda, double k) {
        this.pars = new double[2];
        this.pars[0] = lambda;
        this.pars[1] = k;
        this.initValues();
    }

    @Override
    public final void initValues() {
        // With the defaults, the bounds are 2·sqrt(−ln 0.99) ≈ 0.20 and 2·sqrt(−ln 0.01) ≈ 4.29.
        this.lowerBound = this.getInverseAt(0.01d);
        this.upperBound = this.getInverseAt(0.99d);
        this.lowerLimit = this.lowerBound;
        this.upperLimit = this.upperBound;
    }

    @Override
    public String getKey() {
        return "Weibull";
    }

    @Override
    public String getName() {
        return "Weibull";
    }

    public double getLambda() {
        return this.pars[0];
    }

    public double getK() {
        return this.pars[1];
    }

    public String getAlphaName() {
        return "Lambda";
    }

    public String getBetaName() {
        return "K";
    }

    @Override
    public int getParametersCount() {
        return 2;
    }

    @Override
    public double getExpectation() {
        double lambda = this.pars[0];
        double k = this.pars[1];
        // (k + 1)/k equals 1 + 1/k, so k = 2 gives 1.5 as the gamma argument.
        double val = (k + 1.0d) / k;
        val = UtilitiesDistribution.gamma(val);
        val = lambda * val;
        return val;
    }

    @Override
    public double getVariance() {
        double expectation = this.getExpectation();
        return getVariance(expectation);
    }

    public double getVariance(double expectation) {
        double lambda = this.pars[0];
        double k = this.pars[1];
        double val = 1.0d + 2.0d / k;
        val = UtilitiesDistribution.gamma(val);
        // Unlike the other distributions, the passed expectation is used here: lambda² times
        // gamma(1 + 2/k), minus the square of the expectation.
        val = lambda * lambda * val - expectation * expectation;
        return val;
    }

    @Override
    public double getDensityAt(double x) {
        double lambda = this.pars[0];
        double k = this.pars[1];
        // For a negative x with a non-integer k, Math.pow yields NaN; the CDF below handles x ≤ 0
        // explicitly.
        return k / lambda * Math.pow(x / lambda, (k - 1.0)) * Math.exp(-1.0 * Math.pow(x / lambda, (k)));
    }

    @Override
    public double getProbabilityAt(double x) {
        double lambda = this.pars[0];
        double k = this.pars[1];
        // The support starts at 0, so every x ≤ 0 maps to 0.
        if (x <= 0d) {
            return 0.0d;
        } else {
            return (1 - Math.exp(-Math.pow(x / lambda, k)));
        }
    }

    @Override
    public double getInverseAt(double y) {
        double lambda = this.pars[0];
        double k = this.pars[1];
        // y = 0 gives 0, and y = 1 gives infinity because ln(0) is negative infinity.
        return (lambda * Math.pow(-Math.log(1 - y), 1 / k));
    }

    @Override
    public double getRandomValue(Random r) {
        double lambda = this.pars[0];
        double k = this.pars[1];
        double y_aux = super.getTruncatedRandomValue(r.nextDouble());
        return (lambda * Math.pow(-Math.log(1 - y_aux), 1 / k));
    }

    @Override
    public void checkParameters(double[] pars) throws ParametersException {
        double lambda = pars[0];
        double k = pars[1];
        // Both scale and shape must be strictly positive; a zero would divide by zero in x/lambda
        // or 1/k.
        if (lambda <= 0d) {
            throw new ParametersException("Alpha_menor_que_cero");
        }
        if (k <= 0d) {
            throw new ParametersException("Beta_menor_que_cero");
        }
    }

    @Override
    public String[] getOrdererParameterNames() {
        return new String[]{"Lambda", "K"};
    }

    @Override
    public String[] getOrdererParameterSymbolNames() {
        // ALPHA and BETA label lambda and k, matching the alpha and beta letters in the equation
        // strings.
        return new String[]{MiscUtilities.ALPHA, MiscUtilities.BETA};
    }

    @Override
    public IContinuousDistribution duplicate() {
        Weibull dist = new Weibull();
        dist.lowerBound = this.lowerBound;
        dist.lowerLimit = this.lowerLimit;
        dist.pars = Arrays.copyOf(pars, pars.length);
        dist.upperBound = this.upperBound;
        dist.upperLimit = this.upperLimit;
        return dist;
    }

    @Override
    public String getDensityEquation() {
        return "f(t) = \\frac{\\beta}{\\alpha} \\frac{t}{\\alpha}^{\\beta -1} e^{-\\frac{t}{\\alpha}^{\\beta}}";
    }

    @Override
    public String getProbabilityEquation() {
        return "F(t) = 1 - e^{-\\frac{t}{\\alpha}^{\\beta}}";
    }

}

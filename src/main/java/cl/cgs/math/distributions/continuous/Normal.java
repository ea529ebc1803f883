/*
 * Models a normal distribution with pars [mu, sigma], addressed through the MU and SIGMA index
 * constants. The CDF and inverse standardise the value through a private StdNorm, while sampling
 * scales Random.nextGaussian directly. Construction stores the parameters and then runs
 * initValues, which places the bounds and the sampling limits at mu ± 3 sigma. getRandomValue
 * keeps draws inside those limits and getRandomValueNoLimit does not.
 */
package cl.cgs.math.distributions.continuous;

import cl.cgs.math.distributions.exception.ParametersException;
import cl.cgs.math.tools.MiscUtilities;

import java.util.Arrays;
import java.util.Random;

public class Normal extends AContinuousParametricDistribution {

    /**
     * Positions of mu and sigma inside pars; checkParameters reads a caller's array with the same
     * layout.
     */
    public static final int MU = 0;
    public static final int SIGMA = 1;

    private StdNorm stdNormal;

    public Normal() {
        this(4.0d, 1.0d);
    }

    public Normal(double mu, double sigma) {
        this.stdNormal = new StdNorm();
        this.pars = new double[2];
        this.pars[MU] = mu;
        this.pars[SIGMA] = sigma;
        this.initValues();
    }

    @Override
    public final void initValues() {
        // With the defaults mu = 4, sigma = 1 the bounds are 1 and 7.
        this.lowerBound = this.pars[SIGMA] * -3 + this.pars[MU];
        this.upperBound = this.pars[SIGMA] * 3 + this.pars[MU];
        this.lowerLimit = this.lowerBound;
        this.upperLimit = this.upperBound;
    }

    @Override
    public String getKey() {
        return "Normal";
    }

    @Override
    public String getName() {
        return "Normal";
    }

    public double getMu() {
        return this.pars[MU];
    }

    public double getSigma() {
        return this.pars[SIGMA];
    }

    public String getMuName() {
        return "Mu";
    }

    public String getSigmaName() {
        return "Sigma";
    }

    @Override
    public int getParametersCount() {
        return 2;
    }

    @Override
    public double getExpectation() {
        return this.pars[MU];
    }

    @Override
    public double getVariance() {
        return this.getVariance(0d);
    }

    /**
     * The argument is ignored; the variance is sigma².
     */
    public double getVariance(double expectation) {
        return this.pars[SIGMA] * this.pars[SIGMA];
    }

    @Override
    public double getDensityAt(double x) {
        return (1.0d / (this.pars[SIGMA] * Math.sqrt(2.0d * Math.PI))) * Math.exp(-0.5d * Math.pow((x - this.pars[MU]) / this.pars[SIGMA], 2.0d));
    }

    @Override
    public double getProbabilityAt(double x) {
        // Standardises x; at x = mu + 3 sigma, z = 3 and StdNorm reports 0.999, and at or below mu
        // − 3 sigma it reports 0.
        double z = (x - this.pars[MU]) / this.pars[SIGMA];
        return this.stdNormal.getProbabilityAt(z);
    }

    @Override
    public double getRandomValue(Random r) {
        double z, value;
        // Draws outside [lowerLimit, upperLimit] are rejected and redrawn, so the loop only exits
        // with a value in that range.
        do {
            z = r.nextGaussian();
            value = this.pars[SIGMA] * z + this.pars[MU];
        } while (value < this.lowerLimit || value > this.upperLimit);
        return value;
    }

    @Override
    public double getRandomValueNoLimit(Random r) {
        double z = r.nextGaussian();
        return this.pars[SIGMA] * z + this.pars[MU];
    }

    @Override
    public double getInverseAt(double y) {
        // StdNorm turns y into a standard score (NaN when its search fails), which is then scaled
        // by sigma and shifted by mu.
        double z = stdNormal.getInverseAt(y);
        return this.pars[SIGMA] * z + this.pars[MU];
    }

    /**
     * Same value as getExpectation.
     */
    public double getHope() {
        return this.pars[MU];
    }

    @Override
    public void checkParameters(double[] pars) throws ParametersException {
        double sigma = pars[SIGMA];
        double mu = pars[MU];
        // A zero or negative sigma is rejected; mu is not restricted.
        if (sigma <= 0d) {
            throw new ParametersException("Desviacion Estandar incorrecta");
        }
        // The checked values stay in the given array; this instance's parameters are not changed.
        pars[MU] = mu;
        pars[SIGMA] = sigma;
    }

    @Override
    public String[] getOrdererParameterNames() {
        return new String[]{"Mu", "Sigma"};
    }

    @Override
    public String[] getOrdererParameterSymbolNames() {
        return new String[]{MiscUtilities.MU, MiscUtilities.SIGMA};
    }

    @Override
    public IContinuousDistribution duplicate() {
        // The default constructor's values are overwritten, and pars gets its own copy.
        Normal dist = new Normal();
        dist.lowerBound = this.lowerBound;
        dist.lowerLimit = this.lowerLimit;
        dist.pars = Arrays.copyOf(pars, pars.length);
        dist.upperBound = this.upperBound;
        dist.upperLimit = this.upperLimit;
        return dist;
    }

    @Override
    public String getDensityEquation() {
        return "f(t) = \\frac{1}{\\sigma \\sqrt{2 \\pi}} e^{-\\frac{1}{2} \\frac{t - \\mu}{\\sigma}^{2}}";
    }

    @Override
    public String getProbabilityEquation() {
        return "F(t) = \\frac{1}{\\sigma \\sqrt{2 \\pi}} \\int_{-\\infty}^{t} e^{-\\frac{1}{2} \\frac{t - \\mu}{\\sigma}^{2}} dt";
    }

}

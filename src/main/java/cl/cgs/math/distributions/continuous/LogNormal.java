/*
 * Models a log-normal distribution by mapping each question onto the standard normal through z =
 * (ln x − mu)/sigma, so the CDF and inverse go through StdNorm, and sampling goes through
 * Random.nextGaussian followed by exp. Parameters live in pars as [mu, sigma]. initValues must run
 * after they are set, because it derives the bounds and the sampling limits from them.
 * getRandomValue keeps draws inside lowerLimit and upperLimit, while getRandomValueNoLimit ignores
 * them.
 */
package cl.cgs.math.distributions.continuous;

import cl.cgs.math.distributions.exception.ParametersException;
import cl.cgs.math.tools.MiscUtilities;

import java.util.Arrays;
import java.util.Random;

public class LogNormal extends AContinuousParametricDistribution {

    /**
     * Private helper used for the CDF and the inverse; duplicate gets a fresh one from the
     * no-argument constructor.
     */
    private StdNorm stdNormal;

    public LogNormal() {
        this(1.0d, 1.0d);
    }

    public LogNormal(double mu, double sigma) {
        this.stdNormal = new StdNorm();
        this.pars = new double[2];
        this.pars[0] = mu;
        this.pars[1] = sigma;
        this.initValues();
    }

    @Override
    public final void initValues() {
        // Bounds are exp(mu ± 3 sigma), the images of z = ±3; with the defaults mu = 1, sigma = 1
        // they are exp(-2) ≈ 0.135 and exp(4) ≈ 54.6.
        this.lowerBound = Math.exp(this.pars[1] * -3 + this.pars[0]);
        this.upperBound = Math.exp(this.pars[1] * 3 + this.pars[0]);
        this.lowerLimit = this.lowerBound;
        this.upperLimit = this.upperBound;
    }

    @Override
    public String getKey() {
        return "LogNormal";
    }

    @Override
    public String getName() {
        return "LogNormal";
    }

    public double getMu() {
        return this.pars[0];
    }

    public double getSigma() {
        return this.pars[1];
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
        double mu = this.pars[0];
        double sg = this.pars[1];
        return Math.exp(mu + sg * sg / 2d);
    }

    @Override
    public double getVariance() {
        return this.getVariance(0d);
    }

    public double getVariance(double expectation) {
        // The expectation argument is not used; the result is (e^(sigma²) − 1)·e^(2mu + sigma²),
        // e.g. about 1.718 × 20.09 ≈ 34.5 for mu = 1, sigma = 1.
        return (Math.exp(Math.pow(this.pars[1], 2d)) - 1d) * Math.exp(2d * this.pars[0] + Math.pow(this.pars[1], 2d));
    }

    @Override
    public double getDensityAt(double x) {
        double mu = this.pars[0];
        double sigma = this.pars[1];
        // Defined only for x > 0: any x ≤ 0 makes the logarithm or the product yield NaN.
        double density = 1.0d / (x * sigma * Math.sqrt(2.0d * Math.PI));
        density *= Math.exp(-0.5d * Math.pow((Math.log(x) - mu) / sigma, 2.0d));
        return density;
    }

    @Override
    public double getProbabilityAt(double x) {
        // ln(0) is negative infinity, so zero is nudged to 0.00001; with mu = 1, sigma = 1 that
        // gives z ≈ −12.5, which StdNorm maps to 0.
        if (x == 0) {
            x = 0.00001;
        }
        double z = (Math.log(x) - this.pars[0]) / this.pars[1];
        return this.stdNormal.getProbabilityAt(z);
    }

    @Override
    public double getRandomValue(Random r) {
        double z, value;
        // Rejection sampling: each normal draw is mapped through exp and redrawn until the value
        // lies in [lowerLimit, upperLimit]; with the limits from initValues this keeps z in [−3,
        // 3].
        do {
            z = r.nextGaussian();
            value = Math.exp(this.pars[1] * z + this.pars[0]);
        } while (value < this.lowerLimit || value > this.upperLimit);
        return value;
    }

    @Override
    public double getRandomValueNoLimit(Random r) {
        double z = r.nextGaussian();
        return Math.exp(this.pars[1] * z + this.pars[0]);
    }

    @Override
    public double getInverseAt(double y) {
        // StdNorm answers NaN when its search fails, and exp passes that NaN through.
        double z = stdNormal.getInverseAt(y);
        return Math.exp(this.pars[1] * z + this.pars[0]);
    }

    @Override
    public void checkParameters(double[] pars) throws ParametersException {
        double sigma = pars[1];
        // Only sigma is checked; mu may be any real value.
        if (sigma <= 0d) {
            throw new ParametersException("Desviacion_Estandar_incorrecta");
        }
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
        // Bounds, limits and a copy of pars replace the defaults set by the constructor, so the
        // copy shares no array with this instance.
        LogNormal dist = new LogNormal();
        dist.lowerBound = this.lowerBound;
        dist.lowerLimit = this.lowerLimit;
        dist.pars = Arrays.copyOf(pars, pars.length);
        dist.upperBound = this.upperBound;
        dist.upperLimit = this.upperLimit;
        return dist;
    }

    @Override
    public String getDensityEquation() {
        return "f(t) = \\frac{1}{t \\sigma \\sqrt{2 \\pi}} e^{-\\frac{1}{2} \\frac{\\ln{(t)} - \\mu}{\\sigma}^{2}}";
    }

    @Override
    public String getProbabilityEquation() {
        return "F(t) = \\int_{-\\infty}^{t} \\frac{1}{t \\sigma \\sqrt{2 \\pi}} e^{-\\frac{1}{2} \\frac{\\ln{(t)} - \\mu}{\\sigma}^{2}}";
    }
}

/*
 * Models a three-parameter Weibull distribution. pars holds scale (lambda), shape (k) and location
 * (delta). The constructor first sets the 1% and 99% quantiles as bounds. It then computes tf from
 * the reliability function, followed by the mean and variance by Simpson integration up to tf.
 * These three cached values are what the getters return, what duplicate copies, and what persist
 * and restore write and read. The density, CDF, inverse and random draws are computed directly
 * from pars.
 */
package cl.cgs.math.distributions.continuous;

import cl.cgs.math.distributions.exception.ParametersException;
import cl.cgs.math.distributions.tools.RInvFunction;
import cl.cgs.math.tools.IFunction;
import cl.cgs.math.tools.MathUtilities;
import cl.cgs.math.tools.MiscUtilities;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.Arrays;
import java.util.Random;

public class  Weibull3P extends AContinuousParametricDistribution {

    /**
     * Upper cutoff for the moment integrals, obtained from RInvFunction.calculateTf on the
     * reliability function.
     */
    private double tf;
    private double expectation;
    private double variance;

    public Weibull3P() {
        // Default is scale 2, shape 2, location 0.
        this(2,2,0);
    }

    public Weibull3P(double lambda, double k, double delta) {
        pars = new double[3];
        pars[0] = lambda;
        pars[1] = k;
        pars[2] = delta;
        // Both steps read pars, so pars must be filled before either runs.
        initValues();
        initIndicators();
    }

    @Override

    public void initValues() {
        // With the defaults (2,2,0), the 0.01 quantile is 2*sqrt(-ln 0.99) ≈ 0.2005 and the 0.99
        // quantile is 2*sqrt(ln 100) ≈ 4.292.
        lowerBound = getInverseAt(0.01);
        upperBound = getInverseAt(0.99);
        lowerLimit = lowerBound;
        upperLimit = upperBound;
    }

    private void initIndicators() {
        double alpha = pars[0];
        double beta = pars[1];
        double mu = pars[2];

        IFunction reliabilityFunction = new IFunction() {
            @Override
            public double getValueAt(double x) {
                return getReliability(x);
            }
        };
        tf = RInvFunction.calculateTf(reliabilityFunction);

        IFunction expectationFunction = new IFunction() {
            @Override
            public double getValueAt(double x) {
                return getReliability(x);
            }
        };

        // By integration by parts with R' = -f, this equals the integral of t·f(t) over [mu, tf].
        // It is the mean with the tail beyond tf cut off; 100 is passed as Simpson's resolution
        // argument.
        expectation = mu - tf * getReliability(tf) + MathUtilities.simpson(expectationFunction, mu, tf, 100);

        IFunction varianceFunction = new IFunction() {
            @Override
            public double getValueAt(double x) {
                return 2 * (x - expectation) * getReliability(x);
            }
        };

        // Integration by parts again: the integral of (t-E)^2 f(t) over [mu, tf] equals
        // (mu-E)^2·R(mu) - (tf-E)^2·R(tf) + the integral of 2(t-E)R(t). Here R(mu) is 1.
        variance = Math.pow((mu - expectation), 2) - Math.pow((tf - expectation), 2) * getReliability(tf)
                + MathUtilities.simpson(varianceFunction, mu, tf, 100);
    }
    
    public double getReliability(double t) {
        double alpha = pars[0];
        double beta = pars[1];
        double mu = pars[2];
        // At or below the location the survival is 1, which also keeps a negative base out of
        // Math.pow.
        if (t <= mu)
            return 1.0D;
        double xStd = ((t - mu) / alpha);
        // Defaults at t=2: xStd = 1, so R = e^-1 ≈ 0.368.
        return Math.exp(-(Math.pow(xStd, beta)));
    }

    @Override
    public String getKey() {
        return "Weibull_3P";
    }

    @Override
    public String getName() {
        return "Weibull (3P)";
    }

    public double getLambda() {
        return pars[0];
    }

    public double getK() {
        return pars[1];
    }

    public double getDelta() {
        return pars[2];
    }

    public String getLambaName() {
        return "Lambda";
    }

    public String getBetaName() {
        return "K";
    }

    public String getDeltaName() {
        return "Delta";
    }

    @Override
    public int getParametersCount() {
        return 3;
    }

    @Override
    public double getExpectation() {
        return expectation;
    }

    @Override
    public double getVariance() {
        return variance;
    }

    public double getTf() {
        return tf;
    }

    /**
     * Ignores its argument and returns the cached variance.
     */
    public double getVariance(double expectation) {
        return variance;
    }

    @Override
    public double getDensityAt(double x) {
        double alpha = pars[0];
        double beta = pars[1];
        double mu = pars[2];
        return (beta / alpha) * Math.pow((x - mu) / alpha, beta - 1) * Math.exp(-1 * (Math.pow((x - mu) / alpha, beta)));
    }

    @Override
    public double getProbabilityAt(double x) {
        double alpha = pars[0];
        double beta = pars[1];
        double mu = pars[2];
        if (x <= mu)
            return 0.0;
        // Defaults at x=2: 1 - e^-1 ≈ 0.632, the complement of getReliability(2).
        return 1.0 - Math.exp(-Math.pow((x - mu) / alpha, beta));
    }

    @Override
    public double getInverseAt(double y) {
        double alpha = pars[0];
        double beta = pars[1];
        double mu = pars[2];
        // y=0 gives mu. With the defaults, y ≈ 0.632 gives about 2.
        return alpha * Math.pow(-Math.log(1 - y), 1 / beta) + mu;
    }

    @Override
    public double getRandomValue(Random r) {
        double alpha = pars[0];
        double beta = pars[1];
        double mu = pars[2];
        // The uniform draw passes through the superclass truncation step, then is inverted with
        // the same formula as getInverseAt.
        double y_aux = super.getTruncatedRandomValue(r.nextDouble());
        return alpha * Math.pow(-Math.log(1 - y_aux), 1 / beta) + mu;
    }

    @Override
    public void checkParameters(double[] pars) throws ParametersException {
        double alpha = pars[0];
        double beta = pars[1];
        double mu = pars[2];
        // Only scale and shape are checked; the location is accepted as any value.
        if (alpha <= 0.0)
            throw new ParametersException("Alpha_menor_que_cero");
        if (beta <= 0.0)
            throw new ParametersException("Beta_menor_que_cero");
    }

    @Override
    public String[] getOrdererParameterNames() {
        // Listed as Delta, Lambda, K, which is not the pars order (lambda, k, delta). The symbols
        // below line up with these names by position.
        return new String[]{"Delta", "Lambda", "K"};
    }

    @Override
    public String[] getOrdererParameterSymbolNames() {
        return new String[]{MiscUtilities.GAMMA, MiscUtilities.ALPHA, MiscUtilities.BETA};
    }

    @Override
    public IContinuousDistribution duplicate() {
        Weibull3P dist = new Weibull3P();
        dist.lowerBound = lowerBound;
        dist.lowerLimit = lowerLimit;
        // Copied so the duplicate does not share the parameter array. The derived fields are
        // copied rather than recomputed.
        dist.pars = Arrays.copyOf(pars, pars.length);
        dist.upperBound = upperBound;
        dist.upperLimit = upperLimit;
        dist.tf = tf;
        dist.expectation = expectation;
        dist.variance = variance;
        return  dist;
    }

    @Override
    public ODBElement persist(ODBContext odbc) throws ODBException {
        ODBElement e = super.persist(odbc);
        // Cached derived values are stored so that restore can reload them without recomputing;
        // each defaults to 0 if missing.
        e.setAttribute("tf", tf);
        e.setAttribute("expectation", expectation);
        e.setAttribute("variance", variance);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "Weibull3P";
    }

    @Override
    public void restore(ODBElement e, ODBContext odbc) throws ODBException {
        super.restore(e, odbc);
        tf = e.getAttributeAsDouble("tf", 0d);
        expectation = e.getAttributeAsDouble("expectation", 0d);
        variance = e.getAttributeAsDouble("variance", 0d);
    }

    @Override
    public String getDensityEquation() {
        return "f(t) = \\frac{\\beta}{\\alpha} \\frac{(t - \\gamma)}{\\alpha}^{\\beta -1} e^{-\\frac{(t - \\gamma)}{\\alpha}^{\\beta}}";
    }

    @Override
    public String getProbabilityEquation() {
        return "F(t) = 1 - e^{-\\frac{(t - \\gamma)}{\\alpha}^{\\beta}}";
    }
}

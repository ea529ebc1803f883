/*
 * Fixed standard normal distribution, used as a helper by Normal and LogNormal. The CDF is
 * computed numerically by Simpson integration of the density starting from −3, and the inverse by
 * a MathTools search over [−3, 3], so both work only inside that window. Parameters are fixed at
 * [0, 1], and checkParameters accepts any array.
 */
package cl.cgs.math.distributions.continuous;

import cl.cgs.math.distributions.exception.BoundsException;
import cl.cgs.math.distributions.exception.ParametersException;
import cl.cgs.math.distributions.tools.MathTools;
import cl.cgs.math.tools.MiscUtilities;

import java.util.Arrays;
import java.util.Random;

public final class StdNorm extends AContinuousParametricDistribution {

    /**
     * Unlike the other distributions, this constructor does not call initValues.
     */
    public StdNorm() {
        this.pars = new double[2];
        this.pars[0] = 0.0;
        this.pars[1] = 1.0;
    }

    @Override
    public void initValues() {
        // Only the bounds are set here; the limits are left untouched.
        this.lowerBound = -3;
        this.upperBound = 3;
    }

    @Override
    public String getKey() {
        return "Std Normal";
    }

    @Override
    public String getName() {
        return "Normal Estandar";
    }

    @Override
    public double getDensityAt(double x) {
        return 1.0d / Math.sqrt(2.0d * Math.PI) * Math.exp(-(Math.pow(x, 2) / 2.0d));
    }

    @Override
    public double getProbabilityAt(double x) {
        // Outside [−3, 3] the result is clamped: 0.999 at or above 3 and 0 at or below −3, which
        // also keeps infinite input away from the integration.
        if (x >= 3.0d) {
            return 0.999d;
        }
        if (x <= -3d) {
            return 0.000d;
        }
        // Integration starts at −3, so the mass below −3 is not counted; the interval count comes
        // from MathTools.getIntervalCount.
        int count = MathTools.getIntervalCount(-3d, x);
        return MathTools.simpson(this, -3.0d, x, count);
    }

    @Override
    public double getRandomValue(Random r) {
        return r.nextGaussian();
    }

    @Override
    public double getInverseAt(double y) {
        try {
            // A BoundsException from the search is turned into NaN, which Normal and LogNormal
            // pass on.
            return MathTools.inverseProbability(this, y, -3.0, 3.0, Double.NaN);
        } catch (BoundsException ex) {
            return Double.NaN;
        }
    }

    @Override
    public int getParametersCount() {
        return 2;
    }

    @Override
    public double getExpectation() {
        return 0.0d;
    }

    @Override
    public double getVariance() {
        return 1.0d;
    }

    public double getVariance(double expectation) {
        return 1.0d;
    }

    public double getHope() {
        return 0.0d;
    }

    @Override
    public void checkParameters(double[] pars) throws ParametersException {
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
        StdNorm dist = new StdNorm();
        dist.lowerBound = this.lowerBound;
        dist.lowerLimit = this.lowerLimit;
        dist.pars = Arrays.copyOf(pars, pars.length);
        dist.upperBound = this.upperBound;
        dist.upperLimit = this.upperLimit;
        return dist;
    }

    @Override
    public String getDensityEquation() {
        return "f(t) = \\frac{1}{\\sqrt{2 \\pi}} e^{-\\frac{1}{2} t^{2}}";
    }

    @Override
    public String getProbabilityEquation() {
        return "F(t) = \\frac{1}{\\sqrt{2 \\pi}} \\int_{-\\infty}^{t} e^{-\\frac{1}{2} t^{2}} dt";
    }

}

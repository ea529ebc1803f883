package cl.cgs.math.tools;

import cl.cgs.math.distributions.IDistribution;
import cl.cgs.math.gof.FDistribution;

/**
 *
 * The ANOVA model is used to evaluate the linear fit. If anova is FAILED, then,
 * the data does not fit to a linear model
 *
 *
 */
public class Anova implements Comparable<Anova> {

    private double sE;
    private double sR;
    private double sG;
    private int n;
    private double fe;
    private double pValue;
    private double alpha;
    private boolean ok;
    private IDistribution dist;

    /**
     * Mean squares are the sums of squares divided by their degrees of freedom: 1 for the model,
     * n-2 for the residual and n-1 for the total. With n = 10 and scR = 16, sR = 2.
     */
    public Anova(double scE, double scR, double scG, int n) {
        this.n = n;
        this.alpha = 0.05;
        //There are only valid if there are at least 3 points
        //to evaluate the interpolation
        if (n >= 3) {
            sE = scE;
            sR = (scR) / (n - 2);
            sG = (scG) / (n - 1);

            // A zero residual means a perfect fit, so the statistic is infinite and the fit is
            // accepted without evaluating the F distribution.
            if (scR > 0) {
                FDistribution f = new FDistribution(1, n - 2);
                fe = sE / sR;
                pValue = 1 - f.getProbabilityAt(fe);
                // The fit is accepted only when the p-value is below alpha (0.05).
                ok = pValue < alpha;
            } else {
                fe = Double.POSITIVE_INFINITY;
                pValue = 0;
                ok = true;
            }

        } else {
            // With fewer than 3 points the residual has no degrees of freedom, so every value is
            // NaN and the fit is never ok.
            this.sE = Double.NaN;
            this.sR = Double.NaN;
            this.sG = Double.NaN;
            this.fe = Double.NaN;
            this.pValue = Double.NaN;
            ok = false;
        }
    }

    public double getSE() {
        return sE;
    }

    public double getSG() {
        return sG;
    }

    public double getSR() {
        return sR;
    }

    public double getGlScE() {
        return 1;
    }

    public double getGlScR() {
        return n - 2;
    }

    public double getGlScG() {
        return n - 1;
    }

    public double getAlpha() {
        return alpha;
    }

    /**
     * 
     * @return fe = sE/sR 
     */
    public double getStatistic() {
        return fe;
    }

    /**
     * 
     * @return The p_value of the statistic fe.
     */
    public double getPvalue() {
        return pValue;
    }

    /**
     * Return if this option can be consider like real
     *
     * @return true like good.
     */
    public boolean isOk() {
        return ok;
    }

    public void setDist(IDistribution dist) {
        this.dist = dist;
    }

    public IDistribution getDist() {
        return dist;
    }
    
    /**
     * The lowest p-value, the most significant fit, sorts first. NaN p-values are ordered by
     * Double.compare, so they sort last.
     */
    @Override
    public int compareTo(Anova o) {
        return Double.compare(getPvalue(),o.getPvalue());
    }
}

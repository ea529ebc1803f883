/*
 * Fits a line through the origin, y = slope·x, by least squares, and reports the correlation and
 * an Anova of the fit. The constructor does all the work in two passes over the paired lists: the
 * first collects sums, the second computes fitted values and sums of squares. The getters only
 * return the stored results.
 */
package cl.cgs.math.tools;

import java.util.List;

/**
 * This class implement a linear regression without intercept, i.e, the best fit
 * y = slope*x
 */
public class LinearRegressionSlope {

    private double sumX;
    private double sumY;
    private double sumXY;
    private double quadSumX;
    private double meanX;
    private double meanY;
    protected double slope;
    protected double r;
    protected double r2;
    protected int n = 0;
    private Anova anova;

    /**
     * Both lists must be non-empty and equal in size. For x = {1, 2} and y = {2, 4}: Σxy = 10, Σx²
     * = 5, so slope = 2.
     */
    public LinearRegressionSlope(List<Double> xData, List<Double> yData) {
        if (xData == null || xData.isEmpty()) {
            throw new ArithmeticException("lista de datos nula o vacia");
        }
        if (yData == null || yData.isEmpty()) {
            throw new ArithmeticException("lista de datos nula o vacia");
        }

        this.n = xData.size();
        int m = yData.size();

        if (n != m) {
            throw new ArithmeticException("Vectores de distinto tama\u00f1o: xData=" + n + " ; yData=" + m);
        }

        double x, y;

        for (int i = 0; i < n; i++) {
            x = xData.get(i);
            y = yData.get(i);

            sumY += y;

            sumX += x;
            sumXY += x * y;
            quadSumX += Math.pow(x, 2);
        }

        meanY = sumY / n;
        meanX = sumX / n;

        // Σx² is zero only when every x is zero, and then no slope exists.
        if (quadSumX <= 0) {
            throw  new ArithmeticException("No es posible calcular la pendiente");
        } 

        slope = sumXY / quadSumX;

            //caution: 
        //ye != y: than, ye = esperado & y = observado
        double Sxy = 0;
        double Sxx = 0;
        double Syy = 0;
        double scE = 0, scR = 0, scG = 0;
        double xr = 0;
        double yr = 0;
        double ye = 0;

        for (int i = 0; i < n; i++) {
            xr = xData.get(i);
            yr = yData.get(i);
            ye = slope * xr;

            // These sums use deviations from the means, so r2 does not depend on the fitted slope.
            Sxy += (xr - meanX) * (yr - meanY);
            Sxx += Math.pow(xr - meanX, 2);
            Syy += Math.pow(yr - meanY, 2);
            scE += Math.pow(ye - meanY, 2);
            scR += Math.pow(yr - ye, 2);
        }

        Sxy = Math.pow(Sxy, 2);
        scG = Syy;
        
        // With constant x or constant y the product is zero, and r2 is set to 0.
        r2 = ((Sxx * Syy) != 0) ? Sxy / (Sxx * Syy) : 0;
        
        // The square root is never negative, so r is unsigned even when the slope is negative.
        r = Math.sqrt(r2);

        // Always built; with fewer than three points, Anova holds NaN values and reports not ok.
        anova = new Anova(scE, scR, scG, n);

    }

    public int getN() {
        return n;
    }

    public double getSlope() {
        return slope;
    }

    public double getCorrelation() {
        return r;
    }

    public double getDetermination() {
        return r2;
    }

    public double getQuadSumX() {
        return quadSumX;
    }

    public double getSumX() {
        return sumX;
    }

    public double getSumXY() {
        return sumXY;
    }

    public double getSumY() {
        return sumY;
    }

    public double getMeanX() {
        return meanX;
    }

    public double getMeanY() {
        return meanY;
    }

    public Anova getAnova() {
        return anova;
    }
}

package cl.cgs.math.tools;

import java.util.List;

/**
 *
 * This class implement the simple Linear Regression model.
 * <br>z = _x1*x + _x0 </br>
 *
 *
 */
public class LinearRegression {

    private double sumX;
    private double sumY;
    private double sumXY;
    private double quadSumX;
    private double quadSumY;
    private double meanX;
    private double meanY;
    protected double slope;
    protected double intercept;
    protected double r;
    protected double r2;
    protected int n = 0;
    private Anova anova;

    /**
     * The ANOVA test is run by default.
     */
    public LinearRegression(List<Double> xData, List<Double> yData) {
        this(xData,yData,true);
        
    }

    /**
     * Least squares fit y = slope*x + intercept. Null or empty input, and lists of different
     * lengths, throw ArithmeticException.
     */
    public LinearRegression(List<Double> xData, List<Double> yData, boolean doAnovaTest) {

        if (xData == null || xData.isEmpty()) {
            throw new ArithmeticException("lista x de datos nula o vacia");
        }
        if (yData == null || yData.isEmpty()) {
            throw new ArithmeticException("lista y de datos nula o vacia");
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
            quadSumY += Math.pow(y, 2);

            sumX += x;
            sumXY += x * y;
            quadSumX += Math.pow(x, 2);
        }

        meanY = sumY / n;
        meanX = sumX / n;

        // factor = n*Σx² - (Σx)², which is n² times the variance of x. It is 0 when all x are
        // equal. For x = {1,2,3}, factor = 3*14 - 36 = 6.
        double factor = (n * quadSumX - Math.pow(sumX, 2));

        // With no spread in x the slope is undefined. The code then reports slope 0, intercept 0,
        // r = 1 and no ANOVA.
        if (factor <= 0) {
            slope = 0;
            intercept = 0;
            r2 = 1;
            r = 1;
            anova = null;

        } else {

            // For x = {1,2,3} and y = {2,4,6}: slope = (3*28 - 6*12)/6 = 2, and intercept = (12 -
            // 12)/3 = 0.
            slope = (n * sumXY - sumX * sumY) / factor;
            intercept = (sumY - slope * sumX) / n;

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
                ye = slope * xr + intercept;

                Sxy += (xr - meanX) * (yr - meanY);
                Sxx += Math.pow(xr - meanX, 2);
                Syy += Math.pow(yr - meanY, 2);
                // scE is the explained sum, scR the residual sum and scG the total sum. scE + scR
                // = scG for this fit.
                scE += Math.pow(ye - meanY, 2);
                scR += Math.pow(yr - ye, 2);
            }

            // Sxy is squared here, so r takes the sign of the slope to keep the sign of the
            // correlation.
            Sxy = Math.pow(Sxy, 2);
            scG = Syy;
            //If Sxx*Syy == 0 => determination = 1,  Pearson Correlation = 1 
            r2 = ((Sxx * Syy) != 0) ? Sxy / (Sxx * Syy) : 1;
            r = (slope < 0) ? -Math.sqrt(r2) : Math.sqrt(r2);

            // With doAnovaTest false, getAnova returns null.
            anova = doAnovaTest ? new Anova(scE, scR, scG, n):null;
        }
    }
    
      /**
       * Same as the List constructor, for arrays.
       */
      public LinearRegression(double[] xData, double[] yData, boolean doAnovaTest) {

        if (xData == null || xData.length==0) {
            throw new ArithmeticException("lista x de datos nula o vacia");
        }
        if (yData == null || yData.length==0) {
            throw new ArithmeticException("lista y de datos nula o vacia");
        }

        this.n = xData.length;
        int m = yData.length;

        if (n != m) {
            throw new ArithmeticException("Vectores de distinto tama\u00f1o: xData=" + n + " ; yData=" + m);
        }

        double x, y;

        for (int i = 0; i < n; i++) {
            x = xData[i];
            y = yData[i];

            sumY += y;
            quadSumY += Math.pow(y, 2);

            sumX += x;
            sumXY += x * y;
            quadSumX += Math.pow(x, 2);
        }

        meanY = sumY / n;
        meanX = sumX / n;

        double factor = (n * quadSumX - Math.pow(sumX, 2));

        // All x equal: slope and intercept are 0 and r = 1. See the List constructor.
        if (factor <= 0) {
            slope = 0;
            intercept = 0;
            r2 = 1;
            r = 1;
            anova = null;

        } else {

            slope = (n * sumXY - sumX * sumY) / factor;
            intercept = (sumY - slope * sumX) / n;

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
                xr = xData[i];
                yr = yData[i];
                ye = slope * xr + intercept;

                Sxy += (xr - meanX) * (yr - meanY);
                Sxx += Math.pow(xr - meanX, 2);
                Syy += Math.pow(yr - meanY, 2);
                scE += Math.pow(ye - meanY, 2);
                scR += Math.pow(yr - ye, 2);
            }

            Sxy = Math.pow(Sxy, 2);
            scG = Syy;
            //If Sxx*Syy == 0 => determination = 1,  Pearson Correlation = 1 
            r2 = ((Sxx * Syy) != 0) ? Sxy / (Sxx * Syy) : 1;
            r = (slope < 0) ? -Math.sqrt(r2) : Math.sqrt(r2);

            anova = doAnovaTest ? new Anova(scE, scR, scG, n):null;
        }
    }

    public int getN() {
        return n;
    }

    public double getSlope() {
        return slope;
    }

    public double getIntercept() {
        return intercept;
    }

    /**
     *
     * @return the Pearson correlation (coefficient) associated to the linear
     * model. The range of the Pearson correlation is [-1,1]. The Pearson value
     * define the linearity of the fit.
     */
    public double getCorrelation() {
        return r;
    }

    /**
     *
     * @return the value of r2, what is the determination coefficient. The
     * maximum value is 1. The closer to one is the determination
     * coefficient, then the best is the Linear Model fit the data.
     */
    public double getDetermination() {
        return r2;
    }

    public double getQuadSumX() {
        return quadSumX;
    }

    public double getQuadSumY() {
        return quadSumY;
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

    /**
     *
     * @return the ANOVA analysis value, like the simple linear regression
     * assumption.
     */
    public Anova getAnova() {
        return anova;
    }

    /*
     * Evaluates the fitted line at x.
     */
    public Double getValue(int x) {
        return x * slope + intercept;
    }
}

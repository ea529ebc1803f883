// Stand-in for Flanagan's Java scientific library (not served by any registry): least-squares
// fits of y on x. The fitting is handed on to commons-math3's OLSMultipleLinearRegression.
package flanagan.analysis;

import org.apache.commons.math3.stat.regression.OLSMultipleLinearRegression;

public class Regression {

    private final double[] x;
    private final double[] y;
    private double[] bestEstimates;
    private double coefficientOfDetermination;
    private double adjustedCoefficientOfDetermination;

    public Regression(double[] x, double[] y) {
        if (x == null || y == null || x.length != y.length) {
            throw new IllegalArgumentException("x e y deben tener el mismo largo");
        }
        this.x = x.clone();
        this.y = y.clone();
    }

    /** Fits y = a0 + a1 x. */
    public void linear() {
        polynomial(1);
    }

    /** Fits y = a0 + a1 x + ... + a_degree x^degree; fails when there are too few points. */
    public void polynomial(int degree) {
        if (degree < 1) {
            throw new IllegalArgumentException("El grado debe ser al menos 1");
        }
        double[][] design = new double[x.length][degree];
        for (int i = 0; i < x.length; i++) {
            double p = 1;
            for (int k = 0; k < degree; k++) {
                p *= x[i];
                design[i][k] = p;
            }
        }
        OLSMultipleLinearRegression ols = new OLSMultipleLinearRegression();
        ols.newSampleData(y, design);
        bestEstimates = ols.estimateRegressionParameters();
        coefficientOfDetermination = ols.calculateRSquared();
        adjustedCoefficientOfDetermination = ols.calculateAdjustedRSquared();
    }

    /** Fitted coefficients a0, a1, ... of the last fit. */
    public double[] getBestEstimates() {
        if (bestEstimates == null) {
            throw new IllegalStateException("No se ha realizado la regresion");
        }
        return bestEstimates.clone();
    }

    public double getCoefficientOfDetermination() {
        return coefficientOfDetermination;
    }

    public double getAdjustedCoefficientOfDetermination() {
        return adjustedCoefficientOfDetermination;
    }
}

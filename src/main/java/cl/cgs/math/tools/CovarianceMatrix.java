/*
 * Builds the population covariance matrix of two variables: each entry is the mean of the products
 * of their deviations from their means.
 */
package cl.cgs.math.tools;

/**
 * @see Pearson correlation
 */
public final class CovarianceMatrix {

    /**
     * Reads rows 0 and 1, which must have equal length, and fills the top-left 2×2 block; x = {1,
     * 3}, y = {2, 6} gives [[1, 2], [2, 4]].
     */
    public static double[][] get(double[][] data) {
        double cvMatrix[][] = new double[data.length][data.length];
        double mu[] = new double[]{getHope(data[0]), getHope(data[1])};
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 2; j++) {
                double cvData[] = getCVData(data[i], mu[i], data[j], mu[j]);
                cvMatrix[i][j] = getHope(cvData);
            }
        }
        return cvMatrix;
    }

    private static double[] getCVData(double data1[], double mu1, double data2[], double mu2) {
        double[] cvData = new double[data1.length];
        for (int i = 0; i < data1.length; i++) {
            cvData[i] = (data1[i] - mu1) * (data2[i] - mu2);
        }
        return cvData;
    }

    private static double getHope(double[] data) {
        double sum = 0.0;
        for (int i = 0; i < data.length; i++) {
            sum += data[i];
        }
        return sum / data.length;
    }
}

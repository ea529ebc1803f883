/*
 * Finds an x whose cdf(x) is close to a probability y by bisection, stopping when the two differ
 * by at most 1E-4 or the midpoint stops changing. The distribution path derives the interval from
 * the distribution's bounds and widens an infinite side by powers of ten; the function path takes
 * the interval from the caller. Both paths assume a non-decreasing cdf.
 */
package cl.cgs.math.tools;

import cl.cgs.math.distributions.IDistribution;

/**
 *
 * Calculate the inverse cdf value, by an implementation of the
 * Binary search algorithm.
 *
 */
public class InverseCDF {

    private static double PRECISION = 1E-4;
    /**
     * Step counter shared by all distribution searches; it is reset before each search and checked
     * against scape.
     */
    private static int i = 0;
    private static int scape = 50;

    /**
     *
     * @param y value to map the x value
     * @return the value of z(y) = cdf(x)
     */
    public static double inverseCDF(IDistribution dist, double y) {
        double x[] = getBounds(dist, y);
        i = 0;
        return inverse(dist, y, x[0], x[1], x[0]);
    }

    /**
     *
     * @param cdf IFunction to compute Probability Function
     * @param y value to invert
     * @param x0 Lower bound to search z(y)
     * @param x1 Upper bound to search z(y)
     * @return z(x)=cdf(y).
     */
    public static double inverseCDF(IFunction cdf, double y,
            double x0, double x1) {
        return inverse(cdf, y, x0, x1, x0);
    }

    private static double[] getBounds(IDistribution dist, double y) {
        double bounds[] = new double[2];
        double lb = dist.getLowerBound();
        double ub = dist.getUpperBound();
        // Bit 1 marks an infinite lower bound and bit 2 an infinite upper bound; if both are
        // infinite, the method throws.
        int validLb = (lb == Double.NEGATIVE_INFINITY) ? 1 : 0;
        int validUb = (ub == Double.POSITIVE_INFINITY) ? 2 : 0;
        int option = validLb | validUb;
        double yValue = 0;
        int i = -1;
        switch (option) {
            case (0):
                //Case of not infinite bounds
                bounds[0] = lb;
                bounds[1] = ub;
                break;
            // Steps down from ub by 1, 10, 100 until the cdf drops to y or below, and keeps the
            // previous step as the upper end: with ub = 0, y = 0.1, cdf(-1) = 0.3 and cdf(-10) =
            // 0.01, the bounds are [-10, -1].
            case (1):
                yValue = 0;
                i = -1;
                do {
                    i++;
                    lb = ub - Math.pow(10, i);
                    yValue = dist.getProbabilityAt(lb);
                } while (yValue > y);
                //Found
                //We must return previous i;
                bounds[0] = lb;
                bounds[1] = (i - 1) >= 0 ? ub - Math.pow(10, i - 1) : ub;
                break;
            // Mirror case: with lb = 0 and cdf(1) < y ≤ cdf(10), the bounds are [1, 10].
            case (2):
                yValue = 0;
                i = -1;
                do {
                    i++;
                    ub = lb + Math.pow(10, i);
                    yValue = dist.getProbabilityAt(ub);
                } while (yValue < y);
                bounds[0] = i - 1 >= 0 ? lb + Math.pow(10, i - 1) : lb;
                bounds[1] = ub;
                break;
            default:
                throw new ArithmeticException("Criterio sin bordes no implementado aun");
        }
        return bounds;
    }

    private static double inverse(IDistribution dist, double y,
            double x0, double x1, double xBefore) {

        double actualX = ((x1 - x0) / 2) + x0;

        // After more than 50 steps, the current midpoint is returned even if the tolerance was not
        // met.
        if (i > scape) {
            System.out.println("scape");
            return actualX;
        } else {
            i++;
            double actualY = dist.getProbabilityAt(actualX);

            // An unchanged midpoint means the interval can no longer be split in double precision.
            if (xBefore == actualX) {
                return actualX;
            } else if (Math.abs(y - actualY) <= PRECISION) {
                return actualX;
            }
            // A cdf value below y puts the answer to the right, so the lower end moves up.
            if (actualY < y) {
                x0 = actualX;
            } else {
                x1 = actualX;
            }
            xBefore = actualX;
            return inverse(dist, y, x0, x1, xBefore);
        }
    }

    private static double inverse(IFunction cdf, double y,
            double x0, double x1, double xBefore) {

        double actualX = ((x1 - x0) / 2) + x0;
        double actualY = cdf.getValueAt(actualX);

        if (xBefore == actualX) {
            return actualX;
        } else if (Math.abs(y - actualY) <= PRECISION) {
            return actualX;
        }
        if (actualY < y) {
            x0 = actualX;
        } else {
            x1 = actualX;
        }

        xBefore = actualX;
        return inverse(cdf, y, x0, x1, xBefore);
    }
}

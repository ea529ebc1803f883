package cl.cgs.math.tools;

/**
 * Special functions used by the distributions: the gamma function, the regularized lower
 * incomplete gamma function, and the point past which a density is negligible.
 */
public class UtilitiesDistribution {

    /**
     * The 7.5 added to x in gamma and logGamma must match this coefficient table.
     */
    private static final double[] LANCZOS = {
        0.99999999999980993, 676.5203681218851, -1259.1392167224028, 771.32342877765313,
        -176.61502916214059, 12.507343278686905, -0.13857109526572012, 9.9843695780195716e-6,
        1.5056327351493116e-7
    };
    /**
     * Relative stopping tolerance for both incompleteGamma loops. After MAX_ITER iterations the
     * last value is returned even if it has not converged.
     */
    private static final double EPS = 1e-14;
    private static final int MAX_ITER = 10000;
    /**
     * Density below which the tail of a distribution is treated as negligible.
     */
    private static final double NEGLIGIBLE_DENSITY = 1e-6;
    /**
     * The doubling search stops once x reaches this value. Starting from 1, the largest possible
     * result is 2^24 = 16777216.
     */
    private static final double MAX_X = 1e7;

    /**
     * Gamma function (Lanczos approximation, reflection for arguments below 1/2).
     */
    public static double gamma(double x) {
        // Uses the reflection formula for arguments below 1/2, where the series is evaluated at 1
        // - x instead.
        if (x < 0.5) {
            return Math.PI / (Math.sin(Math.PI * x) * gamma(1 - x));
        }
        x -= 1;
        double a = LANCZOS[0];
        double t = x + 7.5;
        for (int i = 1; i < LANCZOS.length; i++) {
            a += LANCZOS[i] / (x + i);
        }
        return Math.sqrt(2 * Math.PI) * Math.pow(t, x + 0.5) * Math.exp(-t) * a;
    }

    private static double logGamma(double x) {
        if (x < 0.5) {
            // The absolute value keeps the log defined where Gamma is negative, so this gives
            // ln|Gamma(x)|.
            return Math.log(Math.PI / Math.abs(Math.sin(Math.PI * x))) - logGamma(1 - x);
        }
        x -= 1;
        double a = LANCZOS[0];
        double t = x + 7.5;
        for (int i = 1; i < LANCZOS.length; i++) {
            a += LANCZOS[i] / (x + i);
        }
        return 0.5 * Math.log(2 * Math.PI) + (x + 0.5) * Math.log(t) - t + Math.log(a);
    }

    /**
     * Regularized lower incomplete gamma P(a, x): series for x below a + 1, continued fraction
     * otherwise.
     */
    public static double incompleteGamma(double a, double x) {
        // A non-positive a or x returns 0 without evaluating anything.
        if (x <= 0 || a <= 0) {
            return 0.0;
        }
        // ln(x^a e^-x / Gamma(a)) is kept in log form so that large a or x does not overflow
        // before the division.
        double lnPrefix = a * Math.log(x) - x - logGamma(a);
        if (x < a + 1) {
            double sum = 1.0 / a;
            double term = sum;
            for (int n = 1; n < MAX_ITER; n++) {
                term *= x / (a + n);
                sum += term;
                if (Math.abs(term) < Math.abs(sum) * EPS) {
                    break;
                }
            }
            // Clamped at 1 so that rounding cannot give a probability above 1.
            return Math.min(1.0, sum * Math.exp(lnPrefix));
        }
        // Lentz's continued fraction for the upper function Q(a, x).
        double tiny = 1e-300;
        double b = x + 1 - a;
        double c = 1 / tiny;
        double d = 1 / b;
        double h = d;
        for (int i = 1; i < MAX_ITER; i++) {
            double an = -i * (i - a);
            b += 2;
            d = an * d + b;
            // Keeps the Lentz denominators away from zero, which would otherwise produce infinity
            // or NaN.
            if (Math.abs(d) < tiny) {
                d = tiny;
            }
            c = b + an / c;
            if (Math.abs(c) < tiny) {
                c = tiny;
            }
            d = 1 / d;
            double delta = d * c;
            h *= delta;
            if (Math.abs(delta - 1) < EPS) {
                break;
            }
        }
        // P = 1 - Q, clamped at 0 against rounding.
        return Math.max(0.0, 1.0 - Math.exp(lnPrefix) * h);
    }

    /**
     * The smallest x, found by doubling from 1, past the peak of the density where the density
     * has fallen below a negligible value; integrating the density up to it covers almost all the
     * probability.
     */
    public static double searchMaximumExtremeValueXForCdf(IFunction pdf) {
        double x = 1.0;
        double previous = pdf.getValueAt(x);
        while (x < MAX_X) {
            double next = pdf.getValueAt(2 * x);
            boolean falling = next <= previous;
            x *= 2;
            // Stops only when the density is falling, so a density that is still rising keeps
            // doubling even while it is small. The smallest possible result is 2.
            if (falling && (next < NEGLIGIBLE_DENSITY || Double.isNaN(next))) {
                break;
            }
            previous = next;
        }
        return x;
    }
}

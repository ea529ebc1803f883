/*
 * Creates continuous distributions with given or preset parameters. Most creators build the
 * concrete class and then, unless adjustBorders is false, pass it through CheckBounds.adjust. The
 * short overloads without the flag always adjust, getDoubleWeibullNodata always adjusts, and
 * getDirac never does. getDefault(String) maps a fixed set of key strings to preset parameters,
 * and clone relies on it, so any key from getKey that is missing there makes clone fail. The
 * argument-free getDefault helpers use the same presets but return null instead of throwing.
 */
package cl.cgs.math.distributions.continuous;

import cl.cgs.math.distributions.exception.MathException;

public final class ContinuousDistributionFactory {

    // ---- Parameters only
    //  ---- Upper and Lower Limits are adjusted
    public static IContinuousDistribution getExponential(double lambda) throws MathException {
        return getExponential(lambda, true);
    }

    /**
     * Forwards the data array and the four parameters to getDoubleWeibull with adjustment enabled.
     */
    public static IContinuousDistribution getDobleWeibull(double alpha, double beta, double gamma, double delta, double[] data) throws MathException {
        return getDoubleWeibull(alpha, beta, gamma, delta, data, true);
    }

    public static IContinuousDistribution getWeibull(double alpha, double beta) throws MathException {
        return getWeibull(alpha, beta, true);
    }

    public static IContinuousDistribution getWeibull3P(double lambda, double beta, double delta) throws MathException {
        return getWeibull3P(lambda, beta, delta, true);
    }

    public static IContinuousDistribution getNormal(double mu, double sigma) throws MathException {
        return getNormal(mu, sigma, true);
    }

    public static IContinuousDistribution getLogNormal(double mu, double sigma) throws MathException {

        return getLogNormal(mu, sigma, true);
    }

    public static IContinuousDistribution getTriangular(double a, double b, double moda) throws MathException {

        return getTriangular(a, b, moda, true);
    }

    public static IContinuousDistribution getUniform(double a, double b) throws MathException {
        return getUniform(a, b, true);
    }

    public static IContinuousDistribution getExponential(double lambda, boolean adjustBorders) throws MathException {
        // A MathException from construction or adjustment reaches the caller. With adjustBorders
        // false, the distribution is returned exactly as constructed.
        IContinuousDistribution dc = new Exponential(lambda);
        if (adjustBorders) {
            adjustBorders(dc);
        }
        return dc;
    }

    public static IContinuousDistribution getWeibull(double lambda, double beta, boolean adjustBorders) throws MathException {
        IContinuousDistribution dc = new Weibull(lambda, beta);
        if (adjustBorders) {
            adjustBorders(dc);
        }
        return dc;
    }
    
    public static IContinuousDistribution getDoubleWeibull(double alpha, double beta, double gamma, double delta, double[] data, boolean adjustBorders) throws MathException {
        IContinuousDistribution dc = new DoubleWeibull(alpha, beta,gamma, delta, data);
        if (adjustBorders) {
            adjustBorders(dc);
        }
        return dc;
    }
    
    /**
     * Builds the variant without data and always adjusts its borders, since there is no flag here.
     */
    public static IContinuousDistribution getDoubleWeibullNodata(double alpha, double beta, double gamma, double delta) throws MathException {
        IContinuousDistribution dc = new DoubleWeibull(alpha, beta,gamma, delta);
         adjustBorders(dc);
        
        return dc;
    }

    public static IContinuousDistribution getWeibull3P(double lambda, double beta, double delta, boolean adjustBorders) throws MathException {
        IContinuousDistribution dc = new Weibull3P(lambda, beta, delta);
        if (adjustBorders) {
            adjustBorders(dc);
        }
        return dc;
    }

    public static IContinuousDistribution getNormal(double mu, double sigma, boolean adjustBorders) throws MathException {
        IContinuousDistribution dc = new Normal(mu, sigma);
        if (adjustBorders) {
            adjustBorders(dc);
        }
        return dc;
    }

    public static IContinuousDistribution getLogNormal(double mu, double sigma, boolean adjustBorders) throws MathException {
        IContinuousDistribution dc = new LogNormal(mu, sigma);
        if (adjustBorders) {
            adjustBorders(dc);
        }
        return dc;
    }

    public static IContinuousDistribution getTriangular(double lower, double upper, double moda, boolean adjustBorders) throws MathException {
        IContinuousDistribution dc = new Triangular(lower, upper, moda);
        if (adjustBorders) {
            adjustBorders(dc);
        }
        return dc;
    }

    public static IContinuousDistribution getUniform(double lower, double upper, boolean adjustBorders) throws MathException {
        IContinuousDistribution dc = new Uniform(lower, upper);
        if (adjustBorders) {
            adjustBorders(dc);
        }
        return dc;
    }

    /**
     * Returns the Dirac without bounds adjustment; this is why no MathException is declared.
     */
    public static IContinuousDistribution getDirac(double media) {
        return new Dirac(media);
    }

    /**
     * The default distribution is a Dirac at 1.
     */
    public static IContinuousDistribution getDefault() {
        return getDefaultDirac();
    }

    /**
     * Rebuilds a distribution of the same key from its preset, then copies the parameters and
     * limits. Bounds are not copied here; they come from the preset's construction and adjustment,
     * plus whatever setParameters changes. A key unknown to getDefault(String) throws
     * RuntimeException.
     */
    public static IContinuousDistribution clone(IContinuousDistribution dist) {
        IContinuousDistribution clone = getDefault(dist.getKey());
        clone.setParameters(dist.getParameters());
        clone.setLowerLimit(dist.getLowerLimit());
        clone.setUpperLimit(dist.getUpperLimit());
        return clone;
    }

    /**
     * The one place where factory methods call CheckBounds; it may throw MathException.
     */
    private static void adjustBorders(IContinuousDistribution dc) throws MathException {
        CheckBounds.adjust(dc);
    }

    /**
     * Keys must match exactly, including case, and a null key throws NullPointerException from
     * equals. An unknown key throws RuntimeException naming it. A MathException from a preset is
     * rewrapped as unchecked, so callers face no checked exception.
     */
    public static IContinuousDistribution getDefault(String key) {
        try {
            double p1, p2, p3, p4;
            if (key.equals("Weibull")) {
                p1 = 2.0;
                p2 = 2.0;
                return getWeibull(p1, p2);
            } else if (key.equals("Weibull_3P")) {
                p1 = 2.0;
                p2 = 2.0;
                p3 = 0.0;
                return getWeibull3P(p1, p2, p3);
            } else if (key.equals("Exponencial")) {
                p1 = 1.0;
                return getExponential(p1);
            } else if (key.equals("Normal")) {
                p1 = 4.0;
                p2 = 1.0;
                return getNormal(p1, p2);
            } else if (key.equals("LogNormal")) {
                p1 = 1.0;
                p2 = 1.0;
                return getLogNormal(p1, p2);
            } else if (key.equals("Triangular")) {
                p1 = 0.0;
                p2 = 2.0;
                p3 = 1.0;
                return getTriangular(p1, p2, p3);
            } else if (key.equals("Uniform")) {
                p1 = 0.0;
                p2 = 1.0;
                return getUniform(p1, p2);
            } else if (key.equals("Dirac")) {
                p1 = 1.0;
                return getDirac(p1);
            } else if (key.equals("Double Weibull")) {
                // The "Double Weibull" preset uses the parameters 1, 0, 1, 0 and no data.
                p1 = 1.0;
                p2 = 0.0;
                p3 = 1.0;
                p4 = 0.0;
                return getDoubleWeibullNodata(p1, p2,p3, p4);
            } else {
                throw new RuntimeException("Key de distribucion desconocida: " + key);
            }
        } catch (MathException e) {
            throw new RuntimeException("Error inesperado", e);
        }

    }

    /**
     * The presets below mirror getDefault(String) but return null when construction or adjustment
     * throws MathException.
     */
    public static IContinuousDistribution getDefaultWeibull() {
        try {
            return getWeibull(2, 2, true);
        } catch (MathException ex) {
            return null;
        }
    }

    public static IContinuousDistribution getDefaultWeibull3P() {
        try {
            return getWeibull3P(2, 2, 0, true);
        } catch (MathException ex) {
            return null;
        }
    }

    public static IContinuousDistribution getDefaultExponential() {
        try {
            return getExponential(1.0, true);
        } catch (MathException ex) {
            return null;
        }
    }

    public static IContinuousDistribution getDefaultNormal() {
        try {
            return getNormal(4, 1.0, true);
        } catch (MathException ex) {
            return null;
        }
    }

    public static IContinuousDistribution getDefaultNormal(double mean) {
        try {
            // The standard deviation is a fifth of the mean: mean 10 gives sigma 2. If Normal or
            // the bounds check throws for the result, null is returned.
            double ds = mean / 5;
            return getNormal(mean, ds, true);
        } catch (MathException ex) {
            return null;
        }
    }

    public static IContinuousDistribution getDefaultLogNormal() {
        try {
            return getLogNormal(1.0, 1.0, true);
        } catch (MathException ex) {
            return null;
        }
    }

    public static IContinuousDistribution getDefaultTriangular() {
        try {
            return getTriangular(0, 2, 1, true);
        } catch (MathException ex) {
            return null;
        }
    }

    public static IContinuousDistribution getDefaultUniform() {
        try {
            return getUniform(0, 1, true);
        } catch (MathException ex) {

            return null;
        }
    }

    public static IContinuousDistribution getDefaultDirac() {

        return getDirac(1);
    }
}

/*
 * Computes the Beta function B(a, b) as twice the integral over (0, π/2) of sin^(2a−1)·cos^(2b−1),
 * using adaptive Simpson integration.
 */
package cl.cgs.math.tools;

/**
 *
 * Evaluate Beta function
 *
 */
public class BetaFunction {

    private static IFunction core;
    private static double d1, d2;

    @SuppressWarnings("empty-statement")
    public static double get(double d1Par, double d2Par) {
        // The integrand reads these static fields, so they are set before integrating.
        d1 = d1Par;
        d2 = d2Par;
        core = new BetaCoreFunction();
        
        //Lower convergence value
        double x0 = 1E-8;
        //Upper convergence value
        double x1 = Math.PI/2;
        
        // Starting at 1E-8 keeps sin away from zero, where a negative exponent would give
        // infinity.
        double value = 2*MathUtilities.simpsonAdaptative(core,x0,x1, 100);
        
        return (value < 1E-8) ? 0 : value;
        
    }

    private static class BetaCoreFunction implements IFunction {

        @Override
        public double getValueAt(double x) {
           double value=Math.pow(Math.sin(x), 2*d1-1)*
                        Math.pow(Math.cos(x),2*d2-1);

            return value;
        }
    }

  
}

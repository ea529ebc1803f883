/*
 * Finds the time t at which a function of t falls to a target value, treating the function as
 * decreasing. It first doubles an upper bound from 20000 until the value there is at or below the
 * target, then bisects between the lower bound and that upper bound. calculateTf uses the default
 * target 0.01 and, for IFunctionLower, starts from the function's own lower bound.
 */
package cl.cgs.math.distributions.tools;

import cl.cgs.math.tools.IFunction;
import cl.cgs.math.tools.IFunctionLower;

public final class RInvFunction {

    private static final double rTargetPrecision = 0.001;
    private static final double defaultTargetR = 0.01;

    public static double calculateTf(IFunction function) {
        return calculateInverse(function, defaultTargetR, 0.0);
    }

    public static double calculateTf(IFunctionLower function) {
        return calculateInverse(function, defaultTargetR, function.getLower());
    }

    public static double calculateInverse(IFunction function, double targetR) {
        return calculateInverse(function, targetR, 0.0);
    }

    public static double calculateInverse(IFunction function, double targetR, double lower) {
       
        double lowerT = lower;
        double upperT = 20000;
        double upperR = function.getValueAt(upperT);
        double inversa = 0.0d;
        
        // Duplico T hasta que R quede por debajo del menor entre el R objetivo y el R objetivo por defecto.
        while (Math.min(targetR, defaultTargetR) < upperR) {
            upperT = upperT * 2;
            upperR = function.getValueAt(upperT);
            // An infinite value is treated as 0 so the doubling loop ends.
            if (Double.isInfinite(upperR)) {
                upperR = 0.0d;
            }
        }
       // The bracket was grown against the smaller of targetR and defaultTargetR, so targetR lies
       // inside it.
       inversa = inverse(lowerT, upperT, targetR, function, 0.0d);
       return inversa;
    }

    private static double inverse(double lowerT, double upperT, double targetR, IFunction function, double prevMiddleT) {
        double middleT = ((upperT - lowerT) / 2) + lowerT;
        final double middleR = function.getValueAt(middleT);

        // Stops once the midpoint no longer changes between calls, which ends the recursion when
        // floating-point halving stalls even if 0.001 accuracy is never reached.
        if (prevMiddleT == middleT) {
            return middleT;
        }

        if (Math.abs(middleR - targetR) < rTargetPrecision) {
            return middleT;
        } else if (middleR - targetR > 0) {
            return inverse(middleT, upperT, targetR, function, middleT);
        } else {
            return inverse(lowerT, middleT, targetR, function, middleT);
        }
    }

}

/*
 * Static checks that a distribution's limits keep enough probability mass between them and stay
 * above zero, plus adjust, which sets those limits from the distribution's bounds. A Dirac
 * instance passes both checks without being examined.
 */
package cl.cgs.math.distributions.continuous;

import cl.cgs.math.distributions.exception.MathException;
import cl.cgs.math.distributions.tools.MathTools;

public final class CheckBounds {

    /**
     * Minimum mass required between the limits, and also the minimum area adjust accepts on the
     * non-negative side.
     */
    public static final double MINIMUM_PROBABILITY_BOUNDS=0.4;

    public static final double MINIMUM_LOWER_LIMIT=0.0;

    /**
     * True when F(upper)-F(lower) is at least 0.4; for example, 0.1 and 0.45 differ by 0.35, so
     * the result is false.
     */
    public static boolean checkGlobal(IContinuousDistribution dist, double lowerBound, double upperBound){
       if(!(dist instanceof Dirac)){
           double probLower=dist.getProbabilityAt(lowerBound);
           double probUpper=dist.getProbabilityAt(upperBound);
           if((probUpper-probLower)<MINIMUM_PROBABILITY_BOUNDS){
                return false;
           }
       }
       return true;
    }

    /**
     * Only the lower value is examined, and it must be strictly above zero, so a lower value of
     * exactly 0 fails.
     */
    public static boolean checkPositive(IContinuousDistribution dist, double lowerBound, double upperBound){
        if(!(dist instanceof Dirac)){
            if(lowerBound<=MINIMUM_LOWER_LIMIT){
                return false;
            }else{
                return true;
            }
        }
        return true;
    }

    /**
     * A non-negative lower bound copies both bounds into the limits, and an upper bound at or
     * below zero throws. A range that straddles zero becomes the limits [0, upper] only when the
     * integral over [0, upper] is at least 0.4; otherwise it throws.
     */
    public static void adjust(IContinuousDistribution dist) throws MathException{
        double distLower=dist.getLowerBound();
        double distUpper=dist.getUpperBound();
        if(distLower>=0){
             dist.setLowerLimit(distLower);
             dist.setUpperLimit(distUpper);
        }else{
            if(distUpper<=0){
                throw new MathException("La distribucion es negativa");
            }else{
                //Integrar positiva
                double area_positiva= MathTools.integral(dist, 0.0, distUpper);
                if(area_positiva>=MINIMUM_PROBABILITY_BOUNDS){
                    dist.setLowerLimit(MINIMUM_LOWER_LIMIT);
                    dist.setUpperLimit(distUpper);
                }else{
                    throw new MathException("La distribucion posee una area positiva menor a "+MINIMUM_PROBABILITY_BOUNDS);
                }
            }
        }
    }

    public static boolean checkGlobal(IContinuousDistribution dist){
        return checkGlobal(dist, dist.getLowerLimit(), dist.getUpperLimit());
    }

    public static boolean checkPositive(IContinuousDistribution dist){
        return checkPositive(dist, dist.getLowerLimit(), dist.getUpperLimit());
    }
}

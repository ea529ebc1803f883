/*
 * Wraps a distribution as an IFunction whose value at x is one minus the distribution's
 * getProbabilityAt(x).
 */
package cl.cgs.histreliability;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.tools.IFunction;

public class InverseProbabilityFunction implements IFunction
{
    private IContinuousDistribution dist;
    
    public InverseProbabilityFunction( IContinuousDistribution dist )
    { 
        this.dist = dist; 
    }
    
    public double getValueAt( double x )
    { return 1-dist.getProbabilityAt(x); }
}

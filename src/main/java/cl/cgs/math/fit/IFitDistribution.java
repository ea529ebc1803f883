/*
 * Contract for a fitted distribution: its parameters, its source sample, a distance that can be
 * set and read, a validity check and conversion to a continuous distribution; instances are also
 * Comparable.
 */
package cl.cgs.math.fit;

import cl.cgs.math.distributions.IDistribution;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;

public interface IFitDistribution extends IDistribution, Comparable
{	
	public double[] getParameter();
	public double[] getFitData();
	public void setDistance();
	public void setDistance(double[] x);
	public double getDistance();
	public boolean isValid();
	public IContinuousDistribution createContinuousDistribution();
	
}

package cl.cgs.rmes.calculators.reliability;

import cl.cgs.math.tools.IFunction;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;

/**
 * Adapts a distribution's reliability to IFunction, so RInvFunction can evaluate it at any x.
 */
public class ReliabilityFunction implements IFunction {
	
	private ARmesDistribution dist;

	public ReliabilityFunction(ARmesDistribution dist) {
		this.dist = dist;
	}
	
	@Override
	public double getValueAt(double x) {
		return this.dist.getReliability(x);
	}

}

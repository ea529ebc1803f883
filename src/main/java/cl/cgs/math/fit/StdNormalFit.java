/*
 * Standard normal density e^(−x²/2)/√(2π), the integrand NormalFit hands to Simpson integration.
 */
package cl.cgs.math.fit;

import cl.cgs.math.tools.IFunction;

public class StdNormalFit implements IFunction {

	@Override
	public double getValueAt(final double x) {
		final double cte = 1.0D / Math.sqrt(2D * Math.PI);
		final double exp = -0.5D * Math.pow(x, 2);
		return cte * Math.pow(Math.E, exp);

	}

}

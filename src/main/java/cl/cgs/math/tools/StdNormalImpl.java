/*
 * Evaluates the standard normal density in closed form and its cdf by Simpson integration of that
 * density from -3. The cdf is also wrapped as an IFunction so InverseCDF can search it between -3
 * and 3.
 */
package cl.cgs.math.tools;

public class StdNormalImpl {

	public static final double LOWER_NORMAL_RANDOM = -3;
	public static final double UPPER_NORMAL_RANDOM = 3;
	
	public static IFunction pdf = new StdNormalPdf();
	public static IFunction cdf = new StdNormalCdf();
	
	public static double pdfAt(double x){
		return 1/Math.sqrt(2*Math.PI)*Math.exp(-(Math.pow(x, 2)/2));
	}

	public static double cdfAt(double x){
		
		// Outside (-3, 3) the cdf is clamped to 0.999 or 0, which keeps the integration range
		// finite.
		if (x >= UPPER_NORMAL_RANDOM) {
			return 0.999;
		} else if (x <= LOWER_NORMAL_RANDOM) {
			return 0.000;
		}
		
		int n = 100;
		return MathUtilities.simpson(pdf, LOWER_NORMAL_RANDOM, x, n);
	}
	
	public static double inverseCdfAt(double y){
		return InverseCDF.inverseCDF(cdf, y, LOWER_NORMAL_RANDOM, UPPER_NORMAL_RANDOM);
	}
	
	private static class StdNormalPdf implements IFunction {
		@Override
		public double getValueAt(double x) {
			return pdfAt(x);
		}
	}
	
	private static class StdNormalCdf implements IFunction {
		@Override
		public double getValueAt(double x) {
			return cdfAt(x);
		}
	}
	
}

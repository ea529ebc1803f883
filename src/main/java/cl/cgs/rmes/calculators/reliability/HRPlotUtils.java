/*
 * Builds an XY series of a distribution's reliability curve for charting, sampled at evenly spaced
 * points.
 */
package cl.cgs.rmes.calculators.reliability;

import cl.cgs.math.distributions.tools.RInvFunction;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.imported.distributions.RmesWeibull3P;

import org.jfree.data.xy.XYSeries;

public class HRPlotUtils {

	public static XYSeries createRelSerie(String serieKey, ARmesDistribution dist) {

		// The right end of the range is what RInvFunction computes for the reliability curve.
		double max = RInvFunction.calculateTf(new ReliabilityFunction(dist));

		return createRelSerie(serieKey, dist, max);

	}

	public static XYSeries createRelSerie(String serieKey, ARmesDistribution dist, double max) {

		if (dist == null) {
			// A null distribution gives a null series.
			return null;
		}
		if (!(dist instanceof ARmesDistribution)) {
			System.err.println("[HRPlotUtils] La distribucion no es ARmesDistribution");
			return null;
		}

		ARmesDistribution rdist = dist;

		// Starts at the smallest positive double; a three-parameter Weibull starts at its gamma
		// instead.
		double min = Double.MIN_VALUE;

		if (dist instanceof RmesWeibull3P) {
			RmesWeibull3P w3p = (RmesWeibull3P) dist;
			min = w3p.getGamma();
		}

		// 51 points from min to max inclusive; for example, gamma 10 and max 110 give rate 2 and x
		// = 10, 12, ..., 110.
		int steps = 50;
		double rate = (max - min) / steps;
		XYSeries serie = new XYSeries(serieKey);
		for (int i = 0; i <= steps; i++) {
			double x = i * rate + min;
			double y = rdist.getReliability(x);
			serie.add(x, y);
		}

		return serie;
	}
	
}

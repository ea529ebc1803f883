/*
 * Fits a continuous distribution either to raw values or to TBF or TTR hours that POSFitUtilities
 * derives from tuples. The tuple path drops values that are not positive and needs at least five
 * left. Whenever any step throws, it falls back to a fixed Dirac distribution.
 */
package cl.cgs.pos.core.tools;

import cl.cgs.math.distributions.continuous.ContinuousDistributionFactory;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.fit.DistributionChooser;
import cl.cgs.math.fit.FitException;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.historic.TbfException;

import java.util.ArrayList;
import java.util.List;

public final class POSDistributionChooser {

	private static PluginLogger logger = PluginServices
			.getLogger(POSDistributionChooser.class);

	
	public static IContinuousDistribution load(double[] data) throws FitException {

		return DistributionChooser.fit(data);

	}
	
	/**
	 * For TBF, n tuples give n - 1 gaps; for TTR, n durations. Fewer than five positive values
	 * make adjustData return null, and that null is passed to DistributionChooser.fit. Any
	 * exception, including one from fit, is printed and replaced by a Dirac at 300 for TBF or at
	 * 10 otherwise.
	 */
	public static IContinuousDistribution load(POSVar var, List<Tuple> orTuples) {
		
		try {
			
			double[] data = getTimeArray(var, orTuples);
			double[] adjustedData = adjustData(data);
			double value = var.equals(POSVar.TBF) ? 49999 : 10;	
			return DistributionChooser.fit(adjustedData, value);
			
		} catch (Exception ex) {

			ex.printStackTrace();

			if (var.equals(POSVar.TBF)) {
				
				return ContinuousDistributionFactory.getDirac(300);
				
			}
			
			return ContinuousDistributionFactory.getDirac(10);
			
		}
		
	}

	/**
	 * A null or empty list yields null, which adjustData passes straight through.
	 */
	private static double[] getTimeArray(
			POSVar var,
			List<Tuple> tuples
	) throws TbfException {

		if (tuples != null && !tuples.isEmpty()) {

			if (var == POSVar.TBF) return POSFitUtilities.getTBFs(tuples);
			return POSFitUtilities.getTTRs(tuples);

		}

		return null;

	}
	
	/**
	 * Keeps values above zero in their original order. Example: {0, 2, -1, 3, 4, 5, 6} keeps 2, 3,
	 * 4, 5 and 6, which is five values and passes; with one fewer it returns null.
	 */
	private static double[] adjustData(double[] data) {
		
		if (data != null) {

			List<Double> dataList = new ArrayList<>();

			for (int i = 0; i < data.length; i++) {

				if (data[i] > 0.0) { dataList.add(data[i]); }

			}

			if (dataList.size() != data.length) {

			}

			if (dataList.size() < 5) {

				// data iniValid
				return null;

			}
			
			double[] adjustedData = new double[dataList.size()];	

			for (int i = 0; i < dataList.size(); i++) {

				adjustedData[i] = dataList.get(i);

			}

			return adjustedData;

		}

		return null;
		
	}

}

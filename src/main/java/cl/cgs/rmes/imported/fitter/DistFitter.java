/*
 * Chooses and fits a failure-time distribution for a subsystem or a list of records, returning a
 * DistFitterMesData that holds either a message alone or FIT_OK together with the fitted
 * distribution, times and ranking. The overloads form a chain: tuples become TBF records through
 * TbfListProcessor, those become right-censored data through RightCensoredProcessor, the
 * configured DistFitterOption is read, and the last overload applies the count and variance checks
 * before picking an exponential, two-parameter Weibull or three-parameter Weibull model.
 */
package cl.cgs.rmes.imported.fitter;

import cl.cgs.math.tools.MathUtilities;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.imported.distributions.RmesExponential;
import cl.cgs.rmes.imported.distributions.RmesWeibull;
import cl.cgs.rmes.imported.distributions.RmesWeibull3P;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.historic.TbfException;

import java.util.ArrayList;
import java.util.List;

public final class DistFitter {
	/**
	 * Variance threshold at or below which the times are treated as too uniform to fit, so
	 * NO_MODEL_MESSAGE is returned.
	 */
	public static final double MIN_VARIANCE = 0.00027777; 
	/**
	 * While this is true, a two-parameter fit whose beta lies within 0.01 of 1 is replaced by the
	 * equivalent exponential.
	 */
	private static final boolean USE_DOUBLE_WEIBULL = true;

	public static final String LOAD_DEFAULT = Utilities
			.getString("Distribucion_por_defecto_cargada");
	public static final String NO_DATA_MESSAGE = Utilities
			.getString("No_se_encontraron_datos_validos_para_el_analisis") + ". " + LOAD_DEFAULT;
	public static final String TBF_MESSAGE = Utilities
			.getString("La_estimacion_no_pudo_ser_realizada_debido_a_que_los_datos_no_estan_ordenados") + ". " + LOAD_DEFAULT;
	public static final String NO_MC_MESSAGE = Utilities.getString(
			"No_se_encontraron_mantenciones_correctivas_para_realizar_el_analisis") + ". " + LOAD_DEFAULT;
	public static final String FEW_DATA_MESSAGE = Utilities.getString(
			"La_cantidad_de_datos_ingresados_no_permite_un_ajuste_de_curva_adecuado") + ". " +
			LOAD_DEFAULT;
	public static final String NO_MODEL_MESSAGE = Utilities
			.getString("El_comportamiento_del_equipo_no_se_ajusta_a_ninguna_distribucion_" +
					"soportada_por_el_software") + ". " +
			LOAD_DEFAULT;
	public static final String FIT_OK = Utilities
			.getString("Estimacion_de_parametros_realizada_correctamente");

	public static DistFitterMesData fit(Subsystem ss) {
		List<Tuple> tuples = ss.getImportedData().getTuples();
		if (tuples == null || tuples.isEmpty()) {
			return new DistFitterMesData(NO_DATA_MESSAGE);
		} else {
			return fitTuples(tuples, ss);
		}
	}

	public static DistFitterMesData fitTuples(List<Tuple> tuples, Subsystem ss) {
		try {
			// A non-null subsystem is processed as a whole, otherwise only the given tuples are
			// used; a TbfException from either path becomes TBF_MESSAGE instead of propagating.
			List<TbfData> tbfList = ss != null ? TbfListProcessor
					.getTbfList(ss) : TbfListProcessor.getTbfList(tuples);
			if (tbfList == null || tbfList.isEmpty()) {
				return new DistFitterMesData(NO_MC_MESSAGE);
			}
			return fit(tbfList);
		} catch (TbfException ex) {
			return new DistFitterMesData(TBF_MESSAGE);
		}
	}

	public static DistFitterMesData fitTuples(List<Tuple> tuples) {
		return fitTuples(tuples, null);
	}

	public static DistFitterMesData fit(List<TbfData> tbfList) {
		// A null list is treated as empty rather than causing a failure.
		if (tbfList == null) {
			tbfList = new ArrayList<TbfData>();
		}
		RightCensoredData rcData = RightCensoredProcessor.getData(tbfList);
		return fit(rcData, tbfList.size());
	}

	public static DistFitterMesData fit(RightCensoredData rcData, int allCount) {
		// Reads the option from the global configuration; a null option falls through to the
		// two-parameter branch below.
		DistFitterOption option = Configuration.getInstance()
				.getConfigurationDetention().getDistFitterOption();
		return fit(rcData, allCount, option);
	}

	public static DistFitterMesData fit(RightCensoredData rcData, int allCount,
			DistFitterOption option) {
		if (rcData == null) {
			return new DistFitterMesData(NO_DATA_MESSAGE);
		}

		List<Double> ranking = rcData.getRanking();
		List<Double> times = rcData.getTimes();
		if( times.isEmpty() ){
			return new DistFitterMesData(NO_MC_MESSAGE);
		}
		
		int timesCount = times.size();
		// si hay muy pocos datos no se hace la estimacion
		if (timesCount <= 2) {
			return new DistFitterMesData(FEW_DATA_MESSAGE);
		}

		double variance = MathUtilities.variance(times);
		// si la varianza es muy baja no se hace el ajuste
		if (variance <= MIN_VARIANCE) {
			return new DistFitterMesData(NO_MODEL_MESSAGE);
		}

		// en este caso se estima un caso exponencial usando un simple calculo
		ARmesDistribution dist = null;
		// For example, 3 or 4 times give an exponential fit and 5 or more a Weibull; a
		// two-parameter fit with alpha=200 and beta=1.005 turns into an exponential of rate 1/200
		// = 0.005.
		if (timesCount < 5) {
			dist = new RmesExponential(rcData);
		} else {
			if (option == DistFitterOption.WEIBULL3P) {
				dist = new RmesWeibull3P(rcData);
			} else {
				RmesWeibull weibull = new RmesWeibull(rcData);
				if (USE_DOUBLE_WEIBULL) {
					if (weibull.getBeta() >= 0.99 && weibull.getBeta() <= 1.01) {
						dist = new RmesExponential(1.0 / weibull.getAlpha());
					} else {
						dist = weibull;
					}
				} else {
					dist = weibull;
				}
			}
		}

		// This is the only return that attaches a distribution; every earlier return carries just
		// a message.
		return new DistFitterMesData(FIT_OK, dist, times, ranking);
	}
}

package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.PropagationDataInterface;
import cl.cgs.rmes.historicCore.ex.CalculateException;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesData;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IPropagator;

import java.util.List;

/**
 * Time values returned by implementations here are in hours, as MacroEvent converts durations to
 * hours.
 */
public interface IMetric extends MetricPersistent {
	/**
	 * TIME_THRESHOLD and MIN_IMPACT are shared constants for every implementation.
	 */
	double TIME_THRESHOLD = 0.00027;
	double MIN_IMPACT = 0.000114155;

	void calculate(IPropagator propagator, IMesNode node, IInterval interval);
	void calculate(PropagationDataInterface pdProd, PropagationDataInterface pdOper, IInterval intv);
	void calculate(PropagationDataInterface propagationData, IInterval intv);

	MetricSupport getMetricSupport();
	void setMetricSupport(MetricSupport msp);

	MetricSupport getMetricSupportOperative();
	void setMetricSupportOperative(MetricSupport mso);
	/**
	 * AM - Disponibilidad Mecanica
	 */
	double getAvailabilityMecanica();
	/**
	 * AF - Disponibilidad Física = tdispf/tcal
	 */
	double getAvailabilityFisica();
	/**
	 * A - Disponibilidad = tdisp/tcal
	 */
	double getAvailability();
	/** 
	 * U - Utilizacion = tuso / tcal 
	 */
	double getUsage();
	/** 
	 * UE - Utilizacion Efectiva*/
	double getEffectiveUsage();
	/**
	 * CM - Coeficiente de Marcha = tope/tuso 
	 */
	double getCoeficienteDeMarcha();
	/**
	 * R - Rendimiento = tope/tp
	 */
	double getRendimiento();
	/**
	 * Same rule as the other ratios: each getter delegates to the metric support computed by the
	 * last calculate call.
	 */
	double getFactorUtilizacion();
	double getUtilizacionOperativa();

	/**
	 * Category-based means; getMtbf, getMttr and getMtbs are shorthands for FAILURES and
	 * DETENTIONS categories.
	 */
	double getMtt(MeanTimesCategory category);
	double getMtb(MeanTimesCategory category);
	double getTime(MeanTimesCategory category);
	double getCount(MeanTimesCategory category);

	/**
	 * MTBF = tfun / nfall
	 */
	double getMtbf();
	/**
	 * MTTR = td / nfall
	 */
	double getMttr();
	double getMtbs();

	double getCount(FailureType ft);
	double getMcCount();
	double getMacroEventCount(FailureType ft);
	double getEventCount(FailureType ft);
	double getMicroEventCount(FailureType ft);
	double getTime(FailureType ft);
	FailureEventRanged getRange(FailureType ft);

	/** 
	 * Tiempo equivalente de mantenimiento correctivo.
	 */
	double getMcTime();
	/** 
	 * MTBF calculado sobre el tiempo disponible.
	 **/
	double getMtbfTum();
	/**
	 * Tiempo de no uso total. corresponde a td de las categorias MP y MC.
	 */
	double getTtm();

	/** Tiempo de uso del equipo. */
	double getRunningTime();

	double getHistoricFailFrecuency();
	double getHistoricCorrectiveFailFrequency();

	/**
	 * Both methods recompute the metric over the whole span of the given tuples before returning,
	 * replacing earlier results.
	 */
	double getMttrInAllPeriod(List<? extends IMesData> tuples) throws CalculateException;
	double getMttiInAllPeriod(List<? extends IMesData> tuples) throws CalculateException;

	/** Calcula KPI usando un IIndicator. */
	double get(IIndicator indicator);
	/** Calcula KPI usando una clave. */
	double get(String kpi);
}

package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.PropagationDataInterface;
import cl.cgs.rmes.historicCore.ex.CalculateException;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IPropagator;
import cl.cgs.rmes.imported.Tuple;

import java.util.List;

/**
 * Interface para calcular indicadores de disponibilidad, confiabilidad,
 * tiempos, etc., a partir de propagaciones de hechos de falla.
 * 
 */
public interface IMetric extends MetricPersistent {

	/**
	 * Umbral de tiempo minimo para considerar interrupciones.
	 */
	public static final double TIME_THRESHOLD = 0.00027;
	public static final double MIN_IMPACT = 0.000114155;

	/**
	 * The propagator must already have produced data for the node; otherwise implementations may
	 * throw.
	 */
	public void calculate(IPropagator propagator, IMesNode node, IInterval intv);

	/**
	 * pdOper exists for interface compatibility; AAsarcoMetric does not use it.
	 */
	public void calculate(PropagationDataInterface pdProd,
			PropagationDataInterface pdOper, IInterval intv);

	public void calculate(PropagationDataInterface pd, IInterval intv);

	public MetricSupport getMetricSupport();

	public void setMetricSupport(MetricSupport msp);

	/**
	 * In AAsarcoMetric the operative and production MetricSupport are the same object.
	 */
	public MetricSupport getMetricSupportOperative();

	public void setMetricSupportOperative(MetricSupport mso);

	public double getAvailabilityMecanica();

	public double getAvailabilityFisica();

	public double getAvailability();

	public double getUsage();

	public double getEffectiveUsage();

	public double getCoeficienteDeMarcha();

	public double getRendimiento();

	public double getFactorUtilizacion();

	public double getUtilizacionOperativa();

	public double getMtt(MeanTimesCategory category);

	public double getMtb(MeanTimesCategory category);

	public double getTime(MeanTimesCategory category);

	public double getCount(MeanTimesCategory category);

	public double getMtbf();

	public double getMttr();

	public double getMtbs();

	/**
	 * Retorna el numero de macroeventos.
	 * 
	 * @param ft
	 *            Tipo de falla.
	 */
	public double getCount(FailureType ft);

	public double getMcCount();

	/**
	 * Retorna numero de macroeventos del tipo.
	 * 
	 * @param ft
	 *            Tipo de falla.
	 */
	public double getMacroEventCount(FailureType ft);

	/**
	 * Retorna numero de eventos (intervalos de falla) del tipo.
	 * 
	 * @param ft
	 *            Tipo de falla.
	 */
	public double getEventCount(FailureType ft);

	/**
	 * Retorna numero de microeventos del tipo.
	 * 
	 * @param ft
	 *            Tipo de falla.
	 */
	public double getMicroEventCount(FailureType ft);

	public double getTime(FailureType ft);

	public FailureEventRanged getRange(FailureType ft);

	public double getMcTime();

	public double getMtbfTum();

	public double getTtm();

	public double getRunningTime();

	double getHistoricFailFrecuency();

	double getHistoricCorrectiveFailFrequency();

	/**
	 * Recalculates over the whole span of the tuples and replaces the stored results as a side
	 * effect.
	 */
	public double getMttrInAllPeriod(List<Tuple> tuples)
			throws CalculateException;

	public double getMttiInAllPeriod(List<Tuple> tuples)
			throws CalculateException;

	/**
	 * Obtiene el indicador pedido para este metricSupport.
	 * 
	 * @param indicator
	 *            Indicador a obtener.
	 */
	double get(IIndicator indicator);

	/**
	 * Obtiene el indicador pedido para este metricSupport.
	 * 
	 * @param name
	 *            Identificador de indicador a utilizar. No confundir con el
	 *            alias de uso para presentar.
	 */
	double get(String name);
}

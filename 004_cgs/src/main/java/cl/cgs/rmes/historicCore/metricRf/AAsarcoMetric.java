/*
 * Computes availability, reliability and time indicators for a node over an interval from
 * propagated failure data. The three calculate overloads all end in
 * calculate(PropagationDataInterface, IInterval), which builds a new MetricSupport from the
 * configuration, registers the interval, feeds it the propagation data through MacroEventIterator,
 * runs its calculation and stores the result in msProduction. The indicator getters read from that
 * one msProduction field, so calculate, setMetricSupport or restore must run before them. The
 * production and deprecated operative accessors share this field, and persist/restore save and
 * reload only it.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.PropagationDataInterface;
import cl.cgs.rmes.historicCore.ex.CalculateException;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IPropagator;
import cl.cgs.rmes.historicCore.util.HistoricUtilitiesRf;
import cl.cgs.rmes.historicCore.util.PropagationDataContainer;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.ConfigurationConstants;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.Date;
import java.util.List;

/**
 * Clase para calculo de indicadores basado en propagacion.
 * 
 */
public abstract class AAsarcoMetric implements IMetric, ConfigurationConstants {

	private static final transient PluginLogger LOG = PluginServices.getLogger(AAsarcoMetric.class);
	/** Configuracion de indicadores. */
	protected Configuration conf;
	/** Apoyo de calculo de indicadores para produccion. */
	protected MetricSupport msProduction;

	/**
	 * The default constructor takes the shared Configuration.getInstance(); conf is what
	 * MetricSupportFactory uses to choose the MetricSupport built on each calculate.
	 */
	public AAsarcoMetric() {
		this.conf = Configuration.getInstance();
	}

	public AAsarcoMetric(Configuration conf) {
		this.conf = conf;
	}

	public Configuration getConfiguration() {
		return this.conf;
	}

	public void setConfiguration(Configuration conf) {
		this.conf = conf;
	}

	/**
	 * Calcula el indicador a partir de la propagacion en un nodo intervalo.
	 * 
	 * @param propagator
	 *            Propagador.
	 * @param node
	 *            Nodo.
	 * @param intv
	 *            Intervalo.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void calculate(IPropagator propagator, IMesNode node, IInterval intv) {
		// The propagator must already have propagated this node. Missing data or a null failure
		// list raises RuntimeException instead of computing indicators from nothing.
		PropagationDataInterface pd = propagator.getData(node);
		if (pd == null || pd.getFailures() == null) {
			throw new RuntimeException("No se ha realizado propagacion");
		}

		calculate(pd, intv);
	}

	/**
	 * Propagacion de fallas e intervalo del periodo observacion.
	 * 
	 * @param pdProd
	 *            Propagacion.
	 * @param pdOper
	 *            Propagacion operativa (no utilizada).
	 * @param intv
	 *            Intervalo.
	 */
	@Override
	public void calculate(PropagationDataInterface pdProd,
			PropagationDataInterface pdOper, IInterval intv) {
		// pdOper is ignored; only the production propagation feeds the indicators.
		calculate(pdProd, intv);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void calculate(PropagationDataInterface propagationData, IInterval intv) {
		// A fresh MetricSupport is built on every call, so a new calculate replaces earlier
		// results rather than adding to them.
		MetricSupport ms = MetricSupportFactory.create(conf);
		ms.addInterval(intv);

		// The iterator passes the events of the propagation data within intv into ms. ms.calculate
		// must come after this, since it derives the indicators from what was added.
		MacroEventIterator iterator = new MacroEventIterator(propagationData, intv);
		iterator.iterate(ms);

		ms.calculate();

		setMetricSupport(ms);
	}

	@Override
	public MetricSupport getMetricSupport() {
		return this.msProduction;
	}

	/**
	 * Deprecated: reads the same field as getMetricSupport, since there is no separate operative
	 * support.
	 */
	@Deprecated
	@Override
	public MetricSupport getMetricSupportOperative() {
		return this.msProduction;
	}

	@Override
	public void setMetricSupport(MetricSupport msp) {
		this.msProduction = msp;
	}

	/**
	 * Writing here overwrites the production support as well, because both setters assign
	 * msProduction.
	 */
	@Deprecated
	@Override
	public void setMetricSupportOperative(MetricSupport mso) {
		this.msProduction = mso;
	}

	@Override
	public double getAvailability() {
		return msProduction.getAvailability();
	}

	@Override
	public double getAvailabilityMecanica() {
		return msProduction.getAvailabilityMecanica();
	}

	@Override
	public double getAvailabilityFisica() {
		return msProduction.getAvailabilityFisica();
	}

	@Override
	public double getUsage() {
		return msProduction.getUsage();
	}

	@Override
	public double getEffectiveUsage() {
		return msProduction.getEffectiveUsage();
	}

	@Override
	public double getCoeficienteDeMarcha() {
		return msProduction.getCoeficienteDeMarcha();
	}

	@Override
	public double getRendimiento() {
		return msProduction.getRendimiento();
	}

	@Override
	public double getUtilizacionOperativa() {
		return msProduction.getUtilizacionOperativa();
	}

	@Override
	public double getFactorUtilizacion() {
		return msProduction.getFactorUtilizacion();
	}

	public double getUtilizacionCentinelaMuelle() {
		return msProduction.getUtilizacionCentinelaMuelle();
	}

	@Override
	public double getMtt(MeanTimesCategory category) {
		return msProduction.getMtt(category);
	}

	@Override
	public double getMtb(MeanTimesCategory category) {
		return msProduction.getMtb(category);
	}

	@Override
	public double getTime(MeanTimesCategory category) {
		return msProduction.getTime(category);
	}

	@Override
	public double getCount(MeanTimesCategory category) {
		return msProduction.getCount(category);
	}

	/**
	 * MTBF and MTTR use the FAILURES category; MTBS uses DETENTIONS.
	 */
	@Override
	public double getMtbf() {
		return msProduction.getMtb(MeanTimesCategory.FAILURES);
	}

	@Override
	public double getMttr() {
		return msProduction.getMtt(MeanTimesCategory.FAILURES);
	}

	@Override
	public double getMtbs() {
		return msProduction.getMtb(MeanTimesCategory.DETENTIONS);
	}

	@Override
	public double getMcTime() {
		return msProduction.getEqTimeMc();
	}

	@Override
	public double getMtbfTum() {
		// Available time divided by the failure count; for example, 90 available with 3 failures
		// gives 30. With no failures it returns 0 instead of dividing by zero.
		double availTime = msProduction.getAvailTime();
		double count = msProduction.getCount(MeanTimesCategory.FAILURES);
		return count > 0 ? availTime / count : 0;
	}

	@Override
	public double getCount(FailureType ft) {
		return msProduction.getCount(ft);
	}

	@Override
	public double getMcCount() {
		return msProduction.getCountMc();
	}

	@Override
	public double getMacroEventCount(FailureType ft) {
		return msProduction.getMacroEventCount(ft);
	}

	@Override
	public double getEventCount(FailureType ft) {
		return msProduction.getEventCount(ft);
	}

	@Override
	public double getMicroEventCount(FailureType ft) {
		return msProduction.getMicroEventCount(ft);
	}

	@Override
	public double getTime(FailureType ft) {
		return msProduction.getEqTime(ft);
	}

	@Override
	public FailureEventRanged getRange(FailureType ft) {
		return msProduction.getRange(ft);
	}

	@Override
	public double getHistoricFailFrecuency() {
		// Preventive (MP) macro events plus corrective macro events per unit of possible time; for
		// example, 2 MP and 3 corrective over 100 gives 0.05. Zero possible time gives positive
		// infinity.
		double pt = msProduction.getPossibleTime();
		double countMaint = msProduction
				.getMacroEventCount(FailureType.MP)
				+ msProduction.getMacroEventCountMc();
		return pt > 0 ? countMaint / pt : Double.POSITIVE_INFINITY;
	}

	@Override
	public double getHistoricCorrectiveFailFrequency() {
		double pt = msProduction.getPossibleTime();
		// Only corrective macro events per unit of possible time; zero possible time gives
		// positive infinity.
		return pt > 0 ? msProduction.getMacroEventCountMc() / pt : Double.POSITIVE_INFINITY;
	}

	@Override
	public double getMttiInAllPeriod(List<Tuple> tuples)
			throws CalculateException {
		// This replaces msProduction as a side effect, so later getters report on the whole period
		// of the tuples.
		propagateAndCalculateInAllPeriod(tuples);
		return getMtt(MeanTimesCategory.INTERVENTIONS);
	}

	/**
	 * Obtiene el MTTR en un periodo de tiempo. Calcula propagacion en todo el
	 * periodo.
	 * 
	 * @param tuples
	 *            Tuplas de datos
	 * 
	 * @return MTTR en el periodo de los datos.
	 */
	@Override
	public double getMttrInAllPeriod(List<Tuple> tuples)
			throws CalculateException {
		propagateAndCalculateInAllPeriod(tuples);
		return getMttr();
	}

	/**
	 * Calcula los indicadores sobre el periodo completo cubierto por las tuplas.
	 * 
	 * @param tuples
	 *            Tuplas de datos
	 * @throws CalculateException
	 */
	@SuppressWarnings("unchecked")
	private void propagateAndCalculateInAllPeriod(List<Tuple> tuples)
			throws CalculateException {
		// A null or empty list leaves msProduction as it was, so the caller's getter returns the
		// earlier result. The interval runs from the first tuple's start to the last tuple's end,
		// so the list is taken to be in time order: tuples spanning 08:00–09:00 and 11:00–12:00
		// give 08:00–12:00.
		if (tuples != null && !tuples.isEmpty()) {
			Date from = tuples.get(0).getFromAsDate();
			Date to = tuples.get(tuples.size() - 1).getToAsDate();
			// Intervalo desde la primera hasta la ultima tupla
			IInterval interval = IntervalFactory.create(from, to);
			// The tuples are turned into propagation containers, and the rate propagation data is
			// what gets calculated.
			PropagationDataContainer pDataCont = HistoricUtilitiesRf.transform(tuples);
			calculate(pDataCont.getPropDataRate(), interval);
		}
	}

	@Override
	public double getTtm() {
		double ttm = 0.;
		FailureType[] fts = FailureType.values();
		// Sums the total duration of every failure type that is corrective or preventive. This
		// depends on getRange returning a range for each of them.
		for (FailureType ft : fts) {
			if (ft.isMc() || ft.isMp()) {
				ttm += getRange(ft).getTotalDuration();
			}
		}
		return ttm;
	}

	@Override
	public double getRunningTime() {
		return msProduction.getUsageTime();
	}

	@Override
	public double get(IIndicator indicator) {
		// The indicator computes its own value and may call back into this metric's getters.
		return indicator.getValue(this);
	}

	@Override
	public double get(String kpi) {
		return this.msProduction.get(kpi);
	}

	public ODBElement persist(ODBContext ctx) throws ODBException {
		// Only msProduction is stored, under the descriptor name; conf is not persisted, so after
		// restore it is whatever the constructor set.
		ODBElement e = ctx.createElement((this.getDescriptorName()));
		e.setReference("msProduction", msProduction, ctx);
		return e;
	}

	@Override
	public String getDescriptorName() {
		return "AAsarcoMetric";
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		// Restores the support that persist stored under the same reference key, replacing any
		// current result.
		msProduction = (MetricSupport) e.getReference("msProduction", ctx, true);
	}

}

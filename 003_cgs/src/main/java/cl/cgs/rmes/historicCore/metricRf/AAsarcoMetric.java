/*
 * Computes a node's reliability and production KPIs over one interval, then answers every getter
 * by delegating to the MetricSupport it built. The propagator overload fetches the node's
 * propagation data and passes it to calculate(data, interval). That method creates a MetricSupport
 * from conf, registers the interval, and feeds it through a MacroEventIterator. It then calls
 * ms.calculate() and stores the result in msProduction. Getters read msProduction, so calculate,
 * setMetricSupport or restore must run before any of them.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.PropagationDataInterface;
import cl.cgs.rmes.historicCore.ex.CalculateException;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesData;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IPropagator;
import cl.cgs.rmes.historicCore.util.HistoricUtilitiesRf;
import cl.cgs.rmes.historicCore.util.PropagationDataContainer;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.ConfigurationConstants;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.Date;
import java.util.List;

public abstract class AAsarcoMetric implements IMetric, ConfigurationConstants {
	private static final transient PluginLogger LOG = PluginServices.getLogger(AAsarcoMetric.class);
	/**
	 * The only result holder. The production and deprecated operative accessors read and write it,
	 * and each calculate replaces it.
	 */
	protected MetricSupport msProduction;
	protected Configuration conf;

	public AAsarcoMetric() {
		// The global Configuration instance is what calculate later hands to MetricSupportFactory.
		conf = Configuration.getInstance();
	}

	public AAsarcoMetric(Configuration conf) {
		this.conf = conf;
	}

	public Configuration getConfiguration() {
		return conf;
	}

	public void setConfiguration(Configuration conf) {
		this.conf = conf;
	}

	public void calculate(IPropagator propagator, IMesNode node, IInterval interval) {
		PropagationDataInterface propagationData = propagator.getData(node);
		// Both the data and its failure list must be present; otherwise a RuntimeException is
		// thrown and the previous result stays in place.
		if(propagationData != null && propagationData.getFailures() != null) {
			calculate(propagationData, interval);
		} else {
			String msg = "No se ha realizado propagacion";
			throw new RuntimeException(msg);
		}
	}

	/**
	 * The operative data is ignored; only the production data drives the calculation.
	 */
	public void calculate(PropagationDataInterface pdProd, PropagationDataInterface pdOper, IInterval intv) {
		calculate(pdProd, intv);
	}

	public void calculate(PropagationDataInterface propagationData, IInterval intv) {
		/* Inicializa el estructura donde recibe las fallas */
		MetricSupport ms = MetricSupportFactory.create(conf);
		// The interval is registered before iteration, and ms.calculate() runs only after every
		// macro event is fed. The result is published last, so a failure part-way leaves the old
		// msProduction untouched.
		ms.addInterval(intv);
		/* Inicializa el iterador, el cual agrupa fallas y las relaciona con el intervalo entregado */
		MacroEventIterator iterator = new MacroEventIterator(propagationData, intv);
		/* Barrido del iterador */
		iterator.iterate(ms);
		/* Obtiene los datos calculados */
		ms.calculate();
		/* Aca se le da valor a las propiedades de la metrica */
		setMetricSupport(ms);
	}

	public MetricSupport getMetricSupport() {
		return msProduction;
	}

	/**
	 * Returns the same object as getMetricSupport.
	 */
	@Deprecated
	public MetricSupport getMetricSupportOperative() {
		return msProduction;
	}

	public void setMetricSupport(MetricSupport msp) {
		this.msProduction = msp;
	}

	@Deprecated
	public void setMetricSupportOperative(MetricSupport mso) {
		this.msProduction = mso;
	}

	public double getAvailability() {
		return msProduction.getAvailability();
	}

	public double getAvailabilityMecanica() {
		return msProduction.getAvailabilityMecanica();
	}

	public double getAvailabilityFisica() {
		return msProduction.getAvailabilityFisica();
	}

	public double getUsage() {
		return msProduction.getUsage();
	}

	public double getEffectiveUsage() {
		return msProduction.getEffectiveUsage();
	}

	public double getCoeficienteDeMarcha() {
		return msProduction.getCoeficienteDeMarcha();
	}

	public double getRendimiento() {
		return msProduction.getRendimiento();
	}

	public double getUtilizacionOperativa() {
		return msProduction.getUtilizacionOperativa();
	}

	public double getFactorUtilizacion() {
		return msProduction.getFactorUtilizacion();
	}

	public double getUtilizacionCentinelaMuelle() {
		return msProduction.getUtilizacionCentinelaMuelle();
	}

	public double getMtt(MeanTimesCategory category) {
		return msProduction.getMtt(category);
	}

	public double getMtb(MeanTimesCategory category) {
		return msProduction.getMtb(category);
	}

	public double getTime(MeanTimesCategory category) {
		return msProduction.getTime(category);
	}

	public double getCount(MeanTimesCategory category) {
		return msProduction.getCount(category);
	}

	public double getMtbf() {
		return msProduction.getMtb(MeanTimesCategory.FAILURES);
	}

	public double getMttr() {
		return msProduction.getMtt(MeanTimesCategory.FAILURES);
	}

	public double getMtbs() {
		return msProduction.getMtb(MeanTimesCategory.DETENTIONS);
	}

	public double getMcTime() {
		return msProduction.getEqTimeMc();
	}

	/**
	 * Divides available time by the failure count, giving 0 when there are no failures; for
	 * example, 100 h over 4 failures gives 25 h.
	 */
	public double getMtbfTum() {
		double availTime = msProduction.getAvailTime();
		double count = msProduction.getCount(MeanTimesCategory.FAILURES);
		return count > 0 ? availTime / count : 0;
	}

	public double getCount(FailureType ft) {
		return msProduction.getCount(ft);
	}

	public double getMcCount() {
		return msProduction.getCountMc();
	}

	public double getMacroEventCount(FailureType ft) {
		return msProduction.getMacroEventCount(ft);
	}

	public double getEventCount(FailureType ft) {
		return msProduction.getEventCount(ft);
	}

	public double getMicroEventCount(FailureType ft) {
		return msProduction.getMicroEventCount(ft);
	}

	public double getTime(FailureType ft) {
		return msProduction.getEqTime(ft);
	}

	public FailureEventRanged getRange(FailureType ft) {
		return msProduction.getRange(ft);
	}

	/**
	 * Counts preventive (MP) macro events plus corrective macro events per hour of possible time.
	 * For example, 2 MP and 1 corrective over 300 h gives 0.01. When possible time is zero or
	 * negative, it returns positive infinity.
	 */
	public double getHistoricFailFrecuency() {
		double pt = msProduction.getPossibleTime();
		double countMaint = msProduction.getMacroEventCount(FailureType.MP) + msProduction.getMacroEventCountMc();
		return pt > 0  ? countMaint / pt : Double.POSITIVE_INFINITY;
	}

	/**
	 * Same as above, but only corrective macro events are counted.
	 */
	public double getHistoricCorrectiveFailFrequency() {
		double pt = msProduction.getPossibleTime();
		return pt > 0 ? msProduction.getMacroEventCountMc() / pt : Double.POSITIVE_INFINITY;
	}

	/**
	 * As a side effect, this recalculates and replaces msProduction. With null or empty tuples
	 * nothing is recalculated, and the value comes from whatever result was already stored.
	 */
	public double getMttiInAllPeriod(List<? extends IMesData> tuples) throws CalculateException {
		propagateAndCalculateInAllPeriod(tuples);
		return getMtt(MeanTimesCategory.INTERVENTIONS);
	}

	public double getMttrInAllPeriod(List<? extends IMesData> tuples) throws CalculateException {
		propagateAndCalculateInAllPeriod(tuples);
		return getMttr();
	}

	private void propagateAndCalculateInAllPeriod(List<? extends IMesData> tuples) throws CalculateException {
		if(tuples != null && !tuples.isEmpty()) {
			Date from = tuples.get(0).getFromAsDate();
			// The interval runs from the first tuple's start to the last tuple's end, so the list
			// is expected to be in time order.
			Date to = tuples.get(tuples.size() - 1).getToAsDate();
			IInterval interval = IntervalFactory.create(from, to);
			PropagationDataContainer pDataCont = HistoricUtilitiesRf.transform(tuples);
			calculate(pDataCont.getPropDataRate(), interval);
		}
	}

	public double getTtm() {
		double ttm = 0;
		FailureType[] fts = FailureType.values();
		// Sums total range durations of every type flagged MC or MP. A type with both flags is
		// still counted once, because the test is an OR.
		for (FailureType ft : fts) {
			if (ft.isMc() || ft.isMp()) {
				ttm += getRange(ft).getTotalDuration();
			}
		}
		return ttm;
	}

	public double getRunningTime() {
		return msProduction.getUsageTime();
	}

	public double get(IIndicator indicator) {
		// The indicator computes its value from this metric, so it can use any getter here.
		return indicator.getValue(this);
	}

	public double get(String kpi) {
		return msProduction.get(kpi);
	}

	public ODBElement persist(ODBContext ctx) throws ODBException {
		// Only msProduction is stored, under the key "msProduction"; conf is not persisted, and
		// restore reads the same key back.
		ODBElement e = ctx.createElement(getDescriptorName());
		e.setReference("msProduction", msProduction, ctx);
		return e;
	}

	public String getDescriptorName() {
		return "AAsarcoMetric";
	}

	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		msProduction = (MetricSupport) e.getReference("msProduction", ctx, true);
	}
}

/*
 * Visits subsystems and computes availability figures for each one, stored as FCMetricData keyed
 * by subsystem. The figures are inoperability without external failures, from imported failures
 * only, and with external failures, plus time by failure type and maintenance cost. Each value
 * comes from running the shared metric on a PropagationData and then reading it through
 * FCAvailCalculatorUtils.calculateInoper, so every calculate must precede its read. The real-case
 * data is cached in the context under index 0. For the root subsystem, the base and failure times
 * are also kept as chain totals.
 */
package cl.cgs.rmes.historicCoreImpl.fc;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.TupleFilter;
import cl.cgs.rmes.historicCore.metricRf.MetricSupportUtils;
import cl.cgs.rmes.historicCore.propagationScope.PropagationVisitorScoped;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.util.HashMap;
import java.util.Map;

public class FCAvailCalculatorVisitorScope extends PropagationVisitorScoped {
	private static final PluginLogger LOG = PluginServices.getLogger(FCAvailCalculatorVisitorScope.class);
	private ISsMetric metric;
	private FCOptions fcOptions;
	private Map<Subsystem, FCMetricData> ssToMetricData = new HashMap<>();
	private double chainRealBaseTime;
	private double chainRealFailTime;

	public FCAvailCalculatorVisitorScope(final FCOptions fcOptions, IInterval interval) {
		this(MetricFactory.getMetric(fcOptions.getConfiguration()), interval, fcOptions);
	}

	public FCAvailCalculatorVisitorScope(final ISsMetric metric, final IInterval interval, final FCOptions fcOptions) {
		super(new FCAvailCalculatorContext(fcOptions.getConfiguration(), interval));
		this.fcOptions = fcOptions;
		this.metric = metric;
		this.ssToMetricData = new HashMap<>();
		setOption(0);
	}

	@Override
	protected void process(TupleFilter filter, IMesNode node) throws VisitException {
		FCMetricData metricData = new FCMetricData();
		// Works on the inherited nodeAux, cast to Subsystem, not on the node argument.
		calculateAvail((Subsystem) nodeAux, metricData);
		this.ssToMetricData.put((Subsystem) nodeAux, metricData);
	}

	public void calculateAvail(final Subsystem ss, final FCMetricData fcMetricData) {
		final IInterval interval = context.getInterval();
		importedDataAux = new PropagationData(ss);
		/**
		 * subsistema simplemente excluyendo fallas imputadas desde afuera
		 */
		if (!ss.isEquipment()) {
			// Cálculo de los tiempos simples.
			subsystemDataAux = new PropagationData(ss);
			// Only non-equipment subsystems run processMachine; false gives the simple case, true
			// the real case further down.
			processMachine(false);
			metric.calculate(subsystemDataAux, null, interval);
			double[] dataSimple = FCAvailCalculatorUtils.calculateInoper(ss, this.metric, fcOptions);
			fcMetricData.setInoperSimple(dataSimple[0]);
		} else {
			fcMetricData.setInoperSimple(0);
		}
		// Empties the failure list before imported data is loaded, so the own calculation starts
		// from no failures.
		importedDataAux.getFailures().clear();

		importedProcessor.processImportedData(ss, importedDataAux, interval);

		metric.calculate(importedDataAux, null, interval);
		double[] dataOwn = FCAvailCalculatorUtils.calculateInoper(ss, this.metric, fcOptions);
		fcMetricData.setInoperOwn(dataOwn[0]);

		/// subsistema con fallas imputadas desde afuera
		if (!ss.isEquipment()) {
			subsystemDataAux = new PropagationData(ss);
			// Cálculo de los tiempos reales.
			processMachine(true);
			context.putCache(ss, 0, subsystemDataAux);
			metric.calculate(subsystemDataAux, null, interval);
		} else {
			// Equipment has no machine processing, so its real case uses the imported data.
			context.putCache(ss, 0, importedDataAux);
			metric.calculate(importedDataAux, null, interval);
		}
		double[] dataReal = FCAvailCalculatorUtils.calculateInoper(ss, this.metric, fcOptions);

		fcMetricData.setInoper(dataReal[0]);
		// Only the root subsystem, which has no parent, sets the chain times; dataReal holds
		// inoperability, base time and failure time at indexes 0, 1 and 2.
		if (nodeAux.getParent() == null) {
			chainRealBaseTime = dataReal[1];
			chainRealFailTime = dataReal[2];
		}

		fcMetricData.setTypeToTime(
				MetricSupportUtils.calculateTimeByType(metric.getMetricSupport(), fcOptions.getOperativeTypes()));
		double mcostown = FCAvailCalculatorUtils.calculateMaintenanceCostOwn(ss, interval);
		// Maintenance costs are set only when the own cost is positive; otherwise FCMetricData
		// keeps its defaults.
		if (mcostown > 0) {
			fcMetricData.setMaintenanceCostOwn(mcostown);
			fcMetricData.setMaintenanceCost(mcostown);
			if (!ss.isEquipment()) {
				double mcost = 0;
				// The total for a non-equipment subsystem is the sum of its children's totals and
				// replaces the own value. Each child must already be in ssToMetricData, so
				// children have to be visited before their parent or get returns null.
				for (final Subsystem child : ss.getChilds()) {
					mcost += ssToMetricData.get(child).getMaintenanceCost();
				}
				fcMetricData.setMaintenanceCost(mcost);
			}
		}

	}

	public Map<Subsystem, FCMetricData> getSsToFcMetricData() {
		return ssToMetricData;
	}

	public double getChainRealBaseTime() {
		return chainRealBaseTime;
	}

	public double getChainRealFailTime() {
		return chainRealFailTime;
	}

}

/*
 * Computes indicator values for one subsystem, either for a single interval or accumulated over
 * the full period, using a stateful ISsMetric. getValues runs the metric on one interval, returns
 * one value per indicator in list order, and adds the metric's support to two accumulators owned
 * by the caller. getAccValuesAndDurs later turns those accumulators into totals and durations. For
 * Mtb and Mtt indicators on FRACTION nodes, when the Utilities runtime check passes, values come
 * from children's results already stored in the plugin data, weighted by each child's impact.
 */
package cl.cgs.rmes.calculators;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.PropagationDataInterface;
import cl.cgs.rmes.historicCore.indicator.Avail;
import cl.cgs.rmes.historicCore.indicator.EffectiveUsage;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.indicator.Mtb;
import cl.cgs.rmes.historicCore.indicator.Mtt;
import cl.cgs.rmes.historicCore.indicator.Usage;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.historicCore.metricRf.MetricSupport;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.ArrayWrapperList;

import java.util.List;

public class DefaultHistCorePeriodic {

	private ISsPropagator hm;
	private ISsMetric metric;
	private List<PluginIndicator> piList;
	private PluginCalculatorPeriodData pluginData;


	public DefaultHistCorePeriodic(ISsPropagator hm, ISsMetric metric, PluginIndicator [] piArray,
								   PluginCalculatorPeriodData pluginData) {
		this.hm = hm;
		this.metric = metric;
		// The wrapper keeps the array's order, so value indexes match the caller's indicator
		// indexes.
		piList = new ArrayWrapperList<PluginIndicator>(piArray);
		this.pluginData = pluginData;
	}

	public DefaultHistCorePeriodic(ISsPropagator hm, ISsMetric metric, List<PluginIndicator> piList,
								   PluginCalculatorPeriodData pluginData) {
		this.hm = hm;
		this.metric = metric;
		this.piList = piList;
		this.pluginData = pluginData;
	}

	public double[] getValues(Subsystem ss, IInterval interval, MetricSupport mspAcum, MetricSupport msoAcum) {
		PropagationData pDataRate = hm.getData(ss);
		PropagationData pDataMt = hm.getData(ss);
		double [] values = getValuesByKpi(ss, pDataRate, pDataMt, interval, metric);

		// This must follow getValuesByKpi, since the support read here is the one its calculate
		// call produced for this interval.
		mspAcum.accumulate(metric.getMetricSupport());
		msoAcum.accumulate(metric.getMetricSupport());
		return values;
	}

	public double [] getValuesByKpi (Subsystem ss, PropagationDataInterface pDataRate, PropagationDataInterface pDataMt, IInterval interval, ISsMetric ssmetric) {
		int piCount = piList.size();
		double[] values = new double[piCount];
		// calculate has to run before the metric.get calls below, which read its result.
		ssmetric.calculate(pDataRate, pDataMt, interval);

		for (int piIndex = 0; piIndex < piCount; piIndex++) {
			PluginIndicator pi = piList.get(piIndex);
			IIndicator indicator = pi.getIndicator();
			// Weighted sum over the children; for example, values 10 and 20 with impacts 0.3 and
			// 0.7 give 3 + 14 = 17. The slot starts at 0, so a node with no children yields 0.
			if (Utilities.runningLomasBayas() && ss.getMesNodeType() == MesNodeType.FRACTION && isMT(indicator)) {
				// Obtener valores para metricSupports por busqueda de hijos.
				List<Subsystem> childs = ss.getChilds();
				for (Subsystem child : childs) {
					double childValue = pluginData.getValue(child, pi, interval);
					values[piIndex] += childValue * child.getImpact();
				}
			} else {
				values[piIndex] = ssmetric.get(indicator);
			}
		}
		return values;
	}

	/**
	 * Returns one [value, duration] row per indicator. In the periodic case the totals come from
	 * the accumulators filled by earlier getValues calls; in the other case the metric is
	 * recalculated over the full interval.
	 */
	public double[][] getAccValuesAndDurs(Subsystem ss, IIntervalCutter intervalCutter, MetricSupport mspAcum, MetricSupport msoAcum) {
		int piCount = piList.size();
		double[][] valuesAndDurs = new double[piCount][2];
		boolean useCalTime = MainConfig.getInstance().getActualFlavor().isCentinela();
		if (intervalCutter.isPeriodic()) {
			// The accumulators are finalized before the metric takes them, so the metric.get calls
			// below return totals over all intervals.
			mspAcum.calculate();
			msoAcum.calculate();
			metric.setMetricSupport(mspAcum);
			metric.setMetricSupportOperative(msoAcum);

			for (int piIndex = 0; piIndex < piCount; piIndex++) {
				PluginIndicator pi = piList.get(piIndex);
				IIndicator indicator = pi.getIndicator();
				if (Utilities.runningLomasBayas() && ss.getMesNodeType() == MesNodeType.FRACTION && isMT(indicator)) {
					// Obtener valores para metricSupports por busqueda de hijos.
					// Esto pasa para los MT.
					List<Subsystem> childs = ss.getChilds();
					for (Subsystem child : childs) {
						// Values are weighted by child impact, but durations are summed without
						// weights.
						valuesAndDurs[piIndex][0] += pluginData.getAcumValue(child, pi) * child.getImpact();
						valuesAndDurs[piIndex][1] += pluginData.getAcumDuration(child, pi);
					}
				} else {
					double valueProd = metric.get(indicator);
					double valueOper = metric.get(indicator);
					boolean auue = isAUUE(indicator);
					// The duration is calendar time from the first accumulator only for Avail,
					// Usage and EffectiveUsage when the active flavor is Centinela; otherwise it
					// is possible time from the second accumulator.
					valuesAndDurs[piIndex][0] = auue ? valueProd : valueOper;
					// Para productividad se usa el CalendarTime en vez del OpTime (PossibleTime)
					valuesAndDurs[piIndex][1] = auue && useCalTime ?
							mspAcum.getCalendarTime() : msoAcum.getPossibleTime();
				}
			}
		} else { // no hay que particionar -> calculo valor total (cuesta en tiempo)
			// recalculando el todo
			IInterval fInterval = intervalCutter.getFullInterval();
			// Durations in this branch still come from the caller's accumulators, so getValues
			// should have filled them first.
			metric.calculate(hm, ss, fInterval);
			for (int piIndex = 0; piIndex < piCount; piIndex++) {
				PluginIndicator pi = piList.get(piIndex);
				IIndicator indicator = pi.getIndicator();
				valuesAndDurs[piIndex][0] = metric.get(indicator);
				valuesAndDurs[piIndex][1] = isAUUE(indicator) && useCalTime ?
						mspAcum.getCalendarTime() : msoAcum.getPossibleTime();
			}
		}
		return valuesAndDurs;
	}

	/**
	 * Only Mtb and Mtt can take the child-based path.
	 */
	private boolean isMT (IIndicator indicator) {
		return ((indicator instanceof Mtb) || (indicator instanceof Mtt));
	}

	/**
	 * Only these three indicator types can take the calendar-time duration.
	 */
	private boolean isAUUE(IIndicator indicator) {
		return (indicator instanceof Avail || indicator instanceof Usage ||
				indicator instanceof EffectiveUsage);
	}
}

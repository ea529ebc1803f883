/*
 * Computes, for each visited subsystem, the value of every configured indicator over each interval
 * from the cutter, plus an accumulated value and duration over the whole range, and stores them in
 * one shared PluginCalculatorPeriodData. The constructor fixes the interval and indicator arrays
 * once, so every stored result lines up by index with them. visit sends each interval to a
 * DefaultHistCorePeriodic along with two MetricSupport accumulators, then asks the core for totals
 * built from those accumulators. getData returns the table filled across all visits.
 */
package cl.cgs.rmes.calculators;

import cl.cgs.rmes.calculators.interfaces.IContainerIndicators;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.MetricSupport;
import cl.cgs.rmes.historicCore.metricRf.MetricSupportFactory;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemSafeVisitor;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.plugins.calculator.PluginPeriodValue;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class DefaultCalculatorPeriodVisitor implements ISubsystemSafeVisitor {
	private static final Logger LOG = Logger.getLogger(DefaultCalculatorPeriodVisitor.class.getName());

	private final ISsMetric metric;
	private final IIntervalCutter intervalCutter;
	private final IInterval [] intvArray;
	private final PluginIndicator [] piArray;
	private final PluginCalculatorPeriodData pluginData;
	private final DefaultHistCorePeriodic core;

	final Configuration configuration;

	public DefaultCalculatorPeriodVisitor(ISsPropagator hm, IIntervalCutter intervalCutter,
											  IContainerIndicators container, Configuration configuration) {
		this.configuration = configuration;
		metric = MetricFactory.getMetric ();

		this.intervalCutter = intervalCutter;
		// The interval list is copied into an array once, so interval indexes stay fixed for every
		// visit.
		this.intvArray = intervalCutter.getIntervalList().toArray(new IInterval [0]);
		this.piArray = container.getOrderIndicatorsArray();
		// The same table is handed to the core, which reads children's stored values from it for
		// some indicators, so those children need to be visited first.
		this.pluginData  = new PluginCalculatorPeriodData(piArray, intvArray);
		this.core = new DefaultHistCorePeriodic(hm, metric, piArray, pluginData);
	}

	public void visit(Subsystem ss) throws VisitException {
		int intvCount = intvArray.length;
		int piCount = piArray.length;


		// One series per indicator, each with room for intvCount values; list position i matches
		// piArray[i].
		List<PluginPeriodValue> ppvList = new ArrayList<>(piCount);
		for (int piIndex = 0; piIndex < piCount; piIndex++) {
			ppvList.add(new PluginPeriodValue(intvCount));
		}

		// Fresh accumulators for each visit keep one subsystem's totals out of the next; each
		// interval's metric support is added to both.
		MetricSupport accbiRate = MetricSupportFactory.create();
		MetricSupport accbiOthers = MetricSupportFactory.create();

		for (int intvIndex = 0; intvIndex < intvCount; intvIndex++) {
			IInterval intv = intvArray[intvIndex];
			// values has one entry per indicator and is spread across the series: with 3 intervals
			// and 2 indicators, each of the 2 series ends up holding 3 values.
			double [] values = core.getValues(ss, intv, accbiRate, accbiOthers);

			for (int piIndex = 0; piIndex < piCount; piIndex++) {
				PluginPeriodValue ppv = ppvList.get(piIndex);
				ppv.put(intvIndex, values[piIndex]);
			}
		}

		// This must run after the interval loop, because the accumulators are complete only then;
		// each row is [value, duration] for one indicator.
		double valuesAndDurs[][] = core.getAccValuesAndDurs(ss, intervalCutter, accbiRate, accbiOthers);
		for (int piIndex = 0; piIndex < piCount; piIndex++) {
			PluginPeriodValue ppv = ppvList.get(piIndex);
			ppv.setAcumValue(valuesAndDurs[piIndex][0]);
			ppv.setAcumDuration(valuesAndDurs[piIndex][1]);
		}

		for (int piIndex = 0; piIndex < piCount; piIndex++) {
			PluginPeriodValue ppv = ppvList.get(piIndex);
			pluginData.put(ss, piIndex, ppv);
		}
	}

	public PluginCalculatorPeriodData getData() {
		return pluginData;
	}
}

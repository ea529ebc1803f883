/*
 * Computes each configured indicator for every given interval of a visited subsystem and stores
 * the per-interval series in a shared PluginCalculatorPeriodData. No accumulated value or duration
 * is set. Both constructors build the data table and a DefaultHistCorePeriodic that share the same
 * metric and indicator list, so value indexes match. visit fills one series per indicator and
 * getData returns the table.
 */
package cl.cgs.rmes.calculators;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.MetricSupport;
import cl.cgs.rmes.historicCore.metricRf.MetricSupportFactory;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemSafeVisitor;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.plugins.calculator.PluginPeriodValue;
import cl.cgs.rmes.utilities.ArrayWrapperList;

import java.util.List;

public class SimpleCalculatorPeriodVisitor implements ISubsystemSafeVisitor {

	/**
	 * One metric per visitor, shared with the core; each calculate call overwrites its state.
	 */
	private final ISsMetric metric = MetricFactory.getMetric ();

	private final List<IInterval> intvList;
	private final List<PluginIndicator> piList;
	private final DefaultHistCorePeriodic core;
	private PluginCalculatorPeriodData pluginData;

	public SimpleCalculatorPeriodVisitor(ISsPropagator propagator, IInterval [] intvArray, PluginIndicator [] piArray) {
		intvList = new ArrayWrapperList<IInterval>(intvArray);
		piList = new ArrayWrapperList<PluginIndicator>(piArray);
		pluginData = new PluginCalculatorPeriodData(piArray, intvArray);
		core = new DefaultHistCorePeriodic(propagator, metric, piList, pluginData);
	}

	/**
	 * The lists are kept as given, and visit reads their sizes again on each call.
	 */
	public SimpleCalculatorPeriodVisitor(ISsPropagator propagator, List<IInterval> intvList, List<PluginIndicator> piList) {
		this.intvList = intvList;
		this.piList = piList;
		pluginData = new PluginCalculatorPeriodData(piList, intvList);
		core = new DefaultHistCorePeriodic(propagator, metric, piList, pluginData);
	}

	public void visit(Subsystem ss) throws VisitException {
		int intvCount = intvList.size();
		int piCount = piList.size();
		// Slot i holds the series for piList index i, matching the order of the core's returned
		// values.
		PluginPeriodValue [] ppvList = new PluginPeriodValue[piCount];
		for (int piIndex = 0; piIndex < piCount; piIndex++)
			ppvList[piIndex] = new PluginPeriodValue(intvCount);

		// getValues needs these, and they are created fresh for each visit; no totals are derived
		// from them here.
		MetricSupport accbiRate = MetricSupportFactory.create();
		MetricSupport accbiOthers = MetricSupportFactory.create();

		for(int intvIndex = 0; intvIndex < intvCount; intvIndex++) {
			IInterval intv = intvList.get(intvIndex);
			double[] values = core.getValues(ss, intv, accbiRate, accbiOthers);

			for (int piIndex = 0; piIndex < piCount; piIndex++) {
				PluginPeriodValue ppv = ppvList[piIndex];
				ppv.put(intvIndex, values[piIndex]);
			}
		}

		// Each series is stored only after every interval has been computed.
		for (int piIndex = 0; piIndex < piCount; piIndex++) {
			PluginPeriodValue ppv = ppvList[piIndex];
			pluginData.put(ss, piIndex, ppv);
		}
	}

	public PluginCalculatorPeriodData getData () {
		return pluginData;
	}
}

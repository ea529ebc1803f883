/*
 * Builds a table of historic indicator values for one subsystem, with one row per interval and one
 * column per indicator. For each interval, calculate creates a fresh MetricSupport, feeds it the
 * propagated failures through a MacroEventIterator, runs its calculation, and then reads every
 * indicator through a metric bound to it. The static helpers map report names to the ordered
 * indicator sets used as the columns.
 */
package cl.cgs.rmes.server;

import cl.cgs.rmes.calculators.auuehist.AUUEHistIndicatorsFactory;
import cl.cgs.rmes.calculators.statisticshist.MeanTimesHistIndicators;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.MacroEventIterator;
import cl.cgs.rmes.historicCore.metricRf.MetricSupport;
import cl.cgs.rmes.historicCore.metricRf.MetricSupportFactory;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GenericBeanHistoricCalculator {

	private static final PluginLogger LOG = PluginServices.getLogger(GenericBeanHistoricCalculator.class);

	public static final String AVAIL = "Disponibilidad";
	public static final String USAGE = "Utilizacion";
	public static final String EFFUSAGE = "Utilización Efectiva";
	public static final String MTBF = "MTBF";
	public static final String MTBS = "MTBS";
	public static final String MTTR = "MTTR";
	public static final String MTTI = "MTTI";

	private ISsPropagator propagator;
	private List<PluginIndicator> indicators;
	private List<IInterval> intervals;
	private Configuration conf;

	/**
	 * Sized once in the constructor to intervals × indicators, e.g. 3 intervals and 2 indicators
	 * give a 3×2 array; calculate writes into this same array and returns it, so a later call
	 * overwrites values returned earlier.
	 */
	private double[][] data;


	public GenericBeanHistoricCalculator(ISsPropagator propagator, List<PluginIndicator> indicators,
			List<IInterval> intervals) {
		this(propagator, indicators, intervals, Configuration.getInstance());
	}

	public GenericBeanHistoricCalculator(ISsPropagator propagator, List<PluginIndicator> indicators,
			List<IInterval> intervals, Configuration conf) {
		this.propagator = propagator;
		this.indicators = indicators;
		this.intervals = intervals;
		this.conf = conf;

		LOG.info("GenericBeanHistoricCalculator -> intervals.size(): " + intervals.size());
		LOG.info("GenericBeanHistoricCalculator -> indicators.size(): " + indicators.size());

		this.data = new double[intervals.size()][indicators.size()];
	}

	public double[][] calculate(Subsystem ss) {
		int index = 0;

		for (int i = 0; i < intervals.size(); i++) {
			IInterval intv = intervals.get(i);
			// Each interval keeps this order: add the interval, iterate events into ms, run
			// ms.calculate(), and only then read indicators through the metric.
			MetricSupport ms = MetricSupportFactory.create(conf, ss);
			ms.addInterval(intv);

			MacroEventIterator mit = new MacroEventIterator(propagator.getData(ss, 0).getFailures(), intv, index);
			mit.iterate(ms);

			ms.calculate();


			ISsMetric metric = MetricFactory.getMetric(conf);
			metric.setMetricSupport(ms);

			for (int j = 0; j < indicators.size(); j++) {
				PluginIndicator pi = indicators.get(j);
				// Column j holds the j-th indicator's value, so column order follows the
				// indicators list given to the constructor.
				double value = metric.get(pi.getIndicator());
				data[i][j] = value;
			}

			index = mit.getIndex() - 1;
			index = index > 0 ? 0 : index;

		}
		return data;
	}

	/**
	 * @return {@link PluginIndicator} correspondiente a una familia de
	 * 		indicadores.
	 */
	public static PluginIndicator[] getArray(String reportName) {
		// Availability, usage and effective usage share one ordered indicator set and the four
		// mean-time names share another; any other name throws, and a null name fails on equals.
		if (reportName.equals(AVAIL) || reportName.equals(USAGE) || reportName.equals(EFFUSAGE)) {
			return AUUEHistIndicatorsFactory.get().getOrderIndicatorsArray();
		}

		if (reportName.equals(MTBF) || reportName.equals(MTBS) || reportName.equals(MTTR) || reportName.equals(MTTI)) {
			return MeanTimesHistIndicators.getInstance().getOrderIndicatorsArray();
		}

		throw new RuntimeException("'reportName' no soportado: " + reportName);
	}

	/**
	 * Concatenates in argument order, e.g. (AVAIL, MTBF) gives the AUUE indicators then the
	 * mean-time ones; two names of one family add it twice.
	 */
	public static List<PluginIndicator> getList(String ... reports) {
		List<PluginIndicator> list = new ArrayList<PluginIndicator>();

		for (String report : reports) {
			PluginIndicator[] array = getArray(report);
			list.addAll(Arrays.asList(array));
		}

		return list;
	}

}

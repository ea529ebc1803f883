/*
 * Builds effectiveness waterfall charts for every list of subsystems in a plant, one accumulated
 * over the full interval and one per period. serveOee and serveFpn cut the full interval into
 * periods of a chosen time metric, pick the model text from configuration and delegate to the
 * first serve. That serve checks its inputs, parses the model, builds a tree of root, list nodes
 * and unit nodes, and runs KpiClusterCalculator on it. The second serve then reads each list
 * node's metrics from that tree and turns them into WaterfallChartData keyed by the list node's
 * nickname.
 */
package cl.cgs.rmes.calculators.kpicluster.service;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculator;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterMetricType;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterRootNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterUnitNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterUnitType;
import cl.cgs.rmes.calculators.oee.OeeChartPanelUtils;
import cl.cgs.rmes.calculators.oee.OeeDataset;
import cl.cgs.rmes.calculators.oee.OeePoint;
import cl.cgs.rmes.calculators.oee.WaterfallPoint;
import cl.cgs.rmes.calculators.oee.configurator.EffectivenessDefaultModelParser;
import cl.cgs.rmes.calculators.oee.configurator.EffectivenessDefaultModelParserException;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateDataByType;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculator;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCoreImpl.metric.TimeMetric;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IntervalCutterDefault;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.List;

public class RmesServiceKpiClusterEffectivenessIntervals {

	/**
	 * One calculator serves every createWaterfall call made on this instance.
	 */
	private EffectivenessCalculator effCalculator = new EffectivenessCalculator();

	public RmesServiceKpiClusterEffectivenessIntervalsResponse serveOee(ISsPropagator propagator, Chain chain, IInterval fullInterval, Integer metrica, Configuration conf, KpiClusterMetricType type, KpiClusterUnitType kpiClusterUnitType)
			throws RmesServiceKpiClusterEffectivenessException {

		// A null or unknown metrica falls back to MONTH; for example 2 gives WEEK and 7 gives
		// MONTH.
		TimeMetric tm = loadTimeMetric(metrica);
		IntervalCutterDefault icutter = new IntervalCutterDefault(fullInterval, tm, 1);
		// The order of this list matters: the second serve pairs the i-th period metric of each
		// list node with the i-th interval here.
		List<IInterval> intervalList = icutter.getIntervalList();

		String model = conf.getConfigurationEffectiveness().getOeeModel();

		return serve(propagator, chain, fullInterval, intervalList, "OEE", model, conf, type, kpiClusterUnitType);
	}

	public RmesServiceKpiClusterEffectivenessIntervalsResponse serveFpn(ISsPropagator propagator, Chain chain, IInterval fullInterval, Integer metrica, Configuration conf, KpiClusterMetricType type,
			KpiClusterUnitType kpiClusterUnitType) throws RmesServiceKpiClusterEffectivenessException {

		TimeMetric tm = loadTimeMetric(metrica);
		IntervalCutterDefault icutter = new IntervalCutterDefault(fullInterval, tm, 1);
		List<IInterval> intervalList = icutter.getIntervalList();

		// Differs from serveOee only in the model text read from configuration and the "FPN"
		// label.
		String model = conf.getConfigurationEffectiveness().getFpnModel();

		return serve(propagator, chain, fullInterval, intervalList, "FPN", model, conf, type, kpiClusterUnitType);
	}

	/**
	 * Rejects a null chain, interval or unit type, an empty name or model, or a plant without
	 * lists, each with its own Spanish message. The propagator, intervals, configuration and
	 * metric type are passed on unchecked.
	 */
	public RmesServiceKpiClusterEffectivenessIntervalsResponse serve(ISsPropagator propagator, Chain chain, IInterval fullInterval, List<IInterval> intervals, String name, String model, Configuration conf,
			KpiClusterMetricType type, KpiClusterUnitType kpiClusterUnitType) throws RmesServiceKpiClusterEffectivenessException {
		if (chain == null)
			throw new RmesServiceKpiClusterEffectivenessException("Planta nula");

		if (fullInterval == null)
			throw new RmesServiceKpiClusterEffectivenessException("Intervalo nulo");

		if (name == null || name.isEmpty())
			throw new RmesServiceKpiClusterEffectivenessException("Nombre del modelo de efectividad nulo o vacio");

		if (model == null || model.isEmpty())
			throw new RmesServiceKpiClusterEffectivenessException("Definicion del modelo de efectividad nulo o vacio");

		if (kpiClusterUnitType == null)
			throw new RmesServiceKpiClusterEffectivenessException("kpiClusterUnitType nulo");

		List<ListOfSubsystems> losList = chain.getListOfSubsystems();
		if (losList == null || losList.isEmpty())
			throw new RmesServiceKpiClusterEffectivenessException("La planta no posee listas de subsistemas");

		// Parsed here so an invalid model fails before the cluster calculation runs
		EffectivenessReport report = null;
		try {
			EffectivenessDefaultModelParser parser = new EffectivenessDefaultModelParser();
			parser.parse(name, model);
			report = parser.getModel().toReport();
		} catch (EffectivenessDefaultModelParserException ex) {
			throw new RmesServiceKpiClusterEffectivenessException("Error al parsear modelo de efectividad '" + name + "'", ex);
		}

		KpiClusterRootNode root = new KpiClusterRootNode();
		for (ListOfSubsystems los : losList) {

			KpiClusterLosNode losNode = new KpiClusterLosNode(los);
			List<Subsystem> elements = los.getData();
			// A single empty list aborts the whole request, not just that list's chart.
			if (elements == null || elements.isEmpty())
				throw new RmesServiceKpiClusterEffectivenessException("Lista sin elementos: " + los.getNameOfList());

			// Each subsystem becomes a leaf under its list node, so the calculation can fill the
			// list node from its units.
			for (Subsystem ss : elements)
				losNode.addNode(new KpiClusterUnitNode(ss));

			root.addNode(losNode);
		}

		// The tree, the accumulated interval and the period list all go to the calculator through
		// this data object.
		KpiClusterContext kcontext = new KpiClusterContext(chain, conf);
		KpiClusterCalculatorData data = new KpiClusterCalculatorData();
		data.setAcumInterval(fullInterval);
		data.setIntervalList(intervals);
		data.setRootNode(root);
		data.setPropagator(propagator);
		data.setHrpropagator(null);
		data.setMetricType(type);
		data.setUnitType(kpiClusterUnitType);
		try {

			// Must run before the second serve, which reads the metrics this step leaves on the
			// list nodes.
			KpiClusterCalculator.calculate(data, kcontext);

			return this.serve(root, name, model, fullInterval, intervals);

		} catch (Exception e) {
			// Every failure here is wrapped with the bare message "Error", including the service's
			// own exceptions thrown by the second serve, so the specific message sits in the
			// cause.
			throw new RmesServiceKpiClusterEffectivenessException("Error", e);
		}

	}

	private TimeMetric loadTimeMetric(Integer metrica) {
		if (metrica == null)
			return TimeMetric.MONTH;

		switch (metrica) {
		case 1:
			return TimeMetric.DAY;
		case 2:
			return TimeMetric.WEEK;
		case 3:
			return TimeMetric.MONTH;
		case 4:
			return TimeMetric.YEAR;
		default:
			return TimeMetric.MONTH;

		}

	}

	/**
	 * Can also be called on a root already calculated elsewhere, so it checks and parses the model
	 * again. Each list node's metrics array must be no longer than intervals, or intervals.get(i)
	 * throws IndexOutOfBoundsException.
	 */
	public RmesServiceKpiClusterEffectivenessIntervalsResponse serve(KpiClusterRootNode root, String name, String model, IInterval fullInterval, List<IInterval> intervals)
			throws RmesServiceKpiClusterEffectivenessException {

		if (name == null || name.isEmpty())
			throw new RmesServiceKpiClusterEffectivenessException("Nombre del modelo de efectividad nulo o vacio");

		if (model == null || model.isEmpty())
			throw new RmesServiceKpiClusterEffectivenessException("Definicion del modelo de efectividad nulo o vacio");

		EffectivenessReport report = null;
		try {
			EffectivenessDefaultModelParser parser = new EffectivenessDefaultModelParser();
			parser.parse(name, model);
			report = parser.getModel().toReport();
		} catch (EffectivenessDefaultModelParserException ex) {
			throw new RmesServiceKpiClusterEffectivenessException("Error al parsear modelo de efectividad '" + name + "'", ex);
		}

		RmesServiceKpiClusterEffectivenessIntervalsResponse response = new RmesServiceKpiClusterEffectivenessIntervalsResponse();

		List<String> nicks = new ArrayList<>();
		// Nicknames are map keys: two list nodes with the same nickname overwrite each other's
		// charts in both maps, while nicks keeps both entries.
		for (KpiClusterLosNode losNode : root.getChilds()) {

			nicks.add(losNode.getNickname());
			IMetric metric = losNode.getData().getAcumMetric();

			// The accumulated chart is tagged with fullInterval, and the period charts below are
			// tagged with their own intervals.
			response.getMapAccum().put(losNode.getNickname(), createWaterfall(name, metric, report, fullInterval));

			List<WaterfallChartData> list = new ArrayList<>();
			IMetric[] metrics = losNode.getData().getMetrics();
			for (int i = 0; i < metrics.length; i++) {
				IInterval intv = intervals.get(i);
				list.add(createWaterfall(name, metrics[i], report, intv));
			}

			response.getMapIntervals().put(losNode.getNickname(), list);

		}
		response.setNicks(nicks);
		return response;
	}

	/**
	 * Splits the metric's data by type, takes calendar time from its support, lets the calculator
	 * fill an OEE dataset from the report, then converts each dataset point, keeping their order,
	 * into a waterfall point.
	 */
	public WaterfallChartData createWaterfall(String name, IMetric metric, EffectivenessReport report, IInterval interval) {
		OeeDataset dataset = new OeeDataset(name);
		EffectivenessCalculateDataByType dts = this.effCalculator.calculateDataTypes(metric);
		double ct = metric.getMetricSupport().getCalendarTime();
		this.effCalculator.updateDatasetForRmesServiceKpiClusterEffectiveness(report, ct, dts, dataset);

		List<WaterfallPoint> points = new ArrayList<>();
		for (OeePoint point : dataset.getPoints()) {
			points.add(OeeChartPanelUtils.createWaterfallPoint(point));
		}

		return new WaterfallChartData(interval, points);
	}

}

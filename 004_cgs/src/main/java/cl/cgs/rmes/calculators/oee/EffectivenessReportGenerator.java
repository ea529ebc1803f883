/*
 * Builds per-subsystem effectiveness loss reports (OEE or FPN) and a JSON form of one subsystem's
 * report. The public getters pick a report definition from EffectivenessContextData and pass it to
 * getReport or getReportFiltred. Both run an EffectivenessCalculator to get calculated hours per
 * subsystem and then call updateDatasetOee for each subsystem. getReport reaches every subsystem
 * through a preorder walk from the chain's root, while getReportFiltred loops over the given list
 * only. A PropagationException is logged, and the caller then gets an empty map.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateData;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateDataTypes;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculator;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContextData;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessDataService;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessElement;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessType;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessVar;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;

public class EffectivenessReportGenerator {
	/**
	 * One logger shared by all the static methods.
	 */
	private static final transient PluginLogger LOG = PluginServices.getLogger(EffectivenessReportGenerator.class);
	
	/**
	 * Older path: it builds a 150x16 label for each failure-mode metric and stores each one at its
	 * metric's getIndex, so those indexes must lie in 0..m-1. The labels are passed to
	 * OeeCalculator, and its web-service objects are returned per subsystem.
	 */
	@Deprecated
	public static Map<Subsystem, OeeExportableObject> getOeeReportTableModels(Chain chain, IInterval interval,
			ISsPropagator propagator) {
		OeeContext context = new OeeContextImpl(chain);
		OeeFailureModeMetricType[] metrics = OeeFailureModeMetricType.values();
		int m = metrics.length;
		JLabel[] metricsLabelArray = new JLabel[m];
		for (int i = m - 1; i >= 0; i--) {
			metricsLabelArray[metrics[i].getIndex()] = new JLabel(metrics[i].getName() + ": -");
			metricsLabelArray[metrics[i].getIndex()].setPreferredSize(new Dimension(150, 16));
		}
		OeeCalculator calculator = new OeeCalculator(context, chain.getRootSubsystem(), interval,
				metricsLabelArray, OeeContext.TYPES, propagator);
		calculator.calculate();
		return calculator.getOeeWebServicecObj();
	}
	
	/**
	 * Builds a JSON object holding the subsystem's productive capacity and one entry per data
	 * point. The hours and the loss (hours × capacity) are written as quoted strings, so a point
	 * of 2.5 h at capacity 100 gives "hours":"2.5","loss":"250.0".
	 */
	public static String effectivnessJsonExport(Subsystem ss, List<EffectivenessDataService> effectivenessDataServicesList){
		StringBuilder indicatorEffectiveness = new StringBuilder();
		Iterator<EffectivenessDataService> iterator = effectivenessDataServicesList.iterator();
		
		double capacidadProductiva = ss.getCapacidadProductiva();
		
		indicatorEffectiveness.append("{");
		indicatorEffectiveness.append("\"capacidadProductiva\":").append(capacidadProductiva).append(",");
		indicatorEffectiveness.append("\"data\":[");
		while (iterator.hasNext()) {
			EffectivenessDataService next = iterator.next();
			indicatorEffectiveness.append("{");
			indicatorEffectiveness.append("\"name\":\"").append(next.getName()).append("\",");
			indicatorEffectiveness.append("\"hours\":\"").append(next.getValue()).append("\","); 
			indicatorEffectiveness.append("\"loss\":\"").append(next.getValue()*capacidadProductiva);
			indicatorEffectiveness.append("\"},");
		}
		// With an empty list this produces "data":[]} directly, and the comma replacement below
		// leaves it unchanged.
		indicatorEffectiveness.append("]}");

		// Drop the trailing comma after the last element
		String stringValue = indicatorEffectiveness.toString().replace("},]}", "}]}");
		
		return stringValue;
	}

	/**
	 * Reports the whole chain using the OEE report definition.
	 */
	public static Map<Subsystem, List<EffectivenessDataService>> getOeeReport(Chain chain, IInterval interval,
			ISsPropagator propagator, Configuration conf) {
		EffectivenessContextData effectivenessContextData = new EffectivenessContextData(conf);
		EffectivenessReport reportOee = effectivenessContextData.getReportManager().getReportOee();
		return getReport(reportOee, chain,interval,propagator,conf);
	}

	/**
	 * Same as getOeeReport, but calculation and output are limited to the given subsystems.
	 */
	public static Map<Subsystem, List<EffectivenessDataService>> getOeeReportFiltred(List<Subsystem> ssFiltred,Chain chain, IInterval interval,
			ISsPropagator propagator, Configuration conf) {
		EffectivenessContextData effectivenessContextData = new EffectivenessContextData(conf);
		EffectivenessReport reportOee = effectivenessContextData.getReportManager().getReportOee();
		return getReportFiltred(ssFiltred,reportOee, chain,interval,propagator,conf);
	}
	
	/**
	 * Same pipeline as getOeeReport, but it uses the FPN report definition.
	 */
	public static Map<Subsystem, List<EffectivenessDataService>> getFPNReport(Chain chain, IInterval interval,
			ISsPropagator propagator, Configuration conf) {

		EffectivenessContextData effectivenessContextData = new EffectivenessContextData(conf);
		EffectivenessReport reportFpn = effectivenessContextData.getReportManager().getReportFpn();

		return getReport(reportFpn, chain,interval,propagator,conf);
	}
	
	/**
	 * The result map is replaced by the visitor's map only after the walk finishes, so a
	 * PropagationException leaves the empty map.
	 */
	private static Map<Subsystem, List<EffectivenessDataService>>getReport(EffectivenessReport reportOee, Chain chain,
			IInterval interval, ISsPropagator propagator, Configuration conf) {
		Map<Subsystem, List<EffectivenessDataService>> map = new HashMap<>();
		try {
			Subsystem rootSubsystem = chain.getRootSubsystem();
			EffectivenessCalculator effectivenessCalculator = new EffectivenessCalculator(conf);
			EffectivenessCalculateData calculateData = effectivenessCalculator.calculateData(rootSubsystem,
					propagator, interval, conf);
			Map<Subsystem, EffectivenessCalculateDataTypes> ssToData = calculateData.getSsToData();
			
			OeeVisitor oeeVisitor = new OeeVisitor(reportOee, interval, ssToData);

			// The preorder walk calls OeeVisitor.visit once for each subsystem under the root, and
			// each call fills one entry of oeeDataTimes.
			rootSubsystem.preOrden(oeeVisitor);
			map = oeeVisitor.oeeDataTimes;
		} catch (PropagationException ex) {
			LOG.error(ex);
		}
		return map;
	}
	
	/**
	 * Calculation is restricted to ssFiltred, and the loop below adds one entry for each subsystem
	 * in that list.
	 */
	private static Map<Subsystem, List<EffectivenessDataService>>getReportFiltred(List<Subsystem> ssFiltred,EffectivenessReport reportOee, Chain chain,
			IInterval interval, ISsPropagator propagator, Configuration conf) {
		Map<Subsystem, List<EffectivenessDataService>> map = new HashMap<>();
		try {
			EffectivenessCalculator effectivenessCalculator = new EffectivenessCalculator(conf);
			EffectivenessCalculateData calculateData = effectivenessCalculator.calculateDataFiltred(ssFiltred,
					propagator, interval, conf);
			Map<Subsystem, EffectivenessCalculateDataTypes> ssToData = calculateData.getSsToData();
			for (Subsystem ss : ssFiltred) {
				List<EffectivenessDataService> updateDatasetOee = updateDatasetOee(reportOee, ss, interval,ssToData.get(ss), false);
				map.put(ss, updateDatasetOee);
			}
		} catch (PropagationException ex) {
			LOG.error(ex);
		}
		
		return map;
	}

	/**
	 * Tree visitor that builds the report points for each subsystem it visits and collects them
	 * into oeeDataTimes, keyed by subsystem.
	 */
	private static class OeeVisitor implements ISubsystemVisitor {

		EffectivenessReport reportOee;
		IInterval interval;
		Map<Subsystem, EffectivenessCalculateDataTypes> ssToData;
		Map<Subsystem, List<EffectivenessDataService>> oeeDataTimes;

		public OeeVisitor(EffectivenessReport report, IInterval interval,
				Map<Subsystem, EffectivenessCalculateDataTypes> ssToData) {
			this.interval = interval;
			this.reportOee = report;
			this.ssToData = ssToData;
			this.oeeDataTimes = new HashMap<Subsystem, List<EffectivenessDataService>>();
		}

		@Override
		public void visit(Subsystem ss) {
			List<EffectivenessDataService> updateDatasetOee = updateDatasetOee(reportOee, ss, interval,
					ssToData.get(ss), false);
			this.oeeDataTimes.put(ss, updateDatasetOee);
		}
	}

	/**
	 * Walks the report elements in order, keeping a running total of lost hours. A KPI point shows
	 * the hours still left (calendar hours minus total). A type element adds its calculated hours
	 * plus the report's failure-mode hours for that type. A variable element loses (remaining) ×
	 * (1 − value). For example, with 24 h, a 4 h type and then a KPI, the KPI point is 20. Both
	 * callers pass productionActive as false, so names are used unchanged.
	 */
	private static List<EffectivenessDataService> updateDatasetOee(EffectivenessReport report, 
			Subsystem ss, IInterval interval, EffectivenessCalculateDataTypes typesData, boolean productionActive) {
		List<EffectivenessDataService> dataServiceList = new ArrayList<EffectivenessDataService>();
		
		double calendarTime = interval.getDurInHours();
		double total = 0d;
		List<EffectivenessElement> elements = report.getReportElements();

		boolean addPoint = false;
		for (int i = 0; i < elements.size(); i++) {
			EffectivenessElement e = elements.get(i);

			// Points are only added from the first KPI on
			if (!addPoint && e.equals(report.getFirstKpi())) {
				// Once set, the flag stays true, so elements before the first KPI still add to
				// total even though they produce no point.
				addPoint = true;
			}

			EffectivenessDataService dataService = new EffectivenessDataService();
			
			// Evaluamos el tipo
			switch (e.getType()) {
			case 0: // KPI
				if (addPoint) {
					dataService.setName(e.getName());
					dataService.setValue(calendarTime - total);
					dataServiceList.add(dataService);
				}
				break;
			case 1: // type
				EffectivenessType type = (EffectivenessType) e;
				String ttname = type.getShortName();
				// The calculated hours for this type's short name are the base value, and the loop
				// below adds the report's own failure-mode hours for the same catalog.
				double typeTime = (double) typesData.get(ttname);
				// Add the hours of the report's failure modes of this type
				OeeFailureModeCatalog catalog = report.getData(ss).getCatalog(ttname);
				List<OeeFailureMode> failureModeList = catalog.getFailureModeList();
				for (OeeFailureMode oeefm : failureModeList) {
					typeTime += oeefm.getTotalHours(interval);
				}
				if (addPoint) {
						String name = productionActive ? Keys.get("Perdida_por") + " " + type.getShortName() : e.getName();
						dataService.setName(name);
						dataService.setValue(typeTime);
						dataServiceList.add(dataService);
				}
				// The type's hours are added to the total even when no point is emitted, so later
				// KPIs always subtract them.
				total += typeTime;
				break;
			case 2: // variable
				EffectivenessVar var = (EffectivenessVar) e;
				// The value acts as a ratio of the remaining time: with 20 h left and a value of
				// 0.9, the loss is 20 × 0.1 = 2 h, and a following KPI shows 18.
				double varValue = report.getData(ss).getVarValue(var);
				
				// aplicamos la formula			
				double varTime = (calendarTime - total) * (1d - varValue);
				if (addPoint) {
					String name = productionActive ? Keys.get("Perdida_por") + " " + e.getName() : e.getName();
					dataService.setName(name);
					dataService.setValue(varTime);
					dataServiceList.add(dataService);
				}
				total += varTime;
				break;
			// An unknown element type stops the whole report with a RuntimeException, which the
			// PropagationException handlers above do not catch.
			default:
				LOG.error("Elemento no soportado: " + e.getName());
				throw new RuntimeException();
			}
		}
		return dataServiceList;
	}


}

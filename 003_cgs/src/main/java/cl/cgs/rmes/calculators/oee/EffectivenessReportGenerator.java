/*
 * Builds per-subsystem effectiveness loss reports. getOeeReport and getFPNReport each take one
 * report definition from a context built from the configuration and hand it to getReport.
 * getReport runs EffectivenessCalculator over the chain's root subsystem, then walks the tree
 * pre-order with OeeVisitor, which turns each subsystem's data into a list of named hour values
 * through updateDatasetOee. effectivnessJsonExport serializes one such list to JSON, and the
 * deprecated getOeeReportTableModels runs the older OeeCalculator and returns its exportable
 * objects.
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
	private static final transient PluginLogger LOG = PluginServices.getLogger(EffectivenessReportGenerator.class);

	/**
	 * Return a map which contains for every subsystem an OeeExportableObject
	 * which contains all data needed for the web service oee
	 */
	@Deprecated
	public static Map<Subsystem, OeeExportableObject> getOeeReportTableModels(Chain chain, IInterval interval,
																			  ISsPropagator propagationRate) {
		// Se calculan las perdidas del sistema en base al propagador propagationRate
		OeeContext context = new OeeContextImpl(chain);

		//Se instancia el calculador
		OeeFailureModeMetricType[] metrics = OeeFailureModeMetricType.values();
		// The array is filled by each metric's getIndex rather than its position in values(), and
		// every label starts with a "-" placeholder that the calculator later overwrites.
		int m = metrics.length;
		JLabel[] metricsLabelArray = new JLabel[m];
		for (int i = m - 1; i >= 0; i--) {
			metricsLabelArray[metrics[i].getIndex()] = new JLabel(metrics[i].getName() + ": -");
			metricsLabelArray[metrics[i].getIndex()].setPreferredSize(new Dimension(150, 16));
		}
		//Este calculador es especial para el webservice
		OeeCalculator calculator = new OeeCalculator(context, chain.getRootSubsystem(), interval,
				                                     metricsLabelArray, OeeContext.TYPES, propagationRate);
		// calculate must run before getOeeWebServicecObj, because the exportable map is only
		// filled during its post-order traversal.
		calculator.calculate();

		return calculator.getOeeWebServicecObj();
	}


	public static String effectivnessJsonExport(Subsystem ss, List<EffectivenessDataService> effectivenessDataServicesList) {
		StringBuilder indicatorEffectiveness = new StringBuilder();

		Iterator<EffectivenessDataService> iterator = effectivenessDataServicesList.iterator();

		double capacidadProductiva = ss.getCapacidadProductiva();

		// Emits {"capacidadProductiva":n,"data":[{"name":...,"hours":"...","loss":"..."},...]},
		// where hours and loss are written as JSON strings and the capacity as a number.
		indicatorEffectiveness.append("{");
		indicatorEffectiveness.append("\"capacidadProductiva\":").append(capacidadProductiva).append(",");
		indicatorEffectiveness.append("\"data\":[");
		while(iterator.hasNext()){
			EffectivenessDataService next = iterator.next();
			indicatorEffectiveness.append("{");
			indicatorEffectiveness.append("\"name\":\"").append(next.getName()).append("\",");
			indicatorEffectiveness.append("\"hours\":\"").append(next.getValue()).append("\",");
			// Loss is hours times productive capacity, e.g. a value of 2.5 with a capacity of 100
			// gives "250.0"; the closing quote for this string is appended on the next line.
			indicatorEffectiveness.append("\"loss\":\"").append(next.getValue()*capacidadProductiva);
			indicatorEffectiveness.append("\"},");
		}
		indicatorEffectiveness.append("]}");

		// Every entry is written with a trailing "}," so the last comma before "]}" is removed
		// here; an empty list yields "data":[] and needs no replacement.
		String stringValue = indicatorEffectiveness.toString().replace("},]}","}]}");
		return stringValue;
	}
	
	/**
	 * Method for Calculate Data for Effectiveness Report
	 */
		public static Map<Subsystem, List<EffectivenessDataService>> getOeeReport(Chain chain, IInterval interval,
				 																ISsPropagator propagationRate, Configuration conf) {
			//Context Data Init
			EffectivenessContextData effectivenessContextData = new EffectivenessContextData(conf);
			// A new context is built from the configuration on every call, and it supplies the OEE
			// report definition.
			EffectivenessReport reportOee = effectivenessContextData.getReportManager().getReportOee();

			return getReport(reportOee, chain, interval, propagationRate, conf);
		}

	public static Map<Subsystem, List<EffectivenessDataService>> getFPNReport(Chain chain, IInterval interval,
												   ISsPropagator propagationRate, Configuration conf) {
		//Context Data Init
		EffectivenessContextData effectivenessContextData = new EffectivenessContextData(conf);
		// Same steps as getOeeReport, but with the FPN report definition.
		EffectivenessReport reportFpn = effectivenessContextData.getReportManager().getReportFpn();

		return getReport(reportFpn, chain, interval, propagationRate, conf);
	}

	private static Map<Subsystem, List<EffectivenessDataService>> getReport(EffectivenessReport reportOee, Chain chain, IInterval interval, ISsPropagator propagationRate, Configuration conf) {
		Map<Subsystem, List<EffectivenessDataService>> map = new HashMap<Subsystem, List<EffectivenessDataService>>();
		// Only PropagationException is caught: it is logged and the empty map from above is
		// returned, since the map is reassigned only after the traversal completes.
		try {
			Subsystem rootSubsystem = chain.getRootSubsystem();

			EffectivenessCalculator effectivenessCalculator = new EffectivenessCalculator(conf);
			EffectivenessCalculateData calculateData = effectivenessCalculator.calculateData(rootSubsystem, propagationRate, interval, conf);
			Map<Subsystem, EffectivenessCalculateDataTypes> ssToData = calculateData.getSsToData();

			OeeVisitor vst = new OeeVisitor(reportOee, interval, ssToData);

			// Pre-order traversal calls visit once per subsystem; the visitor collects the
			// results.
			rootSubsystem.preOrden(vst);

			map = vst.oeeDataTimes;
		} catch (PropagationException ex) {
			LOG.error(ex);
		}
		return map;
	}
	
	/**
	 * Holds the shared report, interval and calculated data, and fills oeeDataTimes with one entry
	 * list per visited subsystem.
	 */
	private static class OeeVisitor implements ISubsystemVisitor{
		EffectivenessReport reportOee;
		IInterval interval;
		Map<Subsystem, EffectivenessCalculateDataTypes> ssToData;
		Map<Subsystem,List<EffectivenessDataService>> oeeDataTimes;
		
		public OeeVisitor(EffectivenessReport report, IInterval interval, Map<Subsystem, EffectivenessCalculateDataTypes> ssToData){
			this.interval = interval;
			this.reportOee = report;
			this.ssToData = ssToData;
			this.oeeDataTimes = new HashMap<Subsystem, List<EffectivenessDataService>>();
		}
		
		@Override
		public void visit(Subsystem ss) {

			// Passes productionActive as false, so entry names are the plain element names.
			List<EffectivenessDataService> updateDatasetOee = updateDatasetOee(reportOee, ss, interval, ssToData.get(ss), false);
			
			this.oeeDataTimes.put(ss, updateDatasetOee);
			
		}
		
	}
	
	/**
	 * Builds the report entries of a subsystem, starting at the report's first KPI.
	 */
	private static List<EffectivenessDataService> updateDatasetOee(EffectivenessReport report, Subsystem ss, IInterval interval, EffectivenessCalculateDataTypes typesData, boolean productionActive){
		
		List<EffectivenessDataService> dataServiceList = new ArrayList<EffectivenessDataService>();

		// Elements are processed in report order, and total accumulates every type and var loss
		// seen so far, including those before the first KPI. Example: 720 calendar hours, a type
		// with 120 h gives total 120; a var of 0.9 then adds (720-120)*0.1 = 60; a later
		// total-time element reports 720-180 = 540.
		double calendarTime = interval.getDurInHours();
		double total = 0.0;
		List<EffectivenessElement> elements = report.getReportElements();

		boolean addPoint = false;
		for(int i=0; i<elements.size(); i++) {
			EffectivenessElement e = elements.get(i);
			// Once the first KPI is reached, addPoint stays true. Earlier elements still add to
			// total but produce no entry, and if the first KPI is never matched the returned list
			// is empty.
			if(!addPoint && e.equals(report.getFirstKpi()))
				addPoint = true;
			double time = 0;

			//Report Data Service Object
			EffectivenessDataService dataService = new EffectivenessDataService();

			switch(e.getType()) {
				case 0: // total time
					// The total-time element reports the calendar time left after all losses
					// accumulated above it.
					time = calendarTime;
					if(addPoint) {
						dataService.setName(e.getName());
						dataService.setValue(time - total);
						dataServiceList.add(dataService);
					}
					break;
				case 1: // type
					EffectivenessType type = (EffectivenessType) e;
					String ttname = type.getShortName();
					// A type's loss is its calculated hours from typesData plus the interval hours
					// of every failure mode in the subsystem's catalog for that type.
					time = (double) typesData.get(ttname);
					OeeFailureModeCatalog catalog = report.getData(ss).getCatalog(ttname);
					List<OeeFailureMode> failureModeList = catalog.getFailureModeList();
					for(OeeFailureMode oeefm:failureModeList) {
						time += oeefm.getTotalHours(interval);
					}
					if(addPoint) {
						String name = null;
						// With productionActive set, the name becomes the localized "Perdida_por"
						// text followed by the short name.
						if(productionActive) {
							name = Keys.get("Perdida_por") + " " + type.getShortName();
						}
						else {
							name = e.getName();
						}
						dataService.setName(name);
						dataService.setValue(time);
						dataServiceList.add(dataService);
					}
					total += time;
					break;
				case 2: // var
					EffectivenessVar var = (EffectivenessVar) e;
					double varValue = report.getData(ss).getVarValue(var);
					// A var is a fraction of the remaining time, and 1 - value of that remainder
					// is counted as loss; e.g. a value of 1.0 adds nothing.
					time = (calendarTime - total)*(1 - varValue);
					if(addPoint) {
						String name = null;
						if(productionActive) {
							name = Keys.get("Perdida_por") + " " + e.getName();
						}
						else {
							name = e.getName();
						}
						dataService.setName(name);
						dataService.setValue(time);
						dataServiceList.add(dataService);
					}
					total += time;
					break;
				default:
					LOG.error("Elemento no soportado: " + e.getName());
					// This exception is not a PropagationException, so it passes through
					// getReport's catch and aborts the whole report.
					throw new RuntimeException();
			}
		}
		
		return dataServiceList;
	}

}

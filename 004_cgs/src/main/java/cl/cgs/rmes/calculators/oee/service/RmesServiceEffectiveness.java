/*
 * Builds chart data showing effectiveness (waterfall points plus failure-mode and per-node Pareto
 * points) for every subsystem of a chain over one interval. serve checks its arguments, parses the
 * model text into a report, and computes propagated data once from the root subsystem. It then
 * walks the subsystem tree with a visitor that fills an Output keyed by subsystem nickname. Output
 * then receives the report name, the selected type codes and the interval, all of which toJson
 * reads when rendering one subsystem. A single calculator instance serves both the whole-tree
 * computation and each per-subsystem dataset update.
 */
package cl.cgs.rmes.calculators.oee.service;

import cl.cgs.engine.org.json.JSONObject;
import cl.cgs.rmes.calculators.oee.OeeChartAlg2PanelModeUtils;
import cl.cgs.rmes.calculators.oee.OeeChartAlg2PanelSubsystemUtils;
import cl.cgs.rmes.calculators.oee.OeeChartPanelUtils;
import cl.cgs.rmes.calculators.oee.OeeDataset;
import cl.cgs.rmes.calculators.oee.OeePoint;
import cl.cgs.rmes.calculators.oee.WaterfallPoint;
import cl.cgs.rmes.calculators.oee.configurator.EffectivenessDefaultModelParser;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateData;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateDataTypes;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateDataTypes.SubsystemData;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculator;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessType;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoPoint;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicChartData;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicChartPanelUtils;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationException;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RmesServiceEffectiveness {

	/**
	 * Created once per service instance and used by both calculateData and the visitor's
	 * updateDataset calls.
	 */
	private EffectivenessCalculator effCalculator; 

	// =====================================================================
	
	public RmesServiceEffectiveness() {
		effCalculator = new EffectivenessCalculator();
	}

	// =====================================================================
	
	public Output serveOee(Chain chain, IInterval intv, Configuration conf) throws RmesServiceEffectivenessException {
		String model = conf.getConfigurationEffectiveness().getOeeModel();
		return serve(chain, intv, "OEE", model);
	}
	
	public Output serveFpn(Chain chain, IInterval intv, Configuration conf) throws RmesServiceEffectivenessException {
		String model = conf.getConfigurationEffectiveness().getFpnModel();
		return serve(chain, intv, "FPN", model);
	}
	
	/**
	 * Null checks must run before the empty checks, because checkEmpty calls trim on the value.
	 * Parse and propagation failures come back wrapped in RmesServiceEffectivenessException with
	 * their cause kept.
	 */
	public Output serve(Chain chain, IInterval intv, String name, String model) throws RmesServiceEffectivenessException {
		this.checkNull(chain, "chain");
		this.checkNull(intv, "intv");
		this.checkNull(name, "name");
		this.checkNull(model, "model");
		
		this.checkEmpty(name, "name");
		this.checkEmpty(model, "model");
		
		Subsystem ssRoot = chain.getRootSubsystem();
		EffectivenessReport report = this.getReport(name, model);
		EffectivenessCalculateData data = this.calculateData(ssRoot, intv);
		ServiceVisitor visitor = new ServiceVisitor(name, intv, report, data);
		// The visitor adds one NodeData to its Output for each subsystem the walk reaches, using
		// the data computed above for the whole tree.
		ssRoot.preOrden(visitor);
		Output output = visitor.getOutput();
		// These fields are set only after the walk, and toJson depends on them: it iterates
		// reportTypes and formats interval.
		output.setReportName(name);
		output.setReportTypes(this.getReportTypes(report));
		output.setInterval(intv);
		return output;
	}
	
	// =====================================================================
	
	private void checkNull(Object value, String attr) throws RmesServiceEffectivenessException {
		if(value == null) {
			throw new RmesServiceEffectivenessException("'" + attr + "' no debe ser nulo");
		}
	}

	private void checkEmpty(String value, String attr) throws RmesServiceEffectivenessException {
		// Whitespace-only values such as "  " are rejected too, with the same message the null
		// check uses.
		if(value.trim().isEmpty()) {
			throw new RmesServiceEffectivenessException("'" + attr + "' no debe ser nulo");
		}
	}
	
	private EffectivenessReport getReport(String name, String model) throws RmesServiceEffectivenessException {
		// Any exception thrown during parsing or report conversion is wrapped, not only
		// parser-specific ones.
		try {
			EffectivenessDefaultModelParser parser = new EffectivenessDefaultModelParser();
			parser.parse(name, model);
			return parser.getModel().toReport();
		} catch (Exception ex) {
			throw new RmesServiceEffectivenessException("Error al parsear modelo de efectividad", ex);
		}
	}

	private EffectivenessCalculateData calculateData(Subsystem ssRoot, IInterval intv) throws RmesServiceEffectivenessException {
		try {
			// Reads the global Configuration singleton, not the conf passed to serveOee or
			// serveFpn.
			return this.effCalculator.calculateDataAlg2(ssRoot, intv, Configuration.getInstance());
		} catch (RmesPropagationException ex) {
			throw new RmesServiceEffectivenessException("Error inesperado al propagar", ex);
		}
	}

	/**
	 * Returns the codes in the order getSelectedTypes yields them; toJson emits Pareto entries
	 * only for these codes.
	 */
	private List<String> getReportTypes(EffectivenessReport report) {
		List<String> reportTypes = new ArrayList<>();
		for(EffectivenessType e : report.getSelectedTypes()) {
			reportTypes.add(e.getCode());
		}
		return reportTypes;
	}
	
	// =====================================================================

	private class ServiceVisitor implements ISubsystemVisitor {

		String name;
		IInterval intv;
		EffectivenessReport report;
		EffectivenessCalculateData data;
		Output output = new Output();

		public ServiceVisitor(String name, IInterval intv, EffectivenessReport report, EffectivenessCalculateData data) {
			this.name = name;
			this.intv = intv;
			this.report = report;
			this.data = data;
		}
		
		@Override
		public void visit(Subsystem ss) {
			// An entry is reused when a subsystem with the same nickname was already stored, so
			// such subsystems share one NodeData: their waterfall points accumulate, and their
			// Pareto lists replace each other per type code.
			NodeData ssData = this.output.getData(ss);
			if(ssData == null) {
				ssData = new NodeData(ss.getNickname());
				this.output.putData(ss, ssData);
			}
		
			OeeDataset dataset = new OeeDataset(this.name);
			// The cast assumes the propagated map holds EffectivenessCalculateDataTypes values;
			// the Pareto section below reads its per-type lists from dt.
			EffectivenessCalculateDataTypes dt = (EffectivenessCalculateDataTypes) this.data.getSsToData().get(ss);

			effCalculator.updateDataset(this.report, ss, this.intv, dt, false, dataset);

			// The Pareto section sits inside the point loop, so it reruns once per point and each
			// put replaces the list stored for that type code. With 3 points and 2 types it
			// computes 6 times but leaves 2 keys per map. With no points, both maps stay empty.
			for(OeePoint point : dataset.getPoints()) {
				WaterfallPoint wp = OeeChartPanelUtils.createWaterfallPoint(point); 
				ssData.getWaterfallPoints().add(wp);
			
				// Section for create data for generate pareto systemic plot
				Map<String, List<SubsystemData>> map = dt.getTypeToData();			
				for (Map.Entry<String, List<SubsystemData>> e : map.entrySet()) {
					String typeCode = e.getKey();
					List<SubsystemData> list = e.getValue();
					// Groups this type's subsystem data by failure mode; the same list is grouped
					// by subsystem further down.
					List<ParetoSystemicChartData> plotFailures = OeeChartAlg2PanelModeUtils.process(list).getDataList();
					List<ParetoPoint> auxFailures = new ArrayList<>(); 
					for( ParetoSystemicChartData p : plotFailures) {
						ParetoPoint pp = ParetoSystemicChartPanelUtils.createParetoPoint(p);
						auxFailures.add(pp);
					}
					ssData.putFailureModePoints(typeCode,auxFailures);

					// Same input list as above, broken down by node instead of by failure mode.
					List<ParetoSystemicChartData> plotNodes = OeeChartAlg2PanelSubsystemUtils.process(list).getDataList();
					List<ParetoPoint> auxNodes = new ArrayList<>();
					for( ParetoSystemicChartData p : plotNodes) {
						ParetoPoint pp = ParetoSystemicChartPanelUtils.createParetoPoint(p);
						auxNodes.add(pp);
					}
					ssData.putNodePoints(typeCode,auxNodes);
				}
			}
		}
		
		public Output getOutput() {
			return output;
		}
	}

	// =====================================================================

	public static class Output {
		/**
		 * Keyed by subsystem nickname, so distinct subsystems with equal nicknames collide on one
		 * entry.
		 */
		private Map<String, NodeData> map = new HashMap<>();
		private String reportName;
		private List<String> reportTypes;
		private IInterval interval;

		public Map<String, NodeData> getMap() {
			return map;
		}

		public NodeData getData(Subsystem ss) {
			return this.map.get(ss.getNickname());
		}

		public void putData(Subsystem ss, NodeData data) {
			this.map.put(ss.getNickname(), data);
		}

		public String getReportName() {
			return reportName;
		}

		public void setReportName(String reportName) {
			this.reportName = reportName;
		}

		public List<String> getReportTypes() {
			return reportTypes;
		}

		public void setReportTypes(List<String> reportTypes) {
			this.reportTypes = reportTypes;
		}

		public IInterval getInterval() {
			return interval;
		}

		public void setInterval(IInterval interval) {
			this.interval = interval;
		}
		
		// =====================================================================

		public JSONObject toJson(Subsystem ss) {
			JSONObject json = new JSONObject();
			NodeData data = this.map.get(ss.getNickname());

			json.put("nick", ss.getNickname());
			json.put("reportName", this.reportName);
			// Both bounds use the shared DateFormatRmes instance, so the interval set in serve is
			// required here.
			json.put("from", DateFormatRmes.getInstance().format(this.interval.getFromAsDate()));
			json.put("to", DateFormatRmes.getInstance().format(this.interval.getToAsDate()));
			json.put("waterfallPlot", data.getWaterfallPoints());
			
			JSONObject systemicPlots = new JSONObject();

			for(String rt : this.reportTypes) {
				List<ParetoPoint> mdfPoints = data.getMapFailureModePoints().get(rt);
				List<ParetoPoint> nodePoints = data.getMapNodePoints().get(rt);
				
				// A type with no failure-mode list for this node gets no entry. When one exists,
				// the node list is written alongside it, since the visitor fills both together.
				if(mdfPoints != null) {
					JSONObject plotByType = new JSONObject();
					plotByType.put("paretoMdf", mdfPoints);
					plotByType.put("paretoNodes", nodePoints);
					systemicPlots.put(rt, plotByType);
				}
			}

			json.put("systemicPlots", systemicPlots);

			return json;
		}
	}

	// =====================================================================

	public static class NodeData {

		private String nick;
		private List<WaterfallPoint> waterfallPoints;
		private Map<String,List<ParetoPoint>> mapFailureModePoints;
		private Map<String,List<ParetoPoint>> mapNodePoints;
		
		public NodeData(String nick) {
			this.nick = nick;
			this.waterfallPoints = new ArrayList<>();
			this.mapFailureModePoints = new HashMap<>();
			this.mapNodePoints = new HashMap<>();
		}
		
		public String getNick() {
			return nick;
		}

		public List<WaterfallPoint> getWaterfallPoints() {
			return waterfallPoints;
		}

		public void setWaterfallPoints(List<WaterfallPoint> waterfallPoints) {
			this.waterfallPoints = waterfallPoints;
		}

		public Map<String,List<ParetoPoint>> getMapFailureModePoints() {
			return mapFailureModePoints;
		}

		public void setMapFailureModePoints(Map<String,List<ParetoPoint>> mapFailureModePoints) {
			this.mapFailureModePoints = mapFailureModePoints;
		}

		public Map<String,List<ParetoPoint>> getMapNodePoints() {
			return mapNodePoints;
		}

		public void setMapNodePoints(Map<String,List<ParetoPoint>> mapNodePoints) {
			this.mapNodePoints = mapNodePoints;
		}

		public void putFailureModePoints(String type, List<ParetoPoint> points) {
			this.mapFailureModePoints.put(type,points);
		}

		public void putNodePoints(String type, List<ParetoPoint> points) {
			this.mapNodePoints.put(type,points);
		}

		public List<ParetoPoint> getFailureModePointsByType(String type) {
			return this.mapFailureModePoints.get(type);
		}

		public List<ParetoPoint> getNodePointsByType(String type) {
			return this.mapNodePoints.get(type);
		}
		
	}

}

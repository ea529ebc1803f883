/*
 * Computes per-subsystem KPIs for a chain over one interval by walking its subsystem tree from the
 * root in post-order. calculate fills CkpiIndicators with availability, effective usage, MTBF and
 * MTTR, while calculateAllKpis and calculateKpisFilterByNicks emit one hand-built JSON string per
 * subsystem with per-category mean times, usage figures and costs. Each method creates one metric
 * from the configuration and reuses it for every node. Each visit first runs metric.calculate with
 * the shared propagator and only then reads the getters, so the values always belong to the node
 * just visited.
 */
package cl.cgs.rmes.calculators.ckpicustom;

import cl.cgs.rmes.calculators.maintenance.MaintenanceCostCalculator;
import cl.cgs.rmes.calculators.maintenance.MaintenanceCostData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNodeSafeVisitor;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;
import cl.cgs.rmes.historicCoreImpl.FCCalculatorException;
import cl.cgs.rmes.historicCoreImpl.fc.FCCalculatorFactory;
import cl.cgs.rmes.historicCoreImpl.fc.FCCalculatorInterface;
import cl.cgs.rmes.historicCoreImpl.fc.FCDataInterface;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CkpiCalculator {
	private static final transient PluginLogger LOG = PluginServices
			.getLogger(CkpiCalculator.class);
	private Chain chain;
	private Configuration configuration;
	private ISsPropagator propagator;
	private List<Subsystem> listSs;
	/**
	 * 
	 * @param chain
	 *            Cadena para calcular los KPI
	 * @param propagator
	 *            Propagador
	 * @param configuration
	 *            Configuracion
	 */
	public CkpiCalculator(Chain chain,ISsPropagator propagator,Configuration configuration) {
		this.chain=chain;
		this.propagator=propagator;
		this.configuration=configuration;
	}

	/**
	 * Returns one CkpiIndicators per visited subsystem, keyed by the subsystem; the map is filled
	 * from inside the visitor.
	 */
	public Map<Subsystem, CkpiIndicators> calculate(final IInterval interval)
			throws VisitException, PropagationException {
		final Map<Subsystem, CkpiIndicators> data = new HashMap<>();
		// 1. Obtengo la raiz de la cadena
		Subsystem ssRoot = chain.getRootSubsystem();

		final IMetric metric = MetricFactory.getMetric(configuration);

		ssRoot.postOrdenSafe(new IMesNodeSafeVisitor<Subsystem>() {

			@Override
			public void visit(final Subsystem ss) throws VisitException {
				// Must precede the getters below: the shared metric only holds the results of its
				// latest calculate call, so reading first would yield the previous node's values.
				metric.calculate(propagator, ss, interval);

				final CkpiIndicators container = new CkpiIndicators(ss);
				
				// 11. Mapeo de Disponibilidad
				container.setAvailValue(metric.getAvailability());
				
				// 12. Mapeo uso efectivo
		        container.setUsageEffValue(metric.getEffectiveUsage());
				
				// 13. Mapeo MTBF failure
				container.setMtbfValue(metric.getMtbf());
				
	            // 14. Mapeo MTTR repair
				container.setMttrValue(metric.getMttr());
				data.put(ss, container);
			}
		});

		return data;
	}
	
	/**
	 * Same post-order walk as calculate, but each value is a JSON object string. Failure costs
	 * come from the FC calculator and intervention costs from MaintenanceCostCalculator. Both cost
	 * maps are computed once for the whole chain and interval before the walk starts.
	 */
	public Map<Subsystem, String> calculateAllKpis(final IInterval interval) throws VisitException, FCCalculatorException {
		final Map<Subsystem, String> data = new HashMap<>();

		Subsystem ssRoot 		   = chain.getRootSubsystem();
		final IMetric metric    = MetricFactory.getMetric(configuration);
		
		Date fromAsDate  = interval.getFromAsDate();
		Date toAsDate    = interval.getToAsDate();
		// Both interval ends are cut to day precision as yyyy-MM-dd text, repeated in every
		// subsystem's JSON; the formatter is local to this call.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		final String from =df.format(fromAsDate);
		final String to   =df.format(toAsDate);

		final FCCalculatorInterface calculator = FCCalculatorFactory.create();
		
		Map<Subsystem, MaintenanceCostData> ssToMaint = MaintenanceCostCalculator.calculate(chain, interval);
		final Map<Subsystem, FCDataInterface> calculate = calculator.calculate(chain, interval);
		
		final MeanTimesCategory[] values = MeanTimesCategory.values();
		ssRoot.postOrdenSafe(new IMesNodeSafeVisitor() {
			@Override
			public void visit(final IMesNode node) throws VisitException {
				// The visitor is raw, so it receives IMesNode; the cast relies on the tree rooted
				// at the chain's root subsystem holding Subsystem nodes.
				final Subsystem ss=(Subsystem) node;
				
				metric.calculate(propagator, ss, interval);
				
				StringBuilder ind = new StringBuilder();
				ind.append("{");
				ind.append("\"from\":\"").append(from).append("\",");
				ind.append("\"to\":\"").append(to).append("\",");
				ind.append("\"data\":{");
				
				// Each MeanTimesCategory adds two keys, its lowercase MTT and MTB symbols, each
				// followed by a comma; the last comma stays valid because the avail key always
				// follows.
				for (MeanTimesCategory category : values) {
					String mttSymbol = category.getMttSymbolLowerCase();
					String mtbSymbol = category.getMtbSymbolLowerCase();
					
					double mtt = metric.getMtt(category);
					double mtb = metric.getMtb(category);
					
					ind.append("\"").append(mttSymbol).append("\":").append(mtt).append(",");
					ind.append("\"").append(mtbSymbol).append("\":").append(mtb).append(",");
					
				}
				
				// Both cost maps need an entry for the visited subsystem; a missing one makes get
				// return null and the call throws NullPointerException, ending the walk.
				double failCost = calculate.get(ss).getGlobal();
				double maintCost = ssToMaint.get(ss).getTotalCost();
				// Total is the plain sum, e.g. failure cost 120.0 plus intervention cost 30.5
				// gives total_cost 150.5.
				double totalCost = failCost+maintCost;
				
				ind.append("\"avail\":").append(metric.getAvailability()).append(",");
				ind.append("\"usage\":").append(metric.getUsage()).append(",");
				ind.append("\"effective_usage\":").append(metric.getEffectiveUsage()).append(",");
				
				ind.append("\"failure_cost\":").append(failCost).append(",");
				ind.append("\"intervention_cost\":").append(maintCost).append(",");
				// This brace closes the nested data object and the next append closes the outer
				// one, giving {"from":…,"to":…,"data":{…,"total_cost":…}}.
				ind.append("\"total_cost\":").append(totalCost).append("}");
				
				ind.append("}");
				
				data.put(ss, ind.toString());
				
			}
			
		});
		
		return data;
	}
	/**
	 * Builds the same JSON as calculateAllKpis, limited to subsystems whose nickname appears in
	 * nicksFilter.
	 */
	public Map<Subsystem, String> calculateKpisFilterByNicks(final IInterval interval,final List<String> nicksFilter) throws VisitException, FCCalculatorException {
		final Map<Subsystem, String> data = new HashMap<>();

		Subsystem ssRoot 		   = chain.getRootSubsystem();
		final IMetric metric    = MetricFactory.getMetric(configuration);
		
		Date fromAsDate  = interval.getFromAsDate();
		Date toAsDate    = interval.getToAsDate();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		final String from =df.format(fromAsDate);
		final String to   =df.format(toAsDate);

		final FCCalculatorInterface calculator = FCCalculatorFactory.create();
		
		Map<Subsystem, MaintenanceCostData> ssToMaint = MaintenanceCostCalculator.calculate(chain, interval);
		final Map<Subsystem, FCDataInterface> calculate = calculator.calculate(chain, interval);
		
		final MeanTimesCategory[] values = MeanTimesCategory.values();
		ssRoot.postOrdenSafe(new IMesNodeSafeVisitor() {
			@Override
			public void visit(final IMesNode node) throws VisitException {
				final Subsystem ss=(Subsystem) node;
				
				// Nonmatching subsystems are skipped before any metric work, so the map only holds
				// matches and an empty filter yields an empty map. The tree is still walked in
				// full, and the cost maps still cover the whole chain.
				if (!nicksFilter.contains(ss.getNickname())) return;
				
				metric.calculate(propagator, ss, interval);
				
				StringBuilder ind = new StringBuilder();
				ind.append("{");
				ind.append("\"from\":\"").append(from).append("\",");
				ind.append("\"to\":\"").append(to).append("\",");
				ind.append("\"data\":{");
				
				for (MeanTimesCategory category : values) {
					String mttSymbol = category.getMttSymbolLowerCase();
					String mtbSymbol = category.getMtbSymbolLowerCase();
					
					double mtt = metric.getMtt(category);
					double mtb = metric.getMtb(category);
					
					ind.append("\"").append(mttSymbol).append("\":").append(mtt).append(",");
					ind.append("\"").append(mtbSymbol).append("\":").append(mtb).append(",");
					
				}
				
				double failCost = calculate.get(ss).getGlobal();
				double maintCost = ssToMaint.get(ss).getTotalCost();
				double totalCost = failCost+maintCost;
				
				ind.append("\"avail\":").append(metric.getAvailability()).append(",");
				ind.append("\"usage\":").append(metric.getUsage()).append(",");
				ind.append("\"effective_usage\":").append(metric.getEffectiveUsage()).append(",");
				
				ind.append("\"failure_cost\":").append(failCost).append(",");
				ind.append("\"intervention_cost\":").append(maintCost).append(",");
				ind.append("\"total_cost\":").append(totalCost).append("}");
				
				ind.append("}");
				
				data.put(ss, ind.toString());
				
			}
			
		});
		
		return data;
	}
}

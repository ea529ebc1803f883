/*
 * Computes per-subsystem KPI results for one chain over a time interval by walking the subsystem
 * tree from its root in post-order and asking a single shared metric object to recompute for each
 * visited node. calculate packs availability, effective usage, MTBF and MTTR into indicator
 * objects. The other two methods build a hand-assembled JSON string per subsystem with mean times
 * per category, usage figures and costs. Those costs come from failure-cost and maintenance-cost
 * maps computed once for the whole chain before the walk starts. In every visit the metric getters
 * are read only after metric.calculate has run for that same subsystem.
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
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;
import cl.cgs.rmes.historicCoreImpl.FCCalculatorException;
import cl.cgs.rmes.historicCoreImpl.fc.FCCalculatorFactory;
import cl.cgs.rmes.historicCoreImpl.fc.FCCalculatorInterface;
import cl.cgs.rmes.historicCoreImpl.fc.FCDataInterface;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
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

/**
 * CalculadorKpi
 *
 *
 */
public class  CkpiCalculator {
private static final transient PluginLogger LOG = PluginServices.getLogger(CkpiCalculator.class);
    private final Chain chain;
    private final ISsPropagator propagator;
    /**
     * Built once from the constructor's configuration and shared by all three methods; its getters
     * are read right after its calculate call for the current subsystem.
     */
    final ISsMetric metric;
    private final Configuration configuration;

    public CkpiCalculator(Chain chain, ISsPropagator propagator, Configuration configuration) {
        this.chain = chain;
        this.propagator = propagator;
        this.configuration = configuration;
        metric = MetricFactory.getMetric(configuration);
    }

    public Map<Subsystem, CkpiIndicators> calculate(final IInterval interval) throws VisitException, PropagationException {
        final Map<Subsystem, CkpiIndicators> data = new HashMap<Subsystem, CkpiIndicators>();
        final Subsystem ssRoot = chain.getRootSubsystem();
        // Post-order visits children before their parent, so a child's indicators are put into the
        // map before its parent's.
        ssRoot.postOrdenSafe(new IMesNodeSafeVisitor<Subsystem>() {
            @Override
            public void visit(final Subsystem ss) throws VisitException {
                // Must run before the getters below, which read the values computed here for this
                // subsystem and interval.
                metric.calculate(propagator, ss, interval);
                CkpiIndicators container = new CkpiIndicators(ss);
                container.setAvailValue(metric.getAvailability());
                container.setUsageEffValue(metric.getEffectiveUsage());
                container.setMtbfValue(metric.getMtbf());
                container.setMttrValue(metric.getMttr());
                data.put(ss, container);
            }
        });
        return data;
    }
    
    public Map<Subsystem, String> calculateAllKpis(final IInterval interval) throws VisitException, FCCalculatorException {
        final Map<Subsystem, String> data = new HashMap<Subsystem, String>();
        final Subsystem ssRoot = chain.getRootSubsystem();
        final Date fromAsDate = interval.getFromAsDate();
        final Date toAsDate = interval.getToAsDate();
        // Only the day is kept and time of day is dropped, so intervals starting at different
        // hours of the same day print the same "from" value.
        final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        final String from = df.format(fromAsDate);
        final String to = df.format(toAsDate);
        
        FCCalculatorInterface calculator = FCCalculatorFactory.create(metric);
        // Both cost maps are computed once for the whole chain so that each visit only looks up
        // its own subsystem; each must hold an entry for every visited subsystem, because the
        // lookups below dereference the result directly.
        final Map<Subsystem, MaintenanceCostData> ssToMaint = MaintenanceCostCalculator.calculate(chain, interval);
        // Failure cost uses the configuration given to the constructor, the same one the metric
        // was built from.
        final Map<Subsystem, FCDataInterface> calculate = calculator.calculate(configuration, chain, interval);
        final MeanTimesCategory[] values = MeanTimesCategory.values();

        ssRoot.postOrdenSafe(new IMesNodeSafeVisitor() {
            @Override
            public void visit(IMesNode node) throws VisitException {
                // The visitor is raw-typed, so the node arrives as IMesNode and is cast; the tree
                // is assumed to hold only Subsystem nodes.
                Subsystem ss = (Subsystem) node;
                metric.calculate(propagator, ss, interval);
                StringBuilder ind = new StringBuilder();
                ind.append("{");
                ind.append("\"from\":\"").append(from).append("\",");
                ind.append("\"to\":\"").append(to).append("\",");
                ind.append("\"data\":{");
                // Each category adds two keys, its mtt symbol then its mtb symbol, each followed
                // by a comma; with two categories the data object opens with four keys, and the
                // trailing comma is valid because the avail key always follows.
                for (MeanTimesCategory category : values) {
                    String mttSymbol = category.getMttSymbolLowerCase();
                    String mtbSymbol = category.getMtbSymbolLowerCase();
                    double mtt = metric.getMtt(category);
                    double mtb = metric.getMtb(category);
                    ind.append("\"").append(mttSymbol).append("\":").append(mtt).append(",\"").append(mtbSymbol).append("\":").append(mtb).append(",");
                }
                double failCost = calculate.get(ss).getGlobal();
                double maintCost = ssToMaint.get(ss).getTotalCost();
                // Total is the plain sum, e.g. a failure cost of 120.5 and a maintenance cost of
                // 30.0 give a total_cost of 150.5.
                double totalCost = failCost + maintCost;
                ind.append("\"avail\":").append(metric.getAvailability()).append(",");
                ind.append("\"usage\":").append(metric.getUsage()).append(",");
                ind.append("\"effective_usage\":").append(metric.getEffectiveUsage()).append(",");
                ind.append("\"failure_cost\":").append(failCost).append(",");
                ind.append("\"intervention_cost\":").append(maintCost).append(",");
                ind.append("\"total_cost\":").append(totalCost).append(",");
                ind.append("\"amec\":").append(metric.getAvailabilityMecanica()).append(",");
                // Last key of the data object, so it has no trailing comma; the two braces below
                // close data and then the outer object, giving {"from":...,"to":...,"data":{...}}.
                ind.append("\"UO\":").append(metric.getUtilizacionOperativa());
                ind.append("}");
                ind.append("}");
                data.put(ss, ind.toString());
            }
        });
        return data;
    }

    /**
     * Same output as calculateAllKpis but only for subsystems whose nickname is in nicksFilter,
     * and without the amec and UO keys. Failure cost uses the conf argument, while the metric
     * still uses the constructor's configuration.
     */
    public Map<Subsystem, String> calculateKpisFilterByNicks(final Configuration conf, final IInterval interval, final List<String> nicksFilter) throws VisitException, FCCalculatorException {
        final Map<Subsystem, String> data = new HashMap<Subsystem, String>();
        final Subsystem ssRoot = chain.getRootSubsystem();
        final Date fromAsDate = interval.getFromAsDate();
        final Date toAsDate = interval.getToAsDate();
        final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        final String from = df.format(fromAsDate);
        final String to = df.format(toAsDate);

        FCCalculatorInterface calculator = FCCalculatorFactory.create(metric);
        final Map<Subsystem, MaintenanceCostData> ssToMaint = MaintenanceCostCalculator.calculate(chain, interval);
        // Costs are still computed for the whole chain even when the filter matches only a few
        // subsystems.
        final Map<Subsystem, FCDataInterface> calculate = calculator.calculate(conf, chain, interval);
        final MeanTimesCategory[] values = MeanTimesCategory.values();

        ssRoot.postOrdenSafe(new IMesNodeSafeVisitor() {
            @Override
            public void visit(IMesNode node) throws VisitException {
                Subsystem ss = (Subsystem) node;
                // Exact, untrimmed match against the list; a skipped node gets no map entry, but
                // its children are still visited because the traversal itself continues.
                if (!nicksFilter.contains(ss.getNickname())) {
                    return;
                }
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
                    ind.append("\"").append(mttSymbol).append("\":").append(mtt).append(",\"").append(mtbSymbol).append("\":").append(mtb).append(",");
                }
                double failCost = calculate.get(ss).getGlobal();
                double maintCost = ssToMaint.get(ss).getTotalCost();
                double totalCost = failCost + maintCost;
                ind.append("\"avail\":").append(metric.getAvailability()).append(",");
                ind.append("\"usage\":").append(metric.getUsage()).append(",");
                ind.append("\"effective_usage\":").append(metric.getEffectiveUsage()).append(",");
                ind.append("\"failure_cost\":").append(failCost).append(",");
                ind.append("\"intervention_cost\":").append(maintCost).append(",");
                // total_cost is the last key here, so unlike calculateAllKpis it carries no
                // trailing comma.
                ind.append("\"total_cost\":").append(totalCost);
                ind.append("}");
                ind.append("}");
                data.put(ss, ind.toString());
            }
        });
        return data;
    }
}

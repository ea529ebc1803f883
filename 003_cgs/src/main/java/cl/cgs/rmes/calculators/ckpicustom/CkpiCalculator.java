/*
 * Computes KPI results for every subsystem of a chain over one interval by walking the subsystem
 * tree in post-order from the root. At each node it asks the metric object, created once from the
 * configuration, to recompute its values for that subsystem, then reads them back. calculate wraps
 * availability, effective usage, MTBF and MTTR in indicator objects. The other two methods build a
 * JSON text per subsystem instead, adding per-category mean times and failure and maintenance
 * costs that are computed for the whole chain before the walk starts. Because the metric keeps
 * only its latest result, each visit must call metric.calculate before reading any getter.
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

public class CkpiCalculator {

    private static final transient PluginLogger LOG = PluginServices.getLogger(CkpiCalculator.class);
    private final Chain chain;
    private final ISsPropagator propagator;
    /**
     * Holds the results of the most recent metric.calculate call only, so its getters describe
     * whichever subsystem was computed last.
     */
    final ISsMetric metric;
    private final Configuration configuration;

    public CkpiCalculator(Chain chain, ISsPropagator propagator, Configuration configuration) {
        this.chain = chain;
        this.propagator = propagator;
        this.configuration = configuration;
        this.metric = MetricFactory.getMetric(configuration);
    }

    /**
     * Children are visited before their parent. Each visited subsystem gets a fresh CkpiIndicators
     * entry, so the map has one value per distinct subsystem.
     */
    public Map<Subsystem, CkpiIndicators> calculate(final IInterval interval) throws VisitException, PropagationException {
        final Map<Subsystem, CkpiIndicators> data = new HashMap<>();
        Subsystem ssRoot = chain.getRootSubsystem();
        ssRoot.postOrdenSafe(new IMesNodeSafeVisitor<Subsystem>() {
            @Override
            public void visit(Subsystem ss) throws VisitException {
                // Must come before the getters below, which otherwise would still return the
                // previous subsystem's values.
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
    
    /**
     * Calculate subsystem KPIs: MTBF-MTTR for all failure modes, AVAIL-UTIL,
     * and costs. MTBF-MTTR MDs are as follon: MTBF <type>: for causant <type>,
     * the mean time between events of type <type>. MTTR <type>: for causant
     * <type>, the mean time to repair failures with cause of type <type>.
     */
    public Map<Subsystem, String> calculateAllKpis(final IInterval interval) throws VisitException, FCCalculatorException {
        final Map<Subsystem, String> data = new HashMap<>();
        Subsystem ssRoot = chain.getRootSubsystem();

        Date fromAsDate = interval.getFromAsDate();
        Date toAsDate = interval.getToAsDate();
        // The pattern keeps only the calendar date in the JVM's default time zone. Two bounds on
        // the same day therefore produce identical from and to strings.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        final String from = df.format(fromAsDate);
        final String to = df.format(toAsDate);

        // Failure costs and maintenance costs are computed once for the whole chain and later
        // looked up per subsystem. The failure-cost calculator is built around the same metric
        // instance used in the walk.
        final FCCalculatorInterface calculator = FCCalculatorFactory.create(metric);
        final Map<Subsystem, MaintenanceCostData> ssToMaint = MaintenanceCostCalculator.calculate(chain, interval);
        final Map<Subsystem, FCDataInterface> calculate = calculator.calculate(configuration, chain, interval);

        // Cached once so every subsystem's JSON lists the categories in the same enum order.
        final MeanTimesCategory[] values = MeanTimesCategory.values();

        // The visitor is raw here, so each node is cast to Subsystem, and a node of any other
        // class would throw ClassCastException.
        ssRoot.postOrdenSafe(new IMesNodeSafeVisitor() {
            @Override
            public void visit(IMesNode node) throws VisitException {
                Subsystem ss = (Subsystem) node;
                metric.calculate(propagator, ss, interval);

                //Build json
                StringBuilder ind = new StringBuilder();
                // The JSON is assembled by hand. Each double is written in Double.toString form,
                // so 0.5 appears as 0.5 and a whole value such as 12 appears as 12.0.
                ind.append("{");
                ind.append("\"from\":\"").append(from).append("\",");
                ind.append("\"to\":\"").append(to).append("\",");
                ind.append("\"data\":{"); // Open kpis section

                // Each category adds two keys, each followed by a comma, so the list always ends
                // with a comma before the fixed keys. The result looks like
                // {"from":"…","to":"…","data":{"<mtt>":1.0,"<mtb>":2.0,…,"amec":0.9}}.
                for (MeanTimesCategory category : values) {
                    String mttSymbol = category.getMttSymbolLowerCase();
                    String mtbSymbol = category.getMtbSymbolLowerCase();

                    double mtt = metric.getMtt(category);
                    double mtb = metric.getMtb(category);
                    ind.append("\"").append(mttSymbol).append("\":").append(mtt).append(",");
                    ind.append("\"").append(mtbSymbol).append("\":").append(mtb).append(",");
                }

                // Both cost maps must hold an entry for every visited subsystem, or get(ss)
                // returns null and the chained call throws NullPointerException.
                double failCost = calculate.get(ss).getGlobal();
                double maintCost = ssToMaint.get(ss).getTotalCost();
                // For example, a failure cost of 1500.0 plus a maintenance cost of 250.0 gives a
                // total of 1750.0.
                double totalCost = failCost + maintCost;

                ind.append("\"avail\":").append(metric.getAvailability()).append(",");
                ind.append("\"usage\":").append(metric.getUsage()).append(",");
                ind.append("\"effective_usage\":").append(metric.getEffectiveUsage()).append(",");
                ind.append("\"failure_cost\":").append(failCost).append(",");
                ind.append("\"intervention_cost\":").append(maintCost).append(",");
                ind.append("\"total_cost\":").append(totalCost).append(",");
                // amec is the last key and has no trailing comma, which closes the
                // comma-terminated run opened by the category loop.
                ind.append("\"amec\":").append(metric.getAvailabilityMecanica());
                ind.append("}"); // Close kpis section
                ind.append("}");
                data.put(ss, ind.toString());
            }
        });
        return data;
    }

    /**
     * Calculate subsystem KPIs: MTBF-MTTR for all failure modes, AVAIL-UTIL.
     * MTBF-MTTR MDs are as follon: MTBF <type>: for causant <type>, the mean
     * time between events of type <type>. MTTR <type>: for causant <type>, the
     * mean time to repair failures with cause of type <type>. Only SubSystems
     * whose nickname be contained in nicksFilter are considerated.
     */
    public Map<Subsystem, String> calculateKpisFilterByNicks(final IInterval interval, final List<String> nicksFilter) throws VisitException, FCCalculatorException {
        final Map<Subsystem, String> data = new HashMap<>();
        Subsystem ssRoot = chain.getRootSubsystem();

        Date fromAsDate = interval.getFromAsDate();
        Date toAsDate = interval.getToAsDate();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        final String from = df.format(fromAsDate);
        final String to = df.format(toAsDate);

        final FCCalculatorInterface calculator = FCCalculatorFactory.create(metric);
        final Map<Subsystem, MaintenanceCostData> ssToMaint = MaintenanceCostCalculator.calculate(chain, interval);
        // This overload of the failure-cost calculator is called without the configuration
        // argument that calculateAllKpis passes.
        final Map<Subsystem, FCDataInterface> calculate = calculator.calculate(chain, interval);

        final MeanTimesCategory[] values = MeanTimesCategory.values();

        ssRoot.postOrdenSafe(new IMesNodeSafeVisitor() {
            @Override
            public void visit(IMesNode node) throws VisitException {
                Subsystem ss = (Subsystem) node;

                // Matching uses List.contains, i.e. equals on the nickname. Subsystems that are
                // not listed get no map entry, and no metric work is done for them.
                if (!nicksFilter.contains(ss.getNickname())) {
                    return;
                }

                metric.calculate(propagator, ss, interval);

                //Build json
                StringBuilder ind = new StringBuilder();
                ind.append("{");
                ind.append("\"from\":\"").append(from).append("\",");
                ind.append("\"to\":\"").append(to).append("\",");
                ind.append("\"data\":{"); // Open kpis section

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
                double totalCost = failCost + maintCost;

                ind.append("\"avail\":").append(metric.getAvailability()).append(",");
                ind.append("\"usage\":").append(metric.getUsage()).append(",");
                ind.append("\"effective_usage\":").append(metric.getEffectiveUsage()).append(",");
                ind.append("\"failure_cost\":").append(failCost).append(",");
                ind.append("\"intervention_cost\":").append(maintCost).append(",");
                // total_cost ends the data object here, so this variant has no amec key.
                ind.append("\"total_cost\":").append(totalCost);
                ind.append("}"); // Close kpis section
                ind.append("}");
                data.put(ss, ind.toString());
            }
        });
        return data;
    }
}

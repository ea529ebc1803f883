/*
 * Builds per-subsystem KPI results for a time interval. It walks the chain's subsystem tree from
 * its root with postOrdenSafe, and at each node it runs the shared metric against the propagator
 * for that node and interval. calculate returns typed CkpiIndicators. calculateAllKpis and
 * calculateKpisFilterByNicks instead return one hand-built JSON string per subsystem, which merges
 * the metric's values with failure costs from an FC calculator and maintenance costs from
 * MaintenanceCostCalculator; both cost maps are computed for the whole chain before the walk. The
 * metric is one instance reused by every visit, so its getters are read right after each
 * metric.calculate call, before the next node recalculates it.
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
 * <b>CKPIs Custom.</b> <br>
 * Calcula un conjunto de KPIs clave por subsistema (tiempos medios,
 * disponibilidad, uso y costos) recorriendo la cadena en post orden.
 */
public class CkpiCalculator {

    private static final transient PluginLogger LOG =
            PluginServices.getLogger(CkpiCalculator.class);

    // Recurso: cadena para calcular valores globales o por SS
    private final Chain chain;
    private final ISsPropagator propagator;
    /**
     * Created once from the configuration by MetricFactory and package-visible; each visit
     * recalculates it for the current subsystem and reads its getters before moving on.
     */
    final ISsMetric metric;
    /**
     * Kept for calculateAllKpis, which passes it to the FC calculator; the filtered method calls
     * the overload without it.
     */
    private final Configuration configuration;

    public CkpiCalculator(Chain chain, ISsPropagator propagator, Configuration configuration) {
        this.chain = chain;
        this.propagator = propagator;
        this.configuration = configuration;
        this.metric = MetricFactory.getMetric(configuration);
    }

    /**
     * Returns a new map with one CkpiIndicators per visited subsystem. Availability, effective
     * usage, MTBF and MTTR are copied from the metric right after it was calculated for that
     * subsystem and interval.
     */
    public Map<Subsystem, CkpiIndicators> calculate(final IInterval interval) throws VisitException, PropagationException {
        final Map<Subsystem, CkpiIndicators> data = new HashMap<>();
        Subsystem ssRoot = chain.getRootSubsystem();
        ssRoot.postOrdenSafe(new IMesNodeSafeVisitor<Subsystem>() {
            @Override
            public void visit(Subsystem ss) throws VisitException {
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
     * Calcula, para cada subsistema, los tiempos medios por categoria,
     * disponibilidad, uso, costos, disponibilidad mecanica y utilizacion
     * operativa.
     *
     * @return Un Json por subsistema
     */
    public Map<Subsystem, String> calculateAllKpis(final IInterval interval) throws VisitException, FCCalculatorException {
        final Map<Subsystem, String> data = new HashMap<>();
        Subsystem ssRoot = chain.getRootSubsystem();

        // The interval bounds are formatted once as year-month-day text in the JVM's default time
        // zone, and the same from and to strings are written into every subsystem's JSON.
        final Date fromAsDate = interval.getFromAsDate();
        final Date toAsDate = interval.getToAsDate();
        final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        final String from = df.format(fromAsDate);
        final String to = df.format(toAsDate);

        // The FC calculator is created from the shared metric and receives the configuration here.
        // Both cost maps are built before the walk, and the visitor only looks each subsystem up
        // in them.
        final FCCalculatorInterface calculator = FCCalculatorFactory.create(metric);
        final Map<Subsystem, MaintenanceCostData> ssToMaint = MaintenanceCostCalculator.calculate(chain, interval);
        final Map<Subsystem, FCDataInterface> calculate = calculator.calculate(configuration, chain, interval);

        // Cached once because values() returns a fresh array on each call; the loop below writes
        // an mtt entry and an mtb entry for every category in declaration order.
        final MeanTimesCategory[] values = MeanTimesCategory.values();

        ssRoot.postOrdenSafe(new IMesNodeSafeVisitor() {
            @Override
            public void visit(IMesNode node) throws VisitException {
                // The raw visitor hands over IMesNode, and the cast assumes every node reached
                // from the root subsystem is a Subsystem.
                Subsystem ss = (Subsystem) node;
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
                    // Each pair ends with a comma, so the avail entry that follows is appended
                    // without a leading comma while the later entries carry one.
                    ind.append("\"").append(mttSymbol).append("\":").append(mtt).append(",");
                    ind.append("\"").append(mtbSymbol).append("\":").append(mtb).append(",");
                }
                double failCost = calculate.get(ss).getGlobal();
                double maintCost = ssToMaint.get(ss).getTotalCost();
                // For example, a failure cost of 120.0 and a maintenance cost of 30.5 give a
                // total_cost of 150.5.
                double totalCost = failCost + maintCost;

                ind.append("\"avail\":").append(metric.getAvailability());
                ind.append(",\"usage\":").append(metric.getUsage());
                ind.append(",\"effective_usage\":").append(metric.getEffectiveUsage());
                ind.append(",\"failure_cost\":").append(failCost);
                ind.append(",\"intervention_cost\":").append(maintCost);
                ind.append(",\"total_cost\":").append(totalCost);
                // Disponibilidad Mecanica
                ind.append(",\"amec\":").append(metric.getAvailabilityMecanica());
                // Utilizacion Operativa
                ind.append(",\"UO\":").append(metric.getUtilizacionOperativa());
                // Closes the data object; the next brace closes the outer object that holds from,
                // to and data.
                ind.append("}");

                ind.append("}");
                data.put(ss, ind.toString());
            }
        });
        return data;

    }

    /**
     * Calcula los KPIs solo para los subsistemas cuyo nick esta en la lista.
     *
     * @param interval
     * @param nicksFilter
     * @return
     * @throws cl.cgs.rmes.historicCore.ex.VisitException
     * @throws cl.cgs.rmes.historicCoreImpl.FCCalculatorException
     */
    public Map<Subsystem, String> calculateKpisFilterByNicks(final IInterval interval, final List<String> nicksFilter)
            throws VisitException, FCCalculatorException {
        // Gives the same output as calculateAllKpis, except that subsystems whose nickname is not
        // in nicksFilter get no entry, so an empty list gives an empty map. The FC calculator is
        // called without the configuration, and the JSON has no amec or UO entries.
        final Map<Subsystem, String> data = new HashMap<>();
        Subsystem ssRoot = chain.getRootSubsystem();

        final Date fromAsDate = interval.getFromAsDate();
        final Date toAsDate = interval.getToAsDate();
        final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        final String from = df.format(fromAsDate);
        final String to = df.format(toAsDate);

        final FCCalculatorInterface calculator = FCCalculatorFactory.create(metric);
        final Map<Subsystem, MaintenanceCostData> ssToMaint = MaintenanceCostCalculator.calculate(chain, interval);
        final Map<Subsystem, FCDataInterface> calculate = calculator.calculate(chain, interval);

        final MeanTimesCategory[] values = MeanTimesCategory.values();

        ssRoot.postOrdenSafe(new IMesNodeSafeVisitor() {
            @Override
            public void visit(IMesNode node) throws VisitException {
                Subsystem ss = (Subsystem) node;

                // Matching uses List.contains on the nickname; returning here skips both the
                // metric calculation and the map entry for this node.
                if (!nicksFilter.contains(ss.getNickname())) {
                    return;
                }

                // Calculated only for matching subsystems, since the getters below read this
                // node's result.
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
                double totalCost = failCost + maintCost;
                ind.append("\"avail\":").append(metric.getAvailability());
                ind.append(",\"usage\":").append(metric.getUsage());
                ind.append(",\"effective_usage\":").append(metric.getEffectiveUsage());
                ind.append(",\"failure_cost\":").append(failCost);
                ind.append(",\"intervention_cost\":").append(maintCost);
                ind.append(",\"total_cost\":").append(totalCost);
                // Closes data and then the outer object, directly after total_cost.
                ind.append("}");
                ind.append("}");
                data.put(ss, ind.toString());
            }
        });
        return data;
    }
}

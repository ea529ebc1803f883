/*
 * Builds per-subsystem KPI results for a chain by walking its subsystem tree with postOrdenSafe
 * and running a metric on each node for one interval. One method returns availability, effective
 * usage, MTBF and MTTR objects; the other two return JSON-shaped strings that also carry mean
 * times by category and failure and maintenance costs. All three methods reuse the one metric
 * built in the constructor: each visit recalculates it and reads its getters before the next node
 * overwrites its state. Failure and maintenance costs are computed once for the whole chain before
 * the walk and are then looked up per subsystem.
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

	private static final transient PluginLogger LOG = PluginServices
			.getLogger(CkpiCalculator.class);

	private final Chain chain;
	private final ISsPropagator propagator;
	/**
	 * The instance is shared by every visit and every method, so its getters reflect only the last
	 * subsystem passed to calculate.
	 */
	final ISsMetric metric;

	private final Configuration configuration;

	public CkpiCalculator(Chain chain, ISsPropagator propagator, Configuration configuration) {
		this.chain = chain;
		this.propagator = propagator;
		this.configuration = configuration;
		// The metric is fixed here from the constructor configuration, even when a method receives
		// a different Configuration.
		metric = MetricFactory.getMetric(configuration);
	}

	public Map<Subsystem, CkpiIndicators> calculate(final IInterval interval)
			throws VisitException, PropagationException {

		final Map<Subsystem, CkpiIndicators> data = new HashMap<Subsystem, CkpiIndicators>();

		final Subsystem ssRoot = this.chain.getRootSubsystem();
		ssRoot.postOrdenSafe(new IMesNodeSafeVisitor<Subsystem>() {
			@Override
			public void visit(Subsystem ss) throws VisitException {
				// calculate has to run before the getters, because they report the values for
				// whichever subsystem was calculated last.
				CkpiCalculator.this.metric.calculate(
						CkpiCalculator.this.propagator, ss, interval);
				CkpiIndicators container = new CkpiIndicators(ss);
				container
						.setAvailValue(CkpiCalculator.this.metric
								.getAvailability());
				container
						.setUsageEffValue(CkpiCalculator.this.metric
								.getEffectiveUsage());
				container.setMtbfValue(CkpiCalculator.this.metric.getMtbf());
				container.setMttrValue(CkpiCalculator.this.metric.getMttr());
				// Each visited subsystem gets its own entry, keyed by the Subsystem object.
				data.put(ss, container);
			}
		});

		return data;
	}
	
	public Map<Subsystem, String> calculateAllKpis(final IInterval interval)
			throws VisitException, FCCalculatorException {

		final Map<Subsystem, String> data = new HashMap<Subsystem, String>();

		final Subsystem ssRoot = this.chain.getRootSubsystem();

		final Date fromAsDate = interval.getFromAsDate();
		final Date toAsDate = interval.getToAsDate();
		// The dates are formatted with the day only, in the JVM default time zone, so for example
		// an interval from 1 Mar to 31 Mar appears as two dates with no times.
		final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		final String from = df.format(fromAsDate);
		final String to = df.format(toAsDate);

		FCCalculatorInterface calculator = FCCalculatorFactory.create(metric);

		// Both cost maps cover the whole chain and are built before the traversal, so each visit
		// only looks values up by subsystem.
		Map<Subsystem, MaintenanceCostData> ssToMaint = MaintenanceCostCalculator
				.calculate(chain, interval);

		final Map<Subsystem, FCDataInterface> calculate = calculator
				.calculate(this.configuration, this.chain, interval);

		final MeanTimesCategory[] values = MeanTimesCategory.values();
		ssRoot.postOrdenSafe(new IMesNodeSafeVisitor() {

			@Override
			public void visit(IMesNode node) throws VisitException {
				Subsystem ss = (Subsystem) node;

				CkpiCalculator.this.metric.calculate(
						CkpiCalculator.this.propagator, ss, interval);

				StringBuilder ind = new StringBuilder();
				ind.append("{");
				ind.append("\"from\":\"" + from + "\",");
				ind.append("\"to\":\"" + to + "\",");

				ind.append("\"data\":{");
				// Writes one mtt and one mtb key for each MeanTimesCategory value, each followed
				// by a comma, so the avail key can come straight after them.
				for (MeanTimesCategory category : values) {
					String mttSymbol = category.getMttSymbolLowerCase();
					String mtbSymbol = category.getMtbSymbolLowerCase();
					double mtt = CkpiCalculator.this.metric.getMtt(category);
					double mtb = CkpiCalculator.this.metric.getMtb(category);
					ind.append("\"" + mttSymbol + "\":" + mtt + ",\""
							+ mtbSymbol + "\":" + mtb + ",");
				}
				
				double failCost = calculate.get(ss).getGlobal();
				double maintCost = ssToMaint.get(ss).getTotalCost();
				// The total is failure cost plus intervention cost; for example, failure 120.0 and
				// intervention 30.5 give 150.5.
				double totalCost = failCost + maintCost;
						
				// The closing brace at the end of this append ends the data object, and the next
				// append ends the outer object, which gives the form {"from","to","data":{...}}.
				ind.append("\"avail\":"
						+ CkpiCalculator.this.metric.getAvailability()
						+ ",\"usage\":"
						+ CkpiCalculator.this.metric.getUsage()
						+ ",\"effective_usage\":"
						+ CkpiCalculator.this.metric.getEffectiveUsage()+",\"failure_cost\":"
						+ failCost
						+ ",\"intervention_cost\":"
						+ maintCost
						+ ",\"total_cost\":"
						+ totalCost
						+ ",\"amec\":"
						+ CkpiCalculator.this.metric.getAvailabilityMecanica()
						+ ",\"UO\":"
						+ CkpiCalculator.this.metric
						.getUtilizacionOperativa()
						+ "}");
				ind.append("}");
				data.put(ss, ind.toString());
			}
		});

		return data;
	}

	/**
	 * Works like calculateAllKpis, but only subsystems whose nickname is in nicksFilter get a map
	 * entry, and failure costs use the conf passed in instead of the stored configuration.
	 */
	public Map<Subsystem, String> calculateKpisFilterByNicks(final Configuration conf,
			final IInterval interval, final List<String> nicksFilter)
			throws VisitException, FCCalculatorException {

		final Map<Subsystem, String> data = new HashMap<Subsystem, String>();

		final Subsystem ssRoot = this.chain.getRootSubsystem();

		final Date fromAsDate = interval.getFromAsDate();
		final Date toAsDate = interval.getToAsDate();
		final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		final String from = df.format(fromAsDate);
		final String to = df.format(toAsDate);

		FCCalculatorInterface calculator = FCCalculatorFactory.create(metric);

		Map<Subsystem, MaintenanceCostData> ssToMaint = MaintenanceCostCalculator
				.calculate(chain, interval);
		
		// Costs are still computed for the whole chain, including subsystems that the nickname
		// filter later skips.
		final Map<Subsystem, FCDataInterface> calculate = calculator
				.calculate(conf, this.chain, interval);

		final MeanTimesCategory[] values = MeanTimesCategory.values();
		ssRoot.postOrdenSafe(new IMesNodeSafeVisitor() {

			@Override
			public void visit(IMesNode node) throws VisitException {

				Subsystem ss = (Subsystem) node;
				// Skipped subsystems are not calculated, so the shared metric keeps the values of
				// the last subsystem that passed the filter.
				if (!nicksFilter.contains(ss.getNickname())) {
					return;
				}

				CkpiCalculator.this.metric.calculate(
						CkpiCalculator.this.propagator, ss, interval);

				StringBuilder ind = new StringBuilder();
				ind.append("{");
				ind.append("\"from\":\"" + from + "\",");
				ind.append("\"to\":\"" + to + "\",");

				ind.append("\"data\":{");
				for (MeanTimesCategory category : values) {
					String mttSymbol = category.getMttSymbolLowerCase();
					String mtbSymbol = category.getMtbSymbolLowerCase();
					double mtt = CkpiCalculator.this.metric.getMtt(category);
					double mtb = CkpiCalculator.this.metric.getMtb(category);
					ind.append("\"" + mttSymbol + "\":" + mtt + ",\""
							+ mtbSymbol + "\":" + mtb + ",");
				}
				
				double failCost = calculate.get(ss).getGlobal();
				double maintCost = ssToMaint.get(ss).getTotalCost();
				double totalCost = failCost + maintCost;
						
				ind.append("\"avail\":"
						+ CkpiCalculator.this.metric.getAvailability()
						+ ",\"usage\":"
						+ CkpiCalculator.this.metric.getUsage()
						+ ",\"effective_usage\":"
						+ CkpiCalculator.this.metric.getEffectiveUsage()+",\"failure_cost\":"
						+ failCost
						+ ",\"intervention_cost\":"
						+ maintCost
						+ ",\"total_cost\":"
						+ totalCost
						+ ",\"amec\":"
						+ CkpiCalculator.this.metric.getAvailabilityMecanica()
						+ ",\"UO\":"
						+ CkpiCalculator.this.metric
						.getUtilizacionOperativa()
						+ "}");
				ind.append("}");
				data.put(ss, ind.toString());
			}
		});

		return data;
	}
}

/*
 * Computes per-subsystem reliability figures for jackknife analysis of a chain. Most methods walk
 * subsystems (post-order, pre-order or a given list), run one metric object for each subsystem,
 * and read its results into new JackKnifeData or DispData entries keyed by that subsystem. The
 * same metric object is reused for every node, so each node's figures must be read right after its
 * calculate call. calculateAlg2 propagates the interval over the whole chain once and then reads
 * each subsystem's metric from that result. calculateAlg3 builds a chart panel that compares
 * per-failure-mode figures with a systemic propagation limited to selected equipment.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNodeSafeVisitor;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCore.propagation.RmesPropagation;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationException;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationReckoning;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessorJackKnifeFm;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class JackKnifeCalculator {

	private static final transient PluginLogger LOG 						= PluginServices.getLogger(JackKnifeCalculator.class);
	/**
	 * Passed to MetricFactory to choose the metric in calculate and both disp overloads; data asks
	 * the factory without it, and the two Alg methods do not use it.
	 */
	private Configuration configuration;

	/**
	 * Falls back to the shared Configuration instance.
	 */
	public JackKnifeCalculator() {
		this(Configuration.getInstance());
	}

	public JackKnifeCalculator(Configuration configuration) {
		this.configuration = configuration;
	}

	/**
	 * Read at the start of each calculate or disp call, so a change only affects later calls.
	 */
	public void setConfiguration(Configuration configuration) {
		this.configuration = configuration;
	}

	/**
	 * Post-order traversal visits children before their parent, and each visited subsystem gets
	 * one entry in both maps of the returned JackKnifeCalculateData.
	 */
	public JackKnifeCalculateData calculate(final ISsPropagator propagator,
			final Chain chain, final IInterval interval) throws VisitException,
			PropagationException {
		final JackKnifeCalculateData data = new JackKnifeCalculateData();

		Subsystem ssRoot = chain.getRootSubsystem();
		final ISsMetric<Subsystem> metric = MetricFactory.getMetric(configuration);

		ssRoot.postOrdenSafe(new IMesNodeSafeVisitor<Subsystem>() {
			public void visit(Subsystem node) throws VisitException {
				Subsystem ss = node;
				// Overwrites the metric's state with this subsystem's figures, which the next two
				// lines must capture before the next node is visited.
				metric.calculate(propagator, ss, interval);
				data.getJkMap().put(ss, new JackKnifeData(metric));
				// The MC count is cast to int, so a fractional count is truncated toward zero, for
				// example 3.7 becomes 3.
				data.getDispMap().put(ss, new DispData((int) metric.getMcCount(), metric.getMttr()));
			} // visit
		});

		return data;
	} // calculate
	
	
	/**
	 * Same post-order walk as calculate, but it fills only the JackKnifeData map and gets its
	 * metric from the factory without the configuration.
	 */
	public Map<Subsystem, JackKnifeData> data(final ISsPropagator propagator,
			final Chain chain, final IInterval interval) throws VisitException,
			PropagationException {
		final Map<Subsystem, JackKnifeData> data = new HashMap<Subsystem, JackKnifeData>();

		Subsystem ssRoot = chain.getRootSubsystem();
		final ISsMetric<Subsystem> metric = MetricFactory.getMetric();

		ssRoot.postOrdenSafe(new IMesNodeSafeVisitor<Subsystem>() {
			public void visit(Subsystem node) throws VisitException {
				Subsystem ss = node;
				metric.calculate(propagator, ss, interval);
				data.put(ss, new JackKnifeData(metric));
			} // visit
		});
		return data;
	} // data

	/**
	 * Pre-order walk that keys each subsystem's MC count and MTTR by a
	 * JackKnifeComparableSubsystem wrapper; unlike calculate it declares no checked exceptions.
	 */
	public Map<JackKnifeComparable, DispData> disp(
            final ISsPropagator propagator, final Chain chain, IInterval interval) {
		final Map<JackKnifeComparable, DispData> dispMap = new HashMap<JackKnifeComparable, DispData>();
		final ISsMetric<Subsystem> metric = MetricFactory.getMetric(configuration);
		Subsystem ssRoot = chain.getRootSubsystem();
		ssRoot.preOrden(new ISubsystemVisitor() {
			public void visit(Subsystem node) {
				Subsystem ss = node;
				metric.calculate(propagator, ss, interval);
				dispMap.put(new JackKnifeComparableSubsystem(ss),
                        new DispData((int) metric.getMcCount(), metric.getMttr()));
			} // visit
		}); // preOrden

		return dispMap;

	} // disp

	/**
	 * Same figures as the tree-walking disp, but only for the listed subsystems and in list order;
	 * an empty list gives an empty map.
	 */
	public Map<JackKnifeComparable, DispData> disp(
            final ISsPropagator propagator, final Chain chain, IInterval interval, List<Subsystem> ssList) {
		final Map<JackKnifeComparable, DispData> dispMap = new HashMap<JackKnifeComparable, DispData>();
		final ISsMetric<Subsystem> metric = MetricFactory.getMetric(configuration);

		for (Subsystem ss : ssList) {
			metric.calculate(propagator, ss, interval);
			dispMap.put(new JackKnifeComparableSubsystem(ss),
                    new DispData((int) metric.getMcCount(), metric.getMttr()));
		}

		return dispMap;

	} // disp

        
        
	/**
	 * Unlike calculate, metrics here come from one chain-wide propagation rather than a per-node
	 * metric calculation with a propagator.
	 */
	public JackKnifeCalculateData calculateAlg2(final Chain chain,
                                                        final IInterval interval)
                                            throws VisitException, RmesPropagationException {
		final JackKnifeCalculateData data = new JackKnifeCalculateData();
		Subsystem ssRoot = chain.getRootSubsystem();
		// Se propaga el intervalo al sistema
		final RmesPropagationReckoning r = new RmesPropagationReckoning();
		// Must run before the traversal, because the visitor reads each subsystem's metric from
		// this reckoning.
		r.calculate(chain, interval);
		ssRoot.postOrdenSafe(new IMesNodeSafeVisitor<Subsystem>() {
			public void visit(Subsystem node) throws VisitException {
				Subsystem ss = node;
				IMetric metric = r.getData(ss).getMetric(interval);
				data.getJkMap().put(ss, new JackKnifeData(metric));
				data.getDispMap().put(ss, new DispData((int) metric.getMcCount(), metric.getMttr()));
			} // visit
		});

		return data;
	} // calculateAlg2


	/**
	 * Only Equipment nodes in ssMain's subtree that also appear in listSelectedEqs are analysed.
	 * The per-failure-mode map is then trimmed to keys that the systemic propagation also
	 * produced. Returns null if propagation fails.
	 */
	public JackKnifeChartPanel calculateAlg3(Subsystem ssMain,
                                                    final Chain chain, final IInterval intv, final List<Subsystem> listSelectedEqs,
                                                    final Set<String> selectedTypes)
                            throws VisitException, RmesPropagationException {
            try {
                JackKnifeCalculateData data = new JackKnifeCalculateData();

                final List<Subsystem> eqList = new ArrayList<Subsystem>();
                // Collects the matching equipment in post-order, so eqList follows tree order
                // rather than the order of listSelectedEqs.
                ssMain.postOrden(new IMesNodeVisitor() {
                    @Override
                    public void visit(IMesNode mesNode) {
                        if (mesNode instanceof Equipment) {
                            if (listSelectedEqs.contains(mesNode)) {
                                eqList.add((Subsystem) mesNode);
                            }
                        }
                    }
                });
                // The per-failure-mode figures for each piece of equipment on its own, restricted
                // to the selected types.
                Map<JackKnifeComparable, DispData> mapSimple = JackKnifeCalculatorFailureMode.calculate(chain,
                                                                    eqList, intv, selectedTypes);
                // The processor gathers the systemic figures during propagation, and it must
                // receive the equipment list before propagate runs.
                RmesPropagationChunkProcessorJackKnifeFm processor = new RmesPropagationChunkProcessorJackKnifeFm(chain.getSimocaManager(), ssMain, selectedTypes);
                processor.setListSelectedEqs(eqList);
                RmesPropagation propagation = new RmesPropagation();
                propagation.propagate(ssMain, intv, processor);
                Map<JackKnifeComparable, DispData> mapSystemic = processor.getJkData();

                // Removing through the iterator avoids a ConcurrentModificationException. After
                // this loop every key in mapSimple is also in mapSystemic, although mapSystemic
                // may hold extra keys.
                Iterator<JackKnifeComparable> iterator = mapSimple.keySet().iterator();
                while (iterator.hasNext()) {
                    JackKnifeComparable key = iterator.next();
                    if (!mapSystemic.containsKey(key)) {
                        iterator.remove();
                    }
                }

                JackKnifeDispData jkDispData = new JackKnifeDispData(intv, mapSimple);
                JackKnifeChartPanelModel jkModel = new JackKnifeChartPanelModel(jkDispData);
                jkModel.setElementTitle(Keys.Modo_de_Falla);

                JackKnifeChartPanel panel = new JackKnifeChartPanel(null, jkModel, mapSystemic);
                panel.setLimiFmCount(5);
                return panel;
            } catch (RmesPropagationException ex) {
                Logger.getLogger(JackKnifeCalculator.class.getName()).log(Level.SEVERE, null, ex);
            }
            return null;
	} // calculateAlg3
}

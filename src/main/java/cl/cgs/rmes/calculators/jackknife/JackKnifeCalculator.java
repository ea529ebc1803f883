/*
 * Computes jack-knife metrics for each subsystem of a chain over an interval, keyed by subsystem.
 * Each entry is a JackKnifeData record, a DispData pair of count and mean time, or both. Most
 * methods take an ISsPropagator the caller has already run over the chain. They reuse one
 * ISsMetric from MetricFactory, recalculating it for each subsystem during a tree walk or over a
 * given list. calculateAlg2 instead computes everything up front with RmesPropagationReckoning,
 * and calculateAlg3 builds a failure-mode chart panel; selectedMT picks MTTR or MTTW as the mean
 * time.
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

/**
 * La clase es la encargada de realizar el calculo a los resultados que calza el
 * algoritmo de jackknife
 *
 */
public class JackKnifeCalculator {
    
    private static final transient PluginLogger LOG = PluginServices
            .getLogger(JackKnifeCalculator.class);

    /**
     * Decides which metric implementation MetricFactory returns in calculate, data and the disp
     * overloads that take no Configuration argument.
     */
    private Configuration configuration;
    /**
     * 0 selects MTTR and 1 selects MTTW; getSelectedMT treats any other value as MTTR.
     */
    private int selectedMT = 0;

    /**
     * Constructor de la clase
     */
    public JackKnifeCalculator() {
        // Uses the shared Configuration instance and leaves selectedMT at 0, so MTTR is used.
        this(Configuration.getInstance());
    }

    /**
     * Constructor de la clase
     * 
     * @param configuration
     */
    public JackKnifeCalculator(Configuration configuration) {
        this.configuration = configuration;
    }

    /**
     * Constructor de la clase
     *
     * @param selectedMt Opción de MT seleccionada (0 = MTTR, 1 = MTTW)
     */
    public JackKnifeCalculator(int selectedMt) {
        this(Configuration.getInstance());
        this.selectedMT = selectedMt;
    }

    /**
     * Constructor de la clase
     *
     * @param configuration
     * @param selectedMT Opción de MT seleccionada (0 = MTTR, 1 = MTTW)
     */
    public JackKnifeCalculator(Configuration configuration, int selectedMT) {
        this.configuration = configuration;
        this.selectedMT = selectedMT;
    }

    /**
     * 
     * @param configuration
     */
    public void setConfiguration(Configuration configuration) {
        // Takes effect at the next call that asks MetricFactory for a metric; maps already
        // returned are unchanged.
        this.configuration = configuration;
    }

    /**
     * Obtiene los datos
     * 
     * @param propagator
     *            Implementación de {@link ISsPropagator}
     * @param chain
     *            Implementación de {@link Chain}
     * @param interval
     *            Implementación de {@link IInterval}
     * @return Implementación de {@link JackKnifeCalculateData}
     * @throws VisitException
     * @throws PropagationException
     */
    public JackKnifeCalculateData calculate(final ISsPropagator propagator,
            final Chain chain, final IInterval interval) throws VisitException,
            PropagationException {
        final JackKnifeCalculateData data = new JackKnifeCalculateData();
        final Subsystem ssRoot = chain.getRootSubsystem();

        final ISsMetric metric = MetricFactory.getMetric(configuration);
        // The post-order walk visits children before their parent, so the maps are filled from the
        // leaves up to the root.
        ssRoot.postOrdenSafe(new IMesNodeSafeVisitor<Subsystem>() {

            public void visit(Subsystem ss) throws VisitException {
                // The single metric object is recalculated for each subsystem just before both map
                // entries are built from it, so the entries for ss come from ss's own calculation.
                metric.calculate(propagator, ss, interval);
                data.getJkMap().put(ss, new JackKnifeData(metric));
                data.getDispMap().put(
                        ss,
                        new DispData((int) getSelectedMTCount(metric),
                                getSelectedMT(metric)));
            }
        });
        return data;
    }

    /**
     * @param propagator
     * @param chain
     * @param interval
     * @throws VisitException
     * @throws PropagationException
     */
    public Map<Subsystem, JackKnifeData> data(final ISsPropagator propagator,
            final Chain chain, final IInterval interval) throws VisitException,
            PropagationException {
        // Same walk as calculate, but keeps only the JackKnifeData records, in a plain HashMap.
        final Map<Subsystem, JackKnifeData> data = new HashMap<Subsystem, JackKnifeData>();
        final Subsystem ssRoot = chain.getRootSubsystem();

        final ISsMetric metric = MetricFactory.getMetric(configuration);
        ssRoot.postOrdenSafe(new IMesNodeSafeVisitor<Subsystem>() {

            public void visit(Subsystem ss) throws VisitException {
                metric.calculate(propagator, ss, interval);
                data.put(ss, new JackKnifeData(metric));
            }
        });
        return data;
    }

    /**
     * Uses the Configuration passed in rather than the field and walks the tree in pre-order. N is
     * always the MC count whatever selectedMT is; only the mean time follows selectedMT.
     */
    @SuppressWarnings("ConstantConditions")
    public Map<JackKnifeComparable, DispData> disp(final Configuration conf,
            final ISsPropagator propagator, final Chain chain,
            final IInterval interval) {
        final Map<JackKnifeComparable, DispData> dispMap = new HashMap<JackKnifeComparable, DispData>();
        final ISsMetric metric = MetricFactory.getMetric(conf);

        final Subsystem ssRoot = chain.getRootSubsystem();

        ssRoot.preOrden(new ISubsystemVisitor() {
            public void visit(Subsystem ss) {
                metric.calculate(propagator, ss, interval);
                // Keys wrap each subsystem in JackKnifeComparableSubsystem, so callers must look
                // entries up through the same wrapper type.
                dispMap.put(new JackKnifeComparableSubsystem(ss), new DispData(
                        (int) metric.getMcCount(), getSelectedMT(metric)));
            }
        });
        return dispMap;
    }
    
    /**
     * Like the disp overload above that takes a Configuration, but covers only the listed
     * subsystems, in list order, without walking the chain.
     */
    @SuppressWarnings("ConstantConditions")
    public Map<JackKnifeComparable, DispData> dispFiltred(List<Subsystem> ssFiltred, final Configuration conf,
            final ISsPropagator propagator, final Chain chain,
            final IInterval interval) {
        final Map<JackKnifeComparable, DispData> dispMap = new HashMap<JackKnifeComparable, DispData>();
        final ISsMetric metric = MetricFactory.getMetric(conf);
        for( Subsystem ss : ssFiltred){
            metric.calculate(propagator, ss, interval);
                dispMap.put(new JackKnifeComparableSubsystem(ss), new DispData(
                        (int) metric.getMcCount(), getSelectedMT(metric)));
        }
        return dispMap;
    }

    /**
     * @param propagator
     * @param chain
     * @param interval
     * @return
     */
    public Map<JackKnifeComparable, DispData> disp(
            final ISsPropagator propagator, final Chain chain,
            final IInterval interval) {
        // Same pre-order walk as the overload above, but with the configuration held in the field.
        final Map<JackKnifeComparable, DispData> dispMap = new HashMap<JackKnifeComparable, DispData>();
        final ISsMetric metric = MetricFactory.getMetric(configuration);

        final Subsystem ssRoot = chain.getRootSubsystem();

        ssRoot.preOrden(new ISubsystemVisitor() {
            public void visit(Subsystem ss) {
                metric.calculate(propagator, ss, interval);
                dispMap.put(new JackKnifeComparableSubsystem(ss), new DispData(
                        (int) metric.getMcCount(), getSelectedMT(metric)));
            }
        });
        return dispMap;
    }

    /**
     * @param propagator
     * @param chain
     * @param interval
     * @return
     */
    public Map<JackKnifeComparable, DispData> disp(
            final ISsPropagator propagator, final Chain chain,
            final IInterval interval, List<Subsystem> ssList) {
        // Covers only the given subsystems, in list order, with the field's configuration and the
        // MC count as N.
        final Map<JackKnifeComparable, DispData> dispMap = new HashMap<JackKnifeComparable, DispData>();
        final ISsMetric metric = MetricFactory.getMetric(configuration);

        for(Subsystem ss : ssList)
        {
            metric.calculate(propagator, ss, interval);
            dispMap.put(new JackKnifeComparableSubsystem(ss), new DispData(
                    (int) metric.getMcCount(), getSelectedMT(metric)));
                    }
        return dispMap;
    }

    /**
     * @param chain
     * @param interval
     * @throws VisitException
     * @throws RmesPropagationException
     */
    public JackKnifeCalculateData calculateAlg2(final Chain chain,
            final IInterval interval) throws VisitException,
            RmesPropagationException {
        final JackKnifeCalculateData data = new JackKnifeCalculateData();
        final Subsystem ssRoot = chain.getRootSubsystem();
        // The reckoning computes the whole chain for the interval first; each visit then just
        // reads that subsystem's metric from it, so no ISsPropagator is needed.
        final RmesPropagationReckoning r = new RmesPropagationReckoning();
        r.calculate(chain, interval);
        ssRoot.postOrdenSafe(new IMesNodeSafeVisitor<Subsystem>() {

            public void visit(Subsystem ss) throws VisitException {
                IMetric metric = r.getData(ss).getMetric(interval);
                data.getJkMap().put(ss, new JackKnifeData(metric));
                data.getDispMap().put(
                        ss,
                        new DispData((int) getSelectedMTCount(metric),
                                getSelectedMT(metric)));
            }
        });
        return data;
    }

    /**
     * @param ssMain  Subsystem MAIN donde ir a buscar los nodos a calcular 
     * o el referencial MT
     * @param chain La cadena completa de subsistemas y equipos 
     * @param intv El objeto IInterval con los datos del stop y start
     * @param listSelectedEqs Lista de subsistemas y equipos a calcular
     * @param selectedTypes Lista de fm a seleccionar para el calculo
     * @return De tipo JackKnifeChartPanel para graficar
     */
    public JackKnifeChartPanel calculateAlg3(
            final Subsystem ssMain,
            final Chain chain, 
            final IInterval intv,
            final List<Subsystem> listSelectedEqs, 
            final Set<String> selectedTypes)
            throws VisitException, RmesPropagationException {

        try {
            new JackKnifeCalculateData();

            List<Subsystem> eqList = new ArrayList<Subsystem>();

            // Collects only Equipment nodes below ssMain that also appear in listSelectedEqs, in
            // post-order; selected nodes outside ssMain are left out.
            ssMain.postOrden(new IMesNodeVisitor() {

                public void visit(IMesNode node) {
                    if (node instanceof Equipment) {
                        if (listSelectedEqs.contains(node)) {
                            eqList.add((Subsystem) node);
                        }
                    }
                }
            });

            // Per-equipment failure-mode values for the chosen types, computed separately from the
            // propagation that follows.
            Map<JackKnifeComparable, DispData> mapSimple =
            		JackKnifeCalculatorFailureMode.calculate(chain, eqList, intv, selectedTypes);

            // The processor is driven by the propagation over ssMain, limited to the collected
            // equipment, and gathers its own results, read back with getJkData.
            RmesPropagationChunkProcessorJackKnifeFm processor =
                    new RmesPropagationChunkProcessorJackKnifeFm(chain.getSimocaManager(), ssMain, selectedTypes);
            processor.setListSelectedEqs(eqList);
            
            RmesPropagation propagation = new RmesPropagation();
            propagation.propagate(ssMain, intv, processor);

            Map<JackKnifeComparable, DispData> mapSystemic = processor.getJkData();

            // Drops from mapSimple every key the propagation did not produce, e.g. keys {A,B,C}
            // against {A,C,D} leave {A,C}. Removal goes through the iterator so the map can change
            // while it is walked.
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
            // The filtered mapSimple feeds the chart data, while mapSystemic is handed to the
            // panel as is.
            JackKnifeChartPanel panel = new JackKnifeChartPanel(null, jkModel, mapSystemic);
            panel.setLimiFmCount(5);
            return panel;

        } catch (RmesPropagationException ex) {
            Logger.getLogger(JackKnifeCalculator.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }

    }

    /**
     * Obtiene el MT seleccionado por el usuario
     */
    private double getSelectedMT(ISsMetric metric) {
        // Case 0 shares the default branch, so any value other than 1, such as 2 or -1, gives
        // MTTR.
        switch (selectedMT) {
            case 0:
            default:
                return metric.getMttr();
            case 1:
                return metric.get("MTTW");
        }
    }

        /**
     * Obtiene el MT seleccionado por el usuario
     */
    private double getSelectedMT(IMetric metric) {
        // Same choice for a plain IMetric, as read from the reckoning in calculateAlg2.
        switch (selectedMT) {
            case 0:
            default:
                return metric.getMttr();
            case 1:
                return metric.get("MTTW");
        }
    }
    /**
     * Obtiene el conteo correspondiente al MT seleccionado por el usuario
     */
    private double getSelectedMTCount(IMetric metric) {
        // 0 gives the MC count and 1 the MTTW_COUNT value, pairing with MTTR and MTTW in
        // getSelectedMT.
        switch (selectedMT) {
            case 0:
                return metric.getMcCount();
            case 1:
                return metric.get("MTTW_COUNT");
            default:
                return metric.getMttr();
        }
    }
}

/*
 * Computes JackKnife and availability figures for each subsystem of a chain and returns them as
 * maps or as a chart panel. Most methods walk either the chain's subsystem tree or a given
 * subsystem list. They use one metric from MetricFactory, recalculate it for each subsystem and
 * read its results right after each calculate call. calculateAlg2 instead runs a propagation
 * reckoning over the whole chain first and then reads a metric for each subsystem from it.
 * calculateAlg3 combines a failure-mode calculation over selected equipment with a propagation
 * pass and keeps only the failure modes that the propagation also produced.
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

    private static final transient PluginLogger LOG = PluginServices.getLogger(JackKnifeCalculator.class);

    /**
     * Picks the metric from MetricFactory in every method that does not take its own
     * Configuration; setConfiguration changes it for later calls.
     */
    private Configuration configuration;

    /**
     * Falls back to the shared Configuration instance.
     */
    public JackKnifeCalculator() {
        this(Configuration.getInstance());
    }

    public JackKnifeCalculator(final Configuration configuration) {
        this.configuration = configuration;
    }

    public void setConfiguration(final Configuration configuration) {
        this.configuration = configuration;
    }

    /**
     * Calcula los datos JackKnife y de disponibilidad de cada subsistema de la
     * cadena.
     *
     * @param propagator
     * @param chain
     * @param interval
     * @return
     */
    public JackKnifeCalculateData calculate(final ISsPropagator propagator, final Chain chain, final IInterval interval) throws VisitException, PropagationException {

        final JackKnifeCalculateData data = new JackKnifeCalculateData();

        final Subsystem ssRoot = chain.getRootSubsystem();
        final ISsMetric metric = MetricFactory.getMetric(configuration);
        // The walk is post-order, so each child subsystem is stored before its parent; the one
        // metric is overwritten on every visit, which is why both map entries are built right
        // after calculate and before the next visit.
        ssRoot.postOrdenSafe(new IMesNodeSafeVisitor<Subsystem>() {
            @Override
            public void visit(final Subsystem ss) throws VisitException {
                metric.calculate(propagator, ss, interval);
                data.getJkMap().put(ss, new JackKnifeData(metric));
                // The failure count is narrowed with an int cast before it goes into DispData
                // together with the mean time to repair.
                data.getDispMap().put(ss, new DispData((int) metric.getMcCount(), metric.getMttr()));
            }
        });
        return data;
    }

    /**
     * Calcula los datos JackKnife de cada subsistema de la cadena.
     *
     * @param propagator
     * @param chain
     * @param interval
     * @return
     */
    public Map<Subsystem, JackKnifeData> data(final ISsPropagator propagator, final Chain chain, final IInterval interval) throws VisitException, PropagationException {

        // Same walk as calculate, but only the JackKnife entries are kept, keyed by the Subsystem
        // itself.
        final Map<Subsystem, JackKnifeData> data = new HashMap<>();

        final Subsystem ssRoot = chain.getRootSubsystem();
        final ISsMetric metric = MetricFactory.getMetric(configuration);
        ssRoot.postOrdenSafe(new IMesNodeSafeVisitor<Subsystem>() {

            @Override
            public void visit(final Subsystem ss) throws VisitException {
                metric.calculate(propagator, ss, interval);
                data.put(ss, new JackKnifeData(metric));
            }

        });
        return data;
    }

    /**
     * Sólo calcula para disponibilidades
     *
     * @param conf
     * @param propagator
     * @param chain
     * @param interval
     * @return
     */
    public Map<JackKnifeComparable, DispData> disp(final Configuration conf, final ISsPropagator propagator, final Chain chain, final IInterval interval) {

        // Uses the passed configuration instead of the field to choose the metric; the tree is
        // walked in pre-order, parents first, and each key wraps its subsystem in
        // JackKnifeComparableSubsystem to fit the JackKnifeComparable key type.
        final Map<JackKnifeComparable, DispData> dispMap = new HashMap<>();
        final ISsMetric metric = MetricFactory.getMetric(conf);
        final Subsystem ssRoot = chain.getRootSubsystem();
        ssRoot.preOrden(new ISubsystemVisitor() {
            @Override
            public void visit(final Subsystem ss) {
                metric.calculate(propagator, ss, interval);
                dispMap.put(new JackKnifeComparableSubsystem(ss), new DispData((int) metric.getMcCount(), metric.getMttr()));
            }
        });
        return dispMap;
    }

    //Para analizar disponibilidades a nivel de Subsystem

    public Map<JackKnifeComparable, DispData> dispFiltred(final List<Subsystem> ssFiltred, final Configuration conf, final ISsPropagator propagator, final Chain chain, final IInterval interval) {

        final Map<JackKnifeComparable, DispData> dispMap = new HashMap<>();
        final ISsMetric metric = MetricFactory.getMetric(conf);
        // Only the listed subsystems are calculated, in list order, without walking the chain; a
        // subsystem listed twice is calculated twice.
        for (final Subsystem ss : ssFiltred) {
            metric.calculate(propagator, ss, interval);
            dispMap.put(new JackKnifeComparableSubsystem(ss), new DispData((int) metric.getMcCount(), metric.getMttr()));
        }
        return dispMap;
    }

    public Map<JackKnifeComparable, DispData> disp(final ISsPropagator propagator, final Chain chain, final IInterval interval) {

        // Same as the four-argument disp, but with the configuration held by this calculator.
        final Map<JackKnifeComparable, DispData> dispMap = new HashMap<>();
        final ISsMetric metric = MetricFactory.getMetric(configuration);
        final Subsystem ssRoot = chain.getRootSubsystem();
        ssRoot.preOrden(new ISubsystemVisitor() {

            @Override
            public void visit(final Subsystem ss) {
                metric.calculate(propagator, ss, interval);
                dispMap.put(new JackKnifeComparableSubsystem(ss), new DispData((int) metric.getMcCount(), metric.getMttr()));
            }
        });
        return dispMap;
    }

    public Map<JackKnifeComparable, DispData> disp(final ISsPropagator propagator, final Chain chain, final IInterval interval, final List<Subsystem> ssList) {
        final Map<JackKnifeComparable, DispData> dispMap = new HashMap<>();
        final ISsMetric metric = MetricFactory.getMetric(configuration);
        // Restricted to ssList like dispFiltred, but uses this calculator's configuration.
        for (final Subsystem ss : ssList) {
            metric.calculate(propagator, ss, interval);
            dispMap.put(new JackKnifeComparableSubsystem(ss), new DispData((int) metric.getMcCount(), metric.getMttr()));
        }
        return dispMap;
    }

    //Alg2

    /**
     * Calcula los datos JackKnife y de disponibilidad a partir de la
     * propagación de la cadena.
     *
     * @param chain
     * @param interval
     * @return
     * @throws VisitException
     * @throws RmesPropagationException
     */
    public JackKnifeCalculateData calculateAlg2(final Chain chain, final IInterval interval) throws VisitException, RmesPropagationException {
        final JackKnifeCalculateData data = new JackKnifeCalculateData();
        final Subsystem ssRoot = chain.getRootSubsystem();
        final RmesPropagationReckoning r = new RmesPropagationReckoning();
        // The reckoning must run over the whole chain and interval before the walk, since each
        // visit only reads, through getData, the metric stored for that subsystem.
        r.calculate(chain, interval);
        ssRoot.postOrdenSafe(new IMesNodeSafeVisitor<Subsystem>() {

            @Override
            public void visit(final Subsystem ss) throws VisitException {
                final IMetric metric = r.getData(ss).getMetric(interval);
                data.getJkMap().put(ss, new JackKnifeData(metric));
                data.getDispMap().put(ss, new DispData((int) metric.getMcCount(), metric.getMttr()));
            }

        });
        return data;
    }

    public JackKnifeChartPanel calculateAlg3(final Subsystem ssMain, final Chain chain, final IInterval intv, final List<Subsystem> listSelectedEqs, final Set<String> selectedTypes) throws VisitException, RmesPropagationException {
        try {
            new JackKnifeCalculateData();
            //Obtengo los equipos seleccionados
            final List<Subsystem> eqList = new ArrayList<>();
            // Collects in post-order only the nodes under ssMain that are Equipment and also
            // appear in listSelectedEqs, so selected equipment outside ssMain is left out.
            ssMain.postOrden(new IMesNodeVisitor() {
                @Override
                public void visit(final IMesNode node) {
                    if (node instanceof Equipment && listSelectedEqs.contains(node)) {
                        eqList.add((Subsystem) node);
                    }
                }
            });
            //Calculo los datos por modo de falla de los equipos seleccionados
            final Map<JackKnifeComparable, DispData> mapSimple = JackKnifeCalculatorFailureMode.calculate(chain, eqList, intv, selectedTypes);

            //-----------Agrego el cálculo dependiente de la propagación --------------------------------------//
            final RmesPropagationChunkProcessorJackKnifeFm processor = new RmesPropagationChunkProcessorJackKnifeFm(chain.getSimocaManager(), ssMain, selectedTypes);
            //Asigno al procesador los equipos seleccionados
            processor.setListSelectedEqs(eqList);
            //Creo el objeto y calculo la propagación
            final RmesPropagation propagation = new RmesPropagation();
            // The processor gets ssMain, the selected failure types and the collected equipment
            // before propagation, and its JackKnife map is read only after propagate returns.
            propagation.propagate(ssMain, intv, processor);
            final Map<JackKnifeComparable, DispData> mapSystemic = processor.getJkData();
            //-----------Elimino las entradas que no tienen info sistémica --------------------------------------//
            final Iterator<JackKnifeComparable> iterator = mapSimple.keySet().iterator();
            while (iterator.hasNext()) {
                final JackKnifeComparable key = iterator.next();
                if (!mapSystemic.containsKey(key)) {
                    iterator.remove();
                }
            }
            final JackKnifeDispData jkDispData = new JackKnifeDispData(intv, mapSimple);
            final JackKnifeChartPanelModel jkModel = new JackKnifeChartPanelModel(jkDispData);
            jkModel.setElementTitle(Keys.Modo_de_Falla);
            // The model carries the filtered failure-mode data, while the systemic map goes to the
            // panel separately, with its failure-mode limit set to 5 below.
            final JackKnifeChartPanel panel = new JackKnifeChartPanel(null, jkModel, mapSystemic);
            panel.setLimiFmCount(5);
            return panel;

        } catch (final RmesPropagationException ex) {
            Logger.getLogger(JackKnifeCalculator.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }

    }

}

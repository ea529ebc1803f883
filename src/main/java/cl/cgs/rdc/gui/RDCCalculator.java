/*
 * Builds the data for an RDC report from a context. It propagates failures over the chain's full
 * interval, runs the historical, mean-time and mix/maintenance plugin calculators, computes
 * per-subsystem metrics and optional KPI clusters, and collects systemic Pareto data, all packed
 * into one RDCInputData. calculate is the entry point; process stores the context, chain and
 * equipment list in fields that the inner processor and the chart builders read later, so those
 * fields hold values only once process has started. A second propagation drives
 * ParetoSystemicProcessor, which sums failure hours per originating subsystem, and the two chart
 * builders turn those sums into sorted Pareto lists with shares and running totals.
 */
package cl.cgs.rdc.gui;

import cl.cgs.rmes.calculators.auuehist.AUUEHistCalculator;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculator;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterRootNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterUnitNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterUnitType;
import cl.cgs.rmes.calculators.mixmaint.MixMaintCalculator;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicChartData;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicProcessorData;
import cl.cgs.rmes.calculators.reliability.HRPropagator;
import cl.cgs.rmes.calculators.statisticshist.MeanTimesHistCalculator;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.ex.CalculateException;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagation.RmesFailureComposite;
import cl.cgs.rmes.historicCore.propagation.RmesFailureUnit;
import cl.cgs.rmes.historicCore.propagation.RmesPropagation;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationData;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationException;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessor;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigManager;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.probabilistic.PCalculator;
import cl.cgs.rmes.probabilistic.ProbabilisticException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds per-run state in its fields, so one instance serves one calculation at a time; a second
 * concurrent call to calculate would overwrite the chain, equipment list and context seen by the
 * first.
 */
public class RDCCalculator {

    /**
     * Set by process and read by processChunk to look up failure modes, so it must be assigned
     * before the Pareto propagation runs.
     */
    private Chain chain;
    /**
     * Subsystems the "checked" Pareto variants keep; set by process before the chart builders use
     * it.
     */
    private List<Subsystem> equipmentList;
    /**
     * Read by processChunk for the selected tuple types and by calculateCluster for the chain,
     * metric type and cluster context.
     */
    private RDCContext context;

    public RDCCalculator() {
    }

    /**
     * Wraps process so every exception, runtime ones included, is printed and rethrown as
     * RDCReportException carrying only the original message text.
     */
    public RDCInputData calculate(RDCContext context) throws RDCReportException {
        try {
            return process(context);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new RDCReportException(ex.getMessage());
        }
    }

    /**
     * Runs the steps in a fixed order: propagation, plugins, Pareto propagation, metrics,
     * clusters, then chart data. A VisitException is logged and rid is still returned, holding
     * only the setters reached before the exception.
     */
    private RDCInputData process(RDCContext context) throws PropagationException,
            PluginException, ProbabilisticException, RmesPropagationException {
        RDCInputData rid = new RDCInputData();
        try {

            //Context
            this.context = context;
            // Fields are assigned first because processChunk and calculateCluster read chain and
            // context through the outer instance.
            chain = context.getChain();
            IIntervalCutter ic = context.getIntervalCutter();
            IInterval fullInterval = ic.getFullInterval();
            Subsystem subsystem = context.getSelectedMainSubsystem();
            equipmentList =
                    context.getEquipmentList();
            //Propagador
            ISsPropagator propagator = PropagatorFactory.createPropagator();
            // This single propagation over the root subsystem feeds the three plugins, every
            // metric below and the result stored in rid, so it has to run before any of them.
            propagator.propagate(chain.getRootSubsystem(), fullInterval);
            //Calculo de Plugins
            //-- plugin (1) calculo de tiempos historicos
            PluginCalculatorPeriodData dataAuue = new AUUEHistCalculator().calculate(propagator,
                    chain, ic);
            //-- plugin (2) calculo de tiempos historicos
            PluginCalculatorPeriodData dataHist = new MeanTimesHistCalculator().calculate(propagator,
                    chain, ic);
            //-- plugin (3) calculo de indicadores de MIX y MANTENIMIENTO
            PluginCalculatorSimpleData dataMixMaint = MixMaintCalculator.calculate(propagator,
                    chain, fullInterval,
                    context.getSelectedIndicatorsMixMaint());

            PCalculator pc = new PCalculator(chain);
            //-- procesador parato sistemico
            List<Subsystem> ssList = context.isIncludeOnlySelectedSubsystemsOnParetoSys() ? equipmentList : null;

            ParetoSystemicProcessor processor = new ParetoSystemicProcessor(subsystem, ssList);
            RmesPropagation propagation = new RmesPropagation();
            // The processor is registered before propagate so it receives every chunk; it ignores
            // chunks for any node other than the selected main subsystem.
            propagation.getVisitor().addProcessors(new RmesPropagationChunkProcessor[]{processor});
            propagation.propagate(subsystem, fullInterval);
            //Calculo de Metricas
            Map<Subsystem, ISsMetric> ssMetrics = new HashMap<>();
            ISsMetric metric = MetricFactory.getMetric();
            metric.calculate(propagator,
                    context.getSelectedMainSubsystem(),
                    context.getIntervalCutter().getFullInterval());
            // If the main subsystem also appears in getSsList, the loop below replaces this entry
            // with a new metric computed for the same interval.
            ssMetrics.put(context.getSelectedMainSubsystem(), metric);

            //* Calculo de KPIs
            Map<Subsystem, KpiClusterLosNode> mapClusters = new HashMap<>();
            for (Subsystem ss : context.getSsList()) {
                ISsMetric metricMaint = MetricFactory.getMetric();
                metricMaint.calculate(propagator,
                        ss,
                        context.getIntervalCutter().getFullInterval());
                ssMetrics.put(ss, metricMaint);

                // Clusters are built only when enabled and the subsystem has children; leaf
                // subsystems get no map entry, and a failed cluster calculation stores null under
                // the subsystem.
                if (context.useClusterMeanTimes() && !ss.getChilds().isEmpty()) {
                    KpiClusterLosNode clusterData = calculateCluster(ss, rid,
                            context.getIntervalCutter().getFullInterval(),
                            context.getIntervalCutter().getIntervalList());
                    mapClusters.put(ss, clusterData);
                }

            }
            rid.setPropagator(propagator);
            rid.setPluginDataHistAuue(dataAuue);
            rid.setPluginDataHistStat(dataHist);
            rid.setPluginDataMixMaint(dataMixMaint);
            rid.setPc(pc);
            rid.setMetricMap(ssMetrics);
            rid.setMapCluster(mapClusters);

            //*Obtencion e inicializacion de los manejadores de los datos del
            //parato sistemico
            RDCParetoSystemicDataManager pmanager = new RDCParetoSystemicDataManager();
            // Four subsystem variants cover checked or all subsystems measured by hours or by
            // count; the failure-mode chart is built by hours only.
            pmanager.set(RDCParetoSystemicDataManager.SUBSYSTEM_CHECKED_TIME, createParetoSysSubsystemChartData(processor, true, true));//Checked by Hours
            pmanager.set(RDCParetoSystemicDataManager.SUBSYSTEM_ALL_TIME, createParetoSysSubsystemChartData(processor, false, true));//UnChecked by Hours
            pmanager.set(RDCParetoSystemicDataManager.SUBSYSTEM_CHECKED_COUNT, createParetoSysSubsystemChartData(processor, true, false));//Checked by Count
            pmanager.set(RDCParetoSystemicDataManager.SUBSYSTEM_ALL_COUNT, createParetoSysSubsystemChartData(processor, false, false));//UnChecked by Count
            pmanager.set(RDCParetoSystemicDataManager.FAILUREMODE_TIME, createParetoSysFailureModeChartData(processor, true));//All Modes by Hours
            Map<Subsystem, ParetoSystemicProcessorData> ssToData = processor.getSsToData();
            rid.setParetoManager(pmanager);
            rid.setProcessorData(ssToData);

        } catch (VisitException ex) {
            Logger.getLogger(RDCCalculator.class.getName()).log(Level.SEVERE, null, ex);
        }
        return rid;
    }

    /**
     * Inner, non-static class so it can read the outer context and chain while the propagation
     * calls processChunk.
     */
    private class ParetoSystemicProcessor implements RmesPropagationChunkProcessor {

        private Subsystem configSelected;
        private Map<Subsystem, ParetoSystemicProcessorData> ssToData;
        private List<Subsystem> selectedSubsystems;

        /**
         * Delegates with a null list, which disables the subsystem filter.
         */
        private ParetoSystemicProcessor(Subsystem cs) {
            this(cs, null);
        }

        /**
         * With a list, each selected subsystem gets an entry up front, so it appears in the chart
         * lists even when no failure reaches it.
         */
        private ParetoSystemicProcessor(Subsystem cs, List<Subsystem> subsystems) {
            this.configSelected = cs;
            ssToData = new HashMap<>();
            this.selectedSubsystems = subsystems;
            if (subsystems != null) {
                for (Subsystem ss : subsystems) {
                    ssToData.put(ss, new ParetoSystemicProcessorData(ss));
                }
            }
        }

        /**
         * Acts only on chunks for configSelected. For each failure unit whose tuple type is
         * selected and whose originating node passes the filter, it adds impact times failure
         * hours to that node's data by type and failure mode. Example: impact 0.5 on a 4-hour
         * failure adds 2.0 equivalent hours.
         */
        public void processChunk(IMesNode node, RmesPropagationData data, IInterval interval) {
            // Casts every propagated node to Subsystem, so the propagation must visit only
            // subsystems.
            Subsystem ss = (Subsystem) node;
            if (!ss.equals(configSelected)) {
                return;
            }
            List<RmesFailureComposite> failures = data.getFailures();
            for (RmesFailureComposite fail : failures) {
                List<RmesFailureUnit> units = fail.getUnits();
                for (RmesFailureUnit unit : units) {
                    if (context.getSelectedTupleTypes().contains(unit.getType().getMesTupleType())) {
                        Subsystem orNode = (Subsystem) unit.getNode();
                        boolean go = true;
                        if (selectedSubsystems != null) {
                            go = selectedSubsystems.contains(orNode);
                        }
                        if (go) {
                            //Se obtiene los datos
                            ParetoSystemicProcessorData dataHours = ssToData.get(orNode);
                            // Without a preset list, entries are created on first use, so only
                            // subsystems that actually caused a counted failure appear.
                            if (dataHours == null) {
                                dataHours = new ParetoSystemicProcessorData(orNode);
                                ssToData.put(orNode, dataHours);
                            }
                            //Se incrementa para cada unidad con peso sobre la duración
                            double durEq = unit.getImpact() * fail.getDurInHours();
                            // The failure mode is resolved from the tuple's id within the
                            // originating subsystem, not the selected main subsystem.
                            FailureModeRf fm = chain.getSimocaManager().getFailureMode(unit.getTuple().getFailureModeId(), orNode);
                            //Se acumula por tipo y modo de falla
                            dataHours.accumulate(unit.getType(), fm, durEq);
                        }
                    }
                }
            }
        }

        public Map<Subsystem, ParetoSystemicProcessorData> getSsToData() {
            return ssToData;
        }
    }

    //*** Calculo de Cluster
    public KpiClusterLosNode calculateCluster(Subsystem configuration,
            RDCInputData inputData,
            IInterval interval,
            List<IInterval> listIntervals) {
        //Variables necesarias (constantes)
        try {
            IInterval acumInterval = interval;
            List<IInterval> intervals = listIntervals;
            Workspace ws = context.getChain().getWorkspace();
            Chain chain = ws.getChain();
            Subsystem ssRoot = chain.getRootSubsystem();

            //Se prepara la estructura de datos para MSS (Clustering MTBF,MTTR
            KpiClusterRootNode root = new KpiClusterRootNode();
            //LOS: con los hijos de la configuracion
            ListOfSubsystems los = new ListOfSubsystems("asfd");
            // Only direct children are taken; deeper descendants are not added as unit nodes.
            List<Subsystem> childrenAll = configuration.getChilds();
            for (Subsystem ss : childrenAll) {
                los.getData().add(ss);
            }
            
            KpiClusterLosNode losNode = new KpiClusterLosNode(los);
            for (Subsystem ss : los.getData()) {
                losNode.addNode(new KpiClusterUnitNode(ss));
            }
            root.addNode(losNode);

            //+++ Datos historicos
            //Generar propagador

            ISsPropagator propagator = PropagatorFactory.createPropagator();
            // This propagator is separate from the one in process and runs from the chain root
            // over the given interval.
            propagator.propagate(ssRoot, acumInterval);

            //Se calculan las métricas base intervalo grande
            final Map<Subsystem, ISsMetric> map = new HashMap<>();
            // A pre-order walk computes a metric for every subsystem under the root, reusing the
            // propagator and interval captured by the anonymous visitor.
            ssRoot.preOrden(new ISubsystemVisitor() {
                @Override
                public void visit(Subsystem node) {
                    //Calcular la metrica del nodo
                    ISsMetric metric = MetricFactory.getMetric();
                    metric.calculate(propagator, node, acumInterval);
                    map.put(node, metric);
                }
            });

            //+++ Datos de Confiabilidad
            //Inicializar el administrador de configuraciones de Confiabilidad
            HRConfigManager cm = new HRConfigManager();
            // The configuration manager is initialised with the chain before being handed to
            // HRPropagator.
            cm.init(chain);
            //Generar propagador de confiabilidad
            HRPropagator hrpropagator = new HRPropagator(chain, cm);
            hrpropagator.propagate(ssRoot, acumInterval);

            KpiClusterCalculatorData dataCluster = new KpiClusterCalculatorData();
            dataCluster.setAcumInterval(acumInterval);
            dataCluster.setIntervalList(intervals);
            dataCluster.setRootNode(root);
            dataCluster.setPropagator(propagator);
            dataCluster.setHrpropagator(hrpropagator);
            dataCluster.setMetricType(context.getType());
            // Units are processed as subclusters, and the metric type comes from the shared
            // context.
            dataCluster.setUnitType(KpiClusterUnitType.SUBCLUSTER);

            KpiClusterCalculator.calculate(dataCluster, context.getKcontext());
            return losNode;

        } catch (CalculateException | PropagationException ex) {
            Logger.getLogger(RDCCalculator.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }

    }

    /**
     * Turns the processor's per-subsystem sums into Pareto rows. ischecked limits rows to the
     * equipment list, and hourOrCount picks hour totals when true and counts when false.
     */
    private List<ParetoSystemicChartData> createParetoSysSubsystemChartData(
            ParetoSystemicProcessor processor,
            boolean ischecked,
            boolean hourOrCount) {
        List<ParetoSystemicProcessorData> filterDataList = new ArrayList<>();
        // The checked filter tests each accumulated subsystem against equipmentList, so subsystems
        // collected outside that list are dropped here.
        if (ischecked) {
            List<ParetoSystemicProcessorData> chechedDataList = new ArrayList<>();
            for (ParetoSystemicProcessorData data : processor.getSsToData().values()) {
                if (equipmentList.contains(data.getSubsystem())) {
                    chechedDataList.add(data);
                }
            }
            filterDataList.addAll(chechedDataList);
        } else {
            filterDataList.addAll(processor.getSsToData().values());
        }
        //Se crea los datos por sistema (chart)
        List<ParetoSystemicChartData> chartDataList = new ArrayList<>();
        for (ParetoSystemicProcessorData sysprocdata : filterDataList) {
            Subsystem ss = sysprocdata.getSubsystem();
            ParetoSystemicChartData chartData = new ParetoSystemicChartData(ss.getNickname(), ss.getName(), ss);
            chartData.setTotal(hourOrCount ? sysprocdata.getTotalHours() : sysprocdata.getTotalCount());
            Set<Entry<FailureType, Double>> entrySet = hourOrCount ? sysprocdata.getTypeToHours().entrySet() : sysprocdata.getTypeToCount().entrySet();
            for (Entry<FailureType, Double> e : entrySet) {
                FailureType type = e.getKey();
                Double value = e.getValue();

                // All failure types flagged MC are merged into one "MC" column, for example 3 and
                // 5 hours giving 8; every other type keeps its own column under its enum name.
                if (type.isMc()) {
                    double oldvalue = chartData.getValue("MC");
                    chartData.putValue("MC", oldvalue + value);
                } else {
                    chartData.putValue(type.name(), value);
                }

            }
            chartDataList.add(chartData);
        }
        //Se ordena por total, desendentemente
        Collections.sort(chartDataList, new Comparator<ParetoSystemicChartData>() {
            @Override
            public int compare(ParetoSystemicChartData o1, ParetoSystemicChartData o2) {
                return -Double.compare(o1.getTotal(), o2.getTotal());
            }
        });
        //Se calcula el porcentaje y aculmulado
        double bigTotal = 0, perAccum = 0;
        for (ParetoSystemicChartData syschartdata : chartDataList) {
            bigTotal += syschartdata.getTotal();
        }

        for (ParetoSystemicChartData syschartdata : chartDataList) {
            // A zero grand total gives every row a share of 0 instead of dividing by zero.
            syschartdata.setPer(bigTotal > 0 ? syschartdata.getTotal() / bigTotal : 0);
        }

        perAccum = 0;
        // Example: totals 6, 3 and 1 give shares 0.6, 0.3 and 0.1 and running values 0.6, 0.9 and
        // 1.0; the last row reaches 1 whenever the grand total is positive.
        for (ParetoSystemicChartData syschartdata : chartDataList) {
            perAccum += syschartdata.getPer();
            syschartdata.setPerAccum(perAccum);
        }
        return chartDataList;
    }

    /**
     * Builds the failure-mode Pareto across every accumulated subsystem, with no checked filter.
     * Values for the same mode are summed, so 2 hours in one subsystem and 3 in another give a
     * total of 5.
     */
    private List<ParetoSystemicChartData> createParetoSysFailureModeChartData(
            ParetoSystemicProcessor processor, boolean hourOrCount) {
        List<ParetoSystemicProcessorData> dataList = new ArrayList<>();
        dataList.addAll(processor.getSsToData().values());

        // Rows are keyed by the FailureModeRf object itself, so merging depends on its equality
        // across subsystems.
        Map<FailureModeRf, ParetoSystemicChartData> fmToChartData = new HashMap<>();
        for (ParetoSystemicProcessorData data : dataList) {
            Set<Entry<FailureModeRf, Double>> entrySet = hourOrCount ? data.getModeToHours().entrySet() : data.getModeToCount().entrySet();
            for (Entry<FailureModeRf, Double> e : entrySet) {
                FailureModeRf mode = e.getKey();
                Double value = e.getValue();
                ParetoSystemicChartData chartData = fmToChartData.get(mode);
                if (chartData == null) {
                    // A row is created the first time a mode is seen, labelled with the mode's
                    // code and name.
                    chartData = new ParetoSystemicChartData(
                            mode.getCode(), mode.getName(), mode);
                    fmToChartData.put(mode, chartData);
                }
                //Se acumula el total
                double oldValue = chartData.getTotal();
                chartData.setTotal(oldValue + value);
            }
        }

        List<ParetoSystemicChartData> chartDataList = new ArrayList<>(fmToChartData.values());
        // Sorted in descending order of total, matching the subsystem chart.
        Collections.sort(chartDataList, new Comparator<ParetoSystemicChartData>() {

            public int compare(ParetoSystemicChartData o1, ParetoSystemicChartData o2) {
                return -Double.compare(o1.getTotal(), o2.getTotal());
            }

        });
        //Se calcula el porcentaje y aculmulado
        double bigTotal = 0, perAccum = 0;
        for (ParetoSystemicChartData syschartdata : chartDataList) {
            bigTotal += syschartdata.getTotal();
        }

        for (ParetoSystemicChartData syschartdata : chartDataList) {
            syschartdata.setPer(bigTotal > 0 ? syschartdata.getTotal() / bigTotal : 0);
        }

        perAccum = 0;
        for (ParetoSystemicChartData syschartdata : chartDataList) {
            perAccum += syschartdata.getPer();
            syschartdata.setPerAccum(perAccum);
        }
        return chartDataList;
    }
}

/*
 * Computes per-subsystem risk data off the Swing event thread and stores it in the risk context.
 * One propagation pass over the chain, for the context interval, fills two processors: one with
 * metric support and one with time-between-failure lists, both keyed by node. Impact data is then
 * computed once for the whole tree, by the topologic or statistic calculator. A pre-order walk
 * pairs each subsystem's impact with a failure rate, either historic or from a fitted
 * distribution, and the resulting map replaces the context data. done() then refreshes the risk
 * panel and enables export.
 */
package cl.cgs.rmes.calculators.criticalanalysis.context;

import cl.cgs.math.distributions.tools.RInvFunction;
import cl.cgs.math.tools.IFunction;
import cl.cgs.math.tools.MathUtilities;
import cl.cgs.rmes.calculators.criticalanalysis.calculator.CAPCalculatorImpactData;
import cl.cgs.rmes.calculators.criticalanalysis.calculator.CAPCalculatorImpactStatistic;
import cl.cgs.rmes.calculators.criticalanalysis.calculator.CAPCalculatorImpactTopologic;
import cl.cgs.rmes.calculators.criticalanalysis.views.CAPViewRisk;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.metricRf.MetricSupport;
import cl.cgs.rmes.historicCore.propagation.RmesPropagation;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessorMetricSupport;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessorTbfDataAll;
import cl.cgs.rmes.historicCoreImpl.fc.OperativityCalculator;
import cl.cgs.rmes.historicCoreImpl.metric.DefaultSsMetric;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.ide.reports.failure.FailureRateFunction;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.imported.fitter.DistFitter;
import cl.cgs.rmes.imported.fitter.DistFitterMesData;
import cl.cgs.rmes.imported.fitter.TbfData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

public class CAPViewRiskCalculatorTaskAlg2 extends SwingWorker<Object, Object> {

    private final CAPViewRisk view;
    private final CAPContextRisk context;

    public CAPViewRiskCalculatorTaskAlg2(CAPViewRisk view, CAPContextRisk context) {
        this.view = view;
        this.context = context;
    }

    @Override
    protected Object doInBackground() throws Exception {
        Subsystem ssRoot = context.getChain().getRootSubsystem();
        // Propagacion Metricas
        final RmesPropagationChunkProcessorMetricSupport processorSupport = new RmesPropagationChunkProcessorMetricSupport(context.getInterval());
        final RmesPropagationChunkProcessorTbfDataAll processorTbf = new RmesPropagationChunkProcessorTbfDataAll();
        RmesPropagation propagation = new RmesPropagation();
        // Both processors are filled in this single pass, so their maps may only be read after
        // this call returns.
        propagation.propagate(ssRoot, context.getInterval(), processorSupport, processorTbf);

        // Calculo de Impacto
        Map<IMesNode, MetricSupport> mapNodeToTimes = processorSupport.getMap();
        // Impact is computed once for the entire tree before the walk; the visitor only looks
        // values up per subsystem.
        final CAPCalculatorImpactData idata = calculateImpactData(mapNodeToTimes);

        // Generando mapa ss a riskys
        final Map<Subsystem, CAPRiskData> map = new HashMap<>();
        // Every visited subsystem gets one entry, keyed by the subsystem itself.
        ssRoot.preOrden(new ISubsystemVisitor() {
            @Override
            public void visit(Subsystem ss) {
                double impactDirect = idata.getImpactDirect(ss);
                double impact = idata.getImpact(ss);
                Map<IMesNode, MetricSupport> mapSupport = processorSupport.getMap();
                Map<IMesNode, List<TbfData>> mapTbf = processorTbf.getMap();
                // This lookup relies on both processor maps holding an entry for every subsystem
                // visited.
                double failureRate = calculateFailureRate(ss, mapSupport, mapTbf);
                map.put(ss, new CAPRiskData(failureRate, impactDirect, impact));
            }
        });
        // The new map fully replaces any earlier results; the assignment runs on the worker
        // thread.
        context.setData(map);
        // There is no result value; done() calls get() only so that a failure here surfaces as an
        // ExecutionException.
        return null;
    }

    private CAPCalculatorImpactData calculateImpactData(Map<IMesNode, MetricSupport> mapSupport) {
        // The topologic calculator needs only the chain structure and the selected subsystem, so
        // the propagated metrics go unused on this branch.
        if (context.getImpactOption() == CAPContextRisk.IMP_TOPOLOGIC) {
            CAPCalculatorImpactTopologic calculator = new CAPCalculatorImpactTopologic();
            calculator.setChain(context.getChain());
            calculator.setSelectedSubsystem(context.getSelectedSubsystem());
            return calculator.calculate();
        } else {
            OperativityCalculator oc = new OperativityCalculator();
            IInterval interval = context.getInterval();
            Set<String> possTypes = context.getOptions().getPossibleTimeTypes();
            Set<String> operTypes = context.getOptions().getOperativeTypes();
            final Map<Subsystem, Double> operMap = new HashMap<>();
            for (Map.Entry<IMesNode, MetricSupport> e : mapSupport.entrySet()) {
                // Each key is cast to Subsystem, so every node in the metric map must actually be
                // a Subsystem, or this throws ClassCastException.
                Subsystem ss = (Subsystem) e.getKey();
                // Operativity is derived from the node's metric support over the interval, split
                // into possible and operative time types from the context options.
                double oper = oc.calculate(e.getValue(), interval, possTypes, operTypes);
                operMap.put(ss, oper);
            }

            CAPCalculatorImpactStatistic calculator = new CAPCalculatorImpactStatistic();
            calculator.setChain(context.getChain());
            calculator.setSelectedSubsystem(context.getSelectedSubsystem());
            calculator.setOperMap(operMap);
            return calculator.calculate();
        }
    }

    private double calculateFailureRate(Subsystem ss, Map<IMesNode, MetricSupport> mapSupport, Map<IMesNode, List<TbfData>> mapTbf) {
        // Historic rate is failure count divided by interval hours, for example 12 failures over a
        // 720-hour interval gives about 0.0167 per hour.
        if (context.getFailureRateOption() == CAPContextRisk.FR_HISTORIC) {
            IInterval interval = context.getInterval();
            MetricSupport dms = mapSupport.get(ss);
            DefaultSsMetric metric = new DefaultSsMetric();
            metric.setMetricSupport(dms);
            return metric.getMcCount() / interval.getDurInHours();
        } else {
            List<TbfData> tbfList = mapTbf.get(ss);
            // A distribution is fitted to this subsystem's time-between-failure list, and the
            // fitter's selected distribution drives the rest.
            DistFitterMesData fit = DistFitter.fit(tbfList);
            final ARmesDistribution dist = fit.getSelectedDist();
            // The upper integration bound tf is obtained by RInvFunction from the fitted
            // distribution's reliability curve.
            double tf = RInvFunction.calculateTf(new IFunction() {
                @Override
                public double getValueAt(double t) {
                    return dist.getReliability(t);
                }
            });
            FailureRateFunction function = new FailureRateFunction(dist);
            // Simpson integration of the failure-rate function from 0 to tf, with 50 subdivisions,
            // gives an expected failure count that is then scaled to a per-hour rate.
            double count = MathUtilities.simpson(function, 0, tf, 50);
            return count / context.getInterval().getDurInHours();
        }
    }

    @Override
    public void done() {
        try {
            get();
            view.getPanelRisk().updateForm();
            view.getButtonExport().setEnabled(true);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        } catch (ExecutionException ex) {
            ex.printStackTrace();
        }
    }

}

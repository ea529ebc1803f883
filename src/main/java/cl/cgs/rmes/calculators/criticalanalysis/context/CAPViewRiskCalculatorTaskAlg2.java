/*
 * Computes per-subsystem risk data on a SwingWorker background thread and then refreshes the risk
 * view. doInBackground propagates the context's interval from the chain's root subsystem through
 * two chunk processors in one pass. One processor collects a MetricSupport per node and the other
 * collects a TbfData list per node. Those maps feed calculateImpactData (topological or
 * statistical impact) and calculateFailureRate (historic count or fitted distribution). A
 * pre-order walk of the subsystem tree stores one CAPRiskData per visited subsystem, and the
 * finished map goes to the context before done updates the panel and enables export.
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

/**
 * As a SwingWorker it is meant to be executed once; a new recalculation needs a new instance built
 * from the same view and context.
 */
public class CAPViewRiskCalculatorTaskAlg2 extends SwingWorker<Object, Object> {
    
    /**
     * Read only in done, on the event dispatch thread, to refresh the panel and enable the export
     * button.
     */
    private final CAPViewRisk view;
    
    /**
     * Supplies the chain, interval, selected subsystem and options, and receives the computed map
     * through setData.
     */
    private final CAPContextRisk context;

    public CAPViewRiskCalculatorTaskAlg2(CAPViewRisk view, CAPContextRisk context) {
        this.view = view;
        this.context = context;
    }

    @Override
    protected Object doInBackground() throws Exception {
        //Obtener ss root
        Subsystem ssRoot = context.getChain().getRootSubsystem();
        
        //Construir processor
        RmesPropagationChunkProcessorMetricSupport processorSupport = new RmesPropagationChunkProcessorMetricSupport(context.getInterval());
        // Both processors go into the same propagate call, so one traversal fills the support map
        // and the TBF map together.
        RmesPropagationChunkProcessorTbfDataAll processorTbf = new RmesPropagationChunkProcessorTbfDataAll();
        
        //Construir servicio (default)
        RmesPropagation propagation = new RmesPropagation();
        
        //Propagar
        propagation.propagate(ssRoot, context.getInterval(), processorSupport, processorTbf);
        
        //Obtener mapa de supports
        final Map<IMesNode, MetricSupport> mapNodeToTimes = processorSupport.getMap();
        
        // Impact is computed once for the whole chain before the walk; the visitor only looks up
        // each subsystem's direct and global values.
        final CAPCalculatorImpactData idata = calculateImpactData(mapNodeToTimes);
        
        final Map<Subsystem, CAPRiskData> map = new HashMap<>();
        
        // Each subsystem the pre-order walk reaches gets exactly one entry; a subsystem reached
        // twice would overwrite its earlier entry.
        ssRoot.preOrden(new ISubsystemVisitor() {

            @Override
            public void visit(Subsystem ss) {
                double impactDirect = idata.getImpactDirect(ss);
                double impact = idata.getImpact(ss);
                
                // Returns the same processor map already held as mapNodeToTimes, so both names
                // refer to the same supports.
                Map<IMesNode, MetricSupport> mapSupport = processorSupport.getMap();
                Map<IMesNode, List<TbfData>> mapTbf = processorTbf.getMap();
                
                double failureRate = calculateFailureRate(ss, mapSupport, mapTbf);
                
                map.put(ss, new CAPRiskData(failureRate, impactDirect, impact));
            }
        });
        
        // The map is handed over only after the walk ends, so the context never sees a partly
        // filled result.
        context.setData(map);
        
        // The result is unused; done calls get only so that any failure here is rethrown there.
        return null;
    }
    
    /**
     * The topological branch ignores mapSupport; the statistical branch turns each support into
     * one operativity value per subsystem.
     */
    private CAPCalculatorImpactData calculateImpactData(Map<IMesNode, MetricSupport> mapSupport) {
        // 0: topological impact, otherwise statistical impact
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
            
            Map<Subsystem, Double> operMap = new HashMap<>();
            
            for (Map.Entry<IMesNode, MetricSupport> e : mapSupport.entrySet()) {
                // The cast requires every key the support processor produced to be a Subsystem,
                // otherwise a ClassCastException ends the task.
                Subsystem ss = (Subsystem) e.getKey();
                // Operativity is taken over the same interval used for propagation, restricted by
                // the possible and operative time types chosen in the options.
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
    
    private double calculateFailureRate(
        Subsystem ss,
        Map<IMesNode, MetricSupport> mapSupport, 
        Map<IMesNode, List<TbfData>> mapTbf
    ) {
        // 0: failure count over the interval, otherwise integrated from the fitted distribution
        if (context.getFailureRateOption() == CAPContextRisk.FR_HISTORIC) {
            IInterval interval = context.getInterval();
            
            // The subsystem must have a support entry from the propagation, because the count is
            // read from it without a check.
            MetricSupport dms = mapSupport.get(ss);
            
            // Example: 12 failures over an interval of 720 hours give a rate of about 0.0167 per
            // hour. (The support built by the propagation gives the MC count itself.)
            return dms.getMacroEventCountMc() / interval.getDurInHours();
        } else {
            List<TbfData> tbfList = mapTbf.get(ss);
            
            // The fitter chooses the distribution, and that one distribution drives both the upper
            // limit tf and the integrated failure rate function.
            DistFitterMesData fit = DistFitter.fit(tbfList);
            final ARmesDistribution dist = fit.getSelectedDist();
            
            // The anonymous IFunction only forwards t to the fitted distribution's reliability, so
            // calculateTf sees R(t) directly.
            double tf = RInvFunction.calculateTf(new IFunction() {
                @Override
                public double getValueAt(double t) {
                    return dist.getReliability(t);
                }
            });
            
            FailureRateFunction function = new FailureRateFunction(dist);
            
            // Simpson integration over [0, tf] with 50 subdivisions gives the expected number of
            // failures, which is then divided by tf to give a rate per hour.
            double count = MathUtilities.simpson(function, 0, tf, 50);
            
            // Example: if the integral yields 3.0 expected failures and tf is 1500 hours, the rate
            // returned is 0.002 per hour.
            return count / tf;
        }
    }
    
    @Override
    public void done() {
        // get rethrows any exception from doInBackground as an ExecutionException; both exception
        // types only print a stack trace and skip the panel update and export enabling.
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

/*
 * Builds failure-mode Pareto data in four variants: the top subsystems chosen by the Pareto
 * section, ranked by hours and by count, and the whole fleet of the LOS node, also sorted by hours
 * and by count, all in descending order. Each variant expands its subsystems into one equipment
 * list. It then runs a FailureModesCalculateTask over the context's accumulated interval,
 * restricted to tuple types flagged isMc, and stores the task's list. The Pareto section's model
 * must be calculated before this one.
 */
package cl.cgs.kpicluster.uicore.auto.single.fm;

import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModuleModelAbstract;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModuleType;
import cl.cgs.kpicluster.uicore.auto.single.pareto.KpiClusterReportSingleParetoModel;
import cl.cgs.kpicluster.util.KpiClusterUtils;
import cl.cgs.rmes.calculators.failuremodes.FailureModesCalculateTask;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.pareto.FmParetoData;
import cl.cgs.rmes.calculators.pareto.ParetoType;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class KpiClusterReportSingleFMModel extends KpiClusterReportSingleModuleModelAbstract
{
    private final ComparatorHours comparatorHours = new ComparatorHours();
    private final ComparatorCount comparatorCount = new ComparatorCount();
    
    private List<FmParetoData> fmParetoDataTopnHours;
    private List<FmParetoData> fmParetoDataTopnCount;
    private List<FmParetoData> fmParetoDataFleetHours;
    private List<FmParetoData> fmParetoDataFleetCount;
    
    @Override
    public void calculate()
    {
        calculateTopn();
        calculateFleet();
    }

    private void calculateTopn()
    {
        KpiClusterReportSingleModuleType type = KpiClusterReportSingleModuleType.PARETO;
        // Reads the Pareto section's model through the shared output, so that section must already
        // be calculated. The cast assumes the PARETO module's model is a
        // KpiClusterReportSingleParetoModel.
        KpiClusterReportSingleParetoModel modulePareto = (KpiClusterReportSingleParetoModel)getOutput().getModule(type).getModel();
        List<Subsystem> ssListTopnHours = modulePareto.getListTopn(ParetoType.HOURS);
        fmParetoDataTopnHours = calculateParetoData(ssListTopnHours);
        Collections.sort(fmParetoDataTopnHours, comparatorHours);
        
        List<Subsystem> ssListTopnCount = modulePareto.getListTopn(ParetoType.COUNT);
        fmParetoDataTopnCount = calculateParetoData(ssListTopnCount);
        Collections.sort(fmParetoDataTopnCount, comparatorCount);
        
        // Each fleet ordering gets its own calculateFleet run, so the hours sort and the count
        // sort each act on the list returned by a separate task.
        fmParetoDataFleetHours = calculateFleet();
        Collections.sort(fmParetoDataFleetHours, comparatorHours);
        
        fmParetoDataFleetCount = calculateFleet();
        Collections.sort(fmParetoDataFleetCount, comparatorCount);
    }
    
    private List<FmParetoData> calculateFleet()
    {
        KpiClusterLosNode losNode = getOutput().getLosNode();
        ListOfSubsystems los = losNode.getLos();
        List<Subsystem> ssList = los.getData();
        return calculateParetoData(ssList);
    }
    
    private List<FmParetoData> calculateParetoData(List<Subsystem> ssList)
    {
        // Whatever addRecursiveAllList collects for each subsystem is appended here. Nothing
        // removes duplicates across inputs, so equipment reached from two input subsystems appears
        // twice.
        List<Subsystem> taskEqList = new ArrayList<Subsystem>();
        for(Subsystem ss : ssList)
        {
            List<Subsystem> eqList = new ArrayList<Subsystem>();
            KpiClusterUtils.addRecursiveAllList(eqList, ss);
            taskEqList.addAll(eqList);
        }
        
        // Collects every TupleType whose isMc() is true. The set is rebuilt on each call.
        Set<TupleType> ttSet = new HashSet<TupleType>();
        TupleType[] tts = TupleType.values();
        for(TupleType tt : tts)
        {
            if(tt.isMc())
            {
                ttSet.add(tt);
            }
        }
        
        KpiClusterContext context = getOutput().getContext();
        IInterval intv = context.getData().getAcumInterval();
        FailureModesCalculateTask task = new FailureModesCalculateTask(
                taskEqList, intv.getFromAsDate(), intv.getToAsDate(), context.getChain(), ttSet);
        // run() is called directly, so the task executes on the calling thread and its list is
        // ready when the call returns.
        task.run();
        
        return task.getFmParetoDataList();
    }
    
    public List<FmParetoData> getFmParetoDataTopnHours()
    {
        return fmParetoDataTopnHours;
    }
    
    public List<FmParetoData> getFmParetoDataTopnCount()
    {
        return fmParetoDataTopnCount;
    }
    
    public List<FmParetoData> getFmParetoDataFleetHours()
    {
        return fmParetoDataFleetHours;
    }
    
    public List<FmParetoData> getFmParetoDataFleetCount()
    {
        return fmParetoDataFleetCount;
    }
    
    private class ComparatorHours implements Comparator<FmParetoData>
    {
        @Override
        public int compare(FmParetoData o1, FmParetoData o2)
        {
            // Negating Double.compare sorts in descending order. For totals 5.0 and 3.0, compare
            // gives 1, the negation gives -1, so the 5.0 entry comes first.
            return -Double.compare(o1.getTotalHours(), o2.getTotalHours());
        }
    }

    private class ComparatorCount implements Comparator<FmParetoData>
    {
        @Override
        public int compare(FmParetoData o1, FmParetoData o2)
        {
            // Same descending order as ComparatorHours, but by total count.
            return -Double.compare(o1.getTotalCount(), o2.getTotalCount());
        }
    }
    
}

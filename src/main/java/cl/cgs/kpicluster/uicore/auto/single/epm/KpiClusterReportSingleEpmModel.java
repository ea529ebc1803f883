/*
 * Runs the EPM calculator for the first selected LOS node of the shared context and keeps the
 * resulting class list for the panel to draw.
 */
package cl.cgs.kpicluster.uicore.auto.single.epm;

import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModuleModelAbstract;
import cl.cgs.kpicluster.uicore.report.epm.KpiCLusterLosEpmCalculator;
import cl.cgs.kpicluster.uicore.report.epm.KpiClusterLosEpmClass;
import cl.cgs.kpicluster.uicore.report.epm.KpiClusterLosEpmOptionsDialogData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.common.Chain;

import java.util.List;

public class KpiClusterReportSingleEpmModel extends KpiClusterReportSingleModuleModelAbstract
{

    /**
     * Null until calculate() has run.
     */
    private List<KpiClusterLosEpmClass> classes;
    
    @Override
    public void calculate()
    {
        KpiClusterContext context = getOutput().getContext();
        KpiClusterCalculatorData data = context.getData();
        // Only the first selected node is used. The cast assumes it is a KpiClusterLosNode, and an
        // empty selection throws ArrayIndexOutOfBoundsException.
        KpiClusterLosNode losNode = (KpiClusterLosNode)context.getSelectedNodes()[0];
        // A freshly built options object is passed, so the calculation runs with that class's
        // default settings rather than any dialog choices.
        KpiClusterLosEpmOptionsDialogData optionsData = new KpiClusterLosEpmOptionsDialogData();
        Chain chain = context.getChain();
        Object[] output = KpiCLusterLosEpmCalculator.calculate(data, losNode, optionsData, chain, false);
        // Only element 1 of the calculator's result array is kept; the other elements are ignored
        // here.
        classes = (List<KpiClusterLosEpmClass>) output[1];
    }
    
    public List<KpiClusterLosEpmClass> getClasses()
    {
        return classes;
    }
    
}

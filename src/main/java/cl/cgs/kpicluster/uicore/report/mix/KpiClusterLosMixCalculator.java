/*
 * Turns each loss node's accumulated KPI data into one row of six numbers for the MC versus MP mix
 * report. The six numbers are availability, MC, MP, their total and the two shares of that total.
 * The caller's type decides whether MC and MP are read as time KPIs or as count KPIs.
 */
package cl.cgs.kpicluster.uicore.report.mix;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterKpis;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNodeData;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KpiClusterLosMixCalculator {

    /**
     * Calcula los valores del reporte de MIX MC & MP
     *
     * @param type     0: Horas 1: Cantidad
     * @param losNodes nodos a calcular.
     *
     */
    public static Map<KpiClusterLosNode, double[]> calculate(KpiClusterContext context, int type, List<KpiClusterLosNode> losNodes) {

        // Keyed by node, so an empty list gives an empty map and a node listed twice keeps a
        // single entry.
        Map<KpiClusterLosNode, double[]> losToValues = new HashMap<KpiClusterLosNode, double[]>();
        for (KpiClusterLosNode losNode : losNodes) {
            double[] values = getReportValues(context, type, losNode.getData());
            losToValues.put(losNode, values);
        }
        return losToValues;
    }

    private static double[] getReportValues(KpiClusterContext context, int type, KpiClusterNodeData data) {
        KpiClusterKpis kck = context.getKpis();
        double avail = data.getValue(kck.getAvailIndex(), KpiClusterNodeData.ACUM_INTV_INDEX);

        // Any type other than HOURS reads the count KPIs.
        int kpiIndex = (type == KpiClusterLosMixSubPanel.HOURS) ? kck.getFtTimeMcIndex() : kck.getFtCountMcIndex();
        double mc = data.getValue(kpiIndex, KpiClusterNodeData.ACUM_INTV_INDEX);

        FailureType ft = FailureType.MP;
        kpiIndex = (type == KpiClusterLosMixSubPanel.HOURS) ? kck.getFtTimeIndex(ft) : kck.getFtCountIndex(ft);
        double mp = data.getValue(kpiIndex, KpiClusterNodeData.ACUM_INTV_INDEX);

        double total = mc + mp;
        // Shares of the total: mc 3 and mp 1 give total 4, perMc 0.75 and perMp 0.25. With both at
        // zero, 0/0 makes both shares NaN.
        double perMc = mc / total;
        double perMp = mp / total;

        return new double[]{avail, mc, mp, total, perMc, perMp};
    }
}

package cl.cgs.kpicluster.uicore.report.mix;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterKpis;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNodeData;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Calcula los valores del reporte de Mix MC v/s MP por cluster.
 */
public class KpiClusterLosMixCalculator {

    /**
     * @param type KpiClusterLosMixSubPanel.HOURS o KpiClusterLosMixSubPanel.COUNT
     * @param losNodes nodos a calcular
     * @return valores del reporte por nodo
     */
    public static Map<KpiClusterLosNode,double[]> calculate(int type, List<KpiClusterLosNode> losNodes) {
        // One entry per node; a node listed twice keeps only its last computed array, and an empty
        // list yields an empty map.
        Map<KpiClusterLosNode,double[]> losToValues = new HashMap<KpiClusterLosNode,double[]>();
        for (KpiClusterLosNode losNode : losNodes) {
            double[] values = getReportValues(type, losNode.getData());
            losToValues.put(losNode, values);
        }
        return losToValues;
    }

    /**
     * @param type
     * @param data
     * @return double[]
     *  [0] --> disponibilidad
     *  [1] --> FT MC
     *  [2] --> FT MP
     *  [3] --> Total FT MC + FT MP
     *  [4] --> % MC
     *  [5] --> % MP
     */
    private static double[] getReportValues(int type, KpiClusterNodeData data) {
        // The -1 passed to getValue is the fallback for a missing KPI, so a missing value flows
        // into total and percentages as -1.
        KpiClusterKpis kpis = KpiClusterKpis.getInstance();

        // 0. Disponibilidad
        double avail = data.getValue(kpis.getAvailIndex(), -1);

        // 1. Obtengo los KPIs de propios de MC
        double mc;
        // Any type other than HOURS reads the count KPI, not only COUNT.
        int kpiIndex = type == KpiClusterLosMixSubPanel.HOURS ? kpis.getFtTimeMcIndex() : kpis.getFtCountMcIndex();
        mc = data.getValue(kpiIndex, -1);

        // 2. Obtengo los KPIs propios de MP
        double mp;
        FailureType ft = FailureType.MP;
        kpiIndex = type == KpiClusterLosMixSubPanel.HOURS ? kpis.getFtTimeIndex(ft) : kpis.getFtCountIndex(ft);
        mp = data.getValue(kpiIndex, -1);

        // 3. Calculo Total, % MC y % MP
        double total = mc+mp;
        // No zero guard: mc=0 and mp=0 give NaN for both shares; mc=3, mp=1 gives 0.75 and 0.25,
        // so percentages are fractions of 1.
        double perMc = mc/total;
        double perMp = mp/total;

        // Order must match the javadoc indices; the sub panel table and chart read positions 0 to
        // 5 directly.
        return new double[]{avail,mc,mp,total,perMc,perMp};
    }
}

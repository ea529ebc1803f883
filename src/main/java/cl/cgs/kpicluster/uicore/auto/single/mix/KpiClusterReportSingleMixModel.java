/*
 * Holds the mix data for a single node. calculate wraps the output's node in a one-element list
 * and runs KpiClusterLosMixCalculator on it twice, with 0 for the hours map and 1 for the count
 * map; the panel reads the results through the getters.
 */
package cl.cgs.kpicluster.uicore.auto.single.mix;

import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModuleModelAbstract;
import cl.cgs.kpicluster.uicore.report.mix.KpiClusterLosMixCalculator;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KpiClusterReportSingleMixModel extends KpiClusterReportSingleModuleModelAbstract {

    private final KpiClusterContext context;

    private List<KpiClusterLosNode> losNodes;
    private Map<KpiClusterLosNode, double[]> dataHoras;
    private Map<KpiClusterLosNode, double[]> dataCantidad;

    public KpiClusterReportSingleMixModel(KpiClusterContext context) {
        this.context = context;
    }

    @Override
    public void calculate() {
        losNodes = new ArrayList<KpiClusterLosNode>();
        // Every field stays null until calculate runs, and the list is rebuilt on each call.
        losNodes.add(getOutput().getLosNode());
        // The 0 and 1 here match the indexes the panel gives its hours and count chart panels.
        dataHoras = KpiClusterLosMixCalculator.calculate(context, 0, losNodes);
        dataCantidad = KpiClusterLosMixCalculator.calculate(context, 1, losNodes);
    }

    //Getters
    public List<KpiClusterLosNode> getLosNodes() {
        return losNodes;
    }

    public Map<KpiClusterLosNode, double[]> getDataHoras() {
        return dataHoras;
    }

    public Map<KpiClusterLosNode, double[]> getDataCantidad() {
        return dataCantidad;
    }
}

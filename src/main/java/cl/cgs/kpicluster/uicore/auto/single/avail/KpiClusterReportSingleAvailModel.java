/*
 * calculate reads the cluster node from the model's output and takes each unit's accumulated value
 * for the first KPI. It sorts the units by that value and stores the first N as ssListTopn, along
 * with the map of every unit's value. The getters expose these results. Both start empty, so
 * calling a getter before calculate yields empty collections rather than null.
 */
package cl.cgs.kpicluster.uicore.auto.single.avail;

import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleException;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModuleModelAbstract;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNodeData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterUnitNode;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.indicator.IIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Ranks the units of the report's cluster by their accumulated availability (the first KPI) and
 * keeps the lowest input.getTopnAvail() of them. The fleet chart reads the cluster node directly.
 */
public class KpiClusterReportSingleAvailModel extends KpiClusterReportSingleModuleModelAbstract {

    /**
     * Only kpis[0] is read, so the array needs at least one element or calculate throws an index
     * error.
     */
    private final IIndicator[] kpis;
    private List<Subsystem> ssListTopn = new ArrayList<Subsystem>();
    private Map<Subsystem, Double> ssToAvail = new HashMap<Subsystem, Double>();

    public KpiClusterReportSingleAvailModel(IIndicator[] kpis) {
        this.kpis = kpis;
    }

    @Override
    public void calculate() throws KpiClusterReportSingleException {
        KpiClusterLosNode losNode = getOutput().getLosNode();
        IIndicator availKpi = kpis[0];

        // Declared final so the comparator below can read it.
        final Map<Subsystem, Double> values = new HashMap<Subsystem, Double>();
        List<Subsystem> ssList = new ArrayList<Subsystem>();
        for (KpiClusterUnitNode unit : losNode.getChilds()) {
            Subsystem ss = unit.getSubsystem();
            values.put(ss, unit.getData().getValue(availKpi, KpiClusterNodeData.ACUM_INTV_INDEX));
            ssList.add(ss);
        }
        // ascending: the lowest availability first
        Collections.sort(ssList, new Comparator<Subsystem>() {
            @Override
            public int compare(Subsystem o1, Subsystem o2) {
                // Double.compare puts NaN after every number, so a unit whose value is NaN sorts
                // last and is kept only if N reaches it.
                return Double.compare(values.get(o1), values.get(o2));
            }
        });
        // Clamped to the number of units. For example, topnAvail 5 with 3 units keeps all 3, and
        // topnAvail 0 keeps none.
        int topn = Math.min(getInput().getTopnAvail(), ssList.size());
        // Copied out of the subList view so later changes to ssList cannot reach it. For example,
        // values A 0.95, B 0.80 and C 0.90 with N 2 give [B, C].
        ssListTopn = new ArrayList<Subsystem>(ssList.subList(0, topn));
        // Keeps the values of all units, not only the top ones.
        ssToAvail = values;
    }

    public IIndicator[] getKpis() {
        return kpis;
    }

    public List<Subsystem> getSsListTopn() {
        return ssListTopn;
    }

    public Map<Subsystem, Double> getSsToAvail() {
        return ssToAvail;
    }
}

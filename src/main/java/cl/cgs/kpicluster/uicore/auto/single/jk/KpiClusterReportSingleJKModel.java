/*
 * Computes the Jack Knife dispersion data for the subsystems of the selected node and picks its
 * top three items for the chart model. calculate reads the shared context from getOutput() and
 * collects one Subsystem for each unit child. It runs the JackKnifeCalculator over the data's
 * propagator, chain and accumulated interval, and wraps the result in a JackKnifeChartPanelModel.
 * The panel reads that model through getJkPanelData after calculate has run.
 */
package cl.cgs.kpicluster.uicore.auto.single.jk;

import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleException;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModuleModelAbstract;
import cl.cgs.rmes.calculators.jackknife.DispData;
import cl.cgs.rmes.calculators.jackknife.JackKnifeCalculator;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanelModel;
import cl.cgs.rmes.calculators.jackknife.JackKnifeComparable;
import cl.cgs.rmes.calculators.jackknife.JackKnifeDispData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterUnitNode;
import cl.cgs.rmes.common.Subsystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class KpiClusterReportSingleJKModel extends KpiClusterReportSingleModuleModelAbstract {
    private JackKnifeChartPanelModel jkPanelData;

    public KpiClusterReportSingleJKModel() {
    }

    @Override
    public void calculate() throws KpiClusterReportSingleException {
        KpiClusterContext context = getOutput().getContext();
        KpiClusterCalculatorData data = context.getData();

        List<Subsystem> ssList = new ArrayList<Subsystem>();

        // Only the first selected node is used, and it is cast to KpiClusterLosNode, so the
        // selection must hold at least one node of that type.
        KpiClusterLosNode losNode = (KpiClusterLosNode) context.getSelectedNodes()[0];
        List<KpiClusterUnitNode> units = losNode.getChilds();

        for (KpiClusterUnitNode unit : units) {
            Subsystem ss = unit.getSubsystem();
            ssList.add(ss);
        }

        JackKnifeCalculator calculator = new JackKnifeCalculator();
        Map<JackKnifeComparable, DispData> disp;
        disp = calculator.disp(data.getPropagator(), context.getChain(), data.getAcumInterval(), ssList);
        JackKnifeDispData jkdd = new JackKnifeDispData(data.getAcumInterval(), disp);


        jkPanelData = new JackKnifeChartPanelModel(jkdd);

        // The map is read back through the panel model, so the ranking uses the same data the
        // chart will show.
        final JackKnifeDispData jkDispData = jkPanelData.getJkDispData();
        List<JackKnifeComparable> list = new ArrayList<JackKnifeComparable>(jkDispData.getData().keySet());
        Collections.sort(list, new Comparator<JackKnifeComparable>() {
            @Override
            public int compare(JackKnifeComparable o1, JackKnifeComparable o2) {
                DispData dd1 = jkDispData.getData().get(o1);
                DispData dd2 = jkDispData.getData().get(o2);
                // The minus sign gives descending order of logMttr times logN. For example,
                // products 4.0, 2.5 and 1.0 are ordered 4.0 first.
                return -Double.compare(dd1.getLogMttr() * dd1.getLogN(), dd2.getLogMttr() * dd2.getLogN());
            }
        });
        List<JackKnifeComparable> topjk = new ArrayList<JackKnifeComparable>();
        // Takes the first three after sorting; with fewer than three items, all of them are kept.
        for (int i = 0; i < 3 && i < list.size(); i++) {
            topjk.add(list.get(i));
        }
        jkPanelData.setTopList(topjk);
    }

    public JackKnifeChartPanelModel getJkPanelData() {
        return jkPanelData;
    }
}

/*
 * Holds two failure-mode Pareto charts of one ParetoType in bottom tabs: one for the top-N data
 * and one for the whole cluster. Callers pass in the node with setLosNode and the two lists plus
 * the report input with setData. updateForm then sets both chart titles, passes each list to its
 * chart panel and redraws it. getChart lets callers fetch either chart by tab index.
 */
package cl.cgs.kpicluster.uicore.auto.single.fm;

import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleInput;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.pareto.FmParetoData;
import cl.cgs.rmes.calculators.pareto.ParetoType;
import cl.cgs.rmes.utilities.Keys;

import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

import org.jfree.chart.JFreeChart;

public class KpiClusterReportSingleFMParetoPanel extends JPanel {
    private ParetoType type;
    private KpiClusterReportSingleFMParetoChartPanel chartPanelTopn;
    private KpiClusterReportSingleFMParetoChartPanel chartPanelFleet;
    private KpiClusterLosNode losNode;
    private List<FmParetoData> fmParetoDataTopn;
    private List<FmParetoData> fmParetoDataFleet;
    private KpiClusterReportSingleInput input;

    public KpiClusterReportSingleFMParetoPanel(ParetoType type) {
        this.type = type;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        // Replaces the placeholder tab titles set in initComponents; tab 0 is renamed again in
        // updateForm once the top-N size is known.
        tabbed.setTitleAt(0, Keys.get("Top"));
        tabbed.setTitleAt(1, Keys.get("Cluster"));
    }

    private void initValues() {
        // Two separate chart panels are created so each tab keeps its own datasets and chart.
        chartPanelTopn = new KpiClusterReportSingleFMParetoChartPanel(type);
        tabTopn.add(chartPanelTopn);

        chartPanelFleet = new KpiClusterReportSingleFMParetoChartPanel(type);
        tabFleet.add(chartPanelFleet);
    }


    public void setLosNode(KpiClusterLosNode losNode) {
        this.losNode = losNode;
    }

    public void setData(List<FmParetoData> fmParetoDataTopn, List<FmParetoData> fmParetoDataFleet, KpiClusterReportSingleInput input) {
        this.fmParetoDataTopn = fmParetoDataTopn;
        this.fmParetoDataFleet = fmParetoDataFleet;
        this.input = input;
    }


    /**
     * Solicita a ambos ChartPanel actualizar su información
     */
    public void updateForm() {
        // HOURS selects the hours title; every other ParetoType gets the quantity title.
        String title = (type == ParetoType.HOURS) ? Keys.get("Pareto_por_Horas") : Keys.get("Pareto_por_Cantidad");
        // The "\n" puts the node name on a second title line. Both losNode and input must already
        // be set, because they are read here.
        chartPanelTopn.getChart().setTitle(title + " - " + Keys.Modos_de_Falla + " - " + Keys.get("Top_") + input.getTopnJK() + "\n" + losNode.getName());
        chartPanelTopn.setData(fmParetoDataTopn);
        chartPanelTopn.updateForm();
        // For example, a top-N value of 5 in the input names tab 0 with the "Top_" text followed
        // by 5.
        tabbed.setTitleAt(0, Keys.get("Top_") + input.getTopnJK());

        chartPanelFleet.getChart().setTitle(title + " - " + Keys.Modos_de_Falla + " - " + Keys.get("Cluster") + "\n" + losNode.getName());
        chartPanelFleet.setData(fmParetoDataFleet);
        chartPanelFleet.updateForm();
    }

    /**
     * Index 0 is the top-N chart and index 1 the cluster chart, matching the tab order; any other
     * index throws IllegalArgumentException.
     */
    public JFreeChart getChart(int index) {
        switch (index) {
            case 0:
                return chartPanelTopn.getChart();
            case 1:
                return chartPanelFleet.getChart();
            default:
                throw new IllegalArgumentException("sin chart para index: " + index);
        }
    }


    private void initComponents() {
        tabbed = new JTabbedPane();
        tabTopn = new JPanel();
        tabFleet = new JPanel();

        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        tabbed.setTabPlacement(SwingConstants.BOTTOM);

        tabTopn.setLayout(new BoxLayout(tabTopn, BoxLayout.LINE_AXIS));
        // The angle-bracket titles are placeholders that initI18NResources replaces right after
        // construction.
        tabbed.addTab("<Top 5>", tabTopn);

        tabFleet.setLayout(new BoxLayout(tabFleet, BoxLayout.LINE_AXIS));
        tabbed.addTab("<Flota>", tabFleet);

        add(tabbed);
    }

    private JTabbedPane tabbed;
    private JPanel tabFleet;
    private JPanel tabTopn;
}

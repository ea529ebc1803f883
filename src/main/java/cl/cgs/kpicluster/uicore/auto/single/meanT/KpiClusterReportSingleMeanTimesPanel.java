/*
 * Shows mean-time charts for one node in three tabs, a fleet chart panel and two bar chart panels,
 * with an observations text area below. The constructor builds the Swing tree, sets localized tab
 * titles and then adds the chart panels; this order requires the tabs and area panels to exist
 * first. Once setModel registers the panel on the model's notifier, updateForm reads input,
 * context and node from the model, feeds them into the three chart panels and rewrites the two
 * top-N tab titles. Chart indexes 0, 1 and 2 follow the tab order, but only index 0 has a table.
 */
package cl.cgs.kpicluster.uicore.auto.single.meanT;

import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleInput;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModulePanelAbstract;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.LimitedCharacterRow;

import java.awt.Window;

import javax.swing.JTable;

import org.jfree.chart.JFreeChart;

public class KpiClusterReportSingleMeanTimesPanel extends KpiClusterReportSingleModulePanelAbstract {

    private final Window window;
    /**
     * Used only to build the fleet chart panel; updateForm uses the context from the model output
     * instead.
     */
    private final KpiClusterContext context;

    private KpiClusterReportSingleMeanTimesModel model;
    //Charts Panels
    private KpiClusterReportSingleMeanTimesFleetChartPanel panelFleet;
    private KpiClusterReportSingleMeanTimesBarChartPanel panelMtbf;
    private KpiClusterReportSingleMeanTimesBarChartPanel panelMttr;

    public KpiClusterReportSingleMeanTimesPanel(Window window, KpiClusterContext context) {
        this.window = window;
        this.context = context;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        tabbed.setTitleAt(0, Keys.get("Cluster"));
        // Provisional titles; updateForm replaces tabs 1 and 2 with titles that include the
        // current top-N counts.
        tabbed.setTitleAt(1, Keys.MTBF + " " + Keys.get("Top"));
        tabbed.setTitleAt(2, Keys.MTTR + " " + Keys.get("Top"));
    }

    private void initValues() {

        // The two bar chart panels are separate instances of one class, told apart only by the
        // data updateForm gives each.
        panelFleet = new KpiClusterReportSingleMeanTimesFleetChartPanel(window, context);
        panelMtbf = new KpiClusterReportSingleMeanTimesBarChartPanel(window);
        panelMttr = new KpiClusterReportSingleMeanTimesBarChartPanel(window);

        panelFlotaArea.add(panelFleet);
        panelMTBFTopArea.add(panelMtbf);
        panelMTTRTopArea.add(panelMttr);

        Utilities.setTitledBorderText(panelSouth, Keys.Observaciones + " " + Keys.Tiempos_Medios);
        textareaObs.setLineWrap(true);
        textareaObs.setDocument(new LimitedCharacterRow(500));
    }

    public void setModel(KpiClusterReportSingleMeanTimesModel model) {
        this.model = model;
        this.model.getNotifier().addListener(this);
    }

    @Override
    public void updateForm() {
        KpiClusterReportSingleInput input = model.getInput();
        // This local shadows the constructor's context field, so the interval data comes from the
        // model's output on each update.
        KpiClusterContext context = model.getOutput().getContext();
        KpiClusterLosNode losNode = model.getOutput().getLosNode();
        //aqui se carga el panelFleet
        panelFleet.setLosNode(losNode);
        panelFleet.setAccumInterval(context.getData().getAcumInterval());
        panelFleet.setIntervals(context.getData().getIntervalList());
        // The node and intervals are set first, then initForm runs, then the lines, the title and
        // the panel's own updateForm follow.
        panelFleet.initForm();
        // Each line is added with the input's flag for it. MTBF and MTTR both use FAILURES, MTBS
        // and MTTS use DETENTIONS, and the last argument is true for MTBF and MTBS and false for
        // MTTR and MTTS.
        panelFleet.addLine(input.hasMtbf(), MeanTimesCategory.FAILURES, true);
        panelFleet.addLine(input.hasMttr(), MeanTimesCategory.FAILURES, false);
        panelFleet.addLine(input.hasMtbs(), MeanTimesCategory.DETENTIONS, true);
        panelFleet.addLine(input.hasMtts(), MeanTimesCategory.DETENTIONS, false);
        panelFleet.getChart().setTitle(Keys.get("Indicadores_Tiempos_Medios") + "\n" + losNode.getName());
        panelFleet.updateForm();

        //panelMtbf
        panelMtbf.setData(model.getSsListTopnMtbf(), model.getSsToMtbf());
        panelMtbf.getChart().setTitle(Keys.get("Menores_MTBFs") + "\n" + losNode.getName());
        // Called after setData and the title, so the redraw uses both; the MTTR panel below
        // follows the same order with its own list and map.
        panelMtbf.updateForm();

        //panelMttr
        panelMttr.setData(model.getSsListTopnMttr(), model.getSsToMttr());
        panelMttr.getChart().setTitle(Keys.get("Mayores_MTTRs") + "\n" + losNode.getName());
        panelMttr.updateForm();

        //Update Titles according to the current TopN
        tabbed.setTitleAt(1, Keys.MTBF + " " + Keys.get("Top_") + model.getInput().getTopnMTBF());
        tabbed.setTitleAt(2, Keys.MTTR + " " + Keys.get("Top_") + model.getInput().getTopnMTTR());
    }

    /**
     * Indexes follow the tab order: 0 is fleet, 1 is MTBF and 2 is MTTR; any other index throws
     * IllegalArgumentException.
     */
    @Override
    public JFreeChart getChart(int index) {
        switch (index) {
            case 0:
                return panelFleet.getChart();
            case 1:
                return panelMtbf.getChart();
            case 2:
                return panelMttr.getChart();
            default:
                throw new IllegalArgumentException("Sin chart para index: " + index);
        }
    }

    /**
     * Only the fleet panel exposes a table; any index other than 0 throws
     * IllegalArgumentException.
     */
    @Override
    public JTable getTable(int index) {
        switch (index) {
            case 0:
                return panelFleet.getTable();
            default:
                throw new IllegalArgumentException("Sin tabla para index: " + index);
        }
    }

    @Override
    public String getObservacion() {
        return textareaObs.getText();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        panelCenter = new javax.swing.JPanel();
        tabbed = new javax.swing.JTabbedPane();
        panelFlotaArea = new javax.swing.JPanel();
        panelMTBFTopArea = new javax.swing.JPanel();
        panelMTTRTopArea = new javax.swing.JPanel();
        panelSouth = new javax.swing.JPanel();
        scrollObs = new javax.swing.JScrollPane();
        textareaObs = new javax.swing.JTextArea();

        setLayout(new java.awt.BorderLayout());

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));

        panelFlotaArea.setLayout(new javax.swing.BoxLayout(panelFlotaArea, javax.swing.BoxLayout.LINE_AXIS));
        // Placeholder tab titles, overwritten by initI18NResources and again by updateForm.
        tabbed.addTab("<Flota>", panelFlotaArea);

        panelMTBFTopArea.setLayout(new javax.swing.BoxLayout(panelMTBFTopArea, javax.swing.BoxLayout.LINE_AXIS));
        tabbed.addTab("<MTBF Top 5>", panelMTBFTopArea);

        panelMTTRTopArea.setLayout(new javax.swing.BoxLayout(panelMTTRTopArea, javax.swing.BoxLayout.LINE_AXIS));
        tabbed.addTab("<MTTR top 5>", panelMTTRTopArea);

        panelCenter.add(tabbed);

        add(panelCenter, java.awt.BorderLayout.CENTER);

        panelSouth.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1), "<Observaciones>"));
        panelSouth.setLayout(new javax.swing.BoxLayout(panelSouth, javax.swing.BoxLayout.LINE_AXIS));

        textareaObs.setColumns(20);
        textareaObs.setRows(5);
        scrollObs.setViewportView(textareaObs);

        panelSouth.add(scrollObs);

        add(panelSouth, java.awt.BorderLayout.SOUTH);
    }// </editor-fold>
    // Variables declaration
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelFlotaArea;
    private javax.swing.JPanel panelMTBFTopArea;
    private javax.swing.JPanel panelMTTRTopArea;
    private javax.swing.JPanel panelSouth;
    private javax.swing.JScrollPane scrollObs;
    private javax.swing.JTabbedPane tabbed;
    private javax.swing.JTextArea textareaObs;
    // End of variables declaration

}

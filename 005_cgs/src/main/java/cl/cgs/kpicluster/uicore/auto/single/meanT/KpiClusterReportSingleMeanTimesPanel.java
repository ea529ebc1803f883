/*
 * Shows a mean-time report for one LOS node in three tabs: a fleet line chart with its table, and
 * bar charts for the top-n MTBF and MTTR lists, with a free-text observations box below. The
 * constructor builds the Swing tree, localizes the tab titles and embeds the three chart panels;
 * setModel must then be called so the panel is registered with the model's notifier. Each
 * updateForm reads the model's input and output and pushes them into the chart panels, which
 * callers later reach by tab index through getChart and getTable.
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

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.jfree.chart.JFreeChart;

public class KpiClusterReportSingleMeanTimesPanel extends KpiClusterReportSingleModulePanelAbstract {
    
    private final Window window;
    private KpiClusterReportSingleMeanTimesModel model;
    private KpiClusterReportSingleMeanTimesFleetChartPanel panelFleet;
    private KpiClusterReportSingleMeanTimesBarChartPanel panelMtbf;
    private KpiClusterReportSingleMeanTimesBarChartPanel panelMttr;
    
    public KpiClusterReportSingleMeanTimesPanel(Window window) {
        this.window = window;
        // Order matters: initComponents creates tabbed and the area panels that initI18NResources
        // and initValues write into, so calling either of them earlier would hit null fields.
        initComponents();
        initI18NResources();
        initValues();
    }
    
    private void initI18NResources() {
        // Indexes 0 to 2 follow the addTab order in initComponents and replace its placeholder
        // titles; titles 1 and 2 are rewritten again with the top-n counts in updateForm.
        tabbed.setTitleAt(0, Keys.get("Cluster"));
        tabbed.setTitleAt(1, Keys.MTBF + " " + Keys.get("Top"));
        tabbed.setTitleAt(2, Keys.MTTR + " " + Keys.get("Top"));
    }

    private void initValues() {
        panelFleet = new KpiClusterReportSingleMeanTimesFleetChartPanel(window);
        panelMtbf = new KpiClusterReportSingleMeanTimesBarChartPanel(window);
        panelMttr = new KpiClusterReportSingleMeanTimesBarChartPanel(window);
        // Controles
        panelFlotaArea.add(panelFleet);
        panelMTBFTopArea.add(panelMtbf);
        panelMTTRTopArea.add(panelMttr);
        Utilities.setTitledBorderText(panelSouth, Keys.Observaciones + " " + Keys.Tiempos_Medios);
        textareaObs.setLineWrap(true);
        // Replacing the document discards any text typed before; getObservacion later reads
        // whatever this LimitedCharacterRow document, built with 500, holds.
        textareaObs.setDocument(new LimitedCharacterRow(500));
    }

    public void setModel(KpiClusterReportSingleMeanTimesModel model) {
        this.model = model;
        // Registers this panel with the model's notifier; updateForm dereferences model, so it
        // cannot run before this call.
        this.model.getNotifier().addListener(this);
    }

    @Override
    public void updateForm() {
        // Expects the model to hold both input and output; the LOS node's name is reused in all
        // three chart titles.
        KpiClusterReportSingleInput input = model.getInput();
        KpiClusterContext context = model.getOutput().getContext();
        KpiClusterLosNode losNode = model.getOutput().getLosNode();
        // Chart + Table Flota
        panelFleet.setLosNode(losNode);
        panelFleet.setAccumInterval(context.getData().getAcumInterval());
        panelFleet.setIntervals(context.getData().getIntervalList());
        // initForm must follow setIntervals because it keys the chart points by the interval list,
        // and must precede addLine because it clears the previous series and columns.
        panelFleet.initForm();
        // Each true flag adds one series and table column in this order: FAILURES with mtb true
        // then false, then DETENTIONS likewise; with only hasMtbf and hasMtts set, the table gets
        // the interval column plus two value columns.
        panelFleet.addLine(input.hasMtbf(), MeanTimesCategory.FAILURES, true);
        panelFleet.addLine(input.hasMttr(), MeanTimesCategory.FAILURES, false);
        panelFleet.addLine(input.hasMtbs(), MeanTimesCategory.DETENTIONS, true);
        panelFleet.addLine(input.hasMtts(), MeanTimesCategory.DETENTIONS, false);
        panelFleet.getChart().setTitle(Keys.get("Indicadores_Tiempos_Medios") + "\n" + losNode.getName());
        // Called last so the table structure is rebuilt once, after every column has been added.
        panelFleet.updateForm();
        // Chart MTBF Top n
        panelMtbf.setData(model.getSsListTopnMtbf(), model.getSsToMtbf());
        panelMtbf.getChart().setTitle(Keys.get("Menores_MTBFs") + "\n" + losNode.getName());
        panelMtbf.updateForm();
        // Chart MTTR Top n
        panelMttr.setData(model.getSsListTopnMttr(), model.getSsToMttr());
        panelMttr.getChart().setTitle(Keys.get("Mayores_MTTRs") + "\n" + losNode.getName());
        panelMttr.updateForm();
        // Titulos Tabs
        tabbed.setTitleAt(1, Keys.MTBF + " " + Keys.get("Top_") + model.getInput().getTopnMTBF());
        tabbed.setTitleAt(2, Keys.MTTR + " " + Keys.get("Top_") + model.getInput().getTopnMTTR());
    }
    
    @Override
    public JFreeChart getChart(int index) {
        // Indexes match the tab order: 0 fleet, 1 MTBF, 2 MTTR; any other index throws
        // IllegalArgumentException.
        switch (index) {
            case 0: return panelFleet.getChart();
            case 1: return panelMtbf.getChart();
            case 2: return panelMttr.getChart();
            default: throw new IllegalArgumentException("Sin chart para index: " + index);
        }
    }
    
    @Override
    public JTable getTable(int index) {
        // Only the fleet tab has a table, so only index 0 is accepted.
        switch (index) {
            case 0: return panelFleet.getTable();
            default: throw new IllegalArgumentException("Sin tabla para index: " + index);
        }
    }
    
    @Override
    public String getObservacion() {
        return textareaObs.getText();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">              
    private JPanel panelCenter;
    private JTabbedPane tabbed;
    private JPanel panelFlotaArea;
    private JPanel panelMTBFTopArea;
    private JPanel panelMTTRTopArea;
    private JPanel panelSouth;
    private JScrollPane scrollObs;
    private JTextArea textareaObs;

    private void initComponents() {
        panelCenter = new JPanel();
        tabbed = new JTabbedPane();
        panelFlotaArea = new JPanel();
        panelMTBFTopArea = new JPanel();
        panelMTTRTopArea = new JPanel();
        panelSouth = new JPanel();
        scrollObs = new JScrollPane();
        textareaObs = new JTextArea();

        setLayout(new BorderLayout());

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));

        panelFlotaArea.setLayout(new BoxLayout(panelFlotaArea, BoxLayout.LINE_AXIS));
        // These placeholder tab titles are replaced in initI18NResources.
        tabbed.addTab("<Flota>", panelFlotaArea);

        panelMTBFTopArea.setLayout(new BoxLayout(panelMTBFTopArea, BoxLayout.LINE_AXIS));
        tabbed.addTab("<MTBF Top 5>", panelMTBFTopArea);

        panelMTTRTopArea.setLayout(new BoxLayout(panelMTTRTopArea, BoxLayout.LINE_AXIS));
        tabbed.addTab("<MTTR top 5>", panelMTTRTopArea);

        panelCenter.add(tabbed);

        add(panelCenter, BorderLayout.CENTER);

        panelSouth.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1), "<Observaciones>"));
        panelSouth.setLayout(new BoxLayout(panelSouth, BoxLayout.LINE_AXIS));

        textareaObs.setColumns(20);
        textareaObs.setRows(5);
        scrollObs.setViewportView(textareaObs);

        panelSouth.add(scrollObs);

        add(panelSouth, BorderLayout.SOUTH);
    }// </editor-fold>                        

}

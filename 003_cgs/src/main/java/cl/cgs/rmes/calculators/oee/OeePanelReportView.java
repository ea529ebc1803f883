/*
 * Shows one effectiveness report as a chart, a details table and a one-row KPI table, all read
 * from a shared EffectivenessContextInterface. The constructor builds the Swing layout first and
 * only then creates the chart and table models and attaches them. Each call to updateForm or
 * updateFormCalendarTime reads the current selection from the model, redraws the chart and then
 * fills both tables from the chart's dataset. getExportableObjects and the getters hand these same
 * components to callers for export or for placement in other containers.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateData;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateDataTypes;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculator;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContextInterface;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableText;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.title.TextTitle;

public class OeePanelReportView extends JPanel {

    private static final PluginLogger LOG = PluginServices.getLogger(OeePanelReportView.class);
    private final Window window;

    /**
     * Read again on every update call, so a model swapped in through setModel takes effect on the
     * next updateForm or updateFormCalendarTime.
     */
    private EffectivenessContextInterface model;

    private OeeChartPanel panelChart;

    private OeeDetailsTableModel tableModelDetails;
    private OeeKpisTableModel tableModelKpis;
    /**
     * Holds the KPI from the last update, or 0.0 when that update had no calculated data.
     */
    private double kpi;
    /**
     * When null or empty, the chart title has no extra line for it.
     */
    private String aditionalInfo = "";
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JPanel panelDetailsArea;
    private javax.swing.JPanel panelKpisArea;
    private javax.swing.JPanel panelPlotArea;
    private javax.swing.JScrollPane scrollDetails;
    private javax.swing.JScrollPane scrollKpis;
    private javax.swing.JTable tableDetails;
    private javax.swing.JTable tableKpis;

    public OeePanelReportView(Window window, EffectivenessContextInterface model) {
        this(window, model, "");
    }

    public OeePanelReportView(Window window, EffectivenessContextInterface model, String aditionalInfo) {

        this.window = window;
        this.model = model;
        this.aditionalInfo = aditionalInfo;
        // initComponents must run first because initValues adds to panelPlotArea and sets models
        // on tables that initComponents creates.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
    }

    /**
     * Replaces the placeholder table models from initComponents with the report models, which also
     * act as their tables' cell renderers.
     */
    private void initValues() {

        panelChart = new OeeChartPanel();
        panelPlotArea.add(panelChart);

        tableModelDetails = new OeeDetailsTableModel();
        tableDetails.setModel(tableModelDetails);
        tableDetails.setDefaultRenderer(Object.class, tableModelDetails);
        tableDetails.getColumnModel().getColumn(0).setPreferredWidth(300);
        TableUtilities.setDefaultActions(tableDetails);

        tableModelKpis = new OeeKpisTableModel();
        tableKpis.setDefaultRenderer(Object.class, tableModelKpis);
        tableKpis.setModel(tableModelKpis);
        TableUtilities.setDefaultActions(tableKpis);

        panelPlotArea.setBorder(new TitledBorder(new EmptyBorder(10, 10, 10, 10), Keys.get("Grafico")));
        panelPlotArea.setBackground(Color.WHITE);

        panelDetailsArea.setBorder(new TitledBorder(new EmptyBorder(10, 10, 10, 10), Keys.get("Datos")));
        panelDetailsArea.setBackground(Color.WHITE);

        panelKpisArea.setBorder(new TitledBorder(new EmptyBorder(10, 10, 10, 10), Keys.get("Indicadores")));
        panelKpisArea.setBackground(Color.WHITE);
    }

    public void setModel(EffectivenessContextInterface model) {
        this.model = model;
    }

    /**
     * The selected report and subsystem are read before any null check, so the model must have
     * both selected when this is called.
     */
    public void updateForm() {
        EffectivenessReport report = model.getSelectedReport();
        Subsystem subsystem = model.getSelectedSubsystem();
        EffectivenessCalculateData cdata = model.getCalculateData();
        IInterval interval = model.getSelectedInterval();

        // The title has report name, a fixed label, an optional extra line and the subsystem name,
        // which is at most four lines, hence the limit below.
        TextTitle tt = new TextTitle(report.getName() + "\n"
                + Keys.get2("Reporte Principal")
                + ((aditionalInfo == null || aditionalInfo.isEmpty()) ? "" : "\n" + aditionalInfo)
                + "\n"
                + subsystem.getName());
        tt.setMaximumLinesToDisplay(4);
        panelChart.getChart().setTitle(tt);

        // With no calculated data the chart and details table keep their previous contents and
        // only the title and KPI row change.
        if (cdata != null) {
            EffectivenessCalculateDataTypes ssData = cdata.getSsToData().get(subsystem);
            // The chart must be updated before the details table and KPI are computed, because
            // both read panelChart.getDataset().
            panelChart.updateForm(report, subsystem, interval, ssData);
            tableModelDetails.setPoints(panelChart.getDataset().getPoints());
            tableModelDetails.fireTableDataChanged();
        }

        List<OeeKpiRow> rows = new ArrayList<OeeKpiRow>();
        if (cdata != null) {
            // Computed from the dataset just drawn, so the KPI always matches the chart shown.
            kpi = new EffectivenessCalculator().calculateKpi(panelChart.getDataset());
        } else {
            kpi = 0.0;
        }
        // The single KPI row is named after the report and marked percentual, so the renderer
        // shows it as a percentage.
        rows.add(new OeeKpiRow(report.getName(), kpi, true));
        tableModelKpis.setRows(rows);
        tableModelKpis.fireTableDataChanged();
    }

    /**
     * Works the same way as updateForm, except that the chart gets a calendar time value instead
     * of the selected interval.
     */
    public void updateFormCalendarTime(double calendarTime) {
        EffectivenessReport report = model.getSelectedReport();
        Subsystem subsystem = model.getSelectedSubsystem();
        EffectivenessCalculateData cdata = model.getCalculateData();

        TextTitle tt = new TextTitle(report.getName() + "\n"
                + Keys.get2("Reporte Principal")
                + ((aditionalInfo == null || aditionalInfo.isEmpty()) ? "" : "\n" + aditionalInfo)
                + "\n"
                + subsystem.getName());
        tt.setMaximumLinesToDisplay(4);
        panelChart.getChart().setTitle(tt);

        if (cdata != null) {
            EffectivenessCalculateDataTypes ssData = cdata.getSsToData().get(subsystem);
            panelChart.updateForm(report, subsystem, calendarTime, ssData);
            tableModelDetails.setPoints(panelChart.getDataset().getPoints());
            tableModelDetails.fireTableDataChanged();
        }

        List<OeeKpiRow> rows = new ArrayList<OeeKpiRow>();
        if (cdata != null) {
            kpi = new EffectivenessCalculator().calculateKpi(panelChart.getDataset());
        } else {
            kpi = 0.0;
        }
        rows.add(new OeeKpiRow(report.getName(), kpi, true));
        tableModelKpis.setRows(rows);
        tableModelKpis.fireTableDataChanged();
    }

    /**
     * Exports whatever the last update produced: a label, the chart as an 800 by 600 image, then
     * the details and indicator tables in that order.
     */
    public List<IExportableObject> getExportableObjects() {
        List<IExportableObject> eos = new ArrayList<IExportableObject>();
        eos.add(new ExportableText(Keys.get2("Reporte Principal")));
        eos.add(ExportableImageCreator.create(panelChart.getChart(), 800, 600));
        eos.add(ExportableTableCreator.create(Keys.get("Detalles"), tableModelDetails, tableModelDetails));
        eos.add(ExportableTableCreator.create(Keys.get("Indicadores"), tableModelKpis, tableModelKpis));
        return eos;
    }

    /**
     * A Swing component has only one parent, so adding the two table areas here takes them out of
     * this view's own scrolled panel.
     */
    public JPanel getTablePanel() {
        JPanel pane = new JPanel();
        pane.setLayout(new BoxLayout(pane, BoxLayout.PAGE_AXIS));
        pane.add(panelDetailsArea);
        pane.add(panelKpisArea);
        return pane;
    }

    public OeeChartPanel getOeeChartPanel() {
        return panelChart;
    }

    /**
     * true returns the details table and false returns the KPI table.
     */
    public JTable getTable(boolean isDetail) {
        return isDetail ? tableDetails : tableKpis;
    }

    public JPanel getPanelPlotArea() {
        return panelPlotArea;
    }

    public JScrollPane getScrollDetails() {
        return scrollDetails;
    }

    public JScrollPane getScrollKpis() {
        return scrollKpis;
    }

    /**
     * @return the panelChart
     */
    public OeeChartPanel getPanelChart() {
        return panelChart;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Everything is stacked vertically inside jPanel1, which sits in a scroll pane so the plot
        // and both table areas can scroll together.
        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();
        panelPlotArea = new javax.swing.JPanel();
        panelDetailsArea = new javax.swing.JPanel();
        scrollDetails = new javax.swing.JScrollPane();
        tableDetails = new javax.swing.JTable();
        panelKpisArea = new javax.swing.JPanel();
        scrollKpis = new javax.swing.JScrollPane();
        tableKpis = new javax.swing.JTable();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.PAGE_AXIS));

        jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.PAGE_AXIS));

        panelPlotArea.setMaximumSize(new java.awt.Dimension(2000, 2000));
        panelPlotArea.setPreferredSize(new java.awt.Dimension(600, 450));
        panelPlotArea.setLayout(new javax.swing.BoxLayout(panelPlotArea, javax.swing.BoxLayout.LINE_AXIS));
        jPanel1.add(panelPlotArea);

        panelDetailsArea.setMaximumSize(new java.awt.Dimension(32767, 400));
        panelDetailsArea.setPreferredSize(new java.awt.Dimension(400, 210));
        panelDetailsArea.setLayout(new javax.swing.BoxLayout(panelDetailsArea, javax.swing.BoxLayout.LINE_AXIS));

        // These placeholder models are replaced in initValues.
        tableDetails.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        scrollDetails.setViewportView(tableDetails);

        panelDetailsArea.add(scrollDetails);

        jPanel1.add(panelDetailsArea);

        panelKpisArea.setMaximumSize(new java.awt.Dimension(32767, 80));
        panelKpisArea.setPreferredSize(new java.awt.Dimension(400, 120));
        panelKpisArea.setLayout(new javax.swing.BoxLayout(panelKpisArea, javax.swing.BoxLayout.LINE_AXIS));

        tableKpis.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        scrollKpis.setViewportView(tableKpis);

        panelKpisArea.add(scrollKpis);

        jPanel1.add(panelKpisArea);

        jScrollPane1.setViewportView(jPanel1);

        add(jScrollPane1);
    }
}

/*
 * Shows the result of an effectiveness report for one subsystem as a chart above a details table
 * and a one-row KPI table, and turns the same content into exportable objects. The constructor
 * builds the Swing layout and then swaps the placeholder table models for the OEE models, which
 * also act as cell renderers. Each refresh reads the selected report, subsystem, calculated data
 * and interval from the shared context. It then redraws the chart, copies the chart dataset's
 * points into the details table and computes the KPI from that same dataset. The chart must
 * therefore be updated before the KPI is read.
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
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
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

    private final static PluginLogger LOG = PluginServices.getLogger(OeePanelReportView.class);
    private final Window window;
    /**
     * The context is queried on every refresh, so replacing it through setModel shows nothing
     * until the next updateForm or updateFormCalendarTime call.
     */
    private EffectivenessContextInterface model;
    private OeeChartPanel panelChart;
    private OeeDetailsTableModel tableModelDetails;
    private OeeKpisTableModel tableModelKpis;
    /**
     * When non-null, this text replaces the computed value-and-date-range line in the chart title;
     * when null, createAditionalInfo builds that line itself.
     */
    private String aditionalInfo = null;

    /**
     * Creates new form OeePanelReportView
     */
    public OeePanelReportView(Window window, EffectivenessContextInterface model) {
        this(window, model, null);
    }

    /**
     * Creates new form OeePanelReportView
     */
    public OeePanelReportView(Window window, EffectivenessContextInterface model, String aditionalInfo) {
        this.window = window;
        this.model = model;
        this.aditionalInfo = aditionalInfo;
        // The components must exist before initValues runs, because it adds the chart to
        // panelPlotArea and replaces the models of the generated tables.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
    }

    private void initValues() {
        panelChart = new OeeChartPanel();
        panelPlotArea.add(panelChart);

        tableModelDetails = new OeeDetailsTableModel();
        tableDetails.setModel(tableModelDetails);
        // The details model also renders every cell, so its formatting is tied to the same data it
        // serves.
        tableDetails.setDefaultRenderer(Object.class, tableModelDetails);
        // The width is set after setModel because installing a new model rebuilds the table's
        // columns by default, which would discard an earlier width.
        tableDetails.getColumnModel().getColumn(0).setPreferredWidth(300);
        TableUtilities.setDefaultActions(tableDetails);

        tableModelKpis = new OeeKpisTableModel();
        tableKpis.setDefaultRenderer(Object.class, tableModelKpis);
        tableKpis.setModel(tableModelKpis);
        TableUtilities.setDefaultActions(tableKpis);

        // A titled empty border gives each area a heading and 10 pixels of padding, with no drawn
        // line.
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
     * Report and subsystem are used whether or not calculated data exists, so the context must
     * have both selected. With no calculated data, the chart and details keep their previous
     * content and the KPI row shows 0.
     */
    public void updateForm() {
        EffectivenessReport report = model.getSelectedReport();
        Subsystem subsystem = model.getSelectedSubsystem();
        EffectivenessCalculateData cdata = model.getCalculateData();
        IInterval interval = model.getSelectedInterval();
        if (cdata != null) {

            // The per-subsystem data is looked up by the selected subsystem; a subsystem missing
            // from the map yields null, which is passed to the chart unchanged.
            EffectivenessCalculateDataTypes ssData = cdata.getSsToData().get(subsystem);
            panelChart.updateForm(report, subsystem, interval, ssData);
            tableModelDetails.setPoints(panelChart.getDataset().getPoints());
            tableModelDetails.fireTableDataChanged();
        }
        List<OeeKpiRow> rows = new ArrayList<OeeKpiRow>();
        // Only one KPI row is produced, for the report itself, and calculateKpi reads the chart
        // dataset refreshed just above.
        rows.add(new OeeKpiRow(report.getName(), this.calculateKpi(cdata), true));

        // The title stacks the report name, the main-report label, an optional info line and the
        // subsystem name; with the computed info line that makes four lines, matching the display
        // limit set next.
        TextTitle tt = new TextTitle(report.getName() + "\n" + Keys.get2("Reporte Principal") + createAditionalInfo(cdata, interval, report) + "\n" + subsystem.getName());
        tt.setMaximumLinesToDisplay(4);
        panelChart.getChart().setTitle(tt);

        tableModelKpis.setRows(rows);
        tableModelKpis.fireTableDataChanged();
    }

    /**
     * Each result starts with a newline so it can be concatenated straight into the title. With no
     * supplied text and a non-null interval, it yields the value label, report name, formatted KPI
     * and the from and to dates; with a null interval it yields an empty string and the title
     * drops to three lines.
     */
    private String createAditionalInfo(EffectivenessCalculateData cdata, IInterval interval, EffectivenessReport report) {
        if (aditionalInfo != null) {
            return "\n" + aditionalInfo;
        }

        // The KPI is recomputed from the chart dataset, so it equals the value placed in the KPI
        // table.
        double kpi = calculateKpi(cdata);
        String aux = "";
        if (interval != null) {
            aux = "\n" + Keys.Valor + " " + report.getName() + ": " + RmesNumberFormat.format2(4, true, kpi)
                    + " " + Keys.Desde + ": " + DateFormatRmes.getInstance().formatB(interval.getFromAsDate())
                    + " " + Keys.Hasta + ": " + DateFormatRmes.getInstance().formatB(interval.getToAsDate());
        }

        return aux;
    }

    /**
     * Returns 0 when there is no calculated data. Otherwise it evaluates whatever dataset the
     * chart currently holds, so calling it before the chart is updated gives the previous
     * refresh's value.
     */
    private double calculateKpi(EffectivenessCalculateData cdata) {
        double kpi = 0;
        if (cdata != null) {
            kpi = new EffectivenessCalculator().calculateKpi(panelChart.getDataset());
        }
        return kpi;
    }

    /**
     * Like updateForm, but the chart is fed a calendar time instead of the interval.
     */
    public void updateFormCalendarTime(double calendarTime) {
        EffectivenessReport report = model.getSelectedReport();
        Subsystem subsystem = model.getSelectedSubsystem();
        EffectivenessCalculateData cdata = model.getCalculateData();
        IInterval interval = model.getSelectedInterval();

        if (cdata != null) {

            EffectivenessCalculateDataTypes ssData = cdata.getSsToData().get(subsystem);
            // Only this chart call differs from updateForm; the title still uses the selected
            // interval, so its date range is not derived from the calendar time plotted.
            panelChart.updateForm(report, subsystem, calendarTime, ssData);
            tableModelDetails.setPoints(panelChart.getDataset().getPoints());
            tableModelDetails.fireTableDataChanged();
        }

        // Building the title before the KPI rows is harmless, because both read the dataset the
        // chart holds after the call above.
        TextTitle tt = new TextTitle(report.getName() + "\n" + Keys.get2("Reporte Principal") + createAditionalInfo(cdata, interval, report) + "\n" + subsystem.getName());
        tt.setMaximumLinesToDisplay(4);
        panelChart.getChart().setTitle(tt);

        List<OeeKpiRow> rows = new ArrayList<OeeKpiRow>();
        rows.add(new OeeKpiRow(report.getName(), this.calculateKpi(cdata), true));


        tableModelKpis.setRows(rows);
        tableModelKpis.fireTableDataChanged();
    }

    /**
     * The list order sets the export layout: a heading, the chart as an 800 by 600 image, then the
     * details and KPI tables, with each model passed in both argument positions.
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
     * A Swing component has only one parent, so adding the two areas here removes them from this
     * view's scrolled content, and this view stops showing its tables.
     */
    public JPanel getTablePanel() {
        JPanel pane = new JPanel();
        pane.setLayout(new BoxLayout(pane, BoxLayout.PAGE_AXIS));
        pane.add(panelDetailsArea);
        pane.add(panelKpisArea);

        return pane;
    }

    public OeeChartPanel getOeeChartPanel() {
        return this.panelChart;
    }

    /**
     * True returns the details table, and false returns the KPI table.
     */
    public JTable getTable(boolean isDetail) {
        return isDetail ? this.tableDetails : this.tableKpis;
    }

    public JPanel getPanelPlotArea() {
        return this.panelPlotArea;
    }

    public JScrollPane getScrollDetails() {
        return this.scrollDetails;
    }

    public JScrollPane getScrollKpis() {
        return this.scrollKpis;
    }

    /**
     * Returns the same panel as getOeeChartPanel.
     */
    public OeeChartPanel getPanelChart() {
        return this.panelChart;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        jPanel1 = new JPanel();
        panelPlotArea = new JPanel();
        panelDetailsArea = new JPanel();
        scrollDetails = new JScrollPane();
        tableDetails = new JTable();
        panelKpisArea = new JPanel();
        scrollKpis = new JScrollPane();
        tableKpis = new JTable();

        // This is a vertical stack: the scroll pane wraps jPanel1, which holds the chart area, the
        // details area and the KPI area in that order.
        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));

        jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.PAGE_AXIS));

        panelPlotArea.setMaximumSize(new Dimension(2000, 2000));
        panelPlotArea.setPreferredSize(new Dimension(600, 450));
        panelPlotArea.setLayout(new BoxLayout(panelPlotArea, BoxLayout.LINE_AXIS));
        jPanel1.add(panelPlotArea);

        // The width is effectively unbounded while the height is capped at 400, so extra vertical
        // space goes mostly to the chart area, whose cap is 2000.
        panelDetailsArea.setMaximumSize(new Dimension(32767, 400));
        panelDetailsArea.setPreferredSize(new Dimension(400, 210));
        panelDetailsArea.setLayout(new BoxLayout(panelDetailsArea, BoxLayout.LINE_AXIS));

        // This placeholder model and its headers are replaced in initValues before the panel is
        // used.
        tableDetails.setModel(new DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }));
        scrollDetails.setViewportView(tableDetails);

        panelDetailsArea.add(scrollDetails);

        jPanel1.add(panelDetailsArea);

        // The maximum height of 80 is below the preferred 120, so the vertical BoxLayout keeps the
        // KPI area short.
        panelKpisArea.setMaximumSize(new Dimension(32767, 80));
        panelKpisArea.setPreferredSize(new Dimension(400, 120));
        panelKpisArea.setLayout(new BoxLayout(panelKpisArea, BoxLayout.LINE_AXIS));

        tableKpis.setModel(new DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }));
        scrollKpis.setViewportView(tableKpis);

        panelKpisArea.add(scrollKpis);

        jPanel1.add(panelKpisArea);

        jScrollPane1.setViewportView(jPanel1);

        add(jScrollPane1);
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JPanel panelDetailsArea;
    private JPanel panelKpisArea;
    private JPanel panelPlotArea;
    private JScrollPane scrollDetails;
    private JScrollPane scrollKpis;
    private JTable tableDetails;
    private JTable tableKpis;
    // End of variables declaration//GEN-END:variables
}

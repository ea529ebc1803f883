/*
 * Swing panel that shows an effectiveness (OEE) report for the subsystem selected in an
 * EffectivenessContextInterface, with a chart on top, a details table of the chart's points, and a
 * one-row KPI table. The constructor builds the layout, then puts the chart panel and table models
 * into it. Each updateForm or updateFormCalendarTime call reads the report, subsystem, calculate
 * data and interval from the model, redraws the chart, copies its dataset points into the details
 * table and computes the KPI from that same dataset. getExportableObjects and the getters hand the
 * built components to callers for export or for placing them elsewhere.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateData;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateDataByType;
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

public class OeePanelReportView extends javax.swing.JPanel {

    
    private final static PluginLogger LOG = PluginServices.getLogger(OeePanelReportView.class);
    
    private final Window window;
    /**
     * Source of the selected report, subsystem, interval and calculate data; it is read again on
     * every update call, so a model swapped in by setModel takes effect only on the next update.
     */
    private EffectivenessContextInterface model;

    private OeeChartPanel panelChart;
    private OeeDetailsTableModel tableModelDetails;
    private OeeKpisTableModel tableModelKpis;
    /**
     * When non-null, this text replaces the computed value-and-date line of the chart title; see
     * createAditionalInfo.
     */
    private String aditionalInfo = null;
            
    public OeePanelReportView(Window window, EffectivenessContextInterface model) {
        this(window, model, null);
    }
    
    /**
     * Order matters: initComponents creates the panels and tables that initValues then fills, so
     * swapping the two calls would reach null fields.
     */
    public OeePanelReportView(Window window, EffectivenessContextInterface model, String aditionalInfo) {
        this.window = window;
        this.model = model;
        this.aditionalInfo = aditionalInfo;
        this.initComponents();
        this.initI18NResources();
        this.initValues();
    }

    private void initI18NResources() {
        
    }

    private void initValues() {
        
        panelChart = new OeeChartPanel();
        panelPlotArea.add(panelChart);
        
        // Each table model is also installed as its table's default renderer for Object cells, so
        // one object both supplies and formats the cells.
        tableModelDetails = new OeeDetailsTableModel();
        tableDetails.setModel(tableModelDetails);
        tableDetails.setDefaultRenderer(Object.class, tableModelDetails);
        // The width is set after setModel because JTable rebuilds its columns from a new model by
        // default, which would drop a width set earlier.
        tableDetails.getColumnModel().getColumn(0).setPreferredWidth(300);
        TableUtilities.setDefaultActions(tableDetails);
        
        tableModelKpis = new OeeKpisTableModel();
        tableKpis.setDefaultRenderer(Object.class, tableModelKpis);
        tableKpis.setModel(tableModelKpis);
        TableUtilities.setDefaultActions(tableKpis);
        
        // The titled borders have empty 10-pixel insets, so only the localized title is drawn,
        // over the white background set next.
        panelPlotArea.setBorder(
            new TitledBorder(new EmptyBorder(10, 10, 10, 10), Keys.get("Grafico")));

        panelPlotArea.setBackground(Color.WHITE);

        panelDetailsArea.setBorder(
            new TitledBorder(new EmptyBorder(10, 10, 10, 10), Keys.get("Datos")));

        panelDetailsArea.setBackground(Color.WHITE);

        panelKpisArea.setBorder(
            new TitledBorder(new EmptyBorder(10, 10, 10, 10), Keys.get("Indicadores")));
        
        panelKpisArea.setBackground(Color.WHITE);
        
    }

    /**
     * This does not redraw; callers must follow it with updateForm or updateFormCalendarTime to
     * show the new model's data.
     */
    public void setModel(EffectivenessContextInterface model) {
        this.model = model;
    }

    /**
     * The chart and details table are refreshed only when calculate data exists, but the title and
     * KPI row are rebuilt either way, with a KPI of 0.0 when the data is null. ssData is null when
     * the subsystem has no entry in the map, and it is passed to the chart as is.
     */
    public void updateForm() {
        
        EffectivenessReport report = this.model.getSelectedReport();
        Subsystem subsystem = this.model.getSelectedSubsystem();
        
        EffectivenessCalculateData cdata = this.model.getCalculateData();
        IInterval interval = this.model.getSelectedInterval(); 
        
        if (cdata != null) {
            EffectivenessCalculateDataByType ssData = cdata.getSsToData().get(subsystem);
            this.panelChart.updateForm(report, subsystem, interval, ssData);
            this.tableModelDetails.setPoints(this.panelChart.getDataset().getPoints());
            this.tableModelDetails.fireTableDataChanged();
        }
        
        List<OeeKpiRow> rows = new ArrayList<OeeKpiRow>();
        // This must follow panelChart.updateForm, since calculateKpi reads the dataset that call
        // has just rebuilt.
        rows.add(new OeeKpiRow(report.getName(), calculateKpi(cdata), true));
        
        // The title lines are the report name, the principal-report label, an optional info line
        // (createAditionalInfo supplies its own leading newline, or returns nothing), and the
        // subsystem name, which is why at most four lines are displayed.
        TextTitle tt = new TextTitle(report.getName() + "\n" + 
                Keys.get2("Reporte Principal") + createAditionalInfo(cdata, interval, report) + "\n" + 
                subsystem.getName());

        tt.setMaximumLinesToDisplay(4);
        this.panelChart.getChart().setTitle(tt);
        
        this.tableModelKpis.setRows(rows);
        
        this.tableModelKpis.fireTableDataChanged();
        
    }
    
    /**
     * A fixed aditionalInfo takes precedence over the computed text. Otherwise, when there is an
     * interval, the line holds the value label, the report name, the KPI formatted by format2 with
     * 4 as its first argument, and then the from and to dates. With no interval the result is
     * empty and the title has three lines.
     */
    private String createAditionalInfo(EffectivenessCalculateData cdata, IInterval interval, EffectivenessReport report) {
        if (this.aditionalInfo != null) {
            return "\n" + this.aditionalInfo;
        }
        double kpi = this.calculateKpi(cdata);
        String aux = "";
        if (interval != null) {
            aux = "\n" + Keys.Valor + " " +  report.getName() + ": " + RmesNumberFormat.format2(4, true, kpi) + " " + Keys.Desde + ": " + DateFormatRmes.getInstance().formatB(interval.getFromAsDate()) + " " + Keys.Hasta + ": " + DateFormatRmes.getInstance().formatB(interval.getToAsDate());
        }
        return aux;
    }
    
    /**
     * Returns 0.0 without touching the chart when cdata is null. Otherwise the KPI comes from the
     * chart's current dataset rather than from cdata, so it reflects whatever the last
     * panelChart.updateForm produced.
     */
    private double calculateKpi(EffectivenessCalculateData cdata) {
        double kpi = 0.0;
        if (cdata != null) {
            kpi = new EffectivenessCalculator().calculateKpi(this.panelChart.getDataset());
        }
        return kpi;
    }
    
    /**
     * Same as updateForm, but the chart is driven by a calendar time instead of the selected
     * interval.
     */
    public void updateFormCalendarTime(double calendarTime) {
        
        // The title still takes its date line from the model's selected interval even though the
        // chart is driven by calendarTime. Here the title is set before the KPI row, the reverse
        // of updateForm; both orders give the same result because both steps read the dataset that
        // has already been rebuilt.
        EffectivenessReport report = this.model.getSelectedReport();
        Subsystem subsystem = this.model.getSelectedSubsystem();
        
        EffectivenessCalculateData cdata = this.model.getCalculateData();
        IInterval interval = this.model.getSelectedInterval();
        
        if (cdata != null) {
            EffectivenessCalculateDataByType ssData = cdata.getSsToData().get(subsystem);
            this.panelChart.updateForm(report, subsystem,calendarTime, ssData);
            this.tableModelDetails.setPoints(this.panelChart.getDataset().getPoints());
            this.tableModelDetails.fireTableDataChanged();
        }
        
        TextTitle tt = new TextTitle(report.getName() + "\n" + 
                Keys.get2("Reporte Principal") + createAditionalInfo(cdata, interval, report) + "\n" + 
                subsystem.getName());

        tt.setMaximumLinesToDisplay(4);
        this.panelChart.getChart().setTitle(tt);
        
        List<OeeKpiRow> rows = new ArrayList<OeeKpiRow>();
        rows.add(new OeeKpiRow(report.getName(), calculateKpi(cdata), true));
        
        this.tableModelKpis.setRows(rows);
        
        this.tableModelKpis.fireTableDataChanged();
        
    }    
    
    /**
     * Export order is the principal-report caption, the chart rendered as an 800 by 600 image,
     * then the details table and the KPI table, each table model passed in both table arguments.
     * The exported content reflects the state of the last update call.
     */
    public List<IExportableObject> getExportableObjects() {
        
        List<IExportableObject> eos = new ArrayList<IExportableObject>();
        
        eos.add(new ExportableText(Keys.get2("Reporte Principal")));

        eos.add(ExportableImageCreator.create(this.panelChart.getChart(), 800, 600));
        
        eos.add(ExportableTableCreator.create(Keys.get("Detalles"), this.tableModelDetails, this.tableModelDetails));
        eos.add(ExportableTableCreator.create(Keys.get("Indicadores"), this.tableModelKpis, this.tableModelKpis));
        
        return eos;
        
    }

    /**
     * A Swing component has only one parent, so adding panelDetailsArea and panelKpisArea here
     * moves them out of this view's inner panel and leaves only the chart area in this view.
     */
    public JPanel getTablePanel() {
    	
        JPanel pane = new JPanel();
        
        pane.setLayout(new BoxLayout(pane, BoxLayout.PAGE_AXIS));
        
        pane.add(this.panelDetailsArea);
        
        pane.add(this.panelKpisArea);
        
        return pane;
    }

    public OeeChartPanel getOeeChartPanel() {
        return this.panelChart;
    }
    
    /**
     * true returns the details table; false returns the KPI table.
     */
    public JTable getTable(boolean isDetail) {
        return (isDetail ? this.tableDetails : this.tableKpis);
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

    public OeeChartPanel getPanelChart() {
        return panelChart;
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

        // The view holds one scroll pane whose inner panel stacks the chart area, details area and
        // KPI area from top to bottom.
        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));

        jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.PAGE_AXIS));

        panelPlotArea.setMaximumSize(new Dimension(2000, 2000));
        panelPlotArea.setPreferredSize(new Dimension(600, 450));
        panelPlotArea.setLayout(new BoxLayout(panelPlotArea, BoxLayout.LINE_AXIS));
        jPanel1.add(panelPlotArea);

        panelDetailsArea.setMaximumSize(new Dimension(32767, 400));
        panelDetailsArea.setPreferredSize(new Dimension(400, 210));
        panelDetailsArea.setLayout(new BoxLayout(panelDetailsArea, BoxLayout.LINE_AXIS));

        // Placeholder model and headers; initValues, which runs after this method, replaces them
        // with an OeeDetailsTableModel.
        tableDetails.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        scrollDetails.setViewportView(tableDetails);

        panelDetailsArea.add(scrollDetails);

        jPanel1.add(panelDetailsArea);

        panelKpisArea.setMaximumSize(new Dimension(32767, 80));
        panelKpisArea.setPreferredSize(new Dimension(400, 120));
        panelKpisArea.setLayout(new BoxLayout(panelKpisArea, BoxLayout.LINE_AXIS));

        // Placeholder that initValues replaces with an OeeKpisTableModel.
        tableKpis.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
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

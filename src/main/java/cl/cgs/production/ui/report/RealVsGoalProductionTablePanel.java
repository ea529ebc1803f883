/*
 * Builds a panel that compares real production with goal production for each calendar period, with
 * a chart above a table. The constructor reads the real and goal production maps and the period
 * list from the ProductionContext. It passes both maps to
 * RealProductionVsGoalProductionRowDataCalculator to fill one model, and builds the chart from
 * that filled model. The model, the layer and the from/to dates are shared by the table renderer,
 * the chart and export to an HTML or Excel report. A failure in any setup step stops construction.
 * Export failures are only logged and shown in a dialog.
 */
package cl.cgs.production.ui.report;

import cl.cgs.production.ui.ProductionContext;
import cl.cgs.production.ui.RealProductionVsGoalProductionRowDataCalculator;
import cl.cgs.production.ui.chart.RealProductionVsGoalProductionChartNoMes;
import cl.cgs.production.ui.model.RealProductionVsGoalProductionLayer;
import cl.cgs.production.ui.model.RealProductionVsGoalProductionModel;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesDataFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesExporterSaveFileChooser;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.ExportableTableCreatorDefault;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanel;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.table.DefaultTableCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.jfree.chart.ChartPanel;

public class RealVsGoalProductionTablePanel extends javax.swing.JPanel {

    /**
     * The constructor logs here and then rethrows; export logs here and then shows an error
     * dialog.
     */
    protected static transient PluginLogger logger = PluginServices.getLogger(RealVsGoalProductionTablePanel.class.getName());
    /**
     * Real production per date; it is passed to the calculator alongside the goal map below.
     */
    private Map<Date, Double> realProduction;
    private Map<Date, Double> metaProduction;
    /**
     * Created in initValues with one entry per period, filled by the calculator, then read by the
     * table, the chart and export.
     */
    private RealProductionVsGoalProductionModel model;
    /**
     * One instance serves both the cell renderer and the exported table, so their formatting
     * matches.
     */
    private RealProductionVsGoalProductionLayer layer;
    private RealProductionVsGoalProductionChartNoMes chart;
    /**
     * Bounds of the calendar's simple interval, used as an exported report's date range.
     */
    private Date from;
    private Date to;
    private ChartPanel chartPanelGoalVsReal;
    private ProductionContext frameModel;
    private Chain chain;

    /**
     * Any failure during setup, including a CalendarException or PropagationException, is logged
     * and rethrown as an unchecked exception, so no panel lacking its model or chart is returned.
     */
    public RealVsGoalProductionTablePanel(ProductionContext model) {
        // The steps depend on each other in this order: components, then the model, then the
        // calculation, then the chart built from the filled model. A step that throws skips all
        // the later ones.
        try {
            this.frameModel = model;
            this.chain = this.frameModel.getChain();            
            initComponents();
            initInternationalization();
            initValues();
            calculateAndDisplay();
            generateChart();
        } catch (Exception ex) {
            logger.error("Error", ex);
            throw new IllegalStateException(ex);
        }
    }

    private void initInternationalization() {
    }

    /**
     * A calendar failure here passes out of this method, so the constructor's catch stops
     * construction before calculateAndDisplay can run.
     */
    private void initValues() throws CalendarException {
        this.realProduction = this.frameModel.getMapProducionReal();
        this.metaProduction = this.frameModel.getMapProducionMeta();
        
        HistoricCalendarPanel calendarPanel = this.frameModel.getCalendarPanel();
        
        List<HistoricPeriodData> listData = calendarPanel.createPeriodsDataList();
        String[] periodNames = getPeriodNames(listData);
        
        // Sized by the period count, with names in list order, so period i in the list is period i
        // in the model.
        model = new RealProductionVsGoalProductionModel(listData.size(), periodNames);
        model.initUnitSymbol(chain);
        
        tableGoalVsReal.setModel(model);
        layer = new RealProductionVsGoalProductionLayer();

        tableGoalVsReal.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(layer));
        TableUtilities.setDefaultActions(tableGoalVsReal);
        from = calendarPanel.getSimpleInterval().getFromAsDate();
        to = calendarPanel.getSimpleInterval().getToAsDate();

        // The chart, the top side of the split, starts at 80% of the height and gets 80% of any
        // extra space; the table gets the rest.
        jSplitMainPane.setDividerLocation(0.8f);
        jSplitMainPane.setResizeWeight(0.8f);        
    }

    /**
     * A PropagationException from the calculator passes up to the constructor.
     */
    private void calculateAndDisplay() throws PropagationException {
        HistoricCalendarPanel calendarPanel = this.frameModel.getCalendarPanel();
        RealProductionVsGoalProductionRowDataCalculator calculator = RealProductionVsGoalProductionRowDataCalculator.getInstance();
        calculator.calculate(calendarPanel, model, realProduction, metaProduction);
        // Rebuilds the table's columns from the model, so resizeColumns must come after it or its
        // widths would be dropped.
        model.fireTableStructureChanged();
        resizeColumns(tableGoalVsReal);
        Utilities.adjustTableHeight(tableGoalVsReal);
        tableGoalVsReal.getTableHeader().setReorderingAllowed(false);
    }

    /**
     * The cast requires the table to hold a RealProductionVsGoalProductionModel, which holds only
     * after initValues has run.
     */
    private void resizeColumns(JTable table) {
        TableColumnModel columnModel = table.getColumnModel();
        int size = columnModel.getColumnCount();
        TableColumn column = null;
        for (int i = 0; i < size; i++) {
            column = columnModel.getColumn(i);
            column.setPreferredWidth(((RealProductionVsGoalProductionModel) table.getModel()).getColumnWidth(i));
        }
    }

    private void generateChart(){
        // Built after calculateAndDisplay, so the chart reads the filled model.
        chart = new RealProductionVsGoalProductionChartNoMes(model, chain);
        chartPanelGoalVsReal = new ChartPanel(chart.getChart());
        // Above the maximum draw size, ChartPanel stretches its buffer; 1920×1080 keeps large
        // displays drawn at their real size.
        chartPanelGoalVsReal.setMaximumDrawWidth(1920);
        chartPanelGoalVsReal.setMaximumDrawHeight(1080);
        panelChart.add(chartPanelGoalVsReal);
    }

    /**
     * Returns one name per period in list order; an empty list gives an empty array.
     */
    private String[] getPeriodNames(List<HistoricPeriodData> listData) {
        int totalPeriods = listData.size();
        String[] periodNames = new String[totalPeriods];
        for (int i = 0; i < totalPeriods; i++) {
            periodNames[i] = listData.get(i).getName();
        }
        return periodNames;
    }
    
    /**
     * Asks for an HTML or Excel target and writes a report with a header, the dates, the chart
     * image and the table. A null chooser result means nothing is written.
     */
    private void export(){
        int options = MesExporterSaveFileChooser.HTML + MesExporterSaveFileChooser.EXCEL;        
        MesExporterSaveFileChooser fc =new MesExporterSaveFileChooser(this, options) ;
        MesDataFileChooser  data = fc.getData();
        if(data != null){
            try {
                ExportableReport eReport = new ExportableReport();
                ExportableTableCreatorDefault tableExportable = new ExportableTableCreatorDefault();                            

                eReport.setHeader(Utilities.getString("Tasa_de_Produccion"));
                eReport.setTitle(Utilities.getString("Tasa_de_Produccion"));
                eReport.setSubtitle("");
                eReport.setFrom(from);
                eReport.setTo(to);

                // The chart is drawn afresh into an image sized to this whole panel, not just the
                // chart area, so the image follows the panel's current width and height.
                BufferedImage prodVsRealImg = chartPanelGoalVsReal.getChart().createBufferedImage(this.getWidth(), this.getHeight());
                ExportableImage image = ExportableImageCreator.create(prodVsRealImg);
                image.setWidth("70%");
                image.setAlighnmentHorizontalHtml(IExportableObject.AlignMentHorizontalHTML.CENTER);
                eReport.addExportableObject(image);                        

                // Uses the same model and layer as the on-screen table, so the export matches what
                // is displayed.
                ExportableTable exportableTable = tableExportable.create(Utilities.getString("Tabla_de_Tasa_de_Produccion"), model, layer, new int[]{0});
                exportableTable.setAlign(ExportableTable.TableAligment.CENTER);
                exportableTable.addWidth("900px");
                eReport.addExportableObject(exportableTable);        

                // The exporter is chosen by the selected filter; the success dialog appears only
                // if export does not throw.
                IExporter exporter = ExporterFactory.create(data.getFilter(), eReport, data.getFile());
                exporter.export(data.getFile());

                JOptionPane.showMessageDialog(null, Utilities.getString("Archivo_exportado_exitosamente"), Utilities.getString("Exportacion_exitosa"), JOptionPane.INFORMATION_MESSAGE);                
            } catch (ExporterException ex) {
                // A FileNotFoundException cause is reported as an invalid file name; any other
                // cause shows the exporter's user message.
                Throwable exception = ex.getException();
                if (exception instanceof FileNotFoundException) {
                    Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                } else {
                    Utilities.showWarn(this, ex.getUserMsg());
                }
            } catch(Exception ex) {
                // Any other exception, runtime ones included, is logged and reported in a dialog,
                // so it does not propagate out of export.
                logger.error("Error", ex);
                JOptionPane.showMessageDialog(null, Utilities.getString("Error_de_exportacion") +". "+ Utilities.getString("Para_mas_informacion_favor_de_revisar_el_log"), Utilities.getString("Error"), JOptionPane.ERROR_MESSAGE);                        
            } 
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jSplitMainPane = new javax.swing.JSplitPane();
        panelChart = new javax.swing.JPanel();
        panelTable = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tableGoalVsReal = new javax.swing.JTable();

        setLayout(new java.awt.BorderLayout());

        jSplitMainPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        jSplitMainPane.setOneTouchExpandable(true);

        panelChart.setLayout(new javax.swing.BoxLayout(panelChart, javax.swing.BoxLayout.LINE_AXIS));
        jSplitMainPane.setLeftComponent(panelChart);

        panelTable.setLayout(new javax.swing.BoxLayout(panelTable, javax.swing.BoxLayout.LINE_AXIS));

        // A placeholder model, replaced by the real model in initValues.
        tableGoalVsReal.setModel(new javax.swing.table.DefaultTableModel(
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
        // With auto-resize off, the widths from resizeColumns are kept and the view scrolls
        // sideways.
        tableGoalVsReal.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        jScrollPane1.setViewportView(tableGoalVsReal);

        panelTable.add(jScrollPane1);

        jSplitMainPane.setRightComponent(panelTable);

        add(jSplitMainPane, java.awt.BorderLayout.CENTER);
    }

    public ChartPanel getChartPanelGoalVsReal() {
        // Each call appends a separator and the three dialog actions again. The options action has
        // line-number validation turned on.
        JPopupMenu popupPlot = this.chartPanelGoalVsReal.getPopupMenu();
        popupPlot.add(new JSeparator());
        popupPlot.add(new RmesChartPanelSeriesDialogAction(null, this.chartPanelGoalVsReal.getChart(), true, false));
        popupPlot.add(new RmesChartPanelAxisDialogAction(null, this.chartPanelGoalVsReal.getChart()));
        RmesChartPanelOptionsDialogAction actionOpt = new RmesChartPanelOptionsDialogAction(null, this.chartPanelGoalVsReal.getChart());
        actionOpt.setUpdateLineNumbersValidation(true);
        popupPlot.add(actionOpt);
        // Adding the chart panel moves it to the end of panelChart; because a component has only
        // one parent, adding the returned panel elsewhere takes it out of panelChart.
        this.panelChart.add(this.chartPanelGoalVsReal);
        return this.chartPanelGoalVsReal;
    }

    public JTable getTableGoalVsReal() {
        return tableGoalVsReal;
    }

    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSplitPane jSplitMainPane;
    private javax.swing.JPanel panelChart;
    private javax.swing.JPanel panelTable;
    private javax.swing.JTable tableGoalVsReal;
}

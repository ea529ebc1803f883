/*
 * Builds a panel that shows plant productivity for each calendar period, with a chart above a
 * table. The constructor creates the Swing components and reads the real-production map and the
 * period list from the ProductionContext. It fills a ProductivityTableModel with availability and
 * usage rows from PeriodicRowDataCalculator, then passes that model to
 * ProductivityRowDataCalculator. A ProductivityChart is then built from the same filled model. The
 * model, the cell layer and the from/to dates are shared by the table renderer, the chart and
 * export to an HTML or Excel report. Calendar and metric errors are logged instead of thrown, so
 * construction still returns a panel.
 */
package cl.cgs.production.ui.report;

import cl.cgs.production.ui.PeriodicRowDataCalculator;
import cl.cgs.production.ui.ProductionContext;
import cl.cgs.production.ui.ProductivityRowDataCalculator;
import cl.cgs.production.ui.chart.ProductivityChart;
import cl.cgs.production.ui.model.IRowData;
import cl.cgs.production.ui.model.ProductivityLayer;
import cl.cgs.production.ui.model.ProductivityTableModel;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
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
import cl.cgs.rmes.historicCore.indicator.Avail;
import cl.cgs.rmes.historicCore.indicator.Usage;
import cl.cgs.rmes.historicCoreImpl.metric.ex.AllMetricCalculateException;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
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

import java.awt.HeadlessException;
import java.io.FileNotFoundException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.jfree.chart.ChartPanel;

public class ProductivityTablePanel extends javax.swing.JPanel {

    /**
     * Shared by all instances; calendar and metric failures in this class end up here rather than
     * reaching the caller.
     */
    protected static transient PluginLogger logger = PluginServices.getLogger(ProductivityTablePanel.class.getName());
    /**
     * Production values keyed by date, read from the context in initValues and passed unchanged to
     * the productivity calculator.
     */
    private Map<Date, Double> realProduction;
    /**
     * Filled in stages: created with the period names, then given the availability and usage rows,
     * then passed to the productivity calculator. The table, the chart and export all read this
     * one instance.
     */
    private ProductivityTableModel productivityModel;
    private ProductivityChart chart;
    /**
     * One instance serves both the on-screen cell renderer and the exported table, so both format
     * cells the same way.
     */
    private ProductivityLayer productivityLayer;
    /**
     * Bounds of the calendar's simple interval; they are read only when an exported report's date
     * range is set.
     */
    private Date from;
    private Date to;
    private ChartPanel chartPanelProductivity;
    private Chain chain;
    private ProductionContext frameModel;

    /**
     * The order is required. The components must exist before initValues puts the model on the
     * table, the model must exist before calculateAndDisplay fills it, and the chart comes last so
     * it is built from the filled model.
     */
    public ProductivityTablePanel(ProductionContext model) {
        this.frameModel = model;
        this.chain = frameModel.getChain();
        initComponents();
        initInternationalization();
        initValues();
        calculateAndDisplay();
        generateChart();
    }

    private void initInternationalization() {
    }

    private void initValues() {
        // The chart is the top side of the vertical split and starts at 60% of the height. A
        // resize weight of 1 gives the chart all the extra space when the panel grows.
        jSplitPane.setDividerLocation(0.6D);
        jSplitPane.setResizeWeight(1);
        TableUtilities.setDefaultActions(tableProductivity);
        try {
            realProduction = this.frameModel.getMapProducionReal();

            HistoricCalendarPanel calendarPanel = this.frameModel.getCalendarPanel();

            List<HistoricPeriodData> listData = calendarPanel.createPeriodsDataList();

            String[] periodNames = getPeriodNames(listData);
            // The model is sized by the period count and labelled in the order
            // createPeriodsDataList returns, so period i in the list is period i in the model.
            productivityModel = new ProductivityTableModel(listData.size(), periodNames);
            productivityModel.initUnitSymbol(chain);
            tableProductivity.setModel(productivityModel);

            productivityLayer = new ProductivityLayer();
            tableProductivity.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(productivityLayer));
            
            // These are read after the model setup; a CalendarException thrown above leaves them
            // unset.
            from = calendarPanel.getSimpleInterval().getFromAsDate();
            to = calendarPanel.getSimpleInterval().getToAsDate();
            
        } catch (CalendarException ex) {
            // Only logged; the constructor goes on with the remaining steps.
            logger.error("Error", ex);
        }
    }

    private void calculateAndDisplay() {
        try {
            HistoricCalendarPanel calendarPanel = this.frameModel.getCalendarPanel();
            PeriodicRowDataCalculator availabilityCalculator = PeriodicRowDataCalculator.getInstance();

            ISsPropagator propagator = this.frameModel.getPropagator();
            Map<Subsystem, IRowData> availHash = new HashMap<Subsystem, IRowData>();
            Map<Subsystem, IRowData> accumulatedAvailHash = new HashMap<Subsystem, IRowData>();
            // The accumulated map is passed before the per-period map. Swapping them would put
            // accumulated values into the per-period row.
            availabilityCalculator.calculate(propagator, calendarPanel, Avail.getInstance(), accumulatedAvailHash, availHash, chain);
            // Only one row is read from each map. The calculator must store at least one entry,
            // because next() on an empty map throws NoSuchElementException, which neither catch
            // below handles.
            IRowData availRow = availHash.values().iterator().next();
            productivityModel.setAvailData(availRow);
            IRowData accumulatedAvailRow = accumulatedAvailHash.values().iterator().next();
            productivityModel.setAccumulatedAvailValue(accumulatedAvailRow);
            
            Map<Subsystem, IRowData> usageHash = new HashMap<Subsystem, IRowData>();
            Map<Subsystem, IRowData> accumulatedUsageHash = new HashMap<Subsystem, IRowData>();
            // The same call with the Usage indicator fills the usage rows in the same way.
            availabilityCalculator.calculate(propagator, calendarPanel, Usage.getInstance(), accumulatedUsageHash, usageHash, chain);
            IRowData usageRow = usageHash.values().iterator().next();
            productivityModel.setUsageData(usageRow);
            IRowData accumulatedUsageRow = accumulatedUsageHash.values().iterator().next();
            productivityModel.setAccumulatedUsageValue(accumulatedUsageRow);
            
            ProductivityRowDataCalculator calculator = ProductivityRowDataCalculator.getInstance();
            // Runs after both indicator rows are in the model; it gets that model together with
            // real production per date.
            calculator.calculate(calendarPanel, productivityModel, realProduction);
            // A structure change makes the JTable rebuild its columns from the model. Widths set
            // before this point would be lost with the old columns, so resizeColumns must follow.
            productivityModel.fireTableStructureChanged();
            resizeColumns(tableProductivity);
            Utilities.adjustTableHeight(tableProductivity);
            // Locking the column order keeps each visible column at its model position.
            tableProductivity.getTableHeader().setReorderingAllowed(false);
        } catch (AllMetricCalculateException ex) {
            logger.error("Error", ex);
        } catch (CalendarException ex) {
            logger.error("Error", ex);
        }
    }

    /**
     * Sets each column's preferred width from the model. The cast requires the table to hold a
     * ProductivityTableModel, which holds only after initValues replaces the placeholder model.
     */
    private void resizeColumns(JTable table) {
        TableColumnModel columnModel = table.getColumnModel();
        int size = columnModel.getColumnCount();
        TableColumn column = null;
        for (int i = 0; i < size; i++) {
            column = columnModel.getColumn(i);
            column.setPreferredWidth(((ProductivityTableModel) table.getModel()).getColumnWidth(i));
        }
    }
    private void generateChart() {
        chart = new ProductivityChart(productivityModel,chain);
        chartPanelProductivity = new ChartPanel(chart.getChart());
        // ChartPanel stretches its buffer above the maximum draw size; at 1920×1080 the chart is
        // drawn at its real size on larger screens instead of being scaled up.
        chartPanelProductivity.setMaximumDrawWidth(1920);
        chartPanelProductivity.setMaximumDrawHeight(1080);
        panelChart.add(chartPanelProductivity);
    }

    /**
     * Returns one name per period in list order; an empty list gives an empty array and a model
     * with zero periods.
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
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jSplitPane = new javax.swing.JSplitPane();
        panelChart = new javax.swing.JPanel();
        panelTable = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tableProductivity = new javax.swing.JTable();

        setLayout(new java.awt.BorderLayout());

        jSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        jSplitPane.setOneTouchExpandable(true);

        panelChart.setLayout(new javax.swing.BoxLayout(panelChart, javax.swing.BoxLayout.Y_AXIS));
        jSplitPane.setLeftComponent(panelChart);

        panelTable.setLayout(new javax.swing.BoxLayout(panelTable, javax.swing.BoxLayout.LINE_AXIS));

        // A 4×4 placeholder model, shown only until initValues sets the productivity model.
        tableProductivity.setModel(new javax.swing.table.DefaultTableModel(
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
        // With auto-resize off, the widths set by resizeColumns are kept and the scroll pane
        // scrolls sideways when the columns are wider than the view.
        tableProductivity.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        jScrollPane1.setViewportView(tableProductivity);

        panelTable.add(jScrollPane1);

        jSplitPane.setRightComponent(panelTable);

        add(jSplitPane, java.awt.BorderLayout.CENTER);
    }
    /**
     * Asks for a target file in HTML or Excel and writes a report with a header, a title, the date
     * range, the chart image and the table. A null chooser result ends the method with nothing
     * written.
     */
    private void export(){
        int options = MesExporterSaveFileChooser.HTML + MesExporterSaveFileChooser.EXCEL;        
        MesExporterSaveFileChooser fc =new MesExporterSaveFileChooser(this, options) ;
        MesDataFileChooser  data = fc.getData();
        if(data != null){
             try {
                ExportableReport eReport = new ExportableReport();                
                ExportableTableCreatorDefault tableExportable = new ExportableTableCreatorDefault();      
                
                eReport.setHeader(Utilities.getString("Productividad"));
                eReport.setTitle(Utilities.getString("Productividad"));
                eReport.setSubtitle("");
                eReport.setFrom(from);
                eReport.setTo(to);

                // The image is captured from panelChart, the Swing container that holds the chart,
                // as it currently looks.
                ExportableImage image = ExportableImageCreator.create(panelChart);
                image.setWidth("70%");
                image.setAlighnmentHorizontalHtml(IExportableObject.AlignMentHorizontalHTML.CENTER);
                eReport.addExportableObject(image);

                // Uses the same model and layer as the on-screen table, so the exported table
                // shows the same values and formatting.
                ExportableTable exportableTable = tableExportable.create(Utilities.getString(Keys.Tabla_de_Disponibilidad_Utilizacion_Total_y_Productividad_de_Planta), this.productivityModel, this.productivityLayer, new int[]{0});
                exportableTable.setAlign(ExportableTable.TableAligment.CENTER);
                exportableTable.addWidth("900px");
                eReport.addExportableObject(exportableTable);
                
                // The exporter is chosen by the selected file filter. The success dialog appears
                // only if export returns without throwing.
                IExporter exporter = ExporterFactory.create(data.getFilter() , eReport, data.getFile());
                exporter.export(data.getFile());
                
                JOptionPane.showMessageDialog(null, Utilities.getString("Archivo_exportado_exitosamente"), Utilities.getString("Exportacion_exitosa"), JOptionPane.INFORMATION_MESSAGE);                        
                            
            } catch (ExporterException ex) {
                // A FileNotFoundException cause is reported as an invalid file name; any other
                // cause shows the exporter's own user message.
                Throwable exception = ex.getException();
                if (exception instanceof FileNotFoundException) {
                    Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                } else {
                    Utilities.showWarn(this, ex.getUserMsg());
                }
            } catch (HeadlessException ex) {
                // Besides ExporterException, only HeadlessException is caught here; other runtime
                // exceptions leave the method.
                logger.error("Error", ex);
                JOptionPane.showMessageDialog(null, Utilities.getString("Error_de_exportacion") +". "+ Utilities.getString("Para_mas_informacion_favor_de_revisar_el_log"), Utilities.getString("Error"), JOptionPane.ERROR_MESSAGE);                        
            }
            
        }
    }

    public ChartPanel getChartPanelProductivity() {
        // Each call appends a separator and the series, axis and options dialog actions to the
        // popup menu, so repeated calls add them again.
        JPopupMenu popupPlot = this.chartPanelProductivity.getPopupMenu();
        popupPlot.add(new JSeparator());
        popupPlot.add(new RmesChartPanelSeriesDialogAction(null, this.chartPanelProductivity.getChart(), true, false));
        popupPlot.add(new RmesChartPanelAxisDialogAction(null, this.chartPanelProductivity.getChart()));
        popupPlot.add(new RmesChartPanelOptionsDialogAction(null, this.chartPanelProductivity.getChart()));
        // A component has only one parent: this add moves the chart panel to the end of
        // panelChart, and adding the returned panel elsewhere removes it from panelChart.
        this.panelChart.add(this.chartPanelProductivity);
        return this.chartPanelProductivity;
    }

    public JTable getTableProductivity() {
        return tableProductivity;
    }

    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSplitPane jSplitPane;
    private javax.swing.JPanel panelChart;
    private javax.swing.JPanel panelTable;
    private javax.swing.JTable tableProductivity;
}

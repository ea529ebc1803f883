/*
 * Builds a Swing panel that shows a production table below a chart, both fed by one
 * ProductionTableModel for the chain and calendar periods held by a ProductionContext. The
 * constructor runs a fixed sequence: widgets are created, the split pane is sized, the model and
 * renderer are set from the calendar periods, the model is filled with production, availability
 * and usage rows, and the chart is built from the filled model. The chart's popup menu offers a
 * color dialog that rebuilds the chart in place, and export turns the chart image and the table
 * into an HTML or Excel report.
 */
package cl.cgs.production.ui.report;

import cl.cgs.production.ui.PeriodicRowDataCalculator;
import cl.cgs.production.ui.ProductionContext;
import cl.cgs.production.ui.ProductionRowDataCalculator;
import cl.cgs.production.ui.TableRendererColorMain;
import cl.cgs.production.ui.chart.ProductionChartNoMes;
import cl.cgs.production.ui.model.IRowData;
import cl.cgs.production.ui.model.ProductionLayer;
import cl.cgs.production.ui.model.ProductionTableModel;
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
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.indicator.Avail;
import cl.cgs.rmes.historicCore.indicator.Usage;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.ex.AllMetricCalculateException;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanel;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelLegendMenu;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.jfree.chart.ChartPanel;

/**
 * Keeps the model, chart and interval in fields so the color action and export can reuse what the
 * constructor built; the table and current chart panel are reachable through getters.
 */
public class ProductionTablePanel extends JPanel {

    /**
     * Static, so shared by every instance; used for constructor failures and unexpected export
     * errors.
     */
    protected static transient PluginLogger logger = PluginServices.getLogger(ProductionTablePanel.class.getName());
    /**
     * Passed to each chart build and replaced only when the color dialog is confirmed, so a
     * rebuilt chart keeps the last choice.
     */
    private boolean disablePainting = false;
    /**
     * Read once from the context in initValues and handed, with the goal map below, to the
     * production row calculator.
     */
    private Map<Date, Double> realProduction;
    private Map<Date, Double> metaProduction;
    private ProductionTableModel productionModel;
    /**
     * Created empty and used only as the layer argument when the table is exported.
     */
    private ProductionLayer productionLayer;
    private ProductionChartNoMes chartProd;
    /**
     * Taken from the calendar panel; supplies the from and to dates of the exported report.
     */
    private IInterval interval;
    private ChartPanel chartPanelProduction;
    /**
     * Never reassigned, so it stays true and every chart build draws points.
     */
    private boolean showPoints = true;
    private Chain chain;
    private ProductionContext frameModel;
    private java.awt.Window window;

    /**
     * Order matters: initValues needs the table created by initComponents, calculateAndDisplay
     * needs the model created by initValues, and generateChart reads the already filled model; the
     * chain must be read first because the last two pass it on.
     */
    public ProductionTablePanel(Window window, ProductionContext model) {
        try {
            this.window = window;
            this.frameModel = model;
            this.chain = this.frameModel.getChain();

            initComponents();
            initInternationalization();
            initValues();

            calculateAndDisplay();
            generateChart();
        } catch (CalendarException | PropagationException | AllMetricCalculateException ex) {
            // Logged and rethrown unchecked, so no panel lacking its model or chart is returned.
            logger.error("Error", ex);
            throw new IllegalStateException(ex);
        }
    }

    private void initInternationalization() {
        jSplitPane.setPreferredSize(new Dimension(1024, 500));
        // A weight of 0.81 gives 81% of any extra height to the chart on top and the rest to the
        // table.
        jSplitPane.setResizeWeight(0.81);
        jSplitPane.setDividerLocation(0.6);
    }

    /**
     * Throws CalendarException back to the constructor. The model is sized by the period list, so
     * three periods give a count of 3 and three names in the same order; it replaces the 4x4
     * placeholder model from initComponents. The renderer is registered for Object.class, so it
     * applies to columns whose class resolves to Object.
     */
    private void initValues() throws CalendarException {
        realProduction = this.frameModel.getMapProducionReal();
        metaProduction = this.frameModel.getMapProducionMeta();

        HistoricCalendarPanel calendarPanel = frameModel.getCalendarPanel();

        List<HistoricPeriodData> listData = calendarPanel.createPeriodsDataList();
        String[] periodNames = getPeriodNames(listData);
        productionModel = new ProductionTableModel(listData.size(), periodNames);
        tableProducction.setModel(productionModel);
        productionLayer = new ProductionLayer();
        tableProducction.setDefaultRenderer(Object.class, new TableRendererColorMain(productionModel));
        interval = calendarPanel.getSimpleInterval();
        TableUtilities.setDefaultActions(tableProducction);
    }

    /**
     * <p>CALCULA Y MUESTRA TODOS LOS VALORES DE LA TABLA.</p>
     *
     * @throws PropagationException
     * @throws AllMetricCalculateException
     * @throws CalendarException
     */
    private void calculateAndDisplay() throws PropagationException, AllMetricCalculateException, CalendarException {
        //PRODUCTION
        HistoricCalendarPanel calendarPanel = frameModel.getCalendarPanel();
        // Production rows come from the real and goal maps laid over the calendar periods and are
        // written into productionModel by the calculator.
        ProductionRowDataCalculator calculator = ProductionRowDataCalculator.getInstance();
        calculator.calculate(calendarPanel, productionModel, realProduction, metaProduction);

        // One calculator serves both indicators: it is called once with Avail and once with Usage,
        // each time with the same propagator, calendar and chain, filling a per-period map and an
        // accumulated map keyed by subsystem.
        PeriodicRowDataCalculator availabilityCalculator = PeriodicRowDataCalculator.getInstance();
        ISsPropagator hm = this.frameModel.getPropagator();

        //AVAIL
        Map<Subsystem, IRowData> availHash = new HashMap<Subsystem, IRowData>();
        // Fresh maps per indicator keep availability rows from mixing with usage rows.
        Map<Subsystem, IRowData> accumulatedAvailHash = new HashMap<Subsystem, IRowData>();
        availabilityCalculator.calculate(hm, calendarPanel, Avail.getInstance(), accumulatedAvailHash, availHash, chain);
        // Only one row is read from each map, the first value its HashMap iterator yields; if the
        // calculator leaves a map empty, next() throws NoSuchElementException, which is unchecked
        // and not among the constructor's caught types.
        IRowData availRow = availHash.values().iterator().next();
        productionModel.setAvailData(availRow);

        //AVAIL ACUMULADA
        IRowData accumulatedAvailRow = accumulatedAvailHash.values().iterator().next();
        productionModel.setAccumulatedAvailValue(accumulatedAvailRow);

        //USAGE
        Map<Subsystem, IRowData> usageHash = new HashMap<Subsystem, IRowData>();
        Map<Subsystem, IRowData> accumulatedUsageHash = new HashMap<Subsystem, IRowData>();
        availabilityCalculator.calculate(hm, calendarPanel, Usage.getInstance(), accumulatedUsageHash, usageHash, chain);
        IRowData usageRow = usageHash.values().iterator().next();
        productionModel.setUsageData(usageRow);

        //USAGE ACUMULADA
        IRowData accumulatedUsageRow = accumulatedUsageHash.values().iterator().next();
        productionModel.setAccumulatedUsageValue(accumulatedUsageRow);

        //Update estructure
        productionModel.fireTableStructureChanged();
        resizeColumns(tableProducction);
        Utilities.adjustTableHeight(tableProducction);
        tableProducction.getTableHeader().setReorderingAllowed(false);
    }

    /**
     * Asks the model for a width by view column index and casts the model to ProductionTableModel,
     * so it only works on this table and only while view and model indexes match.
     */
    private void resizeColumns(final JTable table) {
        TableColumnModel columnModel = table.getColumnModel();
        int size = columnModel.getColumnCount();
        for (int i = 0; i < size; i++) {
            TableColumn column = columnModel.getColumn(i);
            column.setPreferredWidth(((ProductionTableModel) table.getModel()).getColumnWidth(i));
        }

    }

    private void generateChart() {
        // Bar colors are passed as null here, while the color action passes the dialog's picks.
        chartProd = new ProductionChartNoMes(productionModel, null, null, this.disablePainting, showPoints, this.chain);
        chartPanelProduction = new ChartPanel(chartProd.getChart());
        // ChartPanel draws the chart directly up to 1920x1080 and scales its buffer beyond that;
        // the rebuild in ActionConfigColorBar does not set these limits, so a recolored chart uses
        // ChartPanel's defaults.
        chartPanelProduction.setMaximumDrawWidth(1920);
        chartPanelProduction.setMaximumDrawHeight(1080);
        setChartPanelOptiones();

        panelChart.add(chartPanelProduction);
        panelChart.add(chartPanelProduction);
    }

    /**
     * Keeps the list order, so name i labels period i; an empty list gives an empty array.
     */
    private String[] getPeriodNames(List<HistoricPeriodData> listData) {
        int totalPeriods = listData.size();
        String[] periodNames = new String[totalPeriods];
        for (int i = 0; i < totalPeriods; i++) {
            HistoricPeriodData histoPeriodData = listData.get(i);
            periodNames[i] = histoPeriodData.getName();
        }
        return periodNames;
    }

    /**
     * Inner class so it can read and replace the enclosing panel's chart fields. The dialog is
     * seeded with the current bar colors and painting flag; on confirm the whole chart and its
     * ChartPanel are rebuilt rather than recolored, and a cancelled dialog changes nothing.
     */
    public class ActionConfigColorBar extends SimpleAction {

        public ActionConfigColorBar(String name) {
            super(name);
        }

        public void actionPerformed(ActionEvent e) {
            ColorConfigDialog configColors = new ColorConfigDialog(null, chartProd.getNegativeBarColor(), chartProd.getPositiveBarColor(), disablePainting);
            configColors.showMe();
            if (configColors.isConfirm()) {
                disablePainting = configColors.isDisablePainting();
                // Clearing first leaves only the new ChartPanel in panelChart.
                panelChart.removeAll();

                Color color1 = configColors.getNegativeBarColor();
                Color color2 = configColors.getPositiveBarColor();
                chartProd = new ProductionChartNoMes(productionModel, color1, color2, disablePainting, showPoints, chain);
                chartPanelProduction = new ChartPanel(chartProd.getChart());
                // The new ChartPanel has its own default popup, so the extra menu items, including
                // a fresh instance of this action, must be added again.
                setChartPanelOptiones();
                panelChart.add(chartPanelProduction);
                // Re-applies the look and feel and repaints so the swapped-in chart appears
                // without resizing the window.
                panelChart.updateUI();
            }
        }
    }

    /**
     * Reads the chartPanelProduction field, so it must run after that field holds the new panel.
     * It appends a separator, then series, legend, axis, color and options entries to ChartPanel's
     * default popup; the options action is created before the color action but added after it.
     */
    private void setChartPanelOptiones() {
        // ***************Menu Option********************
        JPopupMenu popupPlot = chartPanelProduction.getPopupMenu();
        popupPlot.add(new JSeparator());
        popupPlot.add(new RmesChartPanelSeriesDialogAction(null, chartPanelProduction.getChart()));
        popupPlot.add(new RmesChartPanelLegendMenu(chartPanelProduction.getChart()));
        popupPlot.add(new RmesChartPanelAxisDialogAction(null, chartPanelProduction.getChart()));
        RmesChartPanelOptionsDialogAction actionOpt = new RmesChartPanelOptionsDialogAction(null, chartPanelProduction.getChart());
        actionOpt.setUpdateLineNumbersValidation(true);
        popupPlot.add(new ActionConfigColorBar(Keys.get("Configuracion_Achurado")));
        popupPlot.add(actionOpt);
    }

    /**
     * Nesting: this panel holds panelMain, which holds a vertical split with the chart panel on
     * top and the scrollable table below.
     */
    private void initComponents() {
        panelMain = new javax.swing.JPanel();
        jSplitPane = new javax.swing.JSplitPane();
        panelChart = new javax.swing.JPanel();
        panelTable = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tableProducction = new javax.swing.JTable();

        setLayout(new java.awt.BorderLayout());

        panelMain.setLayout(new java.awt.BorderLayout());

        jSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        jSplitPane.setOneTouchExpandable(true);

        panelChart.setLayout(new javax.swing.BoxLayout(panelChart, javax.swing.BoxLayout.Y_AXIS));
        jSplitPane.setTopComponent(panelChart);

        panelTable.setLayout(new javax.swing.BoxLayout(panelTable, javax.swing.BoxLayout.LINE_AXIS));

        tableProducction.setModel(new javax.swing.table.DefaultTableModel(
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
        // Columns keep their preferred widths instead of being squeezed to fit, and the scroll
        // pane scrolls horizontally when they are wider than the view.
        tableProducction.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        jScrollPane1.setViewportView(tableProducction);

        panelTable.add(jScrollPane1);

        jSplitPane.setBottomComponent(panelTable);

        panelMain.add(jSplitPane, java.awt.BorderLayout.CENTER);

        add(panelMain, java.awt.BorderLayout.CENTER);

    }

    /**
     * The HTML and EXCEL flags are combined by addition, which matches a bitwise OR only while the
     * two constants share no bits. A null result from the chooser ends the export without any
     * message.
     */
    private void export() {
        int options = 0;
        options += MesExporterSaveFileChooser.HTML;
        options += MesExporterSaveFileChooser.EXCEL;
        MesExporterSaveFileChooser fc = new MesExporterSaveFileChooser(this, options);
        MesDataFileChooser data = fc.getData();
        if (data != null) {
            try {
                ExportableReport eReport = new ExportableReport();
                ExportableTableCreatorDefault tableExportable = new ExportableTableCreatorDefault();
                eReport.setHeader(Utilities.getString("Cumplimiento_de_Plan"));
                eReport.setTitle(Utilities.getString("Reporte_de_Cumplimiento_de_Plan"));
                eReport.setSubtitle("");

                eReport.setFrom(interval.getFromAsDate());
                eReport.setTo(interval.getToAsDate());

                // The image is rendered at panelMain's current pixel size, so a 1024x500 panel
                // gives a 1024x500 image of the chart alone; a panel with zero width or height
                // makes BufferedImage throw IllegalArgumentException, which lands in the generic
                // catch below.
                BufferedImage imageProductionChart = chartProd.getChart().createBufferedImage(panelMain.getWidth(), panelMain.getHeight());
                ExportableImage expImgProd = ExportableImageCreator.create(imageProductionChart);
                expImgProd.setAlighnmentHorizontalHtml(IExportableObject.AlignMentHorizontalHTML.CENTER);
                eReport.addExportableObject(expImgProd);

                // Column 0 is listed as not to wrap in the exported table.
                int colsNoWrap[] = {0};
                ExportableTable exportableTable;
                exportableTable = tableExportable.create(Utilities.getString("Tabla_de_Cumplimiento_de_Plan"), productionModel, productionLayer, colsNoWrap);
                exportableTable.setAlign(ExportableTable.TableAligment.CENTER);
                exportableTable.addWidth("900px");
                eReport.addExportableObject(exportableTable);
                IExporter exporter;
                // The exporter is chosen from the file filter picked in the chooser, and the same
                // file is given both to the factory and to export.
                exporter = ExporterFactory.create(data.getFilter(), eReport, data.getFile());
                exporter.export(data.getFile());
                javax.swing.JOptionPane.showMessageDialog(null, Utilities.getString("Archivo_exportado_exitosamente"), Utilities.getString("Exportacion_exitosa"), javax.swing.JOptionPane.INFORMATION_MESSAGE);
            } catch (ExporterException ex) {
                // A FileNotFoundException cause is reported as an invalid file name; any other
                // exporter failure shows the exception's own user message.
                Throwable exception = ex.getException();
                if (exception instanceof FileNotFoundException) {
                    Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                } else {
                    Utilities.showWarn(this, ex.getUserMsg());
                }
            } catch (Exception ex) {
                // Any other failure is logged and the user is pointed to the log through a generic
                // error dialog.
                logger.error("Error", ex);
                javax.swing.JOptionPane.showMessageDialog(null, Utilities.getString("Error_de_exportacion") + ". " + Utilities.getString("Para_mas_informacion_favor_de_revisar_el_log"),
                        Utilities.getString("Error"), javax.swing.JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Returns whichever ChartPanel is current; after a confirmed color change this is a different
     * object than before.
     */
    public ChartPanel getChartPanelProduction() {
        return this.chartPanelProduction;
    }

    public JTable getTableProducction() {
        return this.tableProducction;
    }

    /**
     * Assigned in initComponents and null until it runs.
     */
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSplitPane jSplitPane;
    private javax.swing.JPanel panelChart;
    private javax.swing.JPanel panelMain;
    private javax.swing.JPanel panelTable;
    private javax.swing.JTable tableProducction;
}

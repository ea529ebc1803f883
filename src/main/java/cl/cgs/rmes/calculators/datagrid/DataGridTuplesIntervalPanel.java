/*
 * Counts, for each subsystem in the given list, the tuples in the context interval that
 * RawMetricMinutesTreshold puts below and over a duration threshold typed in minutes, and shows
 * the counts as a stacked bar chart and a summary table. The constructor builds the widgets, sets
 * their texts, then runs initValues. initValues fetches and filters tuples per subsystem, fills
 * two maps and a category dataset, wraps getChart() in a ChartPanel and gives the same maps to the
 * table model. The update button parses the field, stores a new threshold and reruns initValues.
 * getChart reads the dataset field and getExportableImage renders the chart field, so both depend
 * on initValues having got far enough to fill them.
 */
package cl.cgs.rmes.calculators.datagrid;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesDataFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesExporterSaveFileChooser;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.ide.chartThemes.chart.MesChartPanel;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.RawMetricMinutesTreshold;
import cl.cgs.rmes.imported.tupleManagment.RawMetricWithDuration;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.components.jfree.utils.ComparableSubsystem;
import cl.cgs.rmes.utilities.components.tools.ComponentTools;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPosition;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.ItemLabelAnchor;
import org.jfree.chart.labels.ItemLabelPosition;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.StackedBarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.text.TextBlockAnchor;
import org.jfree.ui.RectangleAnchor;
import org.jfree.ui.TextAnchor;

public class DataGridTuplesIntervalPanel extends javax.swing.JPanel {

    private final static transient PluginLogger logger = PluginServices.getLogger(DataGridTuplesIntervalPanel.class);
    private DataGridContext context;
    private RawMetricMinutesTreshold metric;
    /**
     * Milliseconds in one minute; the default threshold below is ten of these, 600000 ms.
     */
    private static final long ONE_MINUTE = 60 * 1000;
    /**
     * Threshold in milliseconds handed to RawMetricMinutesTreshold; only update() changes it, and
     * only after a successful parse.
     */
    private long durationTresholdInMilis = 10 * ONE_MINUTE;
    /**
     * Per-subsystem over-threshold results, paired with the below-threshold map on the next line;
     * initValues recreates both maps on each run, and they also back the table model.
     */
    private Map<Subsystem, RawMetricWithDuration> mapSStoOverMetric;
    private Map<Subsystem, RawMetricWithDuration> mapSStoBelowMetric;
    private List<Subsystem> listSubsystems;
    private ChartPanel chartPaneltuples;
    private final Window window;
    /**
     * Field text as last formatted by initValues, put back into the field when update() cannot
     * parse the user's entry.
     */
    private String auxDurText;
    JFreeChart chart;
    CategoryPlot plot;
    DefaultCategoryDataset dataset;
    /**
     * Paint of series 1, the over-threshold counts; COLOR_INFERIOR paints series 0, the counts at
     * or below.
     */
    private Color COLOR_SUPERIOR = new Color(142, 82, 136);
    private Color COLOR_INFERIOR = new Color(230, 162, 81);
    /**
     * Creates new form DataGridTuplesIntervalPanel
     */
    public DataGridTuplesIntervalPanel(Window window, DataGridContext context,
            List<Subsystem> ssList) {
        // initValues reads context and listSubsystems, so they are assigned first; initComponents
        // must also run before the other two calls, because both use the widgets it creates.
        this.window = window;
        this.context = context;
        this.listSubsystems = ssList;

        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        labelMinutes.setText(Utilities.getString("Duracion") + ": ");
        labelMinutes2.setText("(" + Utilities.getString("minutos") + ")");

        buttonUpdate.setText(Keys.get("Actualizar"));
    }

    private void initValues() {
        // The field shows the current threshold converted to minutes, so after update() a typed
        // value comes back in the number format's own form.
        textDurationInMinutes.setText(RmesNumberFormat.format(DurationUtil.getMillisToMinutes(durationTresholdInMilis)));

        auxDurText = textDurationInMinutes.getText();

        try {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            // A fresh dataset and fresh maps on each run keep a recompute from mixing old and new
            // counts, and removeAll drops the previous ChartPanel before the new one is added.
            dataset = new DefaultCategoryDataset();
            panelChart.removeAll();
            mapSStoOverMetric = new HashMap<Subsystem, RawMetricWithDuration>();
            mapSStoBelowMetric = new HashMap<Subsystem, RawMetricWithDuration>();

            for (Subsystem ss : listSubsystems) {
                // Tuples of one subsystem in the context interval are filtered by
                // context.getMttSelected() before being split by the threshold; the metric field
                // ends up holding the last subsystem's split.
                List<Tuple> tuples = DataGridUtils.getTuples(ss, context.getInterval().getFromAsDate(),
                        context.getInterval().getToAsDate());
                metric = new RawMetricMinutesTreshold(DataGridUtils.filterTuples(tuples,
                        context.getMttSelected()), durationTresholdInMilis);
                // A subsystem listed twice keeps only its last put, so it appears once in both
                // chart and table.
                mapSStoOverMetric.put(ss, metric.getMetricOver());
                mapSStoBelowMetric.put(ss, metric.getMetricBelow());
            }

            // Categories follow HashMap key order, not the order of listSubsystems; each subsystem
            // is wrapped in ComparableSubsystem to serve as the column key.
            for (Subsystem ss : mapSStoOverMetric.keySet()) {
                ComparableSubsystem css = new ComparableSubsystem(ss);

                RawMetricWithDuration metricBelow = mapSStoBelowMetric.get(ss);
                RawMetricWithDuration metricOver = mapSStoOverMetric.get(ss);

                // The below count is added before the over count, so below becomes row 0 and over
                // row 1, which the series paints and label settings in getChart rely on. Row keys
                // embed the field text: with 10 in the field the first key is the Detenciones
                // text, then " <= a 10 ", then the Minutos text.
                dataset.addValue(metricBelow.getTuplesNumber(), Keys.get("Detenciones") + " <= a " + textDurationInMinutes.getText() + " " + Keys.get("Minutos"), css);
                dataset.addValue(metricOver.getTuplesNumber(), Keys.get("Detenciones") + " > a " + textDurationInMinutes.getText() + " " + Keys.get("Minutos"), css);

            }

            // getChart reads the dataset field, so it is called only after the loop has filled it.
            chartPaneltuples = new ChartPanel(getChart());
            JPopupMenu popupPlot = chartPaneltuples.getPopupMenu();
            popupPlot.add(new JSeparator());
            popupPlot.add(new RmesChartPanelSeriesDialogAction(window, chartPaneltuples.getChart()));
            popupPlot.add(new RmesChartPanelAxisDialogAction(window, chartPaneltuples.getChart()));
            // Anonymous subclass whose instance initializer turns on line number validation for
            // this options dialog.
            popupPlot.add(new RmesChartPanelOptionsDialogAction(window, chartPaneltuples.getChart()) {

                {
                    setUpdateLineNumbersValidation(true);
                }
            });

            panelChart.add(chartPaneltuples);

            // plot table
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            // The table uses the same two maps as the chart, so both views show the results of
            // this one run.
            DataGridPlotTableModel tableModel = new DataGridPlotTableModel(mapSStoBelowMetric, mapSStoOverMetric);
            table.setModel(tableModel);

        } catch (Exception ex) {
            logger.error("Error", ex);
            ModalSuite.showWarn(null, Utilities.getString("Debe_seleccionar_un_equipo_con_datos_validos"));
            return;
        } finally {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    private void update() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        try {

            // Parsing uses the application number format; on ParseException the old text is put
            // back, and the threshold and chart stay as they were.
            double durationInMinutes = RmesNumberFormat.parse(textDurationInMinutes.getText());
            // Minutes become hours and then milliseconds: 15 minutes gives 0.25 h, which gives
            // 900000 ms.
            durationTresholdInMilis = DurationUtil.getHoursToMillis(durationInMinutes / 60);

            initValues();

            // Refreshes this panel after initValues has swapped the ChartPanel inside panelChart.
            Utilities.updateComponent(this);
        } catch (ParseException ex) {
            textDurationInMinutes.setText(auxDurText);
        }

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * Builds a new CategoryPlot and JFreeChart over the current dataset and stores them in plot
     * and chart, replacing earlier ones, so each call yields a separate chart object.
     */
    public JFreeChart getChart() {

        plot = new CategoryPlot();

        String label = Keys.get("Equipos");
        CategoryAxis domainAxis = new CategoryAxis(label);

        CategoryLabelPosition pos = new CategoryLabelPosition(RectangleAnchor.CENTER, TextBlockAnchor.BOTTOM_CENTER);
        CategoryLabelPositions catpos = CategoryLabelPositions.replaceBottomPosition(CategoryLabelPositions.STANDARD, pos);

        domainAxis.setCategoryLabelPositions(catpos);
        // UP_45 is the last positions set, so category labels are drawn rotated 45 degrees.
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);

        Font fontSmall = new Font("Dialog", Font.PLAIN, 9);
        // The 9-point font applies to the axis title, not to the category tick labels.
        domainAxis.setLabelFont(fontSmall);

        NumberAxis numberAxisBars = UtilitiesChart.createNumberAxis(Keys.get("Cantidad_de_detenciones"), false, 2);

        plot.setDomainAxis(domainAxis);
        plot.setRangeAxis(numberAxisBars);

        plot.setDataset(dataset);

        // Stacking puts each subsystem's below count under its over count, so a bar's height is
        // that subsystem's total; for example, 7 below and 3 over give a bar reaching 10.
        BarRenderer renderer = new StackedBarRenderer();
        // set the label generator
        renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}",
                RmesNumberFormat.getDecimalFormat(0)));
        // Caps each bar at 10% of the axis length, so with few subsystems the bars stay narrow.
        renderer.setMaximumBarWidth(0.10);
        renderer.setShadowVisible(false);
        renderer.setAutoPopulateSeriesShape(false);
        renderer.setBarPainter(new StandardBarPainter());
        // Series 0 labels are centered on their item; the base flag two lines below makes the
        // labels of series 1 visible too.
        renderer.setSeriesPositiveItemLabelPosition(0, new ItemLabelPosition(ItemLabelAnchor.CENTER, TextAnchor.TOP_CENTER));
        renderer.setSeriesItemLabelsVisible(0, true);
        renderer.setBaseItemLabelsVisible(true);
        renderer.setSeriesPaint(0, COLOR_INFERIOR);
        renderer.setSeriesPaint(1, COLOR_SUPERIOR);
        plot.setRenderer(0, renderer);
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);

        // Kept in a field so that getExportableImage can render this chart later.
        chart = new JFreeChart(plot);
        chart.setTitle(Keys.get("Duracion_de_detenciones"));
        chart.setBackgroundPaint(Color.white);
        return chart;
    }

    /**
     * Exports the last chart found in panelChart to HTML or Excel; when panelChart holds no
     * MesChartPanel, the image of the chart built by getChart() is exported instead.
     */
    public void export() {
        List<MesChartPanel> chartPanelList = ComponentTools.getMesChartPanelList(panelChart);
        ExportableImage imageExportable = chartPanelList.isEmpty() ? getExportableImage()
                : chartPanelList.get(chartPanelList.size() - 1).getExportableImage();

        try {

            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            int options = MesExporterSaveFileChooser.HTML
                    + MesExporterSaveFileChooser.EXCEL;

            MesExporterSaveFileChooser fc = new MesExporterSaveFileChooser(this, options);

            // When getData returns null, nothing is exported and no dialog is shown.
            MesDataFileChooser data = fc.getData();

            if (data != null) {
                ExportableReport eReport = new ExportableReport();
                eReport.setHeader(Utilities.getString("Duracion_de_detenciones"));
                eReport.setTitle(Utilities.getString("Duracion_de_detenciones"));

                // The image is only added and written when its BufferedImage type code is at most
                // TYPE_INT_ARGB; otherwise no file is written, yet the success dialog still
                // appears.
                if (imageExportable.getImage().getType() <= BufferedImage.TYPE_INT_ARGB) {
                    eReport.addExportableObject(imageExportable);
                    IExporter exporter = ExporterFactory.create(data.getFilter(), eReport, data.getFile());
                    exporter.export(data.getFile());
                }

                JOptionPane.showMessageDialog(this, Utilities.getString("Archivo_exportado_exitosamente"),
                        Utilities.getString("Exportacion_exitosa"),
                        JOptionPane.INFORMATION_MESSAGE);

            }
        } catch (ExporterException ex) {
            // A FileNotFoundException cause is reported as an invalid file name; any other
            // exporter failure shows the exporter's own user message.
            Throwable exception = ex.getException();
            if (exception instanceof FileNotFoundException) {
                ModalSuite.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                return;
            }
            ModalSuite.showWarn(this, ex.getUserMsg());
            return;
        } catch (Exception ex) {
            // Any other failure is logged and reported only as a generic export error that points
            // to the log.
            logger.error("Error", ex);
            JOptionPane.showMessageDialog(this, Utilities.getString("Error_de_exportacion")
                    + ". " + Utilities.getString("Para_mas_informacion_favor_de_revisar_el_log")
                    , Utilities.getString("Error"),
                    JOptionPane.ERROR_MESSAGE);
            return;
        } finally {
            // Runs on every path, including the early returns in the catch blocks, so the wait
            // cursor is cleared.
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    public ExportableImage getExportableImage() {
        // Renders the chart field at a fixed 800 by 600 pixels, whatever its size on screen. chart
        // stays null if initValues failed before reaching getChart.
        BufferedImage imgChartPanel = chart.createBufferedImage(800, 600);
        ExportableImage exportableImgChartPanel = ExportableImageCreator.create(imgChartPanel);
        // Sets the image to the full report width and centers it horizontally.
        exportableImgChartPanel.setWidth("100%");
        exportableImgChartPanel.setAlighnmentHorizontalHtml(IExportableObject.AlignMentHorizontalHTML.CENTER);

        return exportableImgChartPanel;

    }

    private String getTextDuration(long duration) {
        double durInHours = DurationUtil.getMillsToHours(duration);
        return RmesNumberFormat.format(2, durInHours);
    }
    // Variables declaration - do not modify                     
    private javax.swing.JButton buttonUpdate;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JLabel labelMinutes;
    private javax.swing.JLabel labelMinutes2;
    private javax.swing.JPanel panelChart;
    private javax.swing.JPanel panelParameters;
    private javax.swing.JPanel tabPlot;
    private javax.swing.JPanel tabTable;
    private javax.swing.JTable table;
    private javax.swing.JTextField textDurationInMinutes;
    // End of variables declaration                   

    private void initComponents() {

        jTabbedPane1 = new javax.swing.JTabbedPane();
        tabPlot = new javax.swing.JPanel();
        panelParameters = new javax.swing.JPanel();
        labelMinutes = new javax.swing.JLabel();
        textDurationInMinutes = new javax.swing.JTextField();
        labelMinutes2 = new javax.swing.JLabel();
        buttonUpdate = new javax.swing.JButton();
        panelChart = new javax.swing.JPanel();
        tabTable = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        tabPlot.setLayout(new java.awt.BorderLayout());

        panelParameters.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("Parametros")));
        panelParameters.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // These placeholder texts are overwritten by initI18NResources right after construction.
        labelMinutes.setText("Duraci\u00f3n: ");
        panelParameters.add(labelMinutes);

        textDurationInMinutes.setColumns(8);
        textDurationInMinutes.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        panelParameters.add(textDurationInMinutes);

        labelMinutes2.setText("(minutos)");
        panelParameters.add(labelMinutes2);

        buttonUpdate.setText("<Actualizar>");
        // The button's only action is update(), which recomputes everything from the typed
        // threshold.
        buttonUpdate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonUpdateActionPerformed(evt);
            }
        });
        panelParameters.add(buttonUpdate);

        tabPlot.add(panelParameters, java.awt.BorderLayout.NORTH);

        panelChart.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("Grafico")));
        panelChart.setLayout(new javax.swing.BoxLayout(panelChart, javax.swing.BoxLayout.LINE_AXIS));
        tabPlot.add(panelChart, java.awt.BorderLayout.CENTER);

        // The first tab holds the parameter row above the chart, and the second holds the summary
        // table.
        jTabbedPane1.addTab(Keys.Grafico, tabPlot);

        tabTable.setLayout(new javax.swing.BoxLayout(tabTable, javax.swing.BoxLayout.LINE_AXIS));

        // Four-by-four placeholder model, replaced by DataGridPlotTableModel in initValues; it
        // stays only if initValues fails before that point.
        table.setModel(new javax.swing.table.DefaultTableModel(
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
        jScrollPane1.setViewportView(table);

        tabTable.add(jScrollPane1);

        jTabbedPane1.addTab(Keys.Tabla_Resumen, tabTable);

        add(jTabbedPane1);
    }

    private void buttonUpdateActionPerformed(java.awt.event.ActionEvent evt) {
        update();
    }
}

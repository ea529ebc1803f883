/*
 * Shows a modal dialog that counts each subsystem's stops below and over a threshold given in
 * minutes and draws the counts as a stacked bar chart. The constructor builds the widgets and
 * swaps in translated texts. It then calls initValues, which fetches tuples for every subsystem
 * over the context interval, splits them with RawMetricMinutesTreshold and rebuilds the series,
 * dataset and chart panel. The Update button parses the text field into durationTresholdInMilis
 * and reruns initValues. The Export button writes the last chart panel found in panelChart to an
 * HTML or Excel file.
 */
package cl.cgs.rmes.calculators.datagrid;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesDataFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesExporterSaveFileChooser;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.ide.chartThemes.axis.MesAxisFactory;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.ide.chartThemes.chart.MesCategoryChart;
import cl.cgs.rmes.ide.chartThemes.chart.MesChartPanel;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategoryDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategorySeries;
import cl.cgs.rmes.ide.chartThemes.renderer.MesCategoryRendererFactory;
import cl.cgs.rmes.ide.chartThemes.renderer.MesCategoryRendererI;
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
import cl.cgs.rmes.utilities.components.tools.ComponentTools;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.DatasetRenderingOrder;

/**
 * Dialog that charts, per subsystem, the number of stops below and over a
 * duration threshold given in minutes, and allows exporting the chart.
 *
 */
@SuppressWarnings("serial")
public class DataGridTuplesDialog extends JDialog {

    /**
     * Shared by all instances; it logs failures while computing or exporting the chart.
     */
    private static final transient PluginLogger logger = PluginServices.getLogger(DataGridTuplesDialog.class);

    private DataGridContext context;

    /**
     * Holds only the split computed for the last subsystem that initValues processed; the
     * per-subsystem results live in the two maps.
     */
    private RawMetricMinutesTreshold metric;

    /**
     * Milliseconds in one minute, 60000, so the default threshold below is 600000 ms.
     */
    private static final long ONE_MINUTE = 1000 * 60;

    // Parameters
    private long durationTresholdInMilis = ONE_MINUTE * 10;

    // Local cache of metrics
    private Map<Subsystem, RawMetricWithDuration> mapSStoOverMetric;
    /**
     * Both maps are recreated on every initValues call and filled in the same loop, so every
     * subsystem in the over map also has an entry in the below map.
     */
    private Map<Subsystem, RawMetricWithDuration> mapSStoBelowMetric;

    // Other inputs
    private List<Subsystem> listSubsystems;

    // CHART
    private MesCategorySeries seriesBelow = new MesCategorySeries(Utilities.getString("Detenciones_Inferiores_a"));
    /**
     * These first series and this first dataset are replaced by initValues before any chart is
     * built, and there the series names also get the threshold text.
     */
    private MesCategorySeries seriesOver = new MesCategorySeries(Utilities.getString("Detenciones_Superiores_a"));
    private MesCategoryDataset dataset = new MesCategoryDataset(Utilities.getString("Dataset"));
    private MesChartPanel mesChartTuplesDialog;

    private final Window window;

    /**
     * Last threshold text that was applied; update puts it back into the field when the typed text
     * can't be parsed.
     */
    private String auxDurText;

    private JButton buttonClose;

    private JButton buttonUpdate;

    /**
     * Export button; its listener calls export.
     */
    private JButton jButton1;

    private JLabel labelMinutes;

    private JLabel labelMinutes2;

    private JPanel mainPanel;

    private JPanel panelButtons;

    private JPanel panelChart;

    private JPanel panelParameters;

    /**
     * Holds the threshold in minutes; update parses it, and its raw text is also copied into the
     * series names and the chart's domain title.
     */
    private JTextField textDurationInMinutes;

    /**
     * Creates new form DataGridTuplesDialog
     *
     * @param window
     * @param context
     * @param ssList
     */
    public DataGridTuplesDialog(Window window, DataGridContext context, List<Subsystem> ssList) {
        // APPLICATION_MODAL makes setVisible in showMe block the caller until the dialog is
        // closed.
        super(window, "", Dialog.ModalityType.APPLICATION_MODAL);
        this.window = window;
        this.context = context;
        this.listSubsystems = ssList;
        // initComponents must run first because the next two calls set texts on the widgets it
        // creates and fill them; initValues also needs context and listSubsystems, which are set
        // above.
        initComponents();
        initI18NResources();
        initValues();

    }

    /**
     * Overwrites the placeholder texts set in initComponents with translated strings and loads the
     * window icon from the classpath.
     */
    private void initI18NResources() {
        this.setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        this.buttonClose.setText(Utilities.getString("Cerrar"));
        this.labelMinutes.setText(Utilities.getString("Duracion") + ": ");
        this.labelMinutes2.setText("(" + Utilities.getString("minutos") + ")");
        this.buttonUpdate.setText(Keys.get("Actualizar"));
    }

    private void initValues() {
        // Shows the current threshold converted to minutes, formatted by RmesNumberFormat at
        // precision 2; the default 600000 ms shows as 10 minutes.
        this.textDurationInMinutes.setText(RmesNumberFormat.format(2, DurationUtil.getMillisToMinutes(durationTresholdInMilis)));
        // Remembered so that a failed parse in update can restore this text.
        auxDurText = textDurationInMinutes.getText();

        try {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // The chart area is emptied first, so if anything below throws, the area stays empty
            // and only a warning is shown.
            panelChart.removeAll();
            mapSStoOverMetric = new HashMap<>();
            mapSStoBelowMetric = new HashMap<>();
            // The series name embeds the threshold text as typed; a threshold of 10 gives the
            // below label, then 10, then the minutes label.
            seriesBelow = new MesCategorySeries(Utilities.getString("Detenciones_Inferiores_a") + " " + this.textDurationInMinutes.getText() + " " + Utilities.getString("Minutos"));
            seriesOver = new MesCategorySeries(Utilities.getString("Detenciones_Superiores_a") + " " + this.textDurationInMinutes.getText() + " " + Utilities.getString("Minutos"));
            dataset = new MesCategoryDataset(Utilities.getString("Dataset"));

            for (Subsystem ss : listSubsystems) {
                // Each list entry triggers one fetch over the whole context interval; a subsystem
                // listed twice is fetched twice, and its map entries are overwritten.
                List<Tuple> tuples = DataGridUtils.getTuples(ss, context.getInterval().getFromAsDate(), context.getInterval().getToAsDate());
                // Splits this subsystem's tuples at durationTresholdInMilis into a below metric
                // and an over metric, which are read right after.
                metric = new RawMetricMinutesTreshold(tuples, durationTresholdInMilis);
                mapSStoOverMetric.put(ss, metric.getMetricOver());
                mapSStoBelowMetric.put(ss, metric.getMetricBelow());
            }
            // Categories are added in HashMap key order, so the order of bars on the chart need
            // not follow listSubsystems.
            for (Subsystem ss : mapSStoOverMetric.keySet()) {
                RawMetricWithDuration metricBelow = mapSStoBelowMetric.get(ss);
                RawMetricWithDuration metricOver = mapSStoOverMetric.get(ss);
                long durationBelow = metricBelow.getTuplesDuration();
                long durationOver = metricOver.getTuplesDuration();
                String textDurationBelow = getTextDuration(durationBelow);
                String textDurationOver = getTextDuration(durationOver);
                // The category label carries the total hours below and over, then the name; for
                // example, 5400000 ms below and 7200000 ms over for subsystem X give 1.5 and 2
                // hours formatted by getTextDuration, in the form below/over - X.
                String label = textDurationBelow + "/" + textDurationOver + " - " + ss.getName();
                // Bar heights are stop counts, not durations; durations appear only in the
                // category label.
                seriesOver.add(label, metricOver.getTuplesNumber());
                seriesBelow.add(label, metricBelow.getTuplesNumber());
            }
            // Below is added before over, so it is the dataset's first series.
            dataset.addSeries(seriesBelow);
            dataset.addSeries(seriesOver);
            // getChart reads the dataset filled just above, so it must be called only after the
            // series have been added.
            mesChartTuplesDialog = new MesChartPanel(this, getChart());
            panelChart.add(mesChartTuplesDialog);
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        } catch (Exception ex) {
            // Any exception is logged and shown as a warning with no parent window, so it never
            // escapes the constructor or update.
            logger.error("Error", ex);
            ModalSuite.showWarn(null, Utilities.getString("Debe_seleccionar_un_equipo_con_datos_validos"));
            return;
        } finally {
            // Resets the cursor also when the try block throws or returns early.
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * Converts milliseconds to hours and formats them at precision 2; for example, 5400000 ms is
     * 1.5 hours.
     */
    private String getTextDuration(long duration) {
        double durInHours = DurationUtil.getMillsToHours(duration);
        return (RmesNumberFormat.format(2, durInHours));
    }

    private void update() {
        try {
            // The text is read as minutes; on a ParseException nothing is recomputed and the last
            // applied text is restored.
            double durationInMinutes = RmesNumberFormat.parse(this.textDurationInMinutes.getText());
            // Minutes are turned into hours and then into milliseconds: 15 minutes gives 0.25
            // hours, which is 900000 ms.
            durationTresholdInMilis = DurationUtil.getHoursToMillis(durationInMinutes / 60);
            // Rebuilds all data and the chart with the new threshold, then refreshes the dialog so
            // that the replaced chart panel appears.
            initValues();
            Utilities.updateComponent(this);
        } catch (ParseException ex) {
            this.textDurationInMinutes.setText(auxDurText);
        }
    }

    /**
     * Show dialog sized and centered
     */
    public void showMe() {
        // This fixed size overrides the size that pack computed in initComponents.
        setSize(1000, 675);
        setLocationRelativeTo(null);
        setTitle(Keys.Detalle);
        // Blocks here until the dialog is closed, because the dialog is application modal.
        setVisible(true);
    }

    /**
     * Method that creates a stacked bar chart with the number of stops below
     * and over the duration threshold for each subsystem.
     *
     * @return mesChart
     * @see MesCategoryChart
     */
    public MesCategoryChart getChart() {

        MesCategoryChart mesChart = new MesCategoryChart();
        mesChart.setTitle(Utilities.getString("Duracion_de_detenciones"));
        // The threshold text is inserted twice, as typed, to explain the below/over - name format
        // of the category labels.
        String label = ": Duracion total bajo " + this.textDurationInMinutes.getText() + " minutos / Duración total sobre " + this.textDurationInMinutes.getText() + " minutos - Nombre del Equipo (Duraciones en horas)";
        mesChart.setDomainTitle(Utilities.getString("Equipos") + label);

        // define Pareto axis
        MesNumberAxis paretoAxis = MesAxisFactory.createDefaultAxis();
        // Stop counts are plotted against this axis.
        mesChart.addRangeAxis(paretoAxis, Utilities.getString("Cantidad_de_detenciones"));

        // create stacked bar renderer
        MesCategoryRendererI paretoRenderer = MesCategoryRendererFactory.createStackedBarRenderer();


        // finally add pareto dataset and render
        mesChart.addDataset(paretoAxis, dataset, paretoRenderer);

        mesChart.spinDomainAxisLabels();

        // Define correct rendering sequence and create labels over bars
        mesChart.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);
        // Renderer index 0 is the stacked renderer added above, the only renderer in this chart;
        // turning its item labels on prints a value on each bar segment.
        mesChart.getChart().getCategoryPlot().getRenderer(0).setBaseItemLabelsVisible(true);
        // In JFreeChart label patterns, {2} is the item value; DecimalFormat "0" prints counts
        // without decimals, so 3.0 shows as 3.
        mesChart.getChart().getCategoryPlot().getRenderer(0).setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("0")));

        // return generated chart, ready to use...
        return mesChart;
    }

    private void export() {
        try {
            List<MesChartPanel> chartPanelList = ComponentTools.getMesChartPanelList(panelChart);
            // The last chart panel found is exported, which is the one added by the latest refresh; an
            // empty panel would make this index negative and is reported as an export error.
            ExportableImage imageExportable = chartPanelList.get(chartPanelList.size() - 1).getExportableImage();
            // The wait cursor is set only after the image has been taken, and the finally block
            // resets it on every path.
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // The two format flags are summed so that the chooser offers both HTML and Excel.
            int options = MesExporterSaveFileChooser.HTML + MesExporterSaveFileChooser.EXCEL;

            MesExporterSaveFileChooser fc = new MesExporterSaveFileChooser(this, options);
            MesDataFileChooser data = fc.getData();

            // A null result from the chooser skips the export without any message.
            if (data != null) {
                ExportableReport eReport = new ExportableReport();
                eReport.setHeader(Utilities.getString("Duracion_de_detenciones"));
                eReport.setTitle(Utilities.getString("Duracion_de_detenciones"));
                // Only images whose type value is below 2 are added and exported; otherwise
                // nothing is written and an export error is shown.
                if(imageExportable.getImage().getType()<2){
                    eReport.addExportableObject(imageExportable);
                    // The exporter is chosen from the filter picked in the chooser and writes the
                    // one-image report to the chosen file.
                    IExporter exporter = ExporterFactory.create(data.getFilter(), eReport, data.getFile());
                    exporter.export(data.getFile());                    

                    JOptionPane.showMessageDialog(this, Utilities.getString("Archivo_exportado_exitosamente"),
                            Utilities.getString("Exportacion_exitosa"), JOptionPane.INFORMATION_MESSAGE);
                } else {
                    JOptionPane.showMessageDialog(this, Utilities.getString("Error_de_exportacion"),
                            Utilities.getString("Error"), JOptionPane.ERROR_MESSAGE);
                }
            }

        } catch (ExporterException ex) {
            // The wrapped cause decides the message: a FileNotFoundException gets a file-name
            // warning, and any other cause shows the exporter's own user message.
            Throwable exception = ex.getException();
            if (exception instanceof FileNotFoundException) {
                ModalSuite.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                return;
            }
            ModalSuite.showWarn(this, ex.getUserMsg());
            return;
        } catch (Exception ex) {
            // Any other failure is logged, and the user is told to check the log.
            logger.error("Error", ex);
            JOptionPane.showMessageDialog(this,
                    Utilities.getString("Error_de_exportacion")
                    + ". "
                    + Utilities.getString("Para_mas_informacion_favor_de_revisar_el_log"), Utilities.getString("Error"), JOptionPane.ERROR_MESSAGE);
            return;
        } finally {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }

    }

    public JPanel getMainPanel() {
        return this.mainPanel;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        mainPanel = new JPanel();
        panelParameters = new JPanel();
        labelMinutes = new JLabel();
        textDurationInMinutes = new JTextField();
        labelMinutes2 = new JLabel();
        buttonUpdate = new JButton();
        panelChart = new JPanel();
        panelButtons = new JPanel();
        jButton1 = new JButton();
        buttonClose = new JButton();

        // Closing the window disposes the dialog, the same as the Close button does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        mainPanel.setLayout(new BorderLayout());

        panelParameters.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Parametros")));
        panelParameters.setLayout(new FlowLayout(FlowLayout.LEFT));

        // Placeholder text; initI18NResources replaces it, along with the labelMinutes2,
        // buttonUpdate and buttonClose texts.
        labelMinutes.setText("Duración: ");
        panelParameters.add(labelMinutes);

        textDurationInMinutes.setColumns(8);
        textDurationInMinutes.setHorizontalAlignment(JTextField.RIGHT);
        panelParameters.add(textDurationInMinutes);

        labelMinutes2.setText("(minutos)");
        panelParameters.add(labelMinutes2);

        buttonUpdate.setText("<Actualizar>");
        buttonUpdate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonUpdateActionPerformed(evt);
            }
        });
        panelParameters.add(buttonUpdate);

        mainPanel.add(panelParameters, BorderLayout.NORTH);

        panelChart.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Grafico")));
        panelChart.setLayout(new BoxLayout(panelChart, BoxLayout.LINE_AXIS));
        mainPanel.add(panelChart, BorderLayout.CENTER);

        getContentPane().add(mainPanel, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        jButton1.setText("Exportar");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        panelButtons.add(jButton1);

        buttonClose.setText("Cerrar");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        // pack sizes the dialog around an empty chart panel; showMe sets the final size later.
        pack();
    }

    private void buttonCloseActionPerformed(ActionEvent evt) {
        this.dispose();
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        export();
    }

    private void buttonUpdateActionPerformed(ActionEvent evt) {
        update();
    }

}

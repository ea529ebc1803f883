/*
 * Shows a chart of tuple durations split into intervals, with a parameter bar above it where the
 * user edits the minimum, maximum, interval length and interval count, each duration field
 * labelled in hours. On construction the minimum and maximum come from the tuples, the count
 * starts at 2, the interval length is derived from them, and the chart is drawn. Key releases
 * reparse the four text fields into shared fields. Editing the interval length recomputes the
 * count, and editing the count recomputes the length. The update button redraws the chart from the
 * parsed values, while export and getExportableImage render the current chart to images.
 */
package cl.cgs.rmes.calculators.datagrid;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesDataFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesExporterSaveFileChooser;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.listeners.textfield.ListenerTextFieldDoubleOnly;
import cl.cgs.rmes.utilities.listeners.textfield.ListenerTextFieldPositiveIntegerOnly;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.text.ParseException;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;

public class DataGridTuplesDurationPanel extends JPanel {

    private static final transient PluginLogger LOG = PluginServices.getLogger(DataGridTuplesDurationPanel.class);
    private final Chain chain;
    private final String ssName;
    /**
     * These parameters are shared by the key handlers, the update button and generateChart, and
     * hold whatever the last successful or partial parse left in them.
     */
    private double maxDuration;
    private double minDuration;
    private double intervalDuration;
    private int intervals;
    private final List<Tuple> tuples;
    /**
     * Replaced by each generateChart call; export, getExportableImage and getChart read whichever
     * panel is current, so they rely on the constructor having drawn a chart first.
     */
    private ChartPanel chartPanelDataGrid;
    /**
     * Owner of the series, axis and options dialogs added to the chart's popup menu.
     */
    private final Window window;
    private JButton buttonUpdate;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel labelIntervalDuration;
    private JLabel labelIntervals;
    private JLabel labelMaxDuration;
    private JLabel labelMinimumDuration;
    private JPanel panelChart;
    private JPanel panelDurInt;
    private JPanel panelDurMax;
    private JPanel panelDurMinima;
    private JPanel panelLeftLab;
    private JPanel panelLeftTxt;
    private JPanel panelNorth;
    private JPanel panelNumInts;
    private JPanel panelRightLab;
    private JPanel panelRightTxt;
    private JPanel panelTxtDurMin;
    private JPanel panelTxtdurMax;
    private JPanel panelTxtdutInt;
    private JPanel panelTxtnumInt;
    private JTextField textIntervalDuration;
    private JTextField textIntervals;
    private JTextField textMaxDuration;
    private JTextField textMinDuration;

    /**
     * Order matters: the components must exist before setParametersAndLabels writes into the text
     * fields and labels, and the parameters must be set before generateChart reads them.
     */
    public DataGridTuplesDurationPanel(Window window, Chain chain, List<Tuple> tuples, String ssName) {
        initComponents();
        this.window = window;
        this.chain = chain;
        this.tuples = tuples;
        this.ssName = ssName;
        initComponents();
        initI18NResources();
        setParametersAndLabels();
        generateChart();

    }

    /**
     * Replaces the literal button caption set in initComponents with the text looked up through
     * Keys.
     */
    private void initI18NResources() {
        buttonUpdate.setText(Keys.get("Actualizar"));
    }

    /**
     * Seeds the parameters from the data: with tuples spanning 1.0 to 5.0 hours and the default of
     * 2 intervals, the interval length is (5.0 - 1.0) / 2 = 2.0, shown as 2.00. The labels set
     * here replace the literal captions from initComponents.
     */
    private void setParametersAndLabels() {
        double[] minAndMaxDuration = getMinAndMaxDuration(tuples);
        minDuration = minAndMaxDuration[0];
        maxDuration = minAndMaxDuration[1];
        intervals = 2;
        intervalDuration = (maxDuration - minDuration) / intervals;

        textMinDuration.setText(RmesNumberFormat.format(2, minDuration));
        textMaxDuration.setText(RmesNumberFormat.format(2, maxDuration));
        textIntervals.setText(RmesNumberFormat.formatInteger(intervals));
        textIntervalDuration.setText(RmesNumberFormat.format(2, intervalDuration));

        labelMinimumDuration.setText(Keys.get("Duracion_Minima"));
        labelMaxDuration.setText(Keys.get("Duracion_Maxima"));
        labelIntervalDuration.setText(Keys.get("Duracion_del_Intervalo"));
        labelIntervals.setText(Keys.get("Numero_de_Intervalos"));

        // These filtering listeners are added alongside the keyReleased handlers from
        // initComponents, so each field ends up with both.
        textMaxDuration.addKeyListener(new ListenerTextFieldDoubleOnly());
        textMinDuration.addKeyListener(new ListenerTextFieldDoubleOnly());
        textIntervalDuration.addKeyListener(new ListenerTextFieldDoubleOnly());
        textIntervals.addKeyListener(new ListenerTextFieldPositiveIntegerOnly());

    }

    /**
     * Called when the interval count is edited: it reparses every field, then derives the length
     * from the range, e.g. 0 to 10 hours with 4 intervals gives 2.50. With a count of 0 the length
     * keeps whatever was parsed from its own field.
     */
    private void setIntervalDuration() throws ParseException {
        parseDurationsFromTextFields();
        if (intervals != 0) {
            intervalDuration = (maxDuration - minDuration) / intervals;
            textIntervalDuration.setText(RmesNumberFormat.format(2, intervalDuration));
        }
    }

    /**
     * Called when the interval length is edited: the count is rounded up so a partial last
     * interval still counts, e.g. a range of 10 hours with length 3 gives ceil(3.33) = 4. A length
     * of 0 leaves the parsed count untouched.
     */
    private void setIntervals() throws ParseException {
        parseDurationsFromTextFields();
        if (intervalDuration != 0) {
            intervals = (int) Math.ceil((maxDuration - minDuration) / intervalDuration);
            textIntervals.setText(RmesNumberFormat.formatInteger(intervals));
        }
    }

    /**
     * Parses in field order and stops at the first ParseException, so the fields before the
     * failing one are already updated while later ones keep their previous values. The key
     * handlers swallow that exception.
     */
    private void parseDurationsFromTextFields() throws ParseException {
        maxDuration = RmesNumberFormat.parse(textMaxDuration.getText());
        minDuration = RmesNumberFormat.parse(textMinDuration.getText());
        intervalDuration = RmesNumberFormat.parse(textIntervalDuration.getText());
        intervals = RmesNumberFormat.parseInteger(textIntervals.getText());
    }

    /**
     * Builds a new chart from the current minimum, maximum and interval length; the count is not
     * passed, so the chart depends on it only through the interval length.
     */
    private void generateChart() {
        DataGridTuplesDurationChartNoMes chart;
        chart = new DataGridTuplesDurationChartNoMes(chain, tuples, ssName, minDuration, maxDuration, intervalDuration);
        // Clearing first keeps only one chart panel inside panelChart after repeated updates.
        panelChart.removeAll();
        chartPanelDataGrid = new ChartPanel(chart.getChart());
        // JFreeChart draws directly up to these sizes and scales the drawing beyond them, so
        // panels larger than 1920 by 1080 show a scaled image.
        chartPanelDataGrid.setMaximumDrawWidth(1920);
        chartPanelDataGrid.setMaximumDrawHeight(1080);
        if (chartPanelDataGrid != null) {
            // Extends the ChartPanel's default popup with series, axis and options dialogs bound
            // to this chart and owned by the given window.
            JPopupMenu popupPlot = chartPanelDataGrid.getPopupMenu();
            popupPlot.add(new JSeparator());
            popupPlot.add(new RmesChartPanelSeriesDialogAction(window, chartPanelDataGrid.getChart()));
            popupPlot.add(new RmesChartPanelAxisDialogAction(window, chartPanelDataGrid.getChart()));
            popupPlot.add(new RmesChartPanelOptionsDialogAction(window, chartPanelDataGrid.getChart()));
            panelChart.add(chartPanelDataGrid);
        }
        Utilities.updateComponent(this);
    }

    /**
     * Scans the durations once. Max starts at 0 and min at Long.MAX_VALUE, so an empty list leaves
     * min at Long.MAX_VALUE and max at 0 before DurationUtil.getMillsToHours converts both, giving
     * a minimum above the maximum. Index 0 holds the minimum and index 1 the maximum.
     */
    private double[] getMinAndMaxDuration(List<Tuple> tuples) {
        long max = 0;
        long min = Long.MAX_VALUE;
        for (Tuple tuple : tuples) {
            if (tuple.getDuration() > max) {
                max = tuple.getDuration();
            }
            if (tuple.getDuration() < min) {
                min = tuple.getDuration();
            }
        }
        double[] durations = new double[2];
        durations[0] = DurationUtil.getMillsToHours(min);
        durations[1] = DurationUtil.getMillsToHours(max);
        return durations;
    }

    /**
     * Both images are captured before the file chooser opens: the chart at a fixed 800 by 600, and
     * the parameter bar as currently laid out. They are added to the report in that order.
     */
    public void export() {

        BufferedImage chartImg = chartPanelDataGrid.getChart().createBufferedImage(800, 600);
        ExportableImage imageExportable = ExportableImageCreator.create(chartImg);
        ExportableImage imageExportable2 = ExportableImageCreator.create(panelNorth);

        try {
            this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // Offers the HTML and Excel formats by adding the two option constants together.
            int options = MesExporterSaveFileChooser.HTML + MesExporterSaveFileChooser.EXCEL;
            MesExporterSaveFileChooser fc = new MesExporterSaveFileChooser(this, options);
            MesDataFileChooser data = fc.getData();
            // When getData returns null, nothing is exported and no message is shown.
            if (data != null) {
                ExportableReport eReport = new ExportableReport();
                eReport.setHeader(Keys.get("Duracion_de_detenciones") + " - " + ssName);
                eReport.setTitle(Keys.get("Duracion_de_detenciones") + " - " + ssName);

                eReport.addExportableObject(imageExportable);
                eReport.addExportableObject(imageExportable2);
                IExporter exporter = ExporterFactory.create(data.getFilter(), eReport, data.getFile());
                exporter.export(data.getFile());
                JOptionPane.showMessageDialog(this, Keys.get("Archivo_exportado_exitosamente"), Keys.get("Exportacion_exitosa"), JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (ExporterException ex) {
            // A FileNotFoundException wrapped in the ExporterException gets a specific
            // invalid-file-name warning; any other cause shows the exporter's own user message.
            Throwable exception = ex.getException();
            if (exception instanceof FileNotFoundException) {
                ModalSuite.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                return;
            }
            ModalSuite.showWarn(this, ex.getUserMsg());
        } catch (Exception ex) {
            LOG.error("Error", ex);
            JOptionPane.showMessageDialog(this, Keys.get("Error_de_exportacion") + ". " + Keys.get("Para_mas_informacion_favor_de_revisar_el_log"), Keys.get("Error"), JOptionPane.ERROR_MESSAGE);
        } finally {
            // Runs on every path, including the early return above, so the wait cursor is always
            // reset.
            this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * Renders the chart at the same 800 by 600 size used by export, without the parameter bar.
     */
    public ExportableImage getExportableImage() {
        BufferedImage chartImg = chartPanelDataGrid.getChart().createBufferedImage(800, 600);
        return ExportableImageCreator.create(chartImg);
    }

    /**
     * Returns the chart of the current ChartPanel; each update builds a new one, so a reference
     * kept from before an update no longer matches what is shown.
     */
    public JFreeChart getChart() {
        return chartPanelDataGrid.getChart();
    }

    /**
     * Lays out the parameter bar in the north as four vertical columns (left labels, left fields,
     * right labels, right fields) followed by the update button, with the chart area filling the
     * center. Each text field's keyReleased handler is wired here.
     */
    private void initComponents() {

        panelNorth = new JPanel();
        panelLeftLab = new JPanel();
        panelDurMinima = new JPanel();
        labelMinimumDuration = new JLabel();
        panelDurMax = new JPanel();
        labelMaxDuration = new JLabel();
        panelLeftTxt = new JPanel();
        panelTxtDurMin = new JPanel();
        textMinDuration = new JTextField();
        jLabel3 = new JLabel();
        panelTxtdurMax = new JPanel();
        textMaxDuration = new JTextField();
        jLabel1 = new JLabel();
        panelRightLab = new JPanel();
        panelDurInt = new JPanel();
        labelIntervalDuration = new JLabel();
        panelNumInts = new JPanel();
        labelIntervals = new JLabel();
        panelRightTxt = new JPanel();
        panelTxtdutInt = new JPanel();
        textIntervalDuration = new JTextField();
        jLabel2 = new JLabel();
        panelTxtnumInt = new JPanel();
        textIntervals = new JTextField();
        buttonUpdate = new JButton();
        panelChart = new JPanel();

        setLayout(new BorderLayout());

        panelNorth.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Parametros")));
        panelNorth.setLayout(new FlowLayout(FlowLayout.LEFT));

        panelLeftLab.setLayout(new BoxLayout(panelLeftLab, BoxLayout.Y_AXIS));

        panelDurMinima.setPreferredSize(new Dimension(132, 29));
        panelDurMinima.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelMinimumDuration.setText("Duración Mínima:");
        panelDurMinima.add(labelMinimumDuration);

        panelLeftLab.add(panelDurMinima);

        panelDurMax.setPreferredSize(new Dimension(135, 29));
        panelDurMax.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelMaxDuration.setText("Duración Máxima:");
        panelDurMax.add(labelMaxDuration);

        panelLeftLab.add(panelDurMax);

        panelNorth.add(panelLeftLab);

        panelLeftTxt.setLayout(new BoxLayout(panelLeftTxt, BoxLayout.Y_AXIS));

        panelTxtDurMin.setLayout(new FlowLayout(FlowLayout.LEFT));

        textMinDuration.setColumns(5);
        // Editing the minimum or maximum only reparses the fields; it does not recompute the
        // interval length or count.
        textMinDuration.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                textMinDurationKeyReleased(evt);
            }
        });
        panelTxtDurMin.add(textMinDuration);

        jLabel3.setText(Utilities.getString("[horas]"));
        panelTxtDurMin.add(jLabel3);

        panelLeftTxt.add(panelTxtDurMin);

        panelTxtdurMax.setLayout(new FlowLayout(FlowLayout.LEFT));

        textMaxDuration.setColumns(5);
        textMaxDuration.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                textMaxDurationKeyReleased(evt);
            }
        });
        panelTxtdurMax.add(textMaxDuration);

        jLabel1.setText(Utilities.getString("[horas]"));
        panelTxtdurMax.add(jLabel1);

        panelLeftTxt.add(panelTxtdurMax);

        panelNorth.add(panelLeftTxt);

        panelRightLab.setLayout(new BoxLayout(panelRightLab, BoxLayout.Y_AXIS));

        panelDurInt.setPreferredSize(new Dimension(171, 29));
        panelDurInt.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelIntervalDuration.setText("Duración del Intervalo:");
        panelDurInt.add(labelIntervalDuration);

        panelRightLab.add(panelDurInt);

        panelNumInts.setPreferredSize(new Dimension(167, 29));
        panelNumInts.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelIntervals.setText("Número de intervalos:");
        panelNumInts.add(labelIntervals);

        panelRightLab.add(panelNumInts);

        panelNorth.add(panelRightLab);

        panelRightTxt.setLayout(new BoxLayout(panelRightTxt, BoxLayout.Y_AXIS));

        panelTxtdutInt.setLayout(new FlowLayout(FlowLayout.LEFT));

        textIntervalDuration.setColumns(5);
        // Editing the length recomputes the count, and editing the count below recomputes the
        // length, so the two stay tied to the current range.
        textIntervalDuration.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                textIntervalDurationKeyReleased(evt);
            }
        });
        panelTxtdutInt.add(textIntervalDuration);

        jLabel2.setText(Utilities.getString("[horas]"));
        panelTxtdutInt.add(jLabel2);

        panelRightTxt.add(panelTxtdutInt);

        panelTxtnumInt.setLayout(new FlowLayout(FlowLayout.LEFT));

        textIntervals.setColumns(5);
        textIntervals.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                textIntervalsActionPerformed(evt);
            }
        });
        textIntervals.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                textIntervalsKeyReleased(evt);
            }
        });
        panelTxtnumInt.add(textIntervals);

        panelRightTxt.add(panelTxtnumInt);

        panelNorth.add(panelRightTxt);

        buttonUpdate.setText("Actualizar");
        buttonUpdate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonUpdateActionPerformed(evt);
            }
        });
        panelNorth.add(buttonUpdate);

        add(panelNorth, BorderLayout.NORTH);

        panelChart.setLayout(new BoxLayout(panelChart, BoxLayout.LINE_AXIS));
        add(panelChart, BorderLayout.CENTER);
    }

    /**
     * Swallowing the exception lets half-typed text pass without a message; the parameters keep
     * whatever the partial parse left.
     */
    private void textMinDurationKeyReleased(KeyEvent evt) {
        try {
            parseDurationsFromTextFields();

        } catch (ParseException e) {
        }
    }

    private void textMaxDurationKeyReleased(KeyEvent evt) {
        try {
            parseDurationsFromTextFields();

        } catch (ParseException e) {
        }
    }

    private void textIntervalDurationKeyReleased(KeyEvent evt) {
        try {
            setIntervals();
        } catch (ParseException e) {
        }
    }

    private void textIntervalsActionPerformed(ActionEvent evt) {
    }

    private void textIntervalsKeyReleased(KeyEvent evt) {
        try {
            setIntervalDuration();
        } catch (ParseException e) {
        }
    }

    /**
     * Redraws from the last parsed values rather than rereading the fields. A zero interval length
     * shows a message and keeps the existing chart.
     */
    private void buttonUpdateActionPerformed(ActionEvent evt) {
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        if (intervalDuration != 0) {
            generateChart();
        } else {
            JOptionPane.showMessageDialog(this, Keys.get("La duracion del intervalo debe ser mayor a 0"));

        }
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

}

/*
 * Shows a modal dialog that draws a duration chart of the given tuples, built by
 * DataGridTuplesDurationChartNoMes, with a panel where the user tunes the minimum, the maximum and
 * the interval duration. The constructor builds the widgets, fills the four parameter fields from
 * the tuples' shortest and longest durations with two intervals, and draws the first chart. On
 * each key release the fields are re-parsed into shared numeric fields. Editing the interval count
 * recomputes the interval duration, and editing the interval duration recomputes the count, so
 * both stay consistent with the min–max span. The update button redraws from the last parsed
 * values, and the export button writes the chart image and a capture of the parameter panel to a
 * file the user picks.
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
import java.io.FileNotFoundException;
import java.text.ParseException;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import org.jfree.chart.ChartPanel;

/**
 * Holds the parsed parameter values in fields shared by the key handlers, the update button and
 * generateChart, while initComponents creates every widget.
 */
@Deprecated
public class DataGridTuplesDurationDialog extends JDialog {

    private final static transient PluginLogger LOG = PluginServices.getLogger(DataGridTuplesDurationDialog.class);
    private final Chain chain;
    private final String ssName;
    /**
     * Parameter values in hours, as last parsed or computed; generateChart reads minDuration,
     * maxDuration and intervalDuration, but not intervals.
     */
    private double maxDuration;
    private double minDuration;
    private double intervalDuration;
    private int intervals;
    private final List<Tuple> tuples;
    private ChartPanel mesChartPanelDataGrid;
    private final Window window;
    private JButton buttonClose;
    private JButton buttonExport;
    private JButton buttonUpdate;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel labelIntervalDuration;
    private JLabel labelIntervals;
    private JLabel labelMaxDuration;
    private JLabel labelMinimumDuration;
    private JPanel mainPanel;
    private JPanel panelButtons;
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
     * Order matters: initComponents creates the text fields and panels that setParametersAndLabels
     * writes into, and generateChart needs both panelChart and the seeded min, max and interval
     * duration. The dialog is application-modal, and the constructor does not show it.
     */
    public DataGridTuplesDurationDialog(Window window, Chain chain, List<Tuple> tuples, String ssName) {
        super(window, "", ModalityType.APPLICATION_MODAL);
        this.window = window;
        this.chain = chain;
        this.tuples = tuples;
        this.ssName = ssName;
        initComponents();
        setParametersAndLabels();
        generateChart();
    }

    /**
     * Seeds the parameters with min and max from the tuples and two intervals; the interval
     * duration is the span over the count, so a span from 1 to 9 hours gives 4 hours per interval.
     * It also replaces the fixed label texts from initComponents with localized strings.
     */
    private void setParametersAndLabels() {
        setIconImage(new ImageIcon(this.getClass().getResource("/icons/mes-logo-64.png")).getImage());

        double[] minAndMaxDuration = getMinAndMaxDuration(this.tuples);
        minDuration = minAndMaxDuration[0];
        maxDuration = minAndMaxDuration[1];
        intervals = 2;
        intervalDuration = (maxDuration - minDuration) / intervals;
        textMinDuration.setText(RmesNumberFormat.format(minDuration));
        textMaxDuration.setText(RmesNumberFormat.format(maxDuration));
        textIntervals.setText(RmesNumberFormat.formatInteger(intervals));
        textIntervalDuration.setText(RmesNumberFormat.format(intervalDuration));
        labelMinimumDuration.setText(Utilities.getString("Duracion_Minima"));
        labelMaxDuration.setText(Utilities.getString("Duracion_Maxima"));
        labelIntervalDuration.setText(Utilities.getString("Duracion_del_Intervalo"));
        labelIntervals.setText(Utilities.getString("Numero_de_Intervalos"));

        // These input listeners are added after the keyReleased adapters registered in
        // initComponents, so each field carries both.
        textMaxDuration.addKeyListener(new ListenerTextFieldDoubleOnly());
        textMinDuration.addKeyListener(new ListenerTextFieldDoubleOnly());
        textIntervalDuration.addKeyListener(new ListenerTextFieldDoubleOnly());
        textIntervals.addKeyListener(new ListenerTextFieldPositiveIntegerOnly());
    }

    /**
     * Runs when the interval count is edited: it re-parses every field, then derives the interval
     * duration from the count. With min 1, max 10 and 2 intervals it sets 4.5. The zero check
     * skips a count of 0, which would divide the double span by zero and show Infinity or NaN.
     */
    private void setIntervalDuration() throws ParseException {

        parseDurationsFromTextFields();
        if (intervals != 0) {
            intervalDuration = (maxDuration - minDuration) / intervals;
            textIntervalDuration.setText(RmesNumberFormat.format(intervalDuration));
        }
    }

    /**
     * Inverse of setIntervalDuration, run when the interval duration is edited. The count is the
     * span divided by the duration, rounded up so the intervals cover the whole span: min 1, max
     * 10 and duration 4 give ceil(2.25) = 3. A duration of 0 leaves the count field unchanged.
     */
    private void setIntervals() throws ParseException {

        parseDurationsFromTextFields();
        if (intervalDuration != 0) {
            intervals = (int) Math.ceil((maxDuration - minDuration) / intervalDuration);
            textIntervals.setText(RmesNumberFormat.formatInteger(intervals));
        }
    }

    /**
     * Reads the four fields in this order. If one fails to parse, the ParseException ends the
     * method, so fields parsed before it keep their new values and the rest keep their previous
     * ones.
     */
    private void parseDurationsFromTextFields() throws ParseException {

        maxDuration = RmesNumberFormat.parse(textMaxDuration.getText());
        minDuration = RmesNumberFormat.parse(textMinDuration.getText());
        intervalDuration = RmesNumberFormat.parse(textIntervalDuration.getText());
        intervals = RmesNumberFormat.parseInteger(textIntervals.getText());

    }

    /**
     * Builds a new chart each time from the tuples and the current min, max and interval duration,
     * instead of changing the existing one.
     */
    private void generateChart() {
        mesChartPanelDataGrid = new ChartPanel(new DataGridTuplesDurationChartNoMes(chain, tuples, ssName, minDuration, maxDuration, intervalDuration).getChart());

        // Clears the previous chart before the new one is added and the panel is refreshed.
        panelChart.removeAll();
        if (mesChartPanelDataGrid != null) {
            panelChart.add(mesChartPanelDataGrid);
        }
        Utilities.updateComponent(this);
    }

    /**
     * Scans the tuples once for the smallest and largest getDuration values and converts both with
     * DurationUtil.getMillsToHours, returning them as {min, max}. max starts at 0, so it never
     * falls below 0. With an empty list, min stays Long.MAX_VALUE and max stays 0 before
     * conversion.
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

        return new double[]{DurationUtil.getMillsToHours(min), DurationUtil.getMillsToHours(max)};
    }

    /**
     * Must be called to display the dialog, and the call blocks until the dialog closes because it
     * is modal. It centres the dialog on the screen, not over the owner window.
     */
    public void showMe() {
        this.setSize(1000, 675);
        this.setLocationRelativeTo(null);
        this.setTitle(Utilities.getString("Detalle") + " " + ssName);
        this.setVisible(true);
    }

    /**
     * Exports one report holding the chart as an 800 by 600 image and a capture of the parameter
     * panel, in the format (HTML or Excel) picked in the save dialog.
     */
    private void export() {
        // Both images are captured before the chooser opens, so they match the chart and the
        // parameters as shown when Export was pressed.
        ExportableImage imageExportable = ExportableImageCreator.create(mesChartPanelDataGrid.getChart(), 800, 600);
        ExportableImage imageExportable2 = ExportableImageCreator.create(panelNorth);

        try {
            this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            int options = MesExporterSaveFileChooser.HTML + MesExporterSaveFileChooser.EXCEL;
            MesExporterSaveFileChooser fc = new MesExporterSaveFileChooser(this, options);

            MesDataFileChooser data = fc.getData();

            // When the chooser returns no data, nothing is exported and no message is shown.
            if (data != null) {
                ExportableReport eReport = new ExportableReport();
                eReport.setHeader(Utilities.getString("Duracion_de_detenciones") + " - " + ssName);
                eReport.setTitle(Utilities.getString("Duracion_de_detenciones") + " - " + ssName);
                eReport.addExportableObject(imageExportable);
                eReport.addExportableObject(imageExportable2);

                // The exporter type follows the filter chosen in the dialog and writes to the
                // chosen file.
                IExporter exporter = ExporterFactory.create(data.getFilter(), eReport, data.getFile());
                exporter.export(data.getFile());

                JOptionPane.showMessageDialog(this, Utilities.getString("Archivo_exportado_exitosamente"), Utilities.getString("Exportacion_exitosa"),
                        JOptionPane.INFORMATION_MESSAGE);
            }

        } catch (ExporterException ex) {
            // A FileNotFoundException inside the ExporterException gets a specific warning asking
            // for another file name; any other exporter error shows the exception's own user
            // message.
            Throwable exception = ex.getException();
            if (exception instanceof FileNotFoundException) {
                ModalSuite.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                return;
            }
            ModalSuite.showWarn(this, ex.getUserMsg());
        } catch (Exception ex) {
            // Any other failure is logged with its stack trace, and the user is told to check the
            // log.
            LOG.error("Error", ex);
            JOptionPane.showMessageDialog(this, Utilities.getString("Error_de_exportacion") + ". " + Utilities.getString("Para_mas_informacion_favor_de_revisar_el_log"), Utilities.getString("Error"), JOptionPane.ERROR_MESSAGE);
            return;
        } finally {
            // Restores the normal cursor on every path, including the early returns in the catch
            // blocks.
            this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    public JPanel getMainPanel() {
        return mainPanel;
    }

    /**
     * Builds the widget tree. In the north of mainPanel, the parameter panel holds label and text
     * columns for the four fields plus the update button. The chart panel fills the centre, and
     * the export and close buttons sit at the bottom of the content pane.
     */
    private void initComponents() {

        mainPanel = new JPanel();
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
        panelButtons = new JPanel();
        buttonExport = new JButton();
        buttonClose = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        mainPanel.setLayout(new BorderLayout());

        panelNorth.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Parametros")));
        panelNorth.setLayout(new FlowLayout(FlowLayout.LEFT));

        panelLeftLab.setLayout(new BoxLayout(panelLeftLab, BoxLayout.Y_AXIS));

        panelDurMinima.setPreferredSize(new Dimension(132, 29));
        panelDurMinima.setLayout(new FlowLayout(FlowLayout.LEFT));

        // These fixed texts are overwritten with localized strings in setParametersAndLabels.
        labelMinimumDuration.setText("Duraci\u00f3n M\u00ednima:");
        panelDurMinima.add(labelMinimumDuration);

        panelLeftLab.add(panelDurMinima);

        panelDurMax.setPreferredSize(new Dimension(135, 29));
        panelDurMax.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelMaxDuration.setText("Duraci\u00f3n M\u00e1xima:");
        panelDurMax.add(labelMaxDuration);

        panelLeftLab.add(panelDurMax);

        panelNorth.add(panelLeftLab);

        panelLeftTxt.setLayout(new BoxLayout(panelLeftTxt, BoxLayout.Y_AXIS));

        panelTxtDurMin.setLayout(new FlowLayout(FlowLayout.LEFT));

        textMinDuration.setColumns(5);
        textMinDuration.addKeyListener(new KeyAdapter() {
            @Override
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
            @Override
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

        labelIntervalDuration.setText("Duraci\u00f3n del Intervalo:");
        panelDurInt.add(labelIntervalDuration);

        panelRightLab.add(panelDurInt);

        panelNumInts.setPreferredSize(new Dimension(167, 29));
        panelNumInts.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelIntervals.setText("N\u00famero de intervalos:");
        panelNumInts.add(labelIntervals);

        panelRightLab.add(panelNumInts);

        panelNorth.add(panelRightLab);

        panelRightTxt.setLayout(new BoxLayout(panelRightTxt, BoxLayout.Y_AXIS));

        panelTxtdutInt.setLayout(new FlowLayout(FlowLayout.LEFT));

        textIntervalDuration.setColumns(5);
        textIntervalDuration.addKeyListener(new KeyAdapter() {
            @Override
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
            @Override
            public void actionPerformed(ActionEvent evt) {
                textIntervalsActionPerformed(evt);
            }
        });
        textIntervals.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                textIntervalsKeyReleased(evt);
            }
        });
        panelTxtnumInt.add(textIntervals);

        panelRightTxt.add(panelTxtnumInt);

        panelNorth.add(panelRightTxt);

        buttonUpdate.setText("Actualizar");
        buttonUpdate.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonUpdateActionPerformed(evt);
            }
        });
        panelNorth.add(buttonUpdate);

        mainPanel.add(panelNorth, BorderLayout.NORTH);

        // panelChart holds one ChartPanel at a time, because generateChart clears it before adding
        // a new one.
        panelChart.setLayout(new BoxLayout(panelChart, BoxLayout.LINE_AXIS));
        mainPanel.add(panelChart, BorderLayout.CENTER);

        getContentPane().add(mainPanel, BorderLayout.CENTER);

        panelButtons.setPreferredSize(new Dimension(400, 33));
        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonExport.setText("Exportar");
        buttonExport.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtons.add(buttonExport);

        buttonClose.setText("Cerrar");
        buttonClose.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        // pack sizes the dialog here, but showMe later sets a fixed size of 1000 by 675.
        pack();
    }

    private void buttonCloseActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Redraws with the values from the last successful parse. A zero interval duration is refused
     * with a message instead of being passed to the chart.
     */
    private void buttonUpdateActionPerformed(ActionEvent evt) {
        if (intervalDuration != 0) {
            generateChart();
        } else {
            JOptionPane.showMessageDialog(this, Utilities.getString("La duracion del intervalo debe ser mayor a 0"));
        }
    }

    /**
     * Parse errors while typing are ignored, so a half-typed number leaves the previous values in
     * place and shows no message.
     */
    private void textIntervalsKeyReleased(KeyEvent evt) {

        try {
            setIntervalDuration();
        } catch (ParseException e) {

        }
    }

    private void textIntervalDurationKeyReleased(KeyEvent evt) {

        try {
            setIntervals();
        } catch (ParseException e) {

        }
    }

    private void buttonExportActionPerformed(ActionEvent evt) {
        export();
    }

    private void textIntervalsActionPerformed(ActionEvent evt) {

    }

    /**
     * Editing the minimum or the maximum only re-parses the fields. It does not recompute the
     * interval count or duration, so those keep their text until one of them is edited.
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
}

/*
 * Shows a modal dialog that charts the durations of a list of tuples, grouped into intervals
 * between a minimum and a maximum duration in hours. The constructor builds the widgets, takes the
 * minimum and maximum from the tuples with two intervals, and draws the chart. The four text
 * fields and the duration fields share mutable state, which the key-release handlers re-parse and
 * keep consistent: changing the interval count recomputes the interval length, and changing the
 * length recomputes the count. The Update button rebuilds the chart from the last parsed values.
 * Export writes the chart image and the parameter panel into a report through a file chooser.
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
import java.awt.Dialog;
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

@Deprecated
public class DataGridTuplesDurationDialog extends JDialog {

	/**
	 * Static logger; only export uses it, to record unexpected failures.
	 */
	private static final transient PluginLogger LOG = PluginServices.getLogger(DataGridTuplesDurationDialog.class);

	private final Chain chain;
	private final String ssName;
	/**
	 * Chart parameters in hours, except the unitless interval count. setParametersAndLabels sets
	 * them first from the tuples, and parseDurationsFromTextFields overwrites them afterwards, so
	 * they mirror the last field text that parsed successfully.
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
	 * The order matters here. initComponents creates the fields and labels that
	 * setParametersAndLabels fills, and generateChart reads the min, max and interval length that
	 * setParametersAndLabels computes. The dialog is application modal, so it blocks input to the
	 * application's other windows while it is shown.
	 */
	public DataGridTuplesDurationDialog(Window window, Chain chain, List<Tuple> tuples, String ssName){
		super(window, "", Dialog.ModalityType.APPLICATION_MODAL);
		this.window = window;
		this.chain = chain;
		this.tuples = tuples;
		this.ssName = ssName;
		initComponents();
		setParametersAndLabels();
		generateChart();
	}
	
	/**
	 * Seeds the parameters from the data with two intervals. For example, durations of 1 and 5
	 * hours give an interval length of (5 - 1) / 2 = 2. It also replaces the fixed label texts
	 * from initComponents with localized strings and attaches input filters to the four fields.
	 */
	private void setParametersAndLabels(){
		this.setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
		double[] minAndMaxDuration = getMinAndMaxDuration(tuples);
		minDuration = minAndMaxDuration[0];
		maxDuration = minAndMaxDuration[1];
		intervals = 2;
		intervalDuration = (maxDuration - minDuration) / intervals;		
		textMinDuration.setText(RmesNumberFormat.format(2, minDuration));
		textMaxDuration.setText(RmesNumberFormat.format(2, maxDuration));
		textIntervals.setText(RmesNumberFormat.formatInteger(intervals));
		textIntervalDuration.setText(RmesNumberFormat.format(2, intervalDuration));
		labelMinimumDuration.setText(Utilities.getString("Duracion_Minima"));
		labelMaxDuration.setText(Utilities.getString("Duracion_Maxima"));		
		labelIntervalDuration.setText(Utilities.getString("Duracion_del_Intervalo"));
		labelIntervals.setText(Utilities.getString("Numero_de_Intervalos"));
		textMaxDuration.addKeyListener(new ListenerTextFieldDoubleOnly());
		textMinDuration.addKeyListener(new ListenerTextFieldDoubleOnly());
		textIntervalDuration.addKeyListener(new ListenerTextFieldDoubleOnly());
		textIntervals.addKeyListener(new ListenerTextFieldPositiveIntegerOnly());
	}
	
	/**
	 * Runs on each key release in the count field. It re-reads all four fields and derives the
	 * length from the count: min 1, max 10 and 2 intervals give 4.5. A count of 0 leaves the
	 * length and its field untouched, so the length is never divided into an infinite or NaN
	 * value.
	 */
	private void setIntervalDuration() throws ParseException{
		parseDurationsFromTextFields();
		if(intervals != 0){
			intervalDuration = (maxDuration - minDuration)/intervals;
			textIntervalDuration.setText(RmesNumberFormat.format(2, intervalDuration));
		}
	}
	
	/**
	 * Runs on each key release in the length field and works the other way round from
	 * setIntervalDuration. The count is rounded up so the intervals cover the whole range: min 1,
	 * max 10 and length 2 give ceil(4.5) = 5. A length of 0 leaves the count and its field
	 * untouched.
	 */
	private void setIntervals() throws ParseException{
		parseDurationsFromTextFields();
		if(intervalDuration != 0){
			intervals = (int)Math.ceil((maxDuration - minDuration)/intervalDuration);
			textIntervals.setText(RmesNumberFormat.formatInteger(intervals));
		}
	}
	
	/**
	 * Fields are parsed in the order max, min, length, count. If one throws ParseException, the
	 * fields parsed before it already hold their new values and the rest keep their old ones. The
	 * key handlers ignore the exception, so text that does not parse leaves the last good values
	 * in effect.
	 */
	private void parseDurationsFromTextFields() throws ParseException{
		maxDuration = RmesNumberFormat.parse(textMaxDuration.getText());
		minDuration = RmesNumberFormat.parse(textMinDuration.getText());
		intervalDuration = RmesNumberFormat.parse(textIntervalDuration.getText());
		intervals = RmesNumberFormat.parseInteger(textIntervals.getText());
	}
	
	/**
	 * Builds a fresh chart from the current min, max and interval length; the count is not passed
	 * and only influences the chart through the length. The previous chart is removed from
	 * panelChart first, so only one chart is shown at a time.
	 */
	private void generateChart(){
		mesChartPanelDataGrid = new ChartPanel(new DataGridTuplesDurationChartNoMes(chain, tuples, ssName, minDuration, maxDuration, intervalDuration).getChart());
		panelChart.removeAll();
		if (mesChartPanelDataGrid != null) {
			panelChart.add(mesChartPanelDataGrid);
		}
		Utilities.updateComponent(this);
	}
	
	/**
	 * Scans the tuples once for the smallest and largest getDuration value and converts both with
	 * DurationUtil.getMillsToHours. Index 0 holds the minimum and index 1 the maximum. Max starts
	 * at 0 and min at Long.MAX_VALUE, so with an empty list those starting values are what get
	 * converted.
	 */
	private double[] getMinAndMaxDuration(List<Tuple> tuples){
		long max = 0;
		long min = Long.MAX_VALUE;
		for(Tuple tuple : tuples){
			if(tuple.getDuration() > max){
				max = tuple.getDuration();
			}
			if(tuple.getDuration() < min){
				min = tuple.getDuration();
			}
		}
		double[] durations = new double[2];
		durations[0] = DurationUtil.getMillsToHours(min);
		durations[1] = DurationUtil.getMillsToHours(max);
		return durations;
	}
	
	/**
	 * Sizes the dialog to 1000 by 675, centres it on screen, titles it and shows it. Because the
	 * dialog is modal, setVisible(true) returns only after the dialog is closed.
	 */
	public void showMe(){
		this.setSize(1000, 675);
		this.setLocationRelativeTo(null);
		this.setTitle(Utilities.getString("Detalle") + " " + ssName);
		this.setVisible(true);
	}

	/**
	 * Both images are captured before the file chooser opens: the chart at 800 by 600, and the
	 * parameter panel as it is displayed. The report therefore reflects the state at the moment
	 * Export is pressed, even if that differs from the field text not yet applied with Update.
	 */
	private void export() {
		ExportableImage imageExportable = ExportableImageCreator.create(mesChartPanelDataGrid.getChart(), 800, 600);
		ExportableImage imageExportable2 = ExportableImageCreator.create(panelNorth);
		try {
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			// The chooser offers HTML and Excel. The filter the user picks is later passed to
			// ExporterFactory to select the exporter.
			int options = MesExporterSaveFileChooser.HTML + MesExporterSaveFileChooser.EXCEL;
			MesExporterSaveFileChooser fc = new MesExporterSaveFileChooser(this, options);
			MesDataFileChooser data = fc.getData();			
			// When getData returns null, nothing is exported and no message is shown; the finally
			// block still restores the cursor.
			if (data != null) {
				ExportableReport eReport = new ExportableReport();
				eReport.setHeader(Utilities.getString("Duracion_de_detenciones") + " - " + ssName);
				eReport.setTitle(Utilities.getString("Duracion_de_detenciones") + " - " + ssName);
				eReport.addExportableObject(imageExportable);
				eReport.addExportableObject(imageExportable2);
				IExporter exporter = ExporterFactory.create(data.getFilter(), eReport, data.getFile());
				exporter.export(data.getFile());
				JOptionPane.showMessageDialog(this,
				Utilities.getString("Archivo_exportado_exitosamente"),
				Utilities.getString("Exportacion_exitosa"), JOptionPane.INFORMATION_MESSAGE);
			}
		} catch (ExporterException ex) {
			// An ExporterException whose wrapped cause is a FileNotFoundException gets a specific
			// message about the file name. Any other wrapped cause shows the exporter's own user
			// message. The early return still runs the finally block.
			Throwable exception = ex.getException();
			if (exception instanceof FileNotFoundException) {
				ModalSuite.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
				return;
			}
			ModalSuite.showWarn(this, ex.getUserMsg());
		} catch (Exception ex) {
			// Any other failure is logged with its stack trace and reported to the user with a
			// generic message that points to the log.
			LOG.error("Error", ex);
			JOptionPane.showMessageDialog(this,
			Utilities.getString("Error_de_exportacion") + ". " + Utilities.getString("Para_mas_informacion_favor_de_revisar_el_log"),
			Utilities.getString("Error"), JOptionPane.ERROR_MESSAGE);
		} finally {
			// Runs on every path out of the try, including the early return, so the wait cursor
			// does not remain after an export attempt.
			this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}

	/**
	 * Exposes the panel that holds the parameter area and the chart.
	 */
	public JPanel getMainPanel() {
		return mainPanel;
	}

	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds the layout: parameter labels and fields in panelNorth at the top, the chart in
        // panelChart in the centre, and the Export and Close buttons at the bottom. The label
        // texts set here are later replaced by setParametersAndLabels.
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

        // Closing from the window frame disposes the dialog, the same as the Close button does.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        mainPanel.setLayout(new BorderLayout());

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
        // Editing the minimum only re-parses the fields. It does not recompute the interval length
        // or the count.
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
        // Editing the maximum likewise only re-parses the fields, without recomputing the length
        // or the count.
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
        // Typing a new interval length recomputes the interval count through setIntervals.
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
        // Typing a new count recomputes the interval length through setIntervalDuration.
        textIntervals.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                textIntervalsKeyReleased(evt);
            }
        });
        panelTxtnumInt.add(textIntervals);

        panelRightTxt.add(panelTxtnumInt);

        panelNorth.add(panelRightTxt);

        // Update is the only way to redraw the chart after the parameters change; editing the
        // fields alone never does.
        buttonUpdate.setText("Actualizar");
        buttonUpdate.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonUpdateActionPerformed(evt);
            }
        });
        panelNorth.add(buttonUpdate);

        mainPanel.add(panelNorth, BorderLayout.NORTH);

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

        // pack sizes the dialog to its contents here, but showMe later replaces that with a fixed
        // size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        this.dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonUpdateActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonUpdateActionPerformed
        // Tests the last parsed interval length rather than the field text, so the chart is
        // redrawn from whatever values last parsed. A zero length shows a message instead of
        // drawing.
        if(intervalDuration != 0){
            generateChart();
        }
        else{
            JOptionPane.showMessageDialog(this, Utilities.getString("La duracion del intervalo debe ser mayor a 0"));
        }
    }//GEN-LAST:event_buttonUpdateActionPerformed

    /**
     * A count that does not parse is ignored, so the previous values stay in effect while the user
     * keeps typing.
     */
    private void textIntervalsKeyReleased(KeyEvent evt) {//GEN-FIRST:event_textIntervalsKeyReleased
        try {
            setIntervalDuration();
        } catch (ParseException ignore) {
        }
    }//GEN-LAST:event_textIntervalsKeyReleased

    /**
     * A length that does not parse is ignored in the same way, leaving the count and the other
     * values as they were.
     */
    private void textIntervalDurationKeyReleased(KeyEvent evt) {//GEN-FIRST:event_textIntervalDurationKeyReleased
        try {
            setIntervals();
        } catch (ParseException ignore) {
        }
    }//GEN-LAST:event_textIntervalDurationKeyReleased

    private void buttonExportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed
        export();
    }//GEN-LAST:event_buttonExportActionPerformed

    private void textIntervalsActionPerformed(ActionEvent evt) {//GEN-FIRST:event_textIntervalsActionPerformed
    }//GEN-LAST:event_textIntervalsActionPerformed

    /**
     * Only refreshes the shared fields from the text. The chart changes only when Update is
     * pressed.
     */
    private void textMinDurationKeyReleased(KeyEvent evt) {//GEN-FIRST:event_textMinDurationKeyReleased
        try {
            parseDurationsFromTextFields();
        } catch (ParseException ignore) {
        }
    }//GEN-LAST:event_textMinDurationKeyReleased

    /**
     * Same as for the minimum field: the maximum is re-parsed along with the other fields, and
     * nothing is recomputed or redrawn.
     */
    private void textMaxDurationKeyReleased(KeyEvent evt) {//GEN-FIRST:event_textMaxDurationKeyReleased
        try {
            parseDurationsFromTextFields();
        } catch (ParseException ignore) {
        }
    }//GEN-LAST:event_textMaxDurationKeyReleased
}

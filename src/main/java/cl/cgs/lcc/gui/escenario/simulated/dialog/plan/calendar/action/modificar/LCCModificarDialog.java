/*
 * Modal dialog that shows an appointment's subsystem, start, end and duration and, when editable,
 * lets the user change its start date and duration or delete it. initComponents lays out the info
 * labels and buttons with placeholder texts. init, run by the public constructor after the fields
 * are set, fills those texts and builds the spinner panel. Saving edits the appointment's tuple
 * between startItemChange and a calendar refresh, and deleting goes through EliminarAction. Each
 * button records a DELETED, MODIFIED or CANCELED code for getResult.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.action.modificar;

import cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.LCCPlanCalendar;
import cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.action.eliminar.EliminarAction;
import cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.data.LCCAppointment;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Date;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

@SuppressWarnings("serial")
public class LCCModificarDialog extends JDialog {
	private LCCAppointment app;
	private LCCPlanCalendar calendar;
	private LCCDateSpinnerModel fechaModel;
	private SpinnerNumberModel duracionModel;
	private boolean editable;
	private JPanel editablePanel;
	private JLabel fechaText;
	private JLabel duracionText;
	private JSpinner fechaSpinner;
	private JSpinner duracionSpinner;
	public static final int DELETED = 0;
	public static final int MODIFIED = 1;
	public static final int CANCELED = 2;
	/**
	 * Set after each button handler or window close; before that it holds 0, which equals DELETED.
	 */
	private int result;

	/**
	 * Builds only the static widgets and leaves app and calendar null, so init must follow before
	 * the dialog is used.
	 */
	private LCCModificarDialog(Frame parent, boolean modal) {
		super(parent, Keys.get("Modificar_Mantencion"), modal);
		initComponents();
	}

	/**
	 * A caller passing false as editable gets a read-only view with the spinners and the save and
	 * delete buttons disabled.
	 */
	public LCCModificarDialog(LCCAppointment app, LCCPlanCalendar calendar, boolean editable) {
		this(new Frame(), true);
		this.app = app;
		this.calendar = calendar;
		this.editable = editable;
		init();
	}

	private void initComponents() {
		infoPanel = new JPanel();
		jPanel9 = new JPanel();
		equipoText = new JLabel();
		jPanel10 = new JPanel();
		fechaInicioText = new JLabel();
		jPanel11 = new JPanel();
		fechaTerminoText = new JLabel();
		jPanel12 = new JPanel();
		horasText = new JLabel();
		jPanel2 = new JPanel();
		deleteButton = new JButton();
		saveButton = new JButton();
		cancelButton = new JButton();
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent evt) {
				closeDialog(evt);
			}
		});
		infoPanel.setLayout(new BoxLayout(infoPanel, BoxLayout.PAGE_AXIS));
		FlowLayout flowLayout1 = new FlowLayout(FlowLayout.LEFT);
		flowLayout1.setAlignOnBaseline(true);
		jPanel9.setLayout(flowLayout1);
		// Placeholder texts, overwritten in init.
		equipoText.setText("jLabel1");
		jPanel9.add(equipoText);
		infoPanel.add(jPanel9);
		jPanel10.setLayout(new FlowLayout(FlowLayout.LEFT));
		fechaInicioText.setText("jLabel1");
		jPanel10.add(fechaInicioText);
		infoPanel.add(jPanel10);
		jPanel11.setLayout(new FlowLayout(FlowLayout.LEFT));
		fechaTerminoText.setText("jLabel1");
		jPanel11.add(fechaTerminoText);
		infoPanel.add(jPanel11);
		jPanel12.setLayout(new FlowLayout(FlowLayout.LEFT));
		horasText.setText("jLabel1");
		jPanel12.add(horasText);
		infoPanel.add(jPanel12);
		getContentPane().add(infoPanel, BorderLayout.PAGE_START);
		jPanel2.setLayout(new FlowLayout(FlowLayout.RIGHT));
		deleteButton.setText("jButton1");
		deleteButton.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				deleteButtonActionPerformed(evt);
			}
		});
		jPanel2.add(deleteButton);
		saveButton.setText("jButton1");
		saveButton.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				saveButtonActionPerformed(evt);
			}
		});
		jPanel2.add(saveButton);
		cancelButton.setText("jButton2");
		cancelButton.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cancelButtonActionPerformed(evt);
			}
		});
		jPanel2.add(cancelButton);
		getContentPane().add(jPanel2, BorderLayout.SOUTH);
		pack();
	}

	/**
	 * Closing from the window frame counts as CANCELED and changes nothing.
	 */
	private void closeDialog(java.awt.event.WindowEvent evt) {
		this.setVisible(false);
		this.dispose();
		this.result = CANCELED;
	}

	private void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {
		save();
		result = MODIFIED;
	}

	private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
		cancel();
		result = CANCELED;
	}
	
	private void deleteButtonActionPerformed(java.awt.event.ActionEvent evt) {
		delete();
		result = DELETED;
	}

	private void cancel() {
		this.dispose();
	}

	private void save() {
		// Brackets the tuple edits between startItemChange and calendar.update so the schedule is
		// told that this item changed.
		calendar.getSchedule().startItemChange(app);
		Tuple tuple = app.getTuple();
		@SuppressWarnings("unused")
		Date from = tuple.getFromAsDate();
		@SuppressWarnings("unused")
		Date to = tuple.getToAsDate();
		// The duration spinner holds Doubles because its model is built from doubles; hours become
		// whole seconds, for example 1.5 h gives 5400 s, and the int cast truncates fractions of a
		// second.
		tuple.setDurInSecs((int) (((Double) duracionSpinner.getValue()).doubleValue() * 3600));
		// getDate is used because fechaModel.getValue returns formatted text, not a Date.
		tuple.setFromAsDate(fechaModel.getDate());
		calendar.update();
		this.dispose();
	}

	/**
	 * Needs initComponents to have run, since it writes into the labels and buttons created there.
	 */
	private void init() {
		editablePanel = new JPanel();
		editablePanel.setLayout(new java.awt.GridLayout(0, 2));
		infoPanel.setBorder(new javax.swing.border.TitledBorder(Keys.Informacion));
		editablePanel.setBorder(new javax.swing.border.TitledBorder(Keys.Editar));
		equipoText.setText(Keys.Equipo + ": " + app.getContact().getName());
		horasText.setText(Keys.Duracion + ": " + RmesNumberFormat.format(2, app.getTuple().getDurInHours()) + "(Hrs.)");
		fechaInicioText.setText(Keys.Fecha_Inicio_Parada + ": " + app.getStartDateString());
		fechaTerminoText.setText(Keys.Fecha_Termino_Parada + ": " + app.getEndDateString());
		fechaText = new JLabel(Keys.Fecha_Inicio_Parada + ":", SwingConstants.TRAILING);
		duracionText = new JLabel(Keys.Duracion + ":", SwingConstants.TRAILING);
		saveButton.setText(Keys.Guardar);
		cancelButton.setText(Keys.Cancelar);
		deleteButton.setText(Keys.Eliminar);
		fechaModel = new LCCDateSpinnerModel(app.getTuple().getFromAsDate());
		fechaSpinner = new JSpinner();
		fechaSpinner.setModel(fechaModel);
		fechaText.setLabelFor(fechaSpinner);
		// Duration from one second (1/3600 h) up to 365 * 24 = 8760 hours, in half-hour steps; a
		// stored duration outside this range makes the SpinnerNumberModel constructor throw
		// IllegalArgumentException.
		duracionModel = new SpinnerNumberModel(app.getTuple().getDurInHours(), 1d / 3600, 365 * 24, 0.5);
		duracionSpinner = new JSpinner();
		duracionSpinner.setModel(duracionModel);
		duracionText.setLabelFor(duracionSpinner);
		((JSpinner.DefaultEditor) fechaSpinner.getEditor()).getTextField().setEditable(true);
		// The date editor's text field was made editable just above, so a typed date reaches
		// LCCDateSpinnerModel.setValue as a string; all edit controls then follow the editable
		// flag.
		deleteButton.setEnabled(editable);
		editablePanel.setEnabled(editable);
		duracionSpinner.setEnabled(editable);
		fechaSpinner.setEnabled(editable);
		saveButton.setEnabled(editable);
		editablePanel.add(fechaText);
		editablePanel.add(fechaSpinner);
		editablePanel.add(duracionText);
		editablePanel.add(duracionSpinner);
		// With no constraint, the panel goes into the center of the content pane, below infoPanel
		// at PAGE_START.
		add(editablePanel);
	}

	public void showMe() {
		this.setSize(Utilities.adjustSize(300, 300, 0.8, 0.4));
		this.setLocationRelativeTo(null);
		this.setVisible(true);
	}

	private void delete() {
		// Only an OK answer removes the appointment; the dialog closes either way.
		int result = JOptionPane.showConfirmDialog(null, Keys.get("Esta_Seguro_que_desea_eliminar_la_detencion"), Keys.get("Confirmacion"), JOptionPane.OK_CANCEL_OPTION);
		if(result == JOptionPane.OK_OPTION) {
			EliminarAction action = new EliminarAction(app, calendar);
			// EliminarAction ignores the event, so passing null is enough to run it.
			action.actionPerformed(null);
		}
		this.dispose();
	}
	
	public int getResult() {
		return result;
	}

	private javax.swing.JButton cancelButton;
	private javax.swing.JButton deleteButton;
	private javax.swing.JLabel equipoText;
	private javax.swing.JLabel fechaInicioText;
	private javax.swing.JLabel fechaTerminoText;
	private javax.swing.JLabel horasText;
	private javax.swing.JPanel infoPanel;
	private javax.swing.JPanel jPanel10;
	private javax.swing.JPanel jPanel11;
	private javax.swing.JPanel jPanel12;
	private javax.swing.JPanel jPanel2;
	private javax.swing.JPanel jPanel9;
	private javax.swing.JButton saveButton;
}

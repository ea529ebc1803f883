/*
 * Modal form for adding a stop: the user picks one of the calendar's selected subsystems, a tuple
 * type (MP or DO), a start date and a whole number of hours. Saving builds a Tuple, hands it to
 * OverlapFilter.addTuple with that subsystem's list from the calendar, and adds a matching
 * LCCAppointment to the schedule. Cancelling or closing the window discards the input.
 * initComponents must run before the constructor fills the combo boxes and spinner models, since
 * it creates those widgets.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.action.agregar;

import cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.LCCPlanCalendar;
import cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.data.LCCAppointment;
import cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.data.LCCContact;
import cl.cgs.lcc.gui.suite.LCCMainInternalFrame;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.filter.IITDateComparator;
import cl.cgs.rmes.imported.tupleIO.OverlapFilter;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.util.Date;

@SuppressWarnings("serial")
public class LCCAgregarDialog extends Dialog {
	private final LCCPlanCalendar calendar;
	private javax.swing.JButton botonCancelar;
	private javax.swing.JButton botonGuardar;
	private javax.swing.JLabel duracionLabel;
	private javax.swing.JPanel duracionPanel;
	private javax.swing.JSpinner duracionSpinner;
	private javax.swing.JLabel inicioLabel;
	private javax.swing.JPanel inicioPanel;
	private javax.swing.JSpinner inicioSpinner;
	private javax.swing.JPanel mainPanel;
	private javax.swing.JPanel optionsPanel;
	private javax.swing.JComboBox ssComboBox;
	private javax.swing.JLabel ssLabel;
	private javax.swing.JPanel ssPanel;
	private javax.swing.JComboBox ttComboBox;
	private javax.swing.JLabel ttLabel;
	private javax.swing.JPanel ttPanel;

	public LCCAgregarDialog(LCCPlanCalendar calendar, Date date) {
		// A new Frame serves as owner so the dialog can be modal without an existing parent
		// window.
		super(new Frame(), true);
		initComponents();
		this.setTitle(Keys.get("Agregar_Detencion"));
		this.calendar = calendar;
		// Drops the placeholder strings set in initComponents before listing the subsystems, so
		// the combo box holds Subsystem objects that the save handler casts back.
		ssComboBox.removeAllItems();
		for (Subsystem ss : calendar.getSelected()) {
			ssComboBox.addItem(ss);
		}
		ttComboBox.removeAllItems();
		ttComboBox.addItem(TupleType.MP);
		ttComboBox.addItem(TupleType.DO);
		// SpinnerDateModel rejects an initial date outside START..END with
		// IllegalArgumentException; the arrows step the date by one day.
		inicioSpinner.setModel(new javax.swing.SpinnerDateModel(date, LCCMainInternalFrame.START, LCCMainInternalFrame.END, java.util.Calendar.DAY_OF_YEAR));
		// Duration in whole hours from 1 to 168, step 1; the integer arguments make the spinner
		// value an Integer, which the save handler unboxes.
		duracionSpinner.setModel(new javax.swing.SpinnerNumberModel(1, 1, 168, 1));
	}

	private void initComponents() {
		mainPanel = new javax.swing.JPanel();
		ssPanel = new javax.swing.JPanel();
		ssLabel = new javax.swing.JLabel();
		ssComboBox = new javax.swing.JComboBox();
		ttPanel = new javax.swing.JPanel();
		ttLabel = new javax.swing.JLabel();
		ttComboBox = new javax.swing.JComboBox();
		inicioPanel = new javax.swing.JPanel();
		inicioLabel = new javax.swing.JLabel();
		inicioSpinner = new javax.swing.JSpinner();
		duracionPanel = new javax.swing.JPanel();
		duracionLabel = new javax.swing.JLabel();
		duracionSpinner = new javax.swing.JSpinner();
		optionsPanel = new javax.swing.JPanel();
		botonGuardar = new javax.swing.JButton();
		botonCancelar = new javax.swing.JButton();
		addWindowListener(new java.awt.event.WindowAdapter() {
			@Override
			public void windowClosing(java.awt.event.WindowEvent evt) {
				closeDialog(evt);
			}
		});
		mainPanel.setLayout(new GridLayout(2, 2));
		ssPanel.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));
		ssLabel.setText("Equipo");
		ssPanel.add(ssLabel);
		// Placeholder strings, replaced in the constructor.
		ssComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		ssPanel.add(ssComboBox);
		mainPanel.add(ssPanel);
		ttPanel.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));
		ttLabel.setText("Tipo");
		ttPanel.add(ttLabel);
		ttComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		ttPanel.add(ttComboBox);
		mainPanel.add(ttPanel);
		inicioPanel.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));
		inicioLabel.setText("Fecha Inicio");
		inicioPanel.add(inicioLabel);
		inicioPanel.add(inicioSpinner);
		mainPanel.add(inicioPanel);
		duracionPanel.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));
		duracionLabel.setText("Duraci\u00f3n (h)");
		duracionPanel.add(duracionLabel);
		duracionPanel.add(duracionSpinner);
		mainPanel.add(duracionPanel);
		this.add(mainPanel, java.awt.BorderLayout.CENTER);
		optionsPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
		botonGuardar.setText("Guardar");
		botonGuardar.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				botonGuardarActionPerformed(evt);
			}
		});
		optionsPanel.add(botonGuardar);
		botonCancelar.setText("Cancelar");
		botonCancelar.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				botonCancelarActionPerformed(evt);
			}
		});
		optionsPanel.add(botonCancelar);
		this.add(optionsPanel, java.awt.BorderLayout.SOUTH);
		pack();
	}

	/**
	 * Closing through the window frame saves nothing.
	 */
	private void closeDialog(java.awt.event.WindowEvent evt) {
		this.setVisible(false);
		this.dispose();
	}

	/**
	 * Reads the four inputs, then updates both the subsystem's tuple list and the schedule, since
	 * neither store updates the other.
	 */
	private void botonGuardarActionPerformed(java.awt.event.ActionEvent evt) {
		Subsystem ss = (Subsystem) ssComboBox.getSelectedItem();
		TupleType tt = (TupleType) ttComboBox.getSelectedItem();
		int duracion = (Integer) duracionSpinner.getValue();
		Date from = (Date) inicioSpinner.getValue();

		// Hours become milliseconds in long arithmetic, for example 3 h gives 3 * 3600 * 1000 =
		// 10,800,000.
		Tuple t = new Tuple(from, duracion * 3600L * 1000L);
		t.setTupleType(tt);
		// The list passed is the calendar's own map entry, so any change addTuple makes to it is
		// seen by later getSubsystemTuples calls, including a later delete.
		OverlapFilter.addTuple(t, calendar.getSubsystemTuples(ss), IITDateComparator.getInstance());
		LCCContact contact = new LCCContact(ss);
		// A new contact is made for each save, while the LCCPlanCalendar constructor shares one
		// per subsystem.
		LCCAppointment app = new LCCAppointment(t, contact);
		calendar.getSchedule().getItems().add(app);
		this.dispose();
	}

	private void botonCancelarActionPerformed(java.awt.event.ActionEvent evt) {
		this.dispose();
	}

	/**
	 * Because the dialog is modal, setVisible(true) blocks the caller until a button or the window
	 * close disposes it; the null argument centers it on the screen.
	 */
	public void showMe() {
		setSize(new java.awt.Dimension(600, 300));
		setLocationRelativeTo(null);
		setVisible(true);
	}
}

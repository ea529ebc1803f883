/*
 * A modal form for adding an item to the forecast calendar. The constructor builds the widgets,
 * then fills the combo boxes from the calendar's selected subsystems and from those selected tuple
 * types the user may edit. It also bounds the start and duration spinners. Saving builds a tuple
 * from the start and duration, sends it to OverlapFilter together with the subsystem's tuples, and
 * adds a new appointment to the calendar's schedule.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.options.agregar;

import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.opm.budget.data.BudgetDataManager;
import cl.cgs.opm.budget.ide.dialog.forecast.calendar.ForecastCalendar;
import cl.cgs.opm.budget.ide.dialog.forecast.data.BudgetAppointment;
import cl.cgs.opm.budget.ide.dialog.forecast.data.BudgetContact;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.filter.IITDateComparator;
import cl.cgs.rmes.imported.tupleIO.OverlapFilter;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.Calendar;
import java.util.Date;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.SpinnerNumberModel;

public class AgregarForm extends Dialog{
	private final ForecastCalendar calendar;
	
	public AgregarForm(ForecastCalendar calendar,Date date){
		// Uses a new, unshown Frame as the owner, with modal set to true.
		super(new Frame(),true);
		// Must run first, because it creates the combo boxes and spinners that the lines below
		// fill. Without it, those fields are null.
		initComponents();
		setTitle(Keys.get("Agregar_Detencion"));
		this.calendar=calendar;
		
		// Replaces the placeholder items set in initComponents.
		ssComboBox.removeAllItems();
		for(Subsystem ss:calendar.getSelectedSubsystems())
			ssComboBox.addItem(ss);

		ttComboBox.removeAllItems();
		// Only tuple types the user can edit are offered. If none qualify, the box stays empty and
		// Guardar does nothing.
		for(TupleType tt:calendar.getSelectedTupleTypes()){
			if(BudgetDataManager.getInstance().canEditTupleType(tt))
			ttComboBox.addItem(tt);
		}

		// The start date is bounded by forecastStart and budgetEnd and steps by day.
		// SpinnerDateModel throws IllegalArgumentException when the initial date lies outside
		// these bounds.
		inicioSpinner.setModel(new SpinnerDateModel(date,BudgetDataController.forecastStart,BudgetDataController.budgetEnd,Calendar.DAY_OF_YEAR));
		// The duration is in hours, from 1 to 168, with a step of 1.
		duracionSpinner.setModel(new SpinnerNumberModel(1,1,168,1));
	}

	private void initComponents() {
		//Genero todos los componentes
		mainPanel = new JPanel();
		ssPanel = new JPanel();
		ssLabel = new JLabel();
		ssComboBox = new JComboBox();
		ttPanel = new JPanel();
		ttLabel = new JLabel();
		ttComboBox = new JComboBox();
		inicioPanel = new JPanel();
		inicioLabel = new JLabel();
		inicioSpinner = new JSpinner();
		duracionPanel = new JPanel();
		duracionLabel = new JLabel();
		duracionSpinner = new JSpinner();
		optionsPanel = new JPanel();
		botonGuardar = new JButton();
		botonCancelar = new JButton();

		//Configuro el padre
		this.addWindowListener(new java.awt.event.WindowAdapter() {
			@Override
			public void windowClosing(java.awt.event.WindowEvent evt) {
				closeDialog(evt);
			}
		});

		// The two-by-two grid holds the four field panels in the order they are added.
		mainPanel.setLayout(new GridLayout(2,2));
		
		ssPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		ssLabel.setText("Equipo");
		ssPanel.add(ssLabel);
		// Placeholder entries that the constructor replaces.
		ssComboBox.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		ssPanel.add(ssComboBox);
		
		mainPanel.add(ssPanel);
		
		ttPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		ttLabel.setText("Tipo");
		ttPanel.add(ttLabel);
		ttComboBox.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		ttPanel.add(ttComboBox);

		mainPanel.add(ttPanel);
		
		inicioPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		inicioLabel.setText("Fecha Inicio");
		inicioPanel.add(inicioLabel);
		inicioPanel.add(inicioSpinner);
		
		mainPanel.add(inicioPanel);
		
		duracionPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		duracionLabel.setText("Duración (h)");
		duracionPanel.add(duracionLabel);
		duracionPanel.add(duracionSpinner);
		
		mainPanel.add(duracionPanel);

		add(mainPanel, BorderLayout.CENTER);

		optionsPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

		botonGuardar.setText("Guardar");
		botonGuardar.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				botonGuardarActionPerformed(evt);
			}
		});
		optionsPanel.add(botonGuardar);

		botonCancelar.setText("Cancelar");
		botonCancelar.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				botonCancelarActionPerformed(evt);
			}
		});
		optionsPanel.add(botonCancelar);

		add(optionsPanel, BorderLayout.SOUTH);

		pack();
	}

	/**
	 * Runs when the window is closed, hiding and then releasing the dialog.
	 */
	private void closeDialog(WindowEvent evt) {
		setVisible(false);
		dispose();
	}

	private void botonGuardarActionPerformed(ActionEvent evt) {
		// With empty combo boxes these are null, and nothing is saved.
		Subsystem ss=(Subsystem) ssComboBox.getSelectedItem();
		TupleType tt=(TupleType) ttComboBox.getSelectedItem();
		if(ss==null || tt==null)
			return;
		int duracion=(int)duracionSpinner.getValue();
		Date from=(Date)inicioSpinner.getValue();
		// Converts hours to milliseconds in long arithmetic. For example, 24 h gives 24*3600*1000
		// = 86,400,000 ms.
		Tuple t=new Tuple(from,duracion*3600L*1000L);
		t.setTupleType(tt);
		//check overlap
		OverlapFilter.addTuple(t, ss.getTuples(),IITDateComparator.getInstance());
		BudgetContact contact=new BudgetContact(ss);
		BudgetAppointment app=new BudgetAppointment(t, contact,calendar);
		// Adding the appointment to the schedule's items places it in the calendar, tied to the
		// subsystem through the contact.
		calendar.getSchedule().getItems().add(app);
		this.dispose();
	}

	private void botonCancelarActionPerformed(ActionEvent evt) {
		this.dispose();
	}


	
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JButton botonCancelar;
	private JButton botonGuardar;
	private JLabel duracionLabel;
	private JPanel duracionPanel;
	private JSpinner duracionSpinner;
	private JLabel inicioLabel;
	private JPanel inicioPanel;
	private JSpinner inicioSpinner;
	private JPanel mainPanel;
	private JPanel optionsPanel;
	private JComboBox ssComboBox;
	private JLabel ssLabel;
	private JPanel ssPanel;
	private JComboBox ttComboBox;
	private JLabel ttLabel;
	private JPanel ttPanel;
	// End of variables declaration//GEN-END:variables
	
	public void showMe(){
		// Overrides the size chosen by pack with 600×300 and centers the dialog on the screen.
		// Because the dialog is modal, setVisible blocks until it is disposed.
		this.setSize(new Dimension(600,300));
		this.setLocationRelativeTo(null);
		this.setVisible(true);
		
	}

	
	

}

/*
 * Modal dialog for creating a new goal or editing an existing one. It has a name field, a
 * Numerical/Percentual type combo and a table of GoalRow entries (start date, end date, goal
 * value) held in a GoalRowTableModel. The constructor builds the widgets, applies translated texts
 * and then loads either the given goal's rows or an empty model. The type combo's listeners keep
 * the table model's percentual flag in step with the selection, and the add and remove buttons
 * change the model's rows. Save validates the input, then either registers a new goal with the
 * GoalManager or writes name, rows and type back into the given goal, and disposes the dialog.
 */
package cl.cgs.rmes.ide.goals.dialog;

import cl.cgs.rmes.ide.goals.Goal;
import cl.cgs.rmes.ide.goals.GoalManager;
import cl.cgs.rmes.ide.goals.GoalRow;
import cl.cgs.rmes.ide.goals.GoalRowTableModel;
import cl.cgs.rmes.ide.goals.GoalType;
import cl.cgs.rmes.ide.utilities.validator.ValidatorJTable;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.date.DateUtilities;
import cl.cgs.rmes.utilities.table.DefaultTableCellEditor;
import cl.cgs.rmes.utilities.table.DefaultTableCellRenderer;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Date;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class GoalAddDialog extends JDialog {

	private final GoalManager goalManager;
	/**
	 * The goal being edited, or null when a new one is being created.
	 */
	private Goal goal;
	/**
	 * Model installed by initValues; comboBoxGoalTypeItemStateChanged can later put a different
	 * model on the table without updating this field, so the handlers read tableGoals.getModel()
	 * instead.
	 */
	private GoalRowTableModel tableModel;
	private ValidatorJTable validatorTableGoals;
	/**
	 * True only when a goal was passed in; on save it chooses between addGoal and updating the
	 * goal in place.
	 */
	private boolean modifying = false;
	/**
	 * Combo index of the Percentual entry (entries are Numerical, then Percentual), compared with
	 * the selection in comboBoxGoalTypeItemStateChanged; numeric below is the Numerical index.
	 */
	int percentual = 1;
	int numeric = 0;

	// Variables declaration - do not modify
	private javax.swing.JButton buttonAdd;
	private javax.swing.JButton buttonCancel;
	private javax.swing.JButton buttonRemove;
	private javax.swing.JButton buttonSave;
	private javax.swing.JComboBox comboBoxGoalType;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JPanel jPanel2;
	private javax.swing.JLabel labelName;
	private javax.swing.JLabel labelType;
	private javax.swing.JPanel panelButtons;
	private javax.swing.JPanel panelButtonsGoals;
	private javax.swing.JPanel panelMain;
	private javax.swing.JScrollPane scrollPanelTableGoals;
	private javax.swing.JTable tableGoals;
	private javax.swing.JTextField textFieldName;
	
	public GoalAddDialog(Window owner, GoalManager gm,
	        Goal goal) {
		super(owner, Keys.get("Agregar_Meta"), JDialog.ModalityType.APPLICATION_MODAL);

		goalManager = gm;
		this.goal = goal;
		// initComponents must run first because the next two calls use the widgets it creates.
		initComponents();
		initI18NResources();
		initValues();
	}

	private void initI18NResources() {
		// Replaces the title given to the super constructor; the label and button texts replace
		// the bracketed placeholders set in initComponents.
		this.setTitle(Utilities.getString("Administrador_de_Metas"));

		labelName.setText(Keys.Nombre);
		labelType.setText(Keys.Tipo);
		buttonSave.setText(Keys.Guardar);
		buttonCancel.setText(Keys.Cancelar);

	}

	/**
	 * Inicializa los valores de la clase.
	 */
	private void initValues() {
		// Combo index to select at the end; it stays 1 (Percentual) for a new goal, so new goals
		// start percentual with the combo locked until the first row is added.
		int index = 1;

		this.setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
		// The dialog uses DO_NOTHING_ON_CLOSE, so the close box disposes it only after the user
		// answers yes.
		this.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				int option;
				option = Utilities.showYesNoQuestion(null, Utilities.getString("¿Está seguro que desea cerrar?"));
				if (option == JOptionPane.YES_OPTION) {
					GoalAddDialog.this.setVisible(false);
					GoalAddDialog.this.dispose();
				}
			}
		});
		validatorTableGoals = new ValidatorJTable(tableGoals);
		if (goal != null) {
			tableModel = new GoalRowTableModel(goal.getGoalRowListCopy(), false);
			index = goal.getGoalType().equals(GoalType.Percentual) ? 1 : 0;
			textFieldName.setText(goal.getName());
			modifying = true;
			comboBoxGoalType.setEnabled(true);
		} else {
			// The new model starts with percentual false even though index 1 is selected later;
			// setSelectedIndex(1) moves the selection from the default 0, and its action event
			// then sets the flag to true.
			tableModel = new GoalRowTableModel(null, false);
			textFieldName.setText("");
			modifying = false;
			comboBoxGoalType.setEnabled(false);
		}

		tableGoals.setModel(tableModel);
		tableGoals.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(tableModel));
		tableGoals.setDefaultEditor(Object.class, new DefaultTableCellEditor(tableModel));
		tableGoals.getTableHeader().setReorderingAllowed(false);

		// The combo model is set after the listeners from initComponents are attached, so
		// setSelectedIndex fires them whenever the index differs from the first entry; index 0
		// fires nothing and leaves the table model's flag as it was built.
		comboBoxGoalType
		        .setModel(new javax.swing.DefaultComboBoxModel(
		                new String[] {GoalType.Numerical.getName(), GoalType.Percentual.getName() }));
		comboBoxGoalType.setSelectedIndex(index);

	}

	public void showMe() {
		Dimension d;
		// Uses 40% of the screen in each direction, centred; because the dialog is
		// application-modal, setVisible blocks until the dialog is hidden, so showMe returns after
		// save, cancel or a confirmed close.
		d = Utilities.getRelativeSizeFromScreen(0.4d, 0.4d);
		this.setSize(d);
		this.setLocationRelativeTo(null);
		this.setVisible(true);
	}
	
	/*
	 * Sets all goal values of the table to zero
	 */

	private void clearGoalValue() {
		GoalRowTableModel model;
		model = (GoalRowTableModel)tableGoals.getModel();

		// Uses setValueAt on the table's current model for every row; an empty table is left
		// unchanged.
		for (int i = 0; i < model.getRowCount(); i++) {
			model.setValueAt(0.0d, i, GoalRowTableModel.GOAL);
		}
	}
	/**
	 * This method is called from within the constructor to initialize the form.
	 * WARNING: Do NOT modify this code. The content of this method is always regenerated by the Form Editor.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">
	private void initComponents() {

		panelMain = new javax.swing.JPanel();
		jPanel1 = new javax.swing.JPanel();
		labelName = new javax.swing.JLabel();
		textFieldName = new javax.swing.JTextField();
		labelType = new javax.swing.JLabel();
		comboBoxGoalType = new javax.swing.JComboBox();
		jPanel2 = new javax.swing.JPanel();
		scrollPanelTableGoals = new javax.swing.JScrollPane();
		tableGoals = new javax.swing.JTable();
		panelButtonsGoals = new javax.swing.JPanel();
		buttonAdd = new javax.swing.JButton();
		buttonRemove = new javax.swing.JButton();
		panelButtons = new javax.swing.JPanel();
		buttonSave = new javax.swing.JButton();
		buttonCancel = new javax.swing.JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);

		panelMain.setLayout(new javax.swing.BoxLayout(panelMain, javax.swing.BoxLayout.Y_AXIS));

		jPanel1.setMaximumSize(new java.awt.Dimension(32767, 30));
		jPanel1.setMinimumSize(new java.awt.Dimension(0, 30));
		jPanel1.setPreferredSize(new java.awt.Dimension(400, 30));
		jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

		labelName.setText("<Nombre:>");
		jPanel1.add(labelName);

		textFieldName.setMinimumSize(new java.awt.Dimension(4, 25));
		textFieldName.setPreferredSize(new java.awt.Dimension(150, 25));
		jPanel1.add(textFieldName);

		labelType.setText("<Tipo:>");
		jPanel1.add(labelType);

		comboBoxGoalType.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				comboBoxGoalTypeItemStateChanged(evt);
			}
		});
		comboBoxGoalType.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				comboBoxGoalTypeActionPerformed(evt);
			}
		});
		jPanel1.add(comboBoxGoalType);

		panelMain.add(jPanel1);

		jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("Metas")));
		jPanel2.setLayout(new javax.swing.BoxLayout(jPanel2, javax.swing.BoxLayout.LINE_AXIS));

		// Placeholder model; initValues replaces it with a GoalRowTableModel.
		tableGoals.setModel(new javax.swing.table.DefaultTableModel(new Object[][] { { null, null, null, null },
		        { null, null, null, null }, { null, null, null, null }, { null, null, null, null } }, new String[] {
		        "Title 1", "Title 2", "Title 3", "Title 4" }));
		scrollPanelTableGoals.setViewportView(tableGoals);

		jPanel2.add(scrollPanelTableGoals);

		panelMain.add(jPanel2);

		panelButtonsGoals.setMaximumSize(new java.awt.Dimension(32767, 30));
		panelButtonsGoals.setMinimumSize(new java.awt.Dimension(0, 30));
		panelButtonsGoals.setPreferredSize(new java.awt.Dimension(400, 60));
		panelButtonsGoals.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

		buttonAdd.setText("+");
		buttonAdd.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonAddActionPerformed(evt);
			}
		});
		panelButtonsGoals.add(buttonAdd);

		buttonRemove.setText("-");
		buttonRemove.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonRemoveActionPerformed(evt);
			}
		});
		panelButtonsGoals.add(buttonRemove);

		panelMain.add(panelButtonsGoals);

		getContentPane().add(panelMain, java.awt.BorderLayout.CENTER);

		panelButtons.setMaximumSize(new java.awt.Dimension(32767, 30));
		panelButtons.setMinimumSize(new java.awt.Dimension(0, 30));
		panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

		buttonSave.setText("<Guardar>");
		buttonSave.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonSaveActionPerformed(evt);
			}
		});
		panelButtons.add(buttonSave);

		buttonCancel.setText("<Cancelar>");
		buttonCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonCancelActionPerformed(evt);
			}
		});
		panelButtons.add(buttonCancel);

		getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

		pack();
	}// </editor-fold>

	private void buttonAddActionPerformed(java.awt.event.ActionEvent evt) {
		double goalLocal;
		GoalRow row;
		GoalRowTableModel tableModel;
		Date dateGoal;
		long initDate;
		long endDate;

		// The default value depends on the type: index 0 (Numerical) gives 100.0, and Percentual
		// gives 1.0, the same maximum that save checks for percentual goals.
		goalLocal = comboBoxGoalType.getSelectedIndex() == 0 ? 100.0d : 1.0d;
		dateGoal = new Date();
		// Start and end are both today at midnight, so save rejects a freshly added row as having
		// identical dates until one of them is edited.
		initDate = DateUtilities.setHourMinutesSecondsMilisToZero(dateGoal).getTime();
		endDate = DateUtilities.setHourMinutesSecondsMilisToZero(dateGoal).getTime();
		row = new GoalRow(initDate, endDate, goalLocal);
		tableModel = (GoalRowTableModel) tableGoals.getModel();

		tableModel.addRow(row);
		tableModel.fireTableStructureChanged();

		// Adding a row unlocks the type combo, which initValues disabled for a new goal.
		comboBoxGoalType.setEnabled(true);

	}

	private void comboBoxGoalTypeActionPerformed(java.awt.event.ActionEvent evt) {
		GoalRowTableModel model;
		boolean percentual;
		model = (GoalRowTableModel) tableGoals.getModel();
		// Index 0 means Numerical and any other index means Percentual; the flag goes on whichever
		// model the table holds now, which after an item event may be the model just installed by
		// comboBoxGoalTypeItemStateChanged.
		percentual = comboBoxGoalType.getSelectedIndex() != 0;
		model.setPercentual(percentual);
		model.fireTableStructureChanged();

	}
	private void buttonCancelActionPerformed(java.awt.event.ActionEvent evt) {
		int option = Utilities.showYesNoQuestion(this, Utilities.getString("Esta_seguro_que_desea_cancelar"));
		if (option == JOptionPane.YES_OPTION) {
			this.setVisible(false);
			this.dispose();
		}
	}

	private void buttonSaveActionPerformed(java.awt.event.ActionEvent evt) {

		boolean percentual;
		boolean maxValueError;
		boolean textEmpty;
		boolean tableEmptyRows;
		String goalName;
		GoalRowTableModel model;
		GoalType goalType;
		List<GoalRow> rows;
		List<Goal> list;

		// Commits a cell that is still being edited, so its value is in the model before
		// validation reads it.
		if (tableGoals.isEditing()) {
			tableGoals.getCellEditor().stopCellEditing();
		}

		percentual = comboBoxGoalType.getSelectedIndex() != 0;
		// Only an empty string counts as empty; a name made of spaces passes.
		textEmpty = textFieldName.getText() == null || textFieldName.getText().isEmpty();
		tableEmptyRows = validatorTableGoals.isTableEmptyRows();

		// The checks run in this order: percentual range, empty name, empty table, identical
		// dates, start after end; the first failure shows a message and returns with the dialog
		// still open.
		if (percentual) { // 1 Significa que el jcombo tiene seleccion el valor porcentual
			// The validator is given column 2 and a maximum of 1.0.
			maxValueError = validatorTableGoals.isDoubleMaxValueGraterThanCheck(2, 1.0d);

			if (maxValueError) {
				Utilities.showInfo(this ,
				         "La meta es porcentual, los valores deben variar entre 0 y 100.\n"
				                + "Existe al menos un valor fuera de rango, corrija antes de guardar");
				return;
			}
		}
		if (textEmpty) {
			Utilities.showInfo(this, "El nombre de la meta no puede estar vacío");
			return;
		}

		if (tableEmptyRows) {
			Utilities.showInfo(this, "Debe tener al menos un elemento en la tabla");
			return;
		}
		goalName = textFieldName.getText();
		model = (GoalRowTableModel) tableGoals.getModel();
		goalType = comboBoxGoalType.getSelectedIndex() == 0 ? GoalType.Numerical : GoalType.Percentual;
		rows = model.getRows();

		// Validacion basica de fecha inicial, menor a fecha final.
		for (GoalRow goalRow : rows) {
			// Rows that still hold the equal default dates from buttonAdd are caught here.
			if (goalRow.getFechaInicio() == goalRow.getFechaTermino()) {
				Utilities.showInfo(this, "Existen elementos que contienen fecha inicial y final identicas");
				return;
			}
		}

		// Rows that get past the previous loop and this one have a start strictly before their
		// end.
		for (GoalRow goalRow : rows) {
			if (goalRow.getFechaInicio() > goalRow.getFechaTermino() || goalRow.getFechaTermino() < goalRow
			        .getFechaInicio()) {
				Utilities.showInfo(this, "Fecha inicial no debe ser mayor a fecha final");
				return;
			}
		}

		// Si estoy agregando una nueva meta
		if (!modifying) {  
			// Names are compared ignoring case, so Ventas and VENTAS clash; only new goals are
			// checked, so an edit may rename a goal to a name that already exists.
			list = goalManager.getGoalList();
			for (Goal data : list) {
				if (data.getName().equalsIgnoreCase(goalName)) {
					Utilities.showInfo(this ,
					      "El nombre " + goalName + " ya existe.Por favor escriba otro nombre");
					return;
				}
			}

			goalManager.addGoal(goalName, goalType, rows);
		}
		// Si estoy modificando una meta
		else {
			// Editing changes the passed-in goal object itself; GoalManager is not called on this
			// path.
			goal.setName(goalName);
			goal.setGoalRowList(rows);
			goal.setGoalType(goalType);
		}
		this.setVisible(false);
		this.dispose();

	}

	private void buttonRemoveActionPerformed(java.awt.event.ActionEvent evt) {
		// No row sorter is installed, so the selected view row is also the index in the list
		// returned by getRows, which is edited directly before the structure change makes the
		// table redraw.
		if (validatorTableGoals.isSelectedRowVoid()) {
			Utilities.showInfo(this,"Debe seleccionar una fila");
			return;
		}

		int selectedRow;

		selectedRow = tableGoals.getSelectedRow();

		GoalRowTableModel model = (GoalRowTableModel) tableGoals.getModel();
		model.getRows().remove(selectedRow);
		model.fireTableStructureChanged();

	}
	


	private void comboBoxGoalTypeItemStateChanged(java.awt.event.ItemEvent evt) {
		
		// Only edits react here; for a new goal the action listener alone tracks the type. The
		// method runs for each item event of a change, deselect and select alike.
		if(goal != null ){
			GoalRowTableModel model = (GoalRowTableModel) tableGoals.getModel();
			// Switching a stored Numerical goal to Percentual installs a new model built from the
			// goal's stored rows, so rows added, removed or edited in the table before the switch
			// are not carried into it.
			if ((goal.getGoalType().equals(GoalType.Numerical) && comboBoxGoalType.getSelectedIndex() == percentual)) {
							
				model = new GoalRowTableModel(goal.getGoalRowListCopy(), true);
				tableGoals.setModel(model);
				
			}
			// Switching a stored Percentual goal to Numerical keeps the current model and only
			// clears its flag; any other combination changes nothing here except the renderer and
			// editor.
			if ((goal.getGoalType().equals(GoalType.Percentual) && comboBoxGoalType.getSelectedIndex() == numeric)) {
				model.setPercentual(false);
				model.fireTableDataChanged();
				model.fireTableStructureChanged();
				}
				// The renderer and editor are rebuilt around whichever model the table now uses,
				// since each is constructed with a specific model.
				tableGoals.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(model));
				tableGoals.setDefaultEditor(Object.class, new DefaultTableCellEditor(model));
			}
		

	}

}

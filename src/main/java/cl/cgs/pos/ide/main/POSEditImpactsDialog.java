/*
 * Runs a modal dialog that edits a POSFraction's impact mode (manual or by flow) and the impact of
 * each of its elements, shown in a table backed by a POSConfigureImpactsTableModel built from that
 * fraction. The radio buttons switch the model's mode and reload its rows. In manual mode a text
 * field and button assign one typed percentage to every selected row. The count and sum labels are
 * refreshed from the model whenever it fires a change. Accepting validates the model first; only
 * then is the mode written to the fraction, together with the rows in manual mode, and a
 * POSException keeps the dialog open with the error shown.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.math.distributions.tools.Probability;
import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.POSFraction;
import cl.cgs.pos.core.main.POSImpactMode;
import cl.cgs.pos.ide.model.table.POSProbabilityTableCellEditor;
import cl.cgs.pos.ide.model.table.POSProbabilityTableCellRenderer;
import cl.cgs.pos.ide.model.table.POSStringTableCellRenderer;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class POSEditImpactsDialog extends JDialog {

	/**
	 * The fraction being edited in place; it is changed only by buttonOkActionPerformed, after
	 * model.check() passes.
	 */
	private POSFraction fraction;
	/**
	 * Table model created in initValues from the fraction; every later edit, mode switch and sum
	 * goes through it.
	 */
	private POSConfigureImpactsTableModel model;

	/** Creates new form POSEditImpactsDialog */
	public POSEditImpactsDialog(Window parent, POSFraction fraction) {
		// APPLICATION_MODAL blocks input to the application's other windows while the dialog is
		// shown, so showMe returns only after dispose.
		super(parent, POSKey.Editar_Impactos, Dialog.ModalityType.APPLICATION_MODAL);
		this.fraction = fraction;

		// The order matters: initI18NResources and initValues dereference the widgets and borders
		// that initComponents creates, and initValues must run last because it installs the real
		// table model.
		initComponents();
		initI18NResources();
		initValues();
	}

	/**
	 * Replaces the bracketed placeholder texts set in initComponents with the localized POSKey
	 * texts.
	 */
	private void initI18NResources() {
		radioManual.setText(POSKey.Manual);
		radioFlow.setText(POSKey.Por_Flujo);

		labelSumImpKey.setText(POSKey.Sum_Impactos + ": ");

		buttonOk.setText(POSKey.Aceptar);
		buttonCancel.setText(POSKey.Cancelar);

		TitledBorder border = null;

		// The casts hold only because initComponents gives panelNorth and panelCenter titled
		// borders; any other border type would throw ClassCastException here.
		border = (TitledBorder) panelNorth.getBorder();
		border.setTitle(POSKey.Tipo);

		border = (TitledBorder) panelCenter.getBorder();
		border.setTitle(POSKey.Impactos);

		// Only the key text is set here; the colon after it is the separate labelCountKeyPoints
		// label.
		labelCountKey.setText(POSKey.get2("Elementos"));
	}

	/**
	 * Groups the radio buttons, selects the one matching the fraction's mode, swaps in the real
	 * table model and wires the listeners that keep the labels and setter widgets in step.
	 */
	private void initValues() {
		ButtonGroup group = new ButtonGroup();
		group.add(radioManual);
		group.add(radioFlow);

		// *****************************************************************
		// Definidor
		// *****************************************************************

		POSImpactMode impactMode = fraction.getImpactMode();
		// The selection mirrors the fraction's current mode. Any other value, null included,
		// throws, so the dialog cannot be built for such a fraction.
		if (impactMode == POSImpactMode.MANUAL) {
			radioManual.setSelected(true);
		} else if (impactMode == POSImpactMode.FLOW) {
			radioFlow.setSelected(true);
		} else {
			throw new RuntimeException("ImpactMode desconocido: " + impactMode);
		}

		// *****************************************************************
		// Tabla
		// *****************************************************************

		model = new POSConfigureImpactsTableModel(fraction);

		// Replaces the 4x4 placeholder DefaultTableModel that initComponents installed.
		table.setModel(model);

		// Renderers and editor are chosen by column class, so they apply to whichever columns the
		// model reports as String or Probability.
		table.setDefaultRenderer(String.class, new POSStringTableCellRenderer());
		table.setDefaultRenderer(Probability.class, new POSProbabilityTableCellRenderer(true));
		table.setDefaultEditor(Probability.class, new POSProbabilityTableCellEditor(
				true));
		TableUtilities.setDefaultActions(table);

		// The first call fills the labels for the initial rows; the listener then refreshes them
		// after cell edits and after every fireTableDataChanged.
		updateSumatory();
		model.addTableModelListener(new TableModelListener() {

			@Override
			public void tableChanged(TableModelEvent e) {
				updateSumatory();
			}
		});

		// *****************************************************************
		// Listeners
		// *****************************************************************
		radioManual.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				textImpactSetter.setEnabled(true);
				buttonImpactSettter.setEnabled(true);
			}
		});
		radioFlow.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				textImpactSetter.setEnabled(false);
				buttonImpactSettter.setEnabled(false);
			}
		});
	}

	/**
	 * Sizes the dialog, centers it on the screen (null reference component) and shows it; because
	 * the dialog is modal, this call blocks until it is disposed.
	 */
	public void showMe() {
		pack();
		setLocationRelativeTo(null);
		setVisible(true);

	}

	/**
	 * The model's long sum is divided by 10^8 before formatting with two decimals, so for example
	 * a sum of 50000000 becomes 0.5. The row count is shown as a plain integer.
	 */
	private void updateSumatory() {
		int n = model.getRowCount();
		long sum = model.getSumatory();
		double probDur = sum / 100000000.0;
		labelSumImpValue.setText(RmesNumberFormat.porcentualFormat(2, probDur));
		labelCountValue.setText(Integer.toString(n));
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		panelNorth = new javax.swing.JPanel();
		panelManual = new javax.swing.JPanel();
		radioManual = new javax.swing.JRadioButton();
		panelFlow = new javax.swing.JPanel();
		radioFlow = new javax.swing.JRadioButton();
		panelCenter = new javax.swing.JPanel();
		panelTableArea = new javax.swing.JPanel();
		scrollTable = new javax.swing.JScrollPane();
		table = new javax.swing.JTable();
		panelImpactSetterArea = new javax.swing.JPanel();
		labelImpactSetter = new javax.swing.JLabel();
		textImpactSetter = new javax.swing.JTextField();
		jLabel1 = new javax.swing.JLabel();
		buttonImpactSettter = new javax.swing.JButton();
		panelInfoArea = new javax.swing.JPanel();
		panelInfoAreaLeft = new javax.swing.JPanel();
		labelCountKey = new javax.swing.JLabel();
		labelCountKeyPoints = new javax.swing.JLabel();
		labelCountValue = new javax.swing.JLabel();
		panelInfoAreaRight = new javax.swing.JPanel();
		labelSumImpKey = new javax.swing.JLabel();
		labelCountKeyPoints1 = new javax.swing.JLabel();
		labelSumImpValue = new javax.swing.JLabel();
		panelButtons = new javax.swing.JPanel();
		panelButtonsLeft = new javax.swing.JPanel();
		panelButtonsRight = new javax.swing.JPanel();
		buttonOk = new javax.swing.JButton();
		buttonCancel = new javax.swing.JButton();

		// Closing the window disposes it exactly as Cancel does, without touching the fraction's
		// mode.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		panelNorth.setBorder(javax.swing.BorderFactory.createTitledBorder("<Tipo>"));
		panelNorth.setLayout(new javax.swing.BoxLayout(panelNorth, javax.swing.BoxLayout.Y_AXIS));

		panelManual.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

		radioManual.setText("<Manual>");
		radioManual.setMaximumSize(new java.awt.Dimension(100, 23));
		radioManual.setMinimumSize(new java.awt.Dimension(100, 23));
		radioManual.setPreferredSize(new java.awt.Dimension(100, 23));
		// Forwards to radioManualActionPerformed, which puts the model into manual mode; the
		// listener added in initValues handles the setter widgets.
		radioManual.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				radioManualActionPerformed(evt);
			}
		});
		panelManual.add(radioManual);

		panelNorth.add(panelManual);

		panelFlow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

		radioFlow.setText("<Por Flujo>");
		radioFlow.setMaximumSize(new java.awt.Dimension(100, 23));
		radioFlow.setMinimumSize(new java.awt.Dimension(100, 23));
		radioFlow.setPreferredSize(new java.awt.Dimension(100, 23));
		radioFlow.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				radioFlowActionPerformed(evt);
			}
		});
		panelFlow.add(radioFlow);

		panelNorth.add(panelFlow);

		getContentPane().add(panelNorth, java.awt.BorderLayout.PAGE_START);

		panelCenter.setBorder(javax.swing.BorderFactory.createTitledBorder("<Impactos>"));
		panelCenter.setLayout(new java.awt.BorderLayout());

		panelTableArea.setLayout(new java.awt.BorderLayout());

		scrollTable.setPreferredSize(new java.awt.Dimension(452, 250));

		// Placeholder model only; initValues replaces it with POSConfigureImpactsTableModel.
		table.setModel(new javax.swing.table.DefaultTableModel(new Object[][] {
				{ null, null, null, null }, { null, null, null, null }, { null, null, null, null },
				{ null, null, null, null } }, new String[] { "Title 1", "Title 2", "Title 3",
				"Title 4" }));
		scrollTable.setViewportView(table);

		panelTableArea.add(scrollTable, java.awt.BorderLayout.CENTER);

		panelImpactSetterArea.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

		labelImpactSetter.setText("Impacto");
		panelImpactSetterArea.add(labelImpactSetter);

		textImpactSetter.setColumns(10);
		textImpactSetter.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
		panelImpactSetterArea.add(textImpactSetter);

		jLabel1.setText("%");
		panelImpactSetterArea.add(jLabel1);

		buttonImpactSettter.setText("Asignar");
		buttonImpactSettter.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonImpactSettterActionPerformed(evt);
			}
		});
		panelImpactSetterArea.add(buttonImpactSettter);

		panelTableArea.add(panelImpactSetterArea, java.awt.BorderLayout.SOUTH);

		panelCenter.add(panelTableArea, java.awt.BorderLayout.CENTER);

		panelInfoArea.setLayout(new java.awt.BorderLayout());

		panelInfoAreaLeft.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

		labelCountKey.setText("<Elementos>");
		panelInfoAreaLeft.add(labelCountKey);

		labelCountKeyPoints.setText(":");
		panelInfoAreaLeft.add(labelCountKeyPoints);

		labelCountValue.setText("<elementos>");
		labelCountValue.setMaximumSize(new java.awt.Dimension(80, 14));
		labelCountValue.setMinimumSize(new java.awt.Dimension(80, 14));
		labelCountValue.setPreferredSize(new java.awt.Dimension(80, 14));
		panelInfoAreaLeft.add(labelCountValue);

		panelInfoArea.add(panelInfoAreaLeft, java.awt.BorderLayout.WEST);

		panelInfoAreaRight.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

		labelSumImpKey.setText("<Sum. Impactos>");
		panelInfoAreaRight.add(labelSumImpKey);

		labelCountKeyPoints1.setText(":");
		panelInfoAreaRight.add(labelCountKeyPoints1);

		labelSumImpValue.setText("<sum imp>");
		labelSumImpValue.setMaximumSize(new java.awt.Dimension(80, 14));
		labelSumImpValue.setMinimumSize(new java.awt.Dimension(80, 14));
		labelSumImpValue.setPreferredSize(new java.awt.Dimension(80, 14));
		panelInfoAreaRight.add(labelSumImpValue);

		panelInfoArea.add(panelInfoAreaRight, java.awt.BorderLayout.EAST);

		panelCenter.add(panelInfoArea, java.awt.BorderLayout.SOUTH);

		getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

		panelButtons.setLayout(new java.awt.BorderLayout());

		panelButtonsLeft.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
		panelButtons.add(panelButtonsLeft, java.awt.BorderLayout.WEST);

		panelButtonsRight.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

		buttonOk.setText("<Aceptar>");
		buttonOk.setMaximumSize(new java.awt.Dimension(100, 23));
		buttonOk.setMinimumSize(new java.awt.Dimension(100, 23));
		buttonOk.setPreferredSize(new java.awt.Dimension(100, 23));
		buttonOk.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonOkActionPerformed(evt);
			}
		});
		panelButtonsRight.add(buttonOk);

		buttonCancel.setText("<Cancelar>");
		buttonCancel.setMaximumSize(new java.awt.Dimension(100, 23));
		buttonCancel.setMinimumSize(new java.awt.Dimension(100, 23));
		buttonCancel.setPreferredSize(new java.awt.Dimension(100, 23));
		buttonCancel.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonCancelActionPerformed(evt);
			}
		});
		panelButtonsRight.add(buttonCancel);

		panelButtons.add(panelButtonsRight, java.awt.BorderLayout.EAST);

		getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

		pack();
	}

	/**
	 * model.check() runs before any write, so a failing check leaves the fraction unchanged and
	 * the dialog open. In manual mode the mode is set and updateNode copies the table's rows into
	 * the fraction. In flow mode only the mode is stored and the table's values are not written
	 * back.
	 */
	private void buttonOkActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			model.check();
			if (radioManual.isSelected()) {
				fraction.setImpactMode(POSImpactMode.MANUAL);
				model.updateNode(fraction);
			} else if (radioFlow.isSelected()) {
				fraction.setImpactMode(POSImpactMode.FLOW);
			}
			// Reached only when the check passed; initValues always leaves one radio selected, so
			// one of the branches above has run.
			dispose();
		} catch (POSException ex) {
			Utilities.showError(this, ex.getMessage());
		}
	}

	/**
	 * setMode changes how the model builds its rows, and updateData rebuilds them for that mode.
	 * fireTableDataChanged then repaints the table and, through the listener from initValues,
	 * refreshes the count and sum.
	 */
	private void radioFlowActionPerformed(
			java.awt.event.ActionEvent evt) {
		model.setMode(POSImpactMode.FLOW);
		model.updateData();
		model.fireTableDataChanged();
	}

	private void radioManualActionPerformed(
			java.awt.event.ActionEvent evt) {
		model.setMode(POSImpactMode.MANUAL);
		model.updateData();
		model.fireTableDataChanged();
	}

	private void buttonCancelActionPerformed(
			java.awt.event.ActionEvent evt) {
		dispose();
	}

	/**
	 * Assigns the typed percentage to every selected row. Empty text does nothing, and an empty
	 * selection only shows a warning.
	 */
	private void buttonImpactSettterActionPerformed(
			java.awt.event.ActionEvent evt) {
		String text = textImpactSetter.getText();
		if (text.isEmpty()) {
			return;
		}
		int[] vrows = table.getSelectedRows();
		if (vrows.length == 0) {
			Utilities.showWarn(this, POSKey.get2("Seleccione al menos un elemento de la tabla"));
			return;
		}
		try {
			// The user types just the number and the percent sign is appended here, so input "25"
			// is parsed as "25%", using the configured decimal separator.
			text = text + "%";
			char ds = Configuration.getInstance().getDecimalSeparator();
			Probability p = Probability
					.parse(text, 2, ds, true);
			for (int i = 0; i < vrows.length; i++) {
				// Selected indices are view indices, so each one is converted to a model index
				// before the model's row list is indexed.
				int mrow = table.convertRowIndexToModel(vrows[i]);
				model.getRows()
						.get(mrow)
						.setImpact(p.duplicate());
			}
			// Notifies the table of the changed rows so it repaints them.
			model.fireTableDataChanged();
			updateSumatory();
		} catch (ParseException ex) {
			Utilities.showWarn(this, POSKey.get2("Impacto con formato incorrecto"));
		}
	}

	/**
	 * Widgets created in initComponents; the constructor's later steps and the handlers rely on
	 * them being non-null.
	 */
	private javax.swing.JButton buttonCancel;
	private javax.swing.JButton buttonImpactSettter;
	private javax.swing.JButton buttonOk;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel labelCountKey;
	private javax.swing.JLabel labelCountKeyPoints;
	private javax.swing.JLabel labelCountKeyPoints1;
	private javax.swing.JLabel labelCountValue;
	private javax.swing.JLabel labelImpactSetter;
	private javax.swing.JLabel labelSumImpKey;
	private javax.swing.JLabel labelSumImpValue;
	private javax.swing.JPanel panelButtons;
	private javax.swing.JPanel panelButtonsLeft;
	private javax.swing.JPanel panelButtonsRight;
	private javax.swing.JPanel panelCenter;
	private javax.swing.JPanel panelFlow;
	private javax.swing.JPanel panelImpactSetterArea;
	private javax.swing.JPanel panelInfoArea;
	private javax.swing.JPanel panelInfoAreaLeft;
	private javax.swing.JPanel panelInfoAreaRight;
	private javax.swing.JPanel panelManual;
	private javax.swing.JPanel panelNorth;
	private javax.swing.JPanel panelTableArea;
	private javax.swing.JRadioButton radioFlow;
	private javax.swing.JRadioButton radioManual;
	private javax.swing.JScrollPane scrollTable;
	private javax.swing.JTable table;
	private javax.swing.JTextField textImpactSetter;
}

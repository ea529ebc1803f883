/*
 * A modal dialog that lists the given equipment in a table and lets the user set one capacity on
 * all of them or restore each to its original capacity. The constructor first builds the layout,
 * then replaces the placeholder texts with localized keys, then installs the real table model,
 * renderers and editor; the later steps overwrite what initComponents set, so this order matters.
 * The Set button checks the text field through CapacityVerifier and writes the parsed value into
 * every equipment object, then refreshes the table. The Close button refreshes the owner's data
 * and disposes the dialog, but only when no cell is being edited.
 */
package cl.cgs.pos.ide.model.flow;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.ide.model.table.POSDoubleTableCellEditor;
import cl.cgs.pos.ide.model.table.POSDoubleTableCellRenderer;
import cl.cgs.pos.ide.model.table.POSStringTableCellRenderer;
import cl.cgs.pos.ide.model.util.POSDoubleRangeType;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Dialog;
import java.text.ParseException;
import java.util.List;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.border.TitledBorder;

public class POSConfigureCapacityDialog extends javax.swing.JDialog {

	/**
	 * Owner of the dialog; its updateData is called from the Close button so that it shows the
	 * changed capacities.
	 */
	private POSManagerFlowDialog parent;
	/**
	 * The Set and Default buttons change these same equipment objects in place, so there is no
	 * separate save step.
	 */
	private List<POSEquipment> eqList;
	private POSConfigureCapacityTableModel model;
	/**
	 * Not installed on the text field as its input verifier; buttonSetActionPerformed calls it
	 * directly.
	 */
	private CapacityVerifier verifier;
	private javax.swing.JButton buttonClose;
	private javax.swing.JButton buttonDefault;
	private javax.swing.JButton buttonSet;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JPanel jPanel2;
	private javax.swing.JLabel labelCapacity;
	private javax.swing.JPanel panelButtons;
	private javax.swing.JPanel panelCapacity;
	private javax.swing.JPanel panelCenter;
	private javax.swing.JScrollPane scrollTable;
	private javax.swing.JTable table;
	private javax.swing.JTextField textCapacity;

	/**
	 * Used when there is no node name; the empty name leaves the title ending in ": ".
	 */
	POSConfigureCapacityDialog(POSManagerFlowDialog parent, List<POSEquipment> eqList) {
		this(parent, eqList, "");
	}

	POSConfigureCapacityDialog(POSManagerFlowDialog parent, List<POSEquipment> eqList, String name) {
		// APPLICATION_MODAL blocks the rest of the application, so setVisible in showMe does not
		// return until the dialog is hidden or disposed.
		super(parent, POSKey.Configurar_Capacidades + ": " + name, Dialog.ModalityType.APPLICATION_MODAL);
		this.parent = parent;
		this.eqList = eqList;
		initComponents();
		initI18NResources();
		initValues();
	}

	private void initI18NResources() {
		this.labelCapacity.setText(POSKey.Capacidad);
		this.buttonSet.setText(POSKey.Asignar);
		this.buttonDefault.setText(POSKey.Defecto);
		this.buttonClose.setText(POSKey.Cerrar);
		// The cast relies on the titled border that initComponents gave the scroll pane, so this
		// must run after it.
		TitledBorder border = (TitledBorder) this.scrollTable.getBorder();
		border.setTitle(POSKey.Equipos_detectados);
	}

	private void initValues() {
		this.verifier = new CapacityVerifier();
		this.model = new POSConfigureCapacityTableModel(this.eqList);
		// Replaces the four-column placeholder DefaultTableModel created in initComponents.
		this.table.setModel(this.model);
		this.table.setDefaultRenderer(String.class, new POSStringTableCellRenderer());
		// These replace JTable's default renderer and editor for Double and String columns; the
		// Double editor is limited by POSITIVE_NON_ZERO.
		this.table.setDefaultRenderer(Double.class, new POSDoubleTableCellRenderer(3));
		this.table.setDefaultEditor(Double.class, new POSDoubleTableCellEditor(3, POSDoubleRangeType.POSITIVE_NON_ZERO));
		TableUtilities.setDefaultActions(this.table);
	}

	public void showMe() {
		// Packing comes before centering so the position is computed from the final size; a null
		// component centers the dialog on the screen.
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
	}

	/**
	 * A POSException already carries a localized message, a ParseException gets a generic
	 * parse-error warning, and any other exception goes to the general exception display.
	 */
	private void showException(Exception e) {
		if (e instanceof POSException) {
			POSException ex = (POSException) e;
			Utilities.showWarn(this, ex.getI18NMessage());
		} else if (e instanceof ParseException) {
			Utilities.showWarn(this, POSKey.Error_de_parseo);
		} else {
			Utilities.showException(this, e);
		}
	}

	/**
	 * Keeps the outcome of the last check in fields: after verify returns false the caller reads
	 * getException, and after true it reads getCapacity.
	 */
	private class CapacityVerifier extends InputVerifier {

		private double capacity;
		private Exception ex;

		public double getCapacity() {
			return capacity;
		}

		public Exception getException() {
			return ex;
		}

		@Override
		public boolean verify(JComponent input) {
			String text = textCapacity.getText();
			try {
				double value = RmesNumberFormat.parse(text);
				// Zero and negative values are rejected. For example "0" leaves NaN and a
				// POSException, while 2.5 is stored and ex is cleared.
				if (value > 0) {
					this.capacity = value;
					this.ex = null;
				} else {
					this.capacity = Double.NaN;
					this.ex = new POSException(POSKey.La_capacidad_debe_ser_mayor_que_cero);
				}
			} catch (Exception e) {
				// A parse failure of any kind leaves capacity as NaN and keeps the exception so
				// showException can choose the message.
				this.capacity = Double.NaN;
				this.ex = e;
			}
			// The result depends only on ex, so capacity is NaN whenever this returns false.
			return (this.ex == null);
		}

	}

	/**
	 * Builds the static layout: the table in a titled scroll pane, a row with the label, text
	 * field and Set button on the left and the Default button on the right, and the Close button
	 * at the bottom. Every text set here is a placeholder that initI18NResources overwrites.
	 */
	private void initComponents() {

		panelCenter = new javax.swing.JPanel();
		scrollTable = new javax.swing.JScrollPane();
		table = new javax.swing.JTable();
		panelCapacity = new javax.swing.JPanel();
		jPanel1 = new javax.swing.JPanel();
		labelCapacity = new JLabel();
		textCapacity = new javax.swing.JTextField();
		buttonSet = new javax.swing.JButton();
		jPanel2 = new javax.swing.JPanel();
		buttonDefault = new javax.swing.JButton();
		panelButtons = new javax.swing.JPanel();
		buttonClose = new javax.swing.JButton();

		// Closing from the window frame disposes the dialog without calling parent.updateData,
		// which only the Close button does.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.Y_AXIS));

		scrollTable.setBorder(javax.swing.BorderFactory.createTitledBorder("<Equipos_detectados>"));
		scrollTable.setPreferredSize(new java.awt.Dimension(400, 300));

		table.setModel(new javax.swing.table.DefaultTableModel(new Object[][] { { null, null, null, null },
				{ null, null, null, null }, { null, null, null, null }, { null, null, null, null } },
				new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
		scrollTable.setViewportView(table);

		panelCenter.add(scrollTable);

		panelCapacity.setLayout(new java.awt.BorderLayout());

		labelCapacity.setText("<Capacidad>");
		labelCapacity.setMaximumSize(new java.awt.Dimension(90, 14));
		labelCapacity.setMinimumSize(new java.awt.Dimension(90, 14));
		labelCapacity.setPreferredSize(new java.awt.Dimension(90, 14));
		jPanel1.add(labelCapacity);

		textCapacity.setColumns(10);
		jPanel1.add(textCapacity);

		buttonSet.setText("<Asignar>");
		buttonSet.setMaximumSize(new java.awt.Dimension(90, 23));
		buttonSet.setMinimumSize(new java.awt.Dimension(90, 23));
		buttonSet.setPreferredSize(new java.awt.Dimension(90, 23));
		buttonSet.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonSetActionPerformed(evt);
			}
		});
		jPanel1.add(buttonSet);

		panelCapacity.add(jPanel1, java.awt.BorderLayout.WEST);

		buttonDefault.setText("<Defecto>");
		buttonDefault.setMaximumSize(new java.awt.Dimension(90, 23));
		buttonDefault.setMinimumSize(new java.awt.Dimension(90, 23));
		buttonDefault.setPreferredSize(new java.awt.Dimension(90, 23));
		buttonDefault.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonDefaultActionPerformed(evt);
			}
		});
		jPanel2.add(buttonDefault);

		panelCapacity.add(jPanel2, java.awt.BorderLayout.EAST);

		panelCenter.add(panelCapacity);

		getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

		panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

		buttonClose.setText("<Cerrar>");
		buttonClose.setMaximumSize(new java.awt.Dimension(90, 23));
		buttonClose.setMinimumSize(new java.awt.Dimension(90, 23));
		buttonClose.setPreferredSize(new java.awt.Dimension(90, 23));
		buttonClose.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonCloseActionPerformed(evt);
			}
		});
		panelButtons.add(buttonClose);

		getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

		pack();
	}

	private void buttonSetActionPerformed(java.awt.event.ActionEvent evt) {
		// A successful verify also stores the capacity read next, so the two calls must stay in
		// this order.
		if (this.verifier.verify(textCapacity)) {
			double capacity = this.verifier.getCapacity();
			// Every listed equipment receives the same value; entering 150 sets all of them to
			// 150, whatever they held before.
			for (POSEquipment eq : this.eqList) {
				eq.setCapacity(capacity);
			}
			// The whole table is refreshed because every row may have changed.
			this.model.fireTableDataChanged();
		} else {
			showException(verifier.getException());
		}
	}

	private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
		// While a cell edit is in progress the press is ignored, so the user must finish or cancel
		// that edit before the owner is refreshed and the dialog closes.
		if (!table.isEditing()) {
			this.parent.updateData();
			dispose();
		}
	}

	private void buttonDefaultActionPerformed(java.awt.event.ActionEvent evt) {
		// Each equipment goes back to its own getOriginalCapacity value, which undoes any value
		// written by Set.
		for (POSEquipment eq : this.eqList) {
			double realCapacity = eq.getOriginalCapacity();
			eq.setCapacity(realCapacity);
		}
		this.model.fireTableDataChanged();
	}
}

/*
 * Modal dialog that edits a single TimeMessure as one table row, with one integer column per
 * TimeMessureType. Edits go to a duplicate of the value passed in. showMe blocks until the dialog
 * is disposed, and getResult then returns that edited duplicate after OK, or null after Close,
 * Escape or closing the window. OK shows a warning and keeps the dialog open while the value is
 * zero.
 */
package cl.cgs.rmes.ide.periods.intervalcreator;

import cl.cgs.rmes.ide.periods.intervalcreator.model.TimeMessure;
import cl.cgs.rmes.ide.periods.intervalcreator.model.TimeMessureType;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.components.rmestable.RmesTableModelEditable;
import cl.cgs.rmes.utilities.components.rmestable.RmesTablePanel;
import cl.cgs.rmes.utilities.components.rmestable.editor.RmesCellEditor;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRenderer;
import cl.cgs.rmes.utilities.converter.IntegerConverter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventObject;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;

public class RmesCellEditorDialogEach extends JDialog {
	private TableModel tableModel;
	private RmesTablePanel tablePanel;
	// MODEL
	private TimeMessure value;
	// RESULT
	private TimeMessure result;

	public RmesCellEditorDialogEach(Window window, TimeMessure value) {
		super(window, Keys.get("Cada"), Dialog.ModalityType.APPLICATION_MODAL);
		// Duplicated so that table edits do not reach the caller's object. A cancelled dialog
		// therefore leaves the caller's value exactly as it was.
		this.value = value.duplicate();
		this.result = null;
		// initI18NResources and initValues touch the buttons and panels built in initComponents,
		// so they must run after it.
		initComponents();
		initI18NResources();
		initValues();

	}

	private void initI18NResources() {
		// Overwrites the "<...>" placeholder button texts from initComponents with localized ones.
		buttonClose.setText(Keys.Cerrar);
		buttonOk.setText(Keys.Aceptar);
	}

	private void initValues() {
		// AGREGA LA TABLA
		tableModel = new TableModel();
		tablePanel = new RmesTablePanel(tableModel);
		panelCenter.add(tablePanel);
		// White selection background so the only row does not show as highlighted when clicked.
		tablePanel.getTable().setSelectionBackground(Color.WHITE);

		// KEYS
		UtilitiesGUI.addShortcut((JComponent) getContentPane(), new OkAction());
		UtilitiesGUI.addShortcut((JComponent) getContentPane(), new CloseAction());

	}

	public TimeMessure getResult() {
		return result;
	}

	public RmesCellEditorDialogEach showMe() {
		// Replaces the packed size. Because the dialog is application-modal, the call returns only
		// after dispose, when getResult is ready to read.
		setSize(450, 150);
		setLocationRelativeTo(null);
		setVisible(true);
		return this;

	}

	private class OkAction extends SimpleAction {
		public OkAction() {
			super(Keys.get("Aceptar"), "ok", "ENTER");
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			buttonOkActionPerformed(e);
		}
	}

	private class CloseAction extends SimpleAction {
		public CloseAction() {
			super(Keys.get("Cerrar"), "close", "ESCAPE");
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			buttonCloseActionPerformed(e);
		}
	}

	/**
	 * One row; column index n maps to TimeMessureType.values()[n], and each header is that type's
	 * plural name.
	 */
	private class TableModel extends RmesTableModelEditable {
		private final int[] colWidths = { 80 };

		public TableModel() {
			// RENDER Y EDITORES DE CELDA
			getRegRender().putLabel("digit").converter(new IntegerConverter()).set("align", "right");
			getRegEditor().putText("digit").converter(new IntegerConverter()).set("align", "right");
		}

		@Override
		public String getColumnName(int column) {
			return TimeMessureType.values()[column].plural();
		}

		@Override
		public int[] getColumnWidths() {
			return colWidths;
		}

		@Override
		public int getColumnCount() {
			return TimeMessureType.values().length;
		}

		@Override
		public int getRowCount() {
			return 1;
		}

		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			TimeMessureType[] values = TimeMessureType.values();
			TimeMessureType type = values[columnIndex];
			// The outer-class qualifier picks the dialog's field. It is required in setValueAt,
			// where the parameter named value hides that field.
			return RmesCellEditorDialogEach.this.value.get(type);
		}

		@Override
		public void setValueAt(Object value, int row, int column) {
			// Null values are skipped, so that unit keeps its previous count.
			if (value != null) {
				TimeMessureType[] values = TimeMessureType.values();
				TimeMessureType type = values[column];
				RmesCellEditorDialogEach.this.value.set(type, (Integer) value);
			}
		}

		@Override
		public RmesCellRenderer loadRenderer(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			return getRegRender().get("digit");
		}

		@Override
		public boolean isCellEditable(int row, int column) {
			return true;
		}

		@Override
		public boolean isCellEditable(EventObject e) {
			return true;
		}

		@Override
		public RmesCellEditor loadEditor(JTable table, Object value, boolean isSelected, int row, int column) {
			return getRegEditor().get("digit");
		}

	}

	private void initComponents() {
		panelCenter = new JPanel();
		panelSouth = new JPanel();
		buttonOk = new JButton();
		buttonClose = new JButton();

		// ======== this ========
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		Container contentPane = getContentPane();

		// ======== panelCenter ========
		{
			panelCenter.setLayout(new BorderLayout());
		}
		contentPane.add(panelCenter, BorderLayout.CENTER);

		// ======== panelSouth ========
		{
			panelSouth.setLayout(new FlowLayout(FlowLayout.RIGHT));

			// ---- buttonOk ----
			buttonOk.setText("<Aceptar>");
			buttonOk.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					buttonOkActionPerformed(e);
				}
			});
			panelSouth.add(buttonOk);

			// ---- buttonClose ----
			buttonClose.setText("<Cerrar>");
			buttonClose.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					buttonCloseActionPerformed(e);
				}
			});
			panelSouth.add(buttonClose);
		}
		contentPane.add(panelSouth, BorderLayout.SOUTH);
		pack();
	}

	private void buttonOkActionPerformed(ActionEvent evt) {
		// VEO QUE NO ESTE EN CERO
		if (!value.isZero()) {
			// The result is the duplicate the table edited, not the object given to the
			// constructor.
			result = value;
			dispose();
		} else {
			Utilities.showWarn(this, Keys.get("La_duracion_no_debe_ser_cero"));
		}
	}

	private void buttonCloseActionPerformed(ActionEvent evt) {
		// Any close clears result, so the caller sees null.
		result = null;
		dispose();
	}

	private JButton buttonClose;
	private JButton buttonOk;
	private JPanel panelCenter;
	private JPanel panelSouth;
}

/*
 * Modal dialog that edits a duration as one table row, with one integer column per
 * TimeMessureType, plus two checkboxes. All edits go to a duplicate of the duration passed in, so
 * the caller's object is untouched while the dialog is open. showMe blocks until the dialog is
 * disposed. After that, getResult returns null if the user cancelled or closed the window. On OK
 * it returns {duration copy, active flag, backwards flag}. OK is refused with a warning while the
 * duration is zero, and the dialog then stays open.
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
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;

public class RmesCellEditorDialogDuration extends JDialog {
	private TableModel tableModel;
	private RmesTablePanel tablePanel;
	// MODEL
	private TimeMessure duration;
	private boolean activeDuration;
	private boolean activeBackwards;

	// RESULT
	private Object[] result;

	public RmesCellEditorDialogDuration(Window window, TimeMessure duration, boolean activeDuration, boolean activeBackwards) {
		super(window, Keys.get("Duracion"), Dialog.ModalityType.APPLICATION_MODAL);
		// Working on a duplicate means Cancel discards the table edits. On OK, the result carries
		// this copy, not the caller's object.
		this.duration = duration.duplicate();
		this.activeDuration = activeDuration;
		this.activeBackwards = activeBackwards;
		this.result = null;
		// This order is required. initI18NResources and initValues use widgets that initComponents
		// creates; called first, they would find null fields.
		initComponents();
		initI18NResources();
		initValues();

	}

	private void initI18NResources() {
		// Replaces the "<...>" placeholder texts set in initComponents with localized ones.
		buttonClose.setText(Keys.Cerrar);
		buttonOk.setText(Keys.Aceptar);
		checkActive.setText(Keys.get("Activar"));
		checkActive.setToolTipText(Keys.get("Activar_el_uso_de_duraciones_distintas_a_la_metrica_por_periodos"));

		checkBackward.setText(Keys.get("Media_Movil"));
		checkBackward.setToolTipText(Keys.get("Generar_las_duraciones_hacia_atras_permitiendo_la_creacion_de_medias_moviles"));

	}

	private void initValues() {
		// AGREGA LA TABLA
		tableModel = new TableModel();
		tablePanel = new RmesTablePanel(tableModel);
		panelCenter.add(tablePanel);
		// A white selection background keeps a selected cell from looking highlighted in this
		// one-row table.
		tablePanel.getTable().setSelectionBackground(Color.WHITE);
		checkActive.setSelected(activeDuration);
		checkBackward.setSelected(activeBackwards);

		// KEYS
		UtilitiesGUI.addShortcut((JComponent) getContentPane(), new OkAction());
		UtilitiesGUI.addShortcut((JComponent) getContentPane(), new CloseAction());

	}

	public Object[] getResult() {
		return result;
	}

	public RmesCellEditorDialogDuration showMe() {
		// This size overrides the one from pack(). Because the dialog is application-modal,
		// setVisible(true) returns only after dispose, so a caller can chain getResult.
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
	 * A single row whose columns follow TimeMessureType.values() order, so the column index is the
	 * enum position and the header is that type's plural label.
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
			// Reads from the outer dialog's duplicate, not from the caller's object.
			return duration.get(type);
		}

		@Override
		public void setValueAt(Object value, int row, int column) {
			// A null value is ignored, which keeps the previous count for that unit.
			if (value != null) {
				TimeMessureType[] values = TimeMessureType.values();
				TimeMessureType type = values[column];
				duration.set(type, (Integer) value);
			}
		}

		@Override
		public RmesCellRenderer loadRenderer(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			// Every cell uses the same right-aligned integer renderer and editor.
			return getRegRender().get("digit");
		}

		@Override
		public RmesCellEditor loadEditor(JTable table, Object value, boolean isSelected, int row, int column) {
			return getRegEditor().get("digit");
		}

		@Override
		public boolean isCellEditable(int row, int column) {
			return true;
		}

		@Override
		public boolean isCellEditable(EventObject e) {
			return true;
		}

	}

	private void initComponents() {
		panelCenter = new JPanel();
		panelSouth = new JPanel();
		panelActiveDuration = new JPanel();
		checkActive = new JCheckBox();
		checkBackward = new JCheckBox();
		panelButtonsArea = new JPanel();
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
			panelSouth.setLayout(new BorderLayout());

			// ======== panelActiveDuration ========
			{
				panelActiveDuration.setLayout(new FlowLayout(FlowLayout.LEFT));

				// ---- checkActive ----
				checkActive.setText("<Activar>");
				panelActiveDuration.add(checkActive);

				// ---- checkBackward ----
				checkBackward.setText("<Media_Movil>");
				panelActiveDuration.add(checkBackward);
			}
			panelSouth.add(panelActiveDuration, BorderLayout.WEST);

			// ======== panelButtonsArea ========
			{
				panelButtonsArea.setLayout(new FlowLayout(FlowLayout.RIGHT));

				// ---- buttonOk ----
				buttonOk.setText("<Aceptar>");
				buttonOk.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						buttonOkActionPerformed(e);
					}
				});
				panelButtonsArea.add(buttonOk);

				// ---- buttonClose ----
				buttonClose.setText("<Cerrar>");
				buttonClose.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						buttonCloseActionPerformed(e);
					}
				});
				panelButtonsArea.add(buttonClose);
			}
			panelSouth.add(panelButtonsArea, BorderLayout.EAST);
		}
		contentPane.add(panelSouth, BorderLayout.SOUTH);
		pack();
	}

	private void buttonOkActionPerformed(ActionEvent evt) {
		// VEO QUE NO ESTE EN CERO
		if (!duration.isZero()) {
			// Callers read by position: index 0 is the duplicated duration, 1 is the active
			// checkbox, and 2 is the backwards checkbox.
			result = new Object[] { duration, checkActive.isSelected(), checkBackward.isSelected() };
			dispose();
		} else {
			Utilities.showWarn(this, Keys.get("La_duracion_no_debe_ser_cero"));
		}
	}

	private void buttonCloseActionPerformed(ActionEvent evt) {
		// Clears any result, so a cancel always yields null.
		result = null;
		dispose();
	}

	private JButton buttonClose;
	private JButton buttonOk;
	private JCheckBox checkActive;
	private JCheckBox checkBackward;
	private JPanel panelActiveDuration;
	private JPanel panelButtonsArea;
	private JPanel panelCenter;
	private JPanel panelSouth;
}

/*
 * Connects a Swing library manager dialog to a POSLibrary and its list of items. init wires the
 * save-on-close checkbox, the table and its popup, the buttons, the form fields and the window
 * listener, so it must run after setUi. A table click sets the shared selectedItem and enables the
 * form. A single click then fills the form, and a double click opens the rename prompt. Each form
 * field writes its text back into selectedItem when it loses focus, while add, rename and delete
 * change library.getItems() directly and refresh the table.
 */
package cl.cgs.pos.ide.model.library;

import cl.cgs.pos.ide.main.POSWsTabSimulationModelPanel;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.garvonix.odb.core.ODBException;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.table.AbstractTableModel;

public class POSLibraryManagerDialogModel {

	private POSLibrary library;

	private POSLibraryManagerDialog ui;

	/**
	 * The item the form edits. A table click sets it and a confirmed delete clears it; every
	 * focus-lost write is skipped while it is null.
	 */
	private POSLibraryItem selectedItem;

	public POSLibraryManagerDialogModel(POSLibrary library) {
		this.library = library;
	}

	public void setUi(POSLibraryManagerDialog ui) {
		this.ui = ui;
	}

	/**
	 * Every step dereferences ui, so setUi must come first. Listeners are added, not replaced, so
	 * a second call would register each one twice.
	 */
	public void init() {

		// Check save on close
		ui.getCheckSaveOnClose().setSelected(library.isSaveOnClose());
		// Copies the checkbox state into the library right away, so the flag changes even if the
		// library is never saved.
		ui.getCheckSaveOnClose().addActionListener(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				library.setSaveOnClose(ui.getCheckSaveOnClose().isSelected());
			}
		});

		// Table
		ui.getTable().setModel(new TableModel());
		ui.getTable().addMouseListener(new TableMouseAdapterImpl());

		// Popup
		ui.getTable().setComponentPopupMenu(new JPopupMenu() {
			{
				// These action instances are separate from the buttons' ones. Both kinds read the
				// table's current selection when run, so they behave the same.
				add(new EditAction());
				add(new DeleteAction());
			}
		});

		// Button panel
		ui.getButtonAdd().setAction(new AddAction());
		ui.getButtonEdit().setAction(new EditAction());
		ui.getButtonDelete().setAction(new DeleteAction());
		ui.getButtonSave().setAction(new SaveAction());

		// Item form
		updateItemFormEnable(false);
		// Each property string must match one in both the getter and the setter. An unknown name
		// makes the getter return null and the setter ignore it, so that field's edits would be
		// lost.
		ui.getTextareaDescripcion().addFocusListener(new FocusAdapterImpl("descripcion"));
		ui.getTextTipoDeEquipo().addFocusListener(new FocusAdapterImpl("tipoDeEquipo"));
		ui.getTextCapacidad().addFocusListener(new FocusAdapterImpl("capacidad"));
		ui.getTextUnidad().addFocusListener(new FocusAdapterImpl("unidad"));
		ui.getTextIndustria().addFocusListener(new FocusAdapterImpl("industria"));
		ui.getTextArea().addFocusListener(new FocusAdapterImpl("area"));
		ui.getTextTipoDeComportamiento().addFocusListener(new FocusAdapterImpl("tipoDeComportamiento"));
		ui.getTextCuartil().addFocusListener(new FocusAdapterImpl("cuartil"));

		// Window listener
		ui.addWindowListener(new DialogWindowAdapter());

	}

	/**
	 * Fires a full data-changed event so the row count and names are read again from
	 * library.getItems(). The table model keeps no copy, so this is needed after every add, rename
	 * or removal.
	 */
	private void updateTableView() {
		((AbstractTableModel) ui.getTable().getModel()).fireTableDataChanged();
	}

	private void updateItemFormEnable(boolean value) {

		ui.getTextareaDescripcion().setEnabled(value);
		ui.getTextTipoDeEquipo().setEnabled(value);
		ui.getTextCapacidad().setEnabled(value);
		ui.getTextUnidad().setEnabled(value);
		ui.getTextIndustria().setEnabled(value);
		ui.getTextArea().setEnabled(value);
		ui.getTextTipoDeComportamiento().setEnabled(value);
		ui.getTextCuartil().setEnabled(value);

	}
	
	/**
	 * Fills the form from item, or resets it when item is null. The simulation panel gets a new
	 * POSWsTabSimulationModelPanel wrapping the item's model, or a blank JPanel, and updateUI is
	 * called after the child swap.
	 */
	private void updateItemFormView(POSLibraryItem item) {

		if(item != null) {
			
			ui.getLabelNombreValue01().setText(item.getNombre());
			
			ui.getTextareaDescripcion().setText(item.getDescripcion());
			ui.getTextTipoDeEquipo().setText(item.getTipoDeEquipo());
			// Shows capacidad with two decimals. The setter parses it back with the same precision
			// of 2.
			ui.getTextCapacidad().setText(RmesNumberFormat.format(2, item.getCapacidad()));
			ui.getTextUnidad().setText(item.getUnidad());
			ui.getTextIndustria().setText(item.getIndustria());
			ui.getTextArea().setText(item.getArea());
			ui.getTextTipoDeComportamiento().setText(item.getTipoDeComportamiento());
			ui.getTextCuartil().setText(item.getCuartil());
			
			POSLibraryFakeSimulable eq = new POSLibraryFakeSimulable(item.getModel());
			ui.getPanelSimulationModel().removeAll();
			ui.getPanelSimulationModel().add(new POSWsTabSimulationModelPanel(eq));
			ui.getPanelSimulationModel().updateUI();
			
		} else {
			
			ui.getLabelNombreValue01().setText("");
			
			ui.getTextareaDescripcion().setText("");
			ui.getTextTipoDeEquipo().setText("");
			// Capacidad resets to "0" rather than to an empty string, unlike the other fields.
			ui.getTextCapacidad().setText("0");
			ui.getTextUnidad().setText("");
			ui.getTextIndustria().setText("");
			ui.getTextArea().setText("");
			ui.getTextTipoDeComportamiento().setText("");
			ui.getTextCuartil().setText("");
			
			ui.getPanelSimulationModel().removeAll();
			ui.getPanelSimulationModel().add(new JPanel());
			ui.getPanelSimulationModel().updateUI();
			
		}
		
	}
	
	/**
	 * Returns the current text of the field named by property, and null for any name it does not
	 * list.
	 */
	private class FocusAdapterImplGetterImpl implements FocusAdapterImplGetter {
		@Override
		public String get(String property) {
			
			if (property.equals("descripcion")) {
				return ui.getTextareaDescripcion().getText();
			}
			if (property.equals("tipoDeEquipo")) {
				return ui.getTextTipoDeEquipo().getText();
			}
			if (property.equals("capacidad")) {
				return ui.getTextCapacidad().getText();
			}
			if (property.equals("unidad")) {
				return ui.getTextUnidad().getText();
			}
			if (property.equals("industria")) {
				return ui.getTextIndustria().getText();
			}
			if (property.equals("area")) {
				return ui.getTextArea().getText();
			}
			if (property.equals("tipoDeComportamiento")) {
				return ui.getTextTipoDeComportamiento().getText();
			}
			if (property.equals("cuartil")) {
				return ui.getTextCuartil().getText();
			}
			
			return null;
		}
	}
	
	private class FocusAdapterImplSetterImpl implements FocusAdapterImplSetter {
		@Override
		public void set(String property, String text) {
			
			if (selectedItem == null) {
				return;
			}

			if (property.equals("descripcion")) {
				selectedItem.setDescripcion(text);
			} else if (property.equals("tipoDeEquipo")) {
				selectedItem.setTipoDeEquipo(text);
			} else if (property.equals("capacidad")) {
				// If the text fails to parse, the item keeps its previous capacity while the field
				// still shows what was typed.
				try {
					double capacidad = RmesNumberFormat.parse(2, text);
					selectedItem.setCapacidad(capacidad);
				} catch (ParseException e) {
					// TODO - Manejar excepcion
				}
			} else if (property.equals("unidad")) {
				selectedItem.setUnidad(text);
			} else if (property.equals("industria")) {
				selectedItem.setIndustria(text);
			} else if (property.equals("area")) {
				selectedItem.setArea(text);
			} else if (property.equals("tipoDeComportamiento")) {
				selectedItem.setTipoDeComportamiento(text);
			} else if (property.equals("cuartil")) {
				selectedItem.setCuartil(text);
			}
		}
	}

	private interface FocusAdapterImplGetter {
		String get(String property);
	}
	
	private interface FocusAdapterImplSetter {
		void set(String property, String text);
	}

	/**
	 * One instance is created per form field. It holds that field's property name and its own
	 * getter and setter, which keep no state of their own.
	 */
	private class FocusAdapterImpl extends FocusAdapter {

		private String property;

		private FocusAdapterImplGetter getter = new FocusAdapterImplGetterImpl();
		
		private FocusAdapterImplSetter setter = new FocusAdapterImplSetterImpl();
		
		public FocusAdapterImpl(String property) {
			this.property = property;
		}

		@Override
		public void focusLost(FocusEvent e) {

			if (selectedItem == null) {
				return;
			}

			// Reads the field's text and stores it in selectedItem. For example, leaving the
			// unidad field with "kg" calls setUnidad("kg").
			setter.set(property, getter.get(property));
			
		}
	}

	/**
	 * Shows one column of item names, read from library.getItems() on each call, so row i shows
	 * list element i.
	 */
	private class TableModel extends AbstractTableModel {

		public int getRowCount() {
			return library.getItems().size();
		}

		public int getColumnCount() {
			return 1;
		}

		public Class<?> getColumnClass(int columnIndex) {
			return String.class;
		}

		public String getColumnName(int column) {
			return POSKey.get("Nombre");
		}

		public Object getValueAt(int rowIndex, int columnIndex) {

			POSLibraryItem item = library.getItems().get(rowIndex);
			return item.getNombre();

		}
	}

	private class TableMouseAdapterImpl extends MouseAdapter {

		@Override
		public void mouseClicked(MouseEvent e) {

			// The table's row number is used directly as the list index. The two agree only while
			// the table's row order matches the list's order.
			int vrow = ui.getTable().getSelectedRow();
			if (vrow == -1) {
				return;
			}

			// Get selected item
			selectedItem = library.getItems().get(vrow);

			// Enables modifications on view
			updateItemFormEnable(true);

			if (e.getClickCount() == 1) {

				// The finally block puts the default cursor back even if filling the form throws.
				try {

					// Fix: para dejar el cursor de mouse en modo "espera"
					ui.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					updateItemFormView(selectedItem);

				} finally {
					// Fix: para dejar el cursor de mouse en modo "normal"
					ui.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}

			} else if (e.getClickCount() == 2) {

				// EditAction ignores its event, so passing null is enough to start the rename
				// prompt.
				new EditAction().actionPerformed(null);

			}
		}
	}

	private class AddAction extends AbstractAction {

		public AddAction() {
			putValue(AbstractAction.NAME, POSKey.get("Agregar"));
		}

		@Override
		public void actionPerformed(ActionEvent e) {

			// The existing names are gathered so Utilities.getDefaultName can propose a "modelo_"
			// name that is not already taken.
			List<String> nameList = new ArrayList<String>();
			for (POSLibraryItem item : library.getItems()) {
				nameList.add(item.getNombre());
			}
			String dname = Utilities.getDefaultName("modelo_", nameList);

			String nname = (String) JOptionPane.showInputDialog(ui, POSKey.get("Nuevo_modelo"), POSKey.Agregar,
					JOptionPane.PLAIN_MESSAGE, null, null, dname);
			// The input dialog returns null on cancel, and then nothing is added. A new item is
			// appended, so it appears as the last row.
			if (nname != null) {
				library.getItems().add(new POSLibraryItem(nname));
				updateTableView();
			}

		}
	}

	private class EditAction extends AbstractAction {

		public EditAction() {
			putValue(AbstractAction.NAME, POSKey.get("Editar"));
		}

		@Override
		public void actionPerformed(ActionEvent e) {

			// The rename acts on the selected row, which a single click has usually made
			// selectedItem as well. That is why the name label is updated too.
			int vrow = ui.getTable().getSelectedRow();
			if (vrow == -1) {
				return;
			}

			POSLibraryItem item = library.getItems().get(vrow);

			String dname = item.getNombre();
			String nname = (String) JOptionPane.showInputDialog(ui, POSKey.get("Editar_nombre_modelo"), POSKey.Editar,
					JOptionPane.PLAIN_MESSAGE, null, null, dname);
			if (nname != null) {
				item.setNombre(nname);
				updateTableView();
				ui.getLabelNombreValue01().setText(nname);
			}

		}
	}

	private class DeleteAction extends AbstractAction {

		public DeleteAction() {
			putValue(AbstractAction.NAME, POSKey.Eliminar);
		}

		@Override
		public void actionPerformed(ActionEvent e) {

			// The items are collected before anything is removed. Removing by index one at a time
			// would shift the positions of the later selected rows.
			int[] vrows = ui.getTable().getSelectedRows();
			if (vrows.length == 0) {
				return;
			}

			List<POSLibraryItem> toDeleteList = new ArrayList<POSLibraryItem>();
			for (int i = 0; i < vrows.length; i++) {
				toDeleteList.add(library.getItems().get(vrows[i]));
			}

			final int response = JOptionPane.showConfirmDialog(ui, POSKey.get("Desea_eliminar_los_elementos_seleccionados"), POSKey.Eliminar,
					JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

			if (response == JOptionPane.YES_OPTION) {
				// Items are removed by object rather than by position. The form is then cleared so
				// it no longer points at a removed item.
				library.getItems().removeAll(toDeleteList);
				updateTableView();
				// The form is cleared and disabled after deletion, and selectedItem is reset.
				selectedItem = null;
				updateItemFormView(null);
				updateItemFormEnable(false);
			}

		}
	}

	private class SaveAction extends AbstractAction {

		public SaveAction() {
			putValue(AbstractAction.NAME, POSKey.Guardar);
		}

		@Override
		public void actionPerformed(ActionEvent e) {

			// A failed save prints the stack trace and shows the message as a warning; the library
			// stays unchanged in memory.
			try {
				
				new POSLibraryLoader().saveDefault(library);
				Utilities.showInfo(ui, POSKey.Guardar + ": " + POSKey.Accion_realizada);
				
			} catch (ODBException ex) {
				ex.printStackTrace();
				Utilities.showWarn(ui, ex.getMessage());
			}

		}
	}

	private class DialogWindowAdapter extends WindowAdapter {
		@Override
		public void windowClosing(WindowEvent e) {
			// Reads the checkbox rather than the library flag. The init listener keeps the two in
			// step.
			if (ui.getCheckSaveOnClose().isSelected()) {
				new SaveAction().actionPerformed(null);
			}
		}
	}

}

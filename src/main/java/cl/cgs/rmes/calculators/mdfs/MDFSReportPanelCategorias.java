/*
 * Shows and edits a list of failure-mode categories held by a CategoriaModoFallaManager that the
 * loader reads for the context's chain. The left table lists the categories with counts of their
 * modes and types. Clicking one makes it selectedCategoria and fills the two right-hand tables
 * with its mode codes, named through fmMap, and its type names. Every edit changes the manager's
 * objects in place, saves the whole manager through the loader, and then refreshes the affected
 * tables. initComponents must run before initValues, because initValues installs the real models,
 * listeners and sorters on the tables that initComponents builds.
 */
package cl.cgs.rmes.calculators.mdfs;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.categoriamodofalla.CategoriaModoFalla;
import cl.cgs.rmes.common.categoriamodofalla.CategoriaModoFallaManager;
import cl.cgs.rmes.common.categoriamodofalla.CategoriaModoFallaManagerLoader;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CatalogRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleTypeUtils;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.StorageManagerException;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class MDFSReportPanelCategorias extends javax.swing.JPanel {

	/**
	 * Parent window for the exception, warning and selector dialogs.
	 */
	private Window window;
	private MDFSContext context;
	private Chain chain;
	private TableModelCategory tableModelCategory;
	private TableModelModos tableModelModos;
	private TableModelTipos tableModelTipos;
	/**
	 * Reads the manager once in initValues and persists it after each edit. save is always wrapped
	 * for StorageManagerException, while saveManager is called outside any try, so it declares no
	 * checked exception.
	 */
	private CategoriaModoFallaManagerLoader loader = new CategoriaModoFallaManagerLoader();

	private CategoriaModoFallaManager manager;
	/**
	 * Failure modes from every catalog, keyed by code, used to show a name beside each stored mode
	 * code.
	 */
	private Map<String, FailureModeRf> fmMap;
	/**
	 * Category whose modes and types fill the right-hand tables. When it is null, both tables are
	 * empty and the label is blank; the mode and type add and delete handlers read it.
	 */
	private CategoriaModoFalla selectedCategoria = null;

	public MDFSReportPanelCategorias(Window window, MDFSContext context) {
		this.window = window;
		this.context = context;
		initComponents();
		initValues();
	}

	/**
	 * Builds fmMap, installs the three models, the mouse and key listeners, popups, DELETE
	 * bindings and sorters, then clears the right side. Every model reads manager or fmMap, so
	 * both are filled before any model is set.
	 */
	private void initValues() {
		chain = context.getChain();
		// The manager is loaded once here; the category model reads its list live on every call,
		// so there is no copy to keep in sync.
		manager = loader.loadManager(chain);
		fmMap = new HashMap<>();
		SimocaManagerNew sm = context.getChain().getSimocaManager();
		List<CatalogRf> catalogos = sm.getListCatalogRf();
		// Catalogs are scanned in list order with put, so a code present in two catalogs keeps the
		// FailureModeRf from the later one.
		for (CatalogRf c : catalogos) {
			List<FailureModeRf> fmList = c.getFailureModesRfList();
			for (FailureModeRf fm : fmList) {
				fmMap.put(fm.getCode(), fm);
			}
		}
		tableModelCategory = new TableModelCategory();
		tableCategory.setModel(tableModelCategory);
		tableCategory.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseClicked(MouseEvent e) {
				int row = tableCategory.getSelectedRow();
				if (row == -1) {
					return;
				}
				// The selected view row is converted to a model row before indexing
				// manager.getCategorias(). The table is given a TableRowSorter, so a view row stops
				// matching a model row once the user sorts. Every getSelectedRow/getSelectedRows
				// lookup in this panel does the same conversion.
				CategoriaModoFalla cat = manager.getCategorias().get(tableCategory.convertRowIndexToModel(row));
				// A double click delivers a click count of 1 and then 2, so the category is shown
				// before the rename dialog opens.
				if (e.getClickCount() == 1) {
					updateView(cat);
				} else if (e.getClickCount() == 2) {
					editCategory(cat);
				}
			}
		});
		tableCategory.addKeyListener(new KeyAdapter() {
			
			@Override
			public void keyReleased(KeyEvent e) {
				// The modifier test is an exact match, so Ctrl alone qualifies and Ctrl+Shift+W
				// does not. Both shortcuts act on selectedCategoria, the last category clicked,
				// not on the current row selection.
				if (e.getModifiers()== Event.CTRL_MASK && e.getKeyCode() == KeyEvent.VK_W) {
					moveUpCategory(selectedCategoria);
				}
				if (e.getModifiers()== Event.CTRL_MASK && e.getKeyCode() == KeyEvent.VK_S) {
					moveDownCategory(selectedCategoria);
				}
			}
		});
		tableModelModos = new TableModelModos();
		tableModos.setModel(tableModelModos);
		tableModelTipos = new TableModelTipos();
		tableTipos.setModel(tableModelTipos);
		// asigna popup
		{
			// The same action classes serve the popup menus and, for deletion, the DELETE key
			// bindings below.
			JPopupMenu popupCategory = new JPopupMenu();
			popupCategory.add(new EditCategoryAction());
			popupCategory.add(new MoveUpCategoryAction());
			popupCategory.add(new MoveDownCategoryAction());
			popupCategory.add(new JSeparator());
			popupCategory.add(new DeleteCategoryAction());
			tableCategory.setComponentPopupMenu(popupCategory);
		}
		{
			JPopupMenu popupModos = new JPopupMenu();
			popupModos.add(new DeleteSelectedModosAction());
			tableModos.setComponentPopupMenu(popupModos);
		}
		{
			JPopupMenu popupTipos = new JPopupMenu();
			popupTipos.add(new DeleteSelectedTiposAction());
			tableTipos.setComponentPopupMenu(popupTipos);
		}
		// asocia la tecla DELETE a las acciones de borrado
		{
			// categorias
			tableCategory.getInputMap().put(KeyStroke.getKeyStroke("DELETE"), "delete_categoria");
			// getInputMap() with no argument is the WHEN_FOCUSED map, so DELETE only triggers the
			// action of the table that has focus.
			tableCategory.getActionMap().put("delete_categoria", new DeleteCategoryAction());
			// modos
			tableModos.getInputMap().put(KeyStroke.getKeyStroke("DELETE"), "delete_modos");
			tableModos.getActionMap().put("delete_modos", new DeleteSelectedModosAction());
			// tipos
			tableTipos.getInputMap().put(KeyStroke.getKeyStroke("DELETE"), "delete_tipos");
			tableTipos.getActionMap().put("delete_tipos", new DeleteSelectedTiposAction());
		}
		// agrega los sorters
		{
			// Sorters are built on the custom models. Because the count columns report
			// Integer.class, they sort numerically rather than as text.
			TableRowSorter<TableModel> sorter = new TableRowSorter<TableModel>(tableModelCategory);
			tableCategory.setRowSorter(sorter);
			TableRowSorter<TableModel> sorter2 = new TableRowSorter<TableModel>(tableModelModos);
			tableModos.setRowSorter(sorter2);
			TableRowSorter<TableModel> sorter3 = new TableRowSorter<TableModel>(tableModelTipos);
			tableTipos.setRowSorter(sorter3);
		}
		// Clears the "<cat>" placeholder label and leaves both right-hand tables empty until a
		// category is clicked.
		updateView(null);
	}

	/**
	 * The modes are copied into a new list and the types into a new array, so the right-hand
	 * models hold snapshots. After any change to the category's own collections, this method must
	 * run again for the tables to reflect it, which is why the add and delete handlers call it.
	 */
	public void updateView(CategoriaModoFalla cat) {
		selectedCategoria = cat;
		labelCategoryValue.setText(selectedCategoria != null ? selectedCategoria.getName() : "");
		List<String> modos = new ArrayList<>();
		if (selectedCategoria != null) {
			for (String key : selectedCategoria.getModos()) {
				modos.add(key);
			}
		}
		tableModelModos.setKeys(modos);
		tableModelModos.fireTableDataChanged();
		// Type order follows the iteration order of the category's type collection.
		String[] tipos = selectedCategoria != null ? selectedCategoria.getTipos().toArray(new String[0]) : new String[0];
		tableModelTipos.setTipos(tipos);
		tableModelTipos.fireTableDataChanged();
	}

	/**
	 * A full data change drops the table's selection. The row of selectedCategoria is then
	 * selected again using its position in the manager's list.
	 */
	private void reloadTableCategorias() {
		tableModelCategory.fireTableDataChanged();
		if (selectedCategoria != null) {
			int index = tableModelCategory.getCategorias().indexOf(selectedCategoria);
			tableCategory.setRowSelectionInterval(index, index);
		}
	}

	/**
	 * Rows are the manager's categories, read on every call. Column 0 is the name; columns 1 and 2
	 * are counts.
	 */
	private class TableModelCategory extends AbstractTableModel {

		public List<CategoriaModoFalla> getCategorias() {
			return manager.getCategorias();
		}

		@Override
		public int getRowCount() {
			return manager.getCategorias().size();
		}

		@Override
		public int getColumnCount() {
			return 3;
		}

		@Override
		public Class<?> getColumnClass(int column) {
			return column == 0 ? String.class : Integer.class;
		}

		@Override
		public String getColumnName(int column) {
			return column == 0 ? "Categoria" : column == 1 ? "#Modos" : "#Tipos";
		}

		@Override
		public Object getValueAt(int row, int column) {
			CategoriaModoFalla c = manager.getCategorias().get(row);
			// For example, a category with 3 modes and 2 types gives the row (name, 3, 2).
			return column == 0 ? c.getName() : Integer.valueOf(column == 1 ? c.getModos().size() : c.getTipos().size());
		}
	}

	/**
	 * Rows are the mode codes set by updateView. keys is null until the first setKeys, and
	 * getRowCount then reports 0 rows.
	 */
	private class TableModelModos extends AbstractTableModel {
		private List<String> keys;

		public List<String> getKeys() {
			return keys;
		}

		public void setKeys(List<String> keys) {
			this.keys = keys;
		}

		@Override
		public int getRowCount() {
			return keys != null ? keys.size() : 0;
		}

		@Override
		public int getColumnCount() {
			return 2;
		}

		@Override
		public Class<?> getColumnClass(int columnIndex) {
			return String.class;
		}

		@Override
		public String getColumnName(int column) {
			return column == 0 ? "Codigo" : "Nombre";
		}

		@Override
		public Object getValueAt(int rowIndex, int column) {
			String key = keys.get(rowIndex);
			FailureModeRf fm = fmMap.get(key);
			// A stored code that is absent from fmMap shows the code in both columns, for example
			// ("X1", "X1").
			String value = fm != null ? fm.getName() : key;
			return column == 0 ? key : value;
		}

	}

	/**
	 * One column of type names. tipos is null until setTipos, which makes 0 rows.
	 */
	private class TableModelTipos extends AbstractTableModel {
		private String[] tipos;

		public String[] getTipos() {
			return tipos;
		}

		public void setTipos(String[] tipos) {
			this.tipos = tipos;
		}

		@Override
		public int getRowCount() {
			return tipos != null ? tipos.length : 0;
		}

		@Override
		public int getColumnCount() {
			return 1;
		}

		@Override
		public Class<?> getColumnClass(int columnIndex) {
			return String.class;
		}

		@Override
		public String getColumnName(int column) {
			return "Tipos";
		}

		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			return tipos[rowIndex];
		}
	}

	/**
	 * The label is set in an instance initializer; the action renames the category under the first
	 * selected row.
	 */
	private class EditCategoryAction extends AbstractAction {

		{
			putValue(NAME, "Editar");
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			int row = tableCategory.getSelectedRow();
			if (row == -1) {
				return;
			}
			CategoriaModoFalla cat = manager.getCategorias().get(tableCategory.convertRowIndexToModel(row));
			editCategory(cat);
		}
	}

	private void editCategory(CategoriaModoFalla cat) {
		// The dialog is pre-filled with the current name. Cancel returns null and an empty entry
		// is ignored, so neither changes or saves anything.
		String value = (String) JOptionPane.showInputDialog(null, "Nuevo nombre", "Editar", JOptionPane.PLAIN_MESSAGE,
				null, null, cat.getName());
		if (value == null) {
			return;
		}
		if (value.isEmpty()) {
			return;
		}
		try {

			// The name is set on the live object before saving. If save throws, the error is shown
			// and reloadTableCategorias is skipped.
			cat.setName(value);
			loader.save(context.getChain(), manager);
			reloadTableCategorias();
		} catch (StorageManagerException ex) {
			Utilities.showException(window, ex);
		}

	}

	/**
	 * getValue supplies the accelerator on request instead of storing it with putValue; a popup
	 * item built from this action reads it to show Ctrl+W.
	 */
	private class MoveUpCategoryAction extends AbstractAction {

		public MoveUpCategoryAction() {
			putValue(NAME, "Subir");
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			int row = tableCategory.getSelectedRow();
			if (row == -1) {
				return;
			}
			CategoriaModoFalla cat = manager.getCategorias().get(tableCategory.convertRowIndexToModel(row));
			moveUpCategory(cat);
		}

		@Override
		public Object getValue(String key) {
			if (key == Action.ACCELERATOR_KEY) {
				return KeyStroke.getAWTKeyStroke("ctrl W");
			}
			return super.getValue(key);
		}
	}

	/**
	 * The reorder itself is done by the manager; the new order is then persisted and the table
	 * redrawn with the category reselected.
	 */
	private void moveUpCategory(CategoriaModoFalla cat) {
		manager.moveUpCategoria(cat);
		loader.saveManager(chain, manager);
		reloadTableCategorias();
	}

	private class MoveDownCategoryAction extends AbstractAction {

		public MoveDownCategoryAction() {
			putValue(NAME, "Bajar");
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			int row = tableCategory.getSelectedRow();
			if (row == -1) {
				return;
			}
			CategoriaModoFalla cat = manager.getCategorias().get(tableCategory.convertRowIndexToModel(row));
			moveDownCategory(cat);
		}

		@Override
		public Object getValue(String key) {
			if (key == Action.ACCELERATOR_KEY) {
				return KeyStroke.getAWTKeyStroke("ctrl S");
			}
			return super.getValue(key);
		}
	}

	private void moveDownCategory(CategoriaModoFalla cat) {
		// cat is null when Ctrl+S is pressed before any category has been clicked.
		if (cat == null) {
			return;
		}
		manager.moveDownCategoria(cat);
		loader.saveManager(chain, manager);
		reloadTableCategorias();
	}

	/**
	 * Shared by the category popup and the category table's DELETE binding; it deletes every
	 * selected row, not only one.
	 */
	private class DeleteCategoryAction extends AbstractAction {

		{
			putValue(NAME, Keys.Eliminar);
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			deleteCategory();
		}

		@Override
		public Object getValue(String key) {
			if (key == Action.ACCELERATOR_KEY) {
				return KeyStroke.getAWTKeyStroke("DELETE");
			}
			return super.getValue(key);
		}

	}

	/**
	 * The selected categories are collected as objects before the confirmation dialog, so the
	 * removal does not depend on row indexes after the user answers. removeAll then drops every
	 * list element equal to one of them.
	 */
	private void deleteCategory() {
		int[] rows = tableCategory.getSelectedRows();
		if (rows.length == 0) {
			return;
		}
		List<CategoriaModoFalla> aux = new ArrayList<>();
		for (int i = 0; i < rows.length; i++) {
			int row = rows[i];
			aux.add(manager.getCategorias().get(tableCategory.convertRowIndexToModel(row)));
		}
		int option = JOptionPane.showConfirmDialog(this, "Desea eliminar las categorias seleccionadas?", "Eliminar",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		if (option != JOptionPane.YES_OPTION) {
			return;
		}
		try {
			manager.getCategorias().removeAll(aux);
			loader.save(context.getChain(), manager);
			// Cleared before the reload so that reloadTableCategorias does not look for a row that
			// was just removed; updateView(null) then empties the right side.
			selectedCategoria = null;
			reloadTableCategorias();
			updateView(null);
		} catch (StorageManagerException ex) {
			Utilities.showException(window, ex);
		}

	}

	/**
	 * Shared by the modes popup, the modes table's DELETE binding and, through
	 * deleteSelectedModos, the "-" button.
	 */
	private class DeleteSelectedModosAction extends AbstractAction {

		{
			putValue(NAME, Keys.Eliminar);
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			deleteSelectedModos();
		}

		@Override
		public Object getValue(String key) {
			if (key == Action.ACCELERATOR_KEY) {
				return KeyStroke.getAWTKeyStroke("DELETE");
			}
			return super.getValue(key);
		}
	}

	/**
	 * With no category selected, or no rows selected, this does nothing. Codes are read from the
	 * model's keys by model row, converted from each selected view row, before any removal, so
	 * removeAll gets a stable list.
	 */
	private void deleteSelectedModos() {
		if (selectedCategoria == null) {
			return;
		}
		int[] rows = tableModos.getSelectedRows();
		if (rows.length == 0) {
			return;
		}
		List<String> aux = new ArrayList<>();
		for (int i = 0; i < rows.length; i++) {
			String fmCode = tableModelModos.getKeys().get(tableModos.convertRowIndexToModel(rows[i]));
			aux.add(fmCode);
		}
		try {
			// The codes are removed from the category's own collection. updateView then rebuilds
			// the modes snapshot, and the category table is refreshed so its #Modos count changes.
			selectedCategoria.getModos().removeAll(aux);
			loader.save(chain, manager);
			updateView(selectedCategoria);
			tableModelCategory.fireTableDataChanged();
		} catch (StorageManagerException ex) {
			ex.printStackTrace();
		}
	}

	private class DeleteSelectedTiposAction extends AbstractAction {

		{
			putValue(NAME, Keys.Eliminar);
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			deleteSelectedTipos();
		}

		@Override
		public Object getValue(String key) {
			if (key == Action.ACCELERATOR_KEY) {
				return KeyStroke.getAWTKeyStroke("DELETE");
			}
			return super.getValue(key);
		}
	}

	/**
	 * Mirrors deleteSelectedModos for types: it does nothing without a selected category or
	 * selected rows, and reads names by model row before removing them.
	 */
	private void deleteSelectedTipos() {
		if (selectedCategoria == null) {
			return;
		}
		int[] rows = tableTipos.getSelectedRows();
		if (rows.length == 0) {
			return;
		}
		List<String> aux = new ArrayList<>();
		for (int i = 0; i < rows.length; i++) {
			String tt = tableModelTipos.getTipos()[tableTipos.convertRowIndexToModel(rows[i])];
			aux.add(tt);
		}
		try {
			// The category's type collection is changed in place. updateView rebuilds the array
			// snapshot, and the category table refresh updates the #Tipos count.
			selectedCategoria.getTipos().removeAll(aux);
			loader.save(chain, manager);
			updateView(selectedCategoria);
			tableModelCategory.fireTableDataChanged();
		} catch (StorageManagerException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * GUI-builder layout: a left/right split with the category list on the left, and a category
	 * label over a modes/types split on the right. The placeholder four-column models set here are
	 * replaced in initValues.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		panelCenter = new javax.swing.JPanel();
		split = new javax.swing.JSplitPane();
		splitLeft = new javax.swing.JPanel();
		scrollCategory = new javax.swing.JScrollPane();
		tableCategory = new javax.swing.JTable();
		panelCategoryButtons = new javax.swing.JPanel();
		buttonAddCategory = new javax.swing.JButton();
		splitRight = new javax.swing.JPanel();
		panelRightArea = new javax.swing.JPanel();
		panelCategoriaArea = new javax.swing.JPanel();
		jLabel4 = new javax.swing.JLabel();
		jLabel5 = new javax.swing.JLabel();
		labelCategoryValue = new javax.swing.JLabel();
		splitCategoria = new javax.swing.JSplitPane();
		panelModos = new javax.swing.JPanel();
		jScrollPane2 = new javax.swing.JScrollPane();
		tableModos = new javax.swing.JTable();
		jPanel2 = new javax.swing.JPanel();
		buttonAddMdf = new javax.swing.JButton();
		buttonDeleteMdf = new javax.swing.JButton();
		panelTipos = new javax.swing.JPanel();
		jScrollPane3 = new javax.swing.JScrollPane();
		tableTipos = new javax.swing.JTable();
		jPanel8 = new javax.swing.JPanel();
		buttonAddType = new javax.swing.JButton();
		buttonDeleteType = new javax.swing.JButton();

		setLayout(new java.awt.BorderLayout());

		panelCenter.setLayout(new java.awt.BorderLayout());

		// The left pane with the category list starts 300 pixels wide.
		split.setDividerLocation(300);

		splitLeft.setLayout(new java.awt.BorderLayout());

		tableCategory.setModel(new javax.swing.table.DefaultTableModel(
				new Object[][] { { null, null, null, null }, { null, null, null, null }, { null, null, null, null },
						{ null, null, null, null } },
				new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
		scrollCategory.setViewportView(tableCategory);

		splitLeft.add(scrollCategory, java.awt.BorderLayout.CENTER);

		panelCategoryButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

		buttonAddCategory.setText("Agregar Categoria");
		buttonAddCategory.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonAddCategoryActionPerformed(evt);
			}
		});
		panelCategoryButtons.add(buttonAddCategory);

		splitLeft.add(panelCategoryButtons, java.awt.BorderLayout.NORTH);

		split.setLeftComponent(splitLeft);

		splitRight.setLayout(new javax.swing.BoxLayout(splitRight, javax.swing.BoxLayout.PAGE_AXIS));

		panelRightArea.setAlignmentX(0.0F);
		panelRightArea.setAlignmentY(0.0F);
		// The right area is capped and preferred at 800x600 inside its vertical box layout.
		panelRightArea.setMaximumSize(new java.awt.Dimension(800, 600));
		panelRightArea.setPreferredSize(new java.awt.Dimension(800, 600));
		panelRightArea.setLayout(new java.awt.BorderLayout());

		panelCategoriaArea.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

		jLabel4.setText("Categoria");
		panelCategoriaArea.add(jLabel4);

		jLabel5.setText(":");
		panelCategoriaArea.add(jLabel5);

		labelCategoryValue.setText("<cat>");
		panelCategoriaArea.add(labelCategoryValue);

		panelRightArea.add(panelCategoriaArea, java.awt.BorderLayout.NORTH);

		// The modes table gets the first 500 pixels of the inner split; the types table gets the
		// rest.
		splitCategoria.setDividerLocation(500);

		panelModos.setLayout(new java.awt.BorderLayout());

		tableModos.setModel(new javax.swing.table.DefaultTableModel(
				new Object[][] { { null, null, null, null }, { null, null, null, null }, { null, null, null, null },
						{ null, null, null, null } },
				new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
		jScrollPane2.setViewportView(tableModos);

		panelModos.add(jScrollPane2, java.awt.BorderLayout.CENTER);

		jPanel2.setLayout(new javax.swing.BoxLayout(jPanel2, javax.swing.BoxLayout.PAGE_AXIS));

		// Each "+" and "-" button is fixed at 25x22 pixels, with its size set as min, max and
		// preferred so that the vertical box does not stretch it.
		buttonAddMdf.setText("+");
		buttonAddMdf.setMargin(new java.awt.Insets(2, 2, 2, 2));
		buttonAddMdf.setMaximumSize(new java.awt.Dimension(25, 22));
		buttonAddMdf.setMinimumSize(new java.awt.Dimension(25, 22));
		buttonAddMdf.setPreferredSize(new java.awt.Dimension(25, 22));
		buttonAddMdf.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonAddMdfActionPerformed(evt);
			}
		});
		jPanel2.add(buttonAddMdf);

		buttonDeleteMdf.setText("-");
		buttonDeleteMdf.setMargin(new java.awt.Insets(2, 2, 2, 2));
		buttonDeleteMdf.setMaximumSize(new java.awt.Dimension(25, 22));
		buttonDeleteMdf.setMinimumSize(new java.awt.Dimension(25, 22));
		buttonDeleteMdf.setPreferredSize(new java.awt.Dimension(25, 22));
		buttonDeleteMdf.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonDeleteMdfActionPerformed(evt);
			}
		});
		jPanel2.add(buttonDeleteMdf);

		panelModos.add(jPanel2, java.awt.BorderLayout.EAST);

		splitCategoria.setLeftComponent(panelModos);

		panelTipos.setLayout(new java.awt.BorderLayout());

		tableTipos.setModel(new javax.swing.table.DefaultTableModel(
				new Object[][] { { null, null, null, null }, { null, null, null, null }, { null, null, null, null },
						{ null, null, null, null } },
				new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
		jScrollPane3.setViewportView(tableTipos);

		panelTipos.add(jScrollPane3, java.awt.BorderLayout.CENTER);

		jPanel8.setLayout(new javax.swing.BoxLayout(jPanel8, javax.swing.BoxLayout.PAGE_AXIS));

		buttonAddType.setText("+");
		buttonAddType.setMargin(new java.awt.Insets(2, 2, 2, 2));
		buttonAddType.setMaximumSize(new java.awt.Dimension(25, 22));
		buttonAddType.setMinimumSize(new java.awt.Dimension(25, 22));
		buttonAddType.setPreferredSize(new java.awt.Dimension(25, 22));
		buttonAddType.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonAddTypeActionPerformed(evt);
			}
		});
		jPanel8.add(buttonAddType);

		buttonDeleteType.setText("-");
		buttonDeleteType.setMargin(new java.awt.Insets(2, 2, 2, 2));
		buttonDeleteType.setMaximumSize(new java.awt.Dimension(25, 22));
		buttonDeleteType.setMinimumSize(new java.awt.Dimension(25, 22));
		buttonDeleteType.setPreferredSize(new java.awt.Dimension(25, 22));
		buttonDeleteType.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonDeleteTypeActionPerformed(evt);
			}
		});
		jPanel8.add(buttonDeleteType);

		panelTipos.add(jPanel8, java.awt.BorderLayout.EAST);

		splitCategoria.setRightComponent(panelTipos);

		panelRightArea.add(splitCategoria, java.awt.BorderLayout.CENTER);

		splitRight.add(panelRightArea);

		split.setRightComponent(splitRight);

		panelCenter.add(split, java.awt.BorderLayout.CENTER);

		add(panelCenter, java.awt.BorderLayout.CENTER);
	}// </editor-fold>//GEN-END:initComponents

	/**
	 * Cancel or an empty name does nothing. Otherwise the new category is appended to the end of
	 * the manager's list. Names are not compared with the existing ones, so two categories can
	 * share a name.
	 */
	private void buttonAddCategoryActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_buttonAddCategoryActionPerformed
		String value = JOptionPane.showInputDialog(this, "Nombre", "Nueva Categoria", JOptionPane.PLAIN_MESSAGE);
		if (value == null) {
			return;
		}
		if (value.isEmpty()) {
			return;
		}
		try {
			manager.getCategorias().add(new CategoriaModoFalla(value));
			loader.save(context.getChain(), manager);
			tableModelCategory.fireTableDataChanged();
		} catch (StorageManagerException ex) {
			Utilities.showException(window, ex);
		}

	}// GEN-LAST:event_buttonAddCategoryActionPerformed

	/**
	 * Without a selected category this warns and returns. Otherwise the selector is offered every
	 * mode in fmMap, and its result is read after showMe returns.
	 */
	private void buttonAddMdfActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_buttonAddMdfActionPerformed
		if (selectedCategoria == null) {
			Utilities.showWarn(window, "Seleccione una categoria");
			return;
		}
		CategorySelectorModesDialog dialog = new CategorySelectorModesDialog(window, fmMap);
		dialog.showMe();
		if (dialog.isOk()) {
			Set<FailureModeRf> selection = dialog.getSelection();
			Set<String> keys = new HashSet<>();
			// The chosen modes are reduced to their codes, which are the keys stored in the
			// category and looked up again in fmMap for display.
			for (FailureModeRf fm : selection) {
				keys.add(fm.getCode());
			}
			try {
				selectedCategoria.addAllModos(keys);
				loader.save(chain, manager);
				updateView(selectedCategoria);
			} catch (StorageManagerException ex) {
				ex.printStackTrace();
			}
		}
	}// GEN-LAST:event_buttonAddMdfActionPerformed

	/**
	 * Works like the mode adder, but offers the flavor types from MesTupleTypeUtils and stores
	 * each chosen type by its name().
	 */
	private void buttonAddTypeActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_buttonAddTypeActionPerformed
		if (selectedCategoria == null) {
			Utilities.showWarn(window, "Seleccione una categoria");
			return;
		}
		MesTupleType[] mtts = MesTupleTypeUtils.getFlavorTypes();
		CategorySelectorTypesDialog dialog = new CategorySelectorTypesDialog(window, mtts);
		dialog.showMe();
		if (dialog.isOk()) {
			List<MesTupleType> selection = dialog.getSelection();
			Set<String> keys = new HashSet<>();
			for (MesTupleType fm : selection) {
				keys.add(fm.name());
			}
			try {
				selectedCategoria.addAllTipos(keys);
				loader.save(chain, manager);
				updateView(selectedCategoria);
			} catch (StorageManagerException ex) {
				ex.printStackTrace();
			}
		}
	}// GEN-LAST:event_buttonAddTypeActionPerformed

	/**
	 * The "-" button runs the same deletion as the modes popup and the DELETE key.
	 */
	private void buttonDeleteMdfActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_buttonDeleteMdfActionPerformed
		deleteSelectedModos();
	}// GEN-LAST:event_buttonDeleteMdfActionPerformed

	/**
	 * The "-" button runs the same deletion as the types popup and the DELETE key.
	 */
	private void buttonDeleteTypeActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_buttonDeleteTypeActionPerformed
		deleteSelectedTipos();
	}// GEN-LAST:event_buttonDeleteTypeActionPerformed

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JButton buttonAddCategory;
	private javax.swing.JButton buttonAddMdf;
	private javax.swing.JButton buttonAddType;
	private javax.swing.JButton buttonDeleteMdf;
	private javax.swing.JButton buttonDeleteType;
	private javax.swing.JLabel jLabel4;
	private javax.swing.JLabel jLabel5;
	private javax.swing.JPanel jPanel2;
	private javax.swing.JPanel jPanel8;
	private javax.swing.JScrollPane jScrollPane2;
	private javax.swing.JScrollPane jScrollPane3;
	/**
	 * Holds the name of selectedCategoria. It shows "<cat>" only until initValues calls
	 * updateView(null).
	 */
	private javax.swing.JLabel labelCategoryValue;
	private javax.swing.JPanel panelCategoriaArea;
	private javax.swing.JPanel panelCategoryButtons;
	private javax.swing.JPanel panelCenter;
	private javax.swing.JPanel panelModos;
	private javax.swing.JPanel panelRightArea;
	private javax.swing.JPanel panelTipos;
	private javax.swing.JScrollPane scrollCategory;
	private javax.swing.JSplitPane split;
	private javax.swing.JSplitPane splitCategoria;
	private javax.swing.JPanel splitLeft;
	private javax.swing.JPanel splitRight;
	private javax.swing.JTable tableCategory;
	private javax.swing.JTable tableModos;
	private javax.swing.JTable tableTipos;
	// End of variables declaration//GEN-END:variables

}

/*
 * Swing panel that shows the microevents of one selected subsystem in two tabs: a propagation
 * table backed by MicroeventosRowTableModel and an events table backed by the joined model. The
 * constructor builds the widgets, then replaces their placeholder texts, then wires models,
 * renderers, popup actions and row sorters. Each table's column order is read from the chain as a
 * bracketed, comma-separated string, applied at startup, and written back after the user drags a
 * header column. updateView refills both tables from a MicroeventosCreator. The shared
 * dragComplete flag is set by column-move events and consumed on header mouse release.
 */
package cl.cgs.rmes.calculators.microevents;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.List;

import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import org.apache.log4j.Logger;

public class MicroeventosReportPanelContainer extends javax.swing.JPanel {

	private static final Logger logger = Logger.getLogger(MicroeventosReportPanelContainer.class.getName());

	private Window window;
	private MicroeventosContext context;
	private MicroeventosReportPanel parentPanel;

	private MicroeventosRowTableModel tableModelSimple;
	private MicroeventosRowJoinendTableModel tableModelJoined;
	private TableRowSorter<TableModel> rowSorterJoined;
	private TableRowSorter<TableModel> rowSorterSimple;

	/**
	 * One creator instance serves every updateView call, producing both the simple and the joined
	 * row lists.
	 */
	private MicroeventosCreator creator = new MicroeventosCreator();

	/**
	 * Holds the last non-null subsystem passed to updateView; a null argument leaves it unchanged.
	 */
	private Subsystem selectedSubsystem = null;

	/**
	 * Shared by the listeners of both tables: columnMoved sets it, and the next header
	 * mouseReleased saves the order if it is set and then clears it.
	 */
	private boolean dragComplete = false;

	/**
	 * Creates new form MicroeventosReportPanelContainer
	 */
	public MicroeventosReportPanelContainer(Window window, MicroeventosContext context, MicroeventosReportPanel parent) {
		this.window = window;
		this.context = context;
		this.parentPanel = parent;
		// The order matters: initComponents creates every field the next two calls use, and the
		// tab titles set at indexes 0 and 1 exist only after initComponents has added both tabs.
		initComponents();
		initI18NResources();
		initValues();
	}

	private void initI18NResources() {
		labelSubsystemKey.setText(Keys.Subsistema);
		labelSubsystemValue.setText("");
		// Index 0 is the propagation tab and index 1 the events tab, in the order initComponents
		// adds them.
		tabbed.setTitleAt(0, Keys.get("Propagacion"));
		tabbed.setTitleAt(1, Keys.get("Eventos"));
		labelMicroeventsKey.setText(Keys.get("Total"));
		labelMicroeventsValue.setText("0");
		labelEventsKey.setText(Keys.get("Total"));
		labelEventsValue.setText("0");
	}

	private void initValues() {
		tableModelSimple = new MicroeventosRowTableModel(context.getChain());
		tableSimple.setModel(tableModelSimple);

		// Every class that MicroeventosRowTableModel reports for a column gets the same renderer
		// type. JTable looks up renderers by class and then its superclasses, so on the joined
		// table any unregistered column class falls back to the Object renderer.
		tableSimple.setDefaultRenderer(Object.class, new MicroeventosRowTableRenderer());
		tableSimple.setDefaultRenderer(Double.class, new MicroeventosRowTableRenderer());
		tableSimple.setDefaultRenderer(String.class, new MicroeventosRowTableRenderer());
		tableSimple.setDefaultRenderer(Date.class, new MicroeventosRowTableRenderer());
		tableSimple.setDefaultRenderer(Date.class, new MicroeventosRowTableRenderer());
		tableSimple.setDefaultRenderer(MicroeventosCategory.class, new MicroeventosRowTableRenderer());
		tableSimple.setDefaultRenderer(FailureType.class, new MicroeventosRowTableRenderer());
		tableSimple.setDefaultRenderer(Subsystem.class, new MicroeventosRowTableRenderer());

		TableUtilities.configure(tableSimple);
		TableUtilities.setDefaultActions(tableSimple);

		// getComponentPopupMenu must return a non-null menu here, and initComponents sets none, so
		// these additions must stay after the TableUtilities calls.
		tableSimple.getComponentPopupMenu().add(new JSeparator());
		tableSimple.getComponentPopupMenu().add(new MicroeventosFindTupleAction(this, tableSimple));
		tableSimple.getComponentPopupMenu().add(new MicroeventosGotoAction(this, parentPanel, tableSimple));
		tableSimple.getComponentPopupMenu()
				.add(new MicroeventosRecalculateAction(window, context, this, parentPanel, tableSimple));

		// The sorter is bound to this exact model instance, so it must be created after setModel
		// and with the same model.
		rowSorterSimple = new TableRowSorter<>(tableModelSimple);
		tableSimple.setRowSorter(rowSorterSimple);

		tableModelJoined = new MicroeventosRowJoinendTableModel();
		tableJoined.setModel(tableModelJoined);

		tableJoined.setDefaultRenderer(Date.class, new MicroeventosRowTableRenderer());
		tableJoined.setDefaultRenderer(Double.class, new MicroeventosRowTableRenderer());
		tableJoined.setDefaultRenderer(String.class, new MicroeventosRowTableRenderer());
		tableJoined.setDefaultRenderer(Object.class, new MicroeventosRowTableRenderer());

		TableUtilities.configure(tableJoined);
		TableUtilities.setDefaultActions(tableJoined);

		tableJoined.getComponentPopupMenu().add(new JSeparator());
		tableJoined.getComponentPopupMenu().add(new MicroeventosFindTupleAction(this, tableJoined));
		tableJoined.getComponentPopupMenu().add(new MicroeventosGotoAction(this, parentPanel, tableJoined));
		tableJoined.getComponentPopupMenu()
				.add(new MicroeventosRecalculateAction(window, context, this, parentPanel, tableJoined));

		rowSorterJoined = new TableRowSorter<>(tableModelJoined);
		tableJoined.setRowSorter(rowSorterJoined);

		tableSimple.getTableHeader().setReorderingAllowed(true);
		tableJoined.getTableHeader().setReorderingAllowed(true);

		// restore the saved column order and keep it updated when the user drags columns
		setColumnOrder(loadMicroeventosColumnsOrderPropagation(), tableSimple);
		saveColumnsOrderListenerPropagation(tableSimple);

		setColumnOrder(loadMicroeventosColumnsOrderEvents(), tableJoined);
		saveColumnsOrderListenerEvents(tableJoined);

	}

	/**
	 * @return the saved column order of the propagation table
	 */
	private int[] loadMicroeventosColumnsOrderPropagation() {

		// The stored value is expected in Arrays.toString form. For example, "[2, 0, 1]" loses its
		// brackets, splits into "2", " 0" and " 1", and trim lets parseInt read {2, 0, 1}. An
		// empty "[]" leaves one empty token and parseInt throws. A null value throws before
		// parsing.
		String indices = context.getChain().getMicroeventosColumnOrderPropagation();
		logger.info("indices propagation: " + indices);
		String[] ind = indices.substring(1, indices.length() - 1).split(",");
		int[] inds = new int[ind.length];
		int i = 0;
		for (String indAsString : ind) {
			int aInt = Integer.parseInt(indAsString.trim());
			inds[i] = aInt;
			i++;
		}

		return inds;

	}

	/**
	 * @return the saved column order of the events table
	 */
	private int[] loadMicroeventosColumnsOrderEvents() {

		// Parses the same bracketed format as the propagation loader, only from the events entry
		// of the chain.
		String indices = context.getChain().getMicroeventosColumnOrderEvents();
		logger.info("indices events: " + indices);
		String[] ind = indices.substring(1, indices.length() - 1).split(",");
		int[] inds = new int[ind.length];
		int i = 0;
		for (String indAsString : ind) {
			int aInt = Integer.parseInt(indAsString.trim());
			inds[i] = aInt;
			i++;
		}

		return inds;

	}

	private void saveColumnsOrderListenerPropagation(final JTable table) {

		TableColumnModel tcm = table.getColumnModel();
		// Swing can fire columnMoved many times during one drag, so the order is written only
		// once, when the mouse is released. Clearing the flag on every release means a plain
		// header click saves nothing.
		table.getTableHeader().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseReleased(MouseEvent e) {
				if (dragComplete) {
					int[] indices = getColumnsIndexes(table);
					// Arrays.toString writes the "[a, b, c]" form that
					// loadMicroeventosColumnsOrderPropagation parses back.
					context.getChain().setMicroeventosColumnOrderPropagation(java.util.Arrays.toString(indices));
				}
				dragComplete = false;
			}
		});

		tcm.addColumnModelListener(new TableColumnModelListener() {
			@Override
			public void columnAdded(TableColumnModelEvent e) {
			}

			@Override
			public void columnRemoved(TableColumnModelEvent e) {
			}

			@Override
			public void columnSelectionChanged(ListSelectionEvent e) {
			}

			@Override
			public void columnMoved(TableColumnModelEvent e) {
				dragComplete = true;
			}

			@Override
			public void columnMarginChanged(ChangeEvent e) {
			}
		});

	}

	/**
	 * Same drag-then-release scheme as saveColumnsOrderListenerPropagation, but it writes through
	 * setMicroeventosColumnOrderEvents.
	 */
	private void saveColumnsOrderListenerEvents(final JTable table) {

		TableColumnModel tcm = table.getColumnModel();
		table.getTableHeader().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseReleased(MouseEvent e) {
				if (dragComplete) {
					int[] indices = getColumnsIndexes(table);
					context.getChain().setMicroeventosColumnOrderEvents(java.util.Arrays.toString(indices));
				}
				dragComplete = false;
			}
		});

		tcm.addColumnModelListener(new TableColumnModelListener() {
			@Override
			public void columnAdded(TableColumnModelEvent e) {
			}

			@Override
			public void columnRemoved(TableColumnModelEvent e) {
			}

			@Override
			public void columnSelectionChanged(ListSelectionEvent e) {
			}

			@Override
			public void columnMoved(TableColumnModelEvent e) {
				dragComplete = true;
			}

			@Override
			public void columnMarginChanged(ChangeEvent e) {
			}
		});

	}

	/**
	 * @param table
	 */
	private void setColumnOrder(int[] indices, JTable table) {

		// A saved order of the wrong length is ignored and the current order stays. For example, a
		// stored 9-entry list against a 10-column table is skipped.
		if (indices.length != table.getColumnCount()) {
			return;
		}

		TableColumnModel tcm = table.getColumnModel();
		TableColumn[] column = new TableColumn[indices.length];
		for (int i = 0; i < column.length; i++) {
			// This runs right after setModel, when view positions still match model indexes, so
			// entry i names the model column to show at position i. With {2, 0, 1}, model column 2
			// goes first. An out-of-range entry makes getColumn throw.
			column[i] = tcm.getColumn(indices[i]);
		}

		// addColumn appends at the end, so every column is removed first. Re-adding them in the
		// collected order then yields exactly the requested sequence.
		while (tcm.getColumnCount() > 0) {
			tcm.removeColumn(tcm.getColumn(0));
		}

		for (int i = 0; i < column.length; i++) {
			tcm.addColumn(column[i]);
		}

	}

	/**
	 * @param table
	 * @return the model index of each displayed column
	 */
	private int[] getColumnsIndexes(JTable table) {
		TableColumnModel tcm = table.getColumnModel();
		int[] indices = new int[tcm.getColumnCount()];
		for (int colNum = 0; colNum < tcm.getColumnCount(); colNum++) {
			// Converts each view position to its model index, which is the form setColumnOrder
			// expects when the order is restored.
			indices[colNum] = tcm.getColumn(colNum).getModelIndex();
		}
		return indices;
	}

	public void filterTable() {
		// Re-applies the current sort keys and any filter set on the joined table's sorter. The
		// simple table's sorter is not touched.
		rowSorterJoined.sort();
	}

	/**
	 * @param ss
	 */
	public void updateView(Subsystem ss) {

		// The label is cleared first, so a null subsystem leaves it blank while the tables and
		// selectedSubsystem keep their previous state.
		labelSubsystemValue.setText("");

		if (ss == null) {
			return;
		}

		selectedSubsystem = ss;
		labelSubsystemValue.setText(ss.getName());

		// Without a propagator, the subsystem name is shown but both tables keep their previous
		// rows and totals.
		if (context.getPropagator() == null) {
			return;
		}

		List<MicroeventosRow> simples = creator.createSimple(context, ss);
		tableModelSimple.setRows(simples);
		// setRows only swaps the list, so this event is what makes the sorter and the table pick
		// up the new rows.
		tableModelSimple.fireTableDataChanged();

		// The total is the number of rows created, regardless of any sorter filter.
		labelMicroeventsValue.setText(Integer.toString(simples.size()));

		List<MicroeventosRow> joineds = creator.createJoinend(context, ss);
		tableModelJoined.setRows(joineds);
		tableModelJoined.fireTableDataChanged();

		labelEventsValue.setText(Integer.toString(joineds.size()));

	}

	/**
	 * @return the selectedSubsystem
	 */
	public Subsystem getSelectedSubsystem() {
		return selectedSubsystem;
	}

	/**
	 * @return the context
	 */
	public MicroeventosContext getContext() {
		return context;
	}

	/**
	 * @return the tableSimple
	 */
	public JTable getTableSimple() {
		return tableSimple;
	}

	/**
	 * @return the tableJoined
	 */
	public JTable getTableJoined() {
		return tableJoined;
	}

	/**
	 * @return the window
	 */
	public Window getWindow() {
		return window;
	}

	/**
	 * @return the parent panel
	 */
	public MicroeventosReportPanel getParentPanel() {
		return parentPanel;
	}

	private javax.swing.JLabel jLabel2;
	private javax.swing.JLabel jLabel3;
	private javax.swing.JLabel jLabel6;
	private javax.swing.JLabel labelEventsKey;
	private javax.swing.JLabel labelEventsValue;
	private javax.swing.JLabel labelMicroeventsKey;
	private javax.swing.JLabel labelMicroeventsValue;
	private javax.swing.JLabel labelSubsystemKey;
	private javax.swing.JLabel labelSubsystemValue;
	private javax.swing.JPanel panelNorht;
	private javax.swing.JPanel panelPropagationOptions;
	private javax.swing.JPanel panelUnproductionsOptions;
	private javax.swing.JScrollPane scroll;
	private javax.swing.JScrollPane scrollPropagation;
	private javax.swing.JTabbedPane tabbed;
	private javax.swing.JPanel tabPropagation;
	private javax.swing.JPanel tabUnproductions;
	/**
	 * tableJoined sits on the events tab and tableSimple on the propagation tab; initValues
	 * replaces their models.
	 */
	private javax.swing.JTable tableJoined;
	private javax.swing.JTable tableSimple;

	/**
	 * Builds and lays out the form components.
	 */
	private void initComponents() {
		panelNorht = new javax.swing.JPanel();
		labelSubsystemKey = new javax.swing.JLabel();
		jLabel2 = new javax.swing.JLabel();
		labelSubsystemValue = new javax.swing.JLabel();
		tabbed = new javax.swing.JTabbedPane();
		tabPropagation = new javax.swing.JPanel();
		scrollPropagation = new javax.swing.JScrollPane();
		tableSimple = new javax.swing.JTable();
		panelPropagationOptions = new javax.swing.JPanel();
		labelMicroeventsKey = new javax.swing.JLabel();
		jLabel6 = new javax.swing.JLabel();
		labelMicroeventsValue = new javax.swing.JLabel();
		tabUnproductions = new javax.swing.JPanel();
		scroll = new javax.swing.JScrollPane();
		tableJoined = new javax.swing.JTable();
		panelUnproductionsOptions = new javax.swing.JPanel();
		labelEventsKey = new javax.swing.JLabel();
		jLabel3 = new javax.swing.JLabel();
		labelEventsValue = new javax.swing.JLabel();

		setLayout(new java.awt.BorderLayout());

		panelNorht.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

		// Placeholder texts like this one are overwritten by initI18NResources right after
		// construction.
		labelSubsystemKey.setText("<Subsistema>");
		panelNorht.add(labelSubsystemKey);

		jLabel2.setText(":");
		panelNorht.add(jLabel2);

		labelSubsystemValue.setText("<ss>");
		panelNorht.add(labelSubsystemValue);

		add(panelNorht, java.awt.BorderLayout.NORTH);

		tabPropagation.setLayout(new java.awt.BorderLayout());

		// Four-row placeholder model that exists only until initValues installs
		// MicroeventosRowTableModel.
		tableSimple.setModel(new javax.swing.table.DefaultTableModel(new Object[][] {
				{ null, null, null, null },
				{ null, null, null, null },
				{ null, null, null, null },
				{ null, null, null, null } },
				new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
		scrollPropagation.setViewportView(tableSimple);

		tabPropagation.add(scrollPropagation, java.awt.BorderLayout.CENTER);

		panelPropagationOptions.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

		labelMicroeventsKey.setText("<Total>");
		panelPropagationOptions.add(labelMicroeventsKey);

		jLabel6.setText(":");
		panelPropagationOptions.add(jLabel6);

		labelMicroeventsValue.setText("<value>");
		panelPropagationOptions.add(labelMicroeventsValue);

		tabPropagation.add(panelPropagationOptions, java.awt.BorderLayout.SOUTH);

		tabbed.addTab("<Propagacion>", tabPropagation);

		tabUnproductions.setLayout(new java.awt.BorderLayout());

		tableJoined.setModel(new javax.swing.table.DefaultTableModel(new Object[][] {
				{ null, null, null, null },
				{ null, null, null, null },
				{ null, null, null, null },
				{ null, null, null, null } },
				new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
		scroll.setViewportView(tableJoined);

		tabUnproductions.add(scroll, java.awt.BorderLayout.CENTER);

		panelUnproductionsOptions.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

		labelEventsKey.setText("<Total>");
		panelUnproductionsOptions.add(labelEventsKey);

		jLabel3.setText(":");
		panelUnproductionsOptions.add(jLabel3);

		labelEventsValue.setText("<valor>");
		panelUnproductionsOptions.add(labelEventsValue);

		tabUnproductions.add(panelUnproductionsOptions, java.awt.BorderLayout.SOUTH);

		tabbed.addTab("<Eventos>", tabUnproductions);

		add(tabbed, java.awt.BorderLayout.CENTER);
	}
}

/*
 * Shows two tables for the subsystem chosen in the report tree: a Propagacion tab of simple rows
 * and an Eventos tab of joined rows, both built by one MicroeventosCreator from the shared
 * context. Each table gets the standard table actions, plus find-tuple, go-to and recalculate
 * entries on its popup menu. The user's column order for each tab is read from the chain as a
 * bracketed index list, applied once at startup, and written back to the chain after each header
 * drag. updateView is the one refresh path: it records the subsystem, shows its name, and fills
 * both models only once the context holds a propagator.
 */
package cl.cgs.rmes.calculators.microevents;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import org.apache.log4j.Logger;

public class MicroeventosReportPanelContainer extends JPanel {

	private static final Logger logger = Logger.getLogger(MicroeventosReportPanelContainer.class
			.getName());

	private Window window;
	private MicroeventosContext context;
	private MicroeventosReportPanel parentPanel;

	private MicroeventosRowTableModel tableModelSimple;
	private MicroeventosRowJoinendTableModel tableModelJoined;
	private TableRowSorter<TableModel> rowSorterJoined;

	/**
	 * One creator instance is reused for every refresh of both tables.
	 */
	private MicroeventosCreator creator = new MicroeventosCreator();

	/**
	 * Holds the last non-null subsystem given to updateView; a null call leaves it unchanged.
	 */
	private Subsystem selectedSubsystem = null;

	public MicroeventosReportPanelContainer(Window window,
			MicroeventosContext context, MicroeventosReportPanel parent) {
		this.window = window;
		this.context = context;
		this.parentPanel = parent;

		initComponents();
		initI18NResources();
		initValues();
	}

	private void initI18NResources() {
		labelSubsystemKey.setText(Keys.Subsistema);
		labelSubsystemValue.setText("");

		// Tab indices 0 and 1 follow the addTab order in initComponents, so reordering the tabs
		// there means changing these indices too.
		tabbed.setTitleAt(0, Keys.get("Propagacion"));
		tabbed.setTitleAt(1, Keys.get("Eventos"));

		labelMicroeventsKey.setText(Keys.get("Total"));
		labelMicroeventsValue.setText("0");

		labelEventsKey.setText(Keys.get("Total"));
		labelEventsValue.setText("0");
	}

	private void initValues() {
		tableModelSimple = new MicroeventosRowTableModel(context.getChain());
		// Replacing the placeholder model makes JTable build its columns from this model. After
		// that, the fireTableDataChanged calls in updateView keep the columns and any restored
		// order, because only a structure change makes JTable rebuild them.
		tableSimple.setModel(tableModelSimple);
		tableSimple.setDefaultRenderer(Object.class,
				new MicroeventosRowTableRenderer());
		TableUtilities.configure(tableSimple);
		TableUtilities.setDefaultActions(tableSimple);
		// adicionamos las acciones de buscar tuplas, ir a y recalcular
		tableSimple.getComponentPopupMenu().add(new JSeparator());
		tableSimple.getComponentPopupMenu().add(new MicroeventosFindTupleAction(this, tableSimple));
		tableSimple.getComponentPopupMenu().add(new MicroeventosGotoAction(this, parentPanel, tableSimple));
		tableSimple.getComponentPopupMenu().add(new MicroeventosRecalculateAction(window, context, this, parentPanel, tableSimple));

		tableModelJoined = new MicroeventosRowJoinendTableModel();
		tableJoined.setModel(tableModelJoined);
		tableJoined.setDefaultRenderer(Object.class,
				new MicroeventosRowTableRenderer());
		TableUtilities.configure(tableJoined);
		TableUtilities.setDefaultActions(tableJoined);
		// adicionamos las acciones de buscar tuplas, ir a y recalcular
		tableJoined.getComponentPopupMenu().add(new JSeparator());
		tableJoined.getComponentPopupMenu().add(new MicroeventosFindTupleAction(this, tableJoined));
		tableJoined.getComponentPopupMenu().add(new MicroeventosGotoAction(this, parentPanel, tableJoined));
		tableJoined.getComponentPopupMenu().add(new MicroeventosRecalculateAction(window, context, this, parentPanel, tableJoined));

		// Only the joined table has a sorter, so on that table view row indices can differ from
		// model row indices.
		rowSorterJoined = new TableRowSorter<TableModel>(tableModelJoined);
		tableJoined.setRowSorter(rowSorterJoined);

		// The saved order is applied before the save listeners are attached, and setColumnOrder
		// removes and re-adds columns without moving them, so restoring the order is never taken
		// for a user drag.
		tableSimple.getTableHeader().setReorderingAllowed(true);
		tableJoined.getTableHeader().setReorderingAllowed(true);
		setColumnOrder(loadMicroeventosColumnsOrderPropagation(), tableSimple);
		saveColumnsOrderListenerPropagation(tableSimple);
		setColumnOrder(loadMicroeventosColumnsOrderEvents(), tableJoined);
		saveColumnsOrderListenerEvents(tableJoined);

	}

	
	/**
	 * Parses text such as "[2, 0, 1]", the form Arrays.toString writes in the save listener. The
	 * brackets are cut off, the rest is split on commas, and each part is trimmed, giving {2, 0,
	 * 1}. A part that is not a number throws NumberFormatException, which escapes the constructor.
	 */
	private int[] loadMicroeventosColumnsOrderPropagation() {
		String columnOrder = context.getChain().getMicroeventosColumnOrderPropagation();		
		logger.info("indices propagation: " + columnOrder);
		// A chain that never saved an order holds "": the model order is kept.
		if (columnOrder == null || columnOrder.length() < 2) {
			return new int[0];
		}
		
		String[] indexes = columnOrder.substring(1, columnOrder.length() - 1)
				.split(",");
		int[] indices = new int[indexes.length];
		int col = 0;
		for (String index : indexes) {
			indices[col] = Integer.parseInt(index.trim());
			col++;
		}
		return indices;
	}
	
	/**
	 * Same parsing as for the Propagacion order, but read from the chain's separate Eventos
	 * property.
	 */
	private int[] loadMicroeventosColumnsOrderEvents() {
		String columnOrder = context.getChain().getMicroeventosColumnOrderEvents();
		
		logger.info("indices events: " + columnOrder);
		// A chain that never saved an order holds "": the model order is kept.
		if (columnOrder == null || columnOrder.length() < 2) {
			return new int[0];
		}
		
		String[] indexes = columnOrder.substring(1, columnOrder.length() - 1)
				.split(",");
		int[] indices = new int[indexes.length];
		int col = 0;
		for (String index : indexes) {
			indices[col] = Integer.parseInt(index.trim());
			col++;
		}
		return indices;
	}
	
	/**
	 * One flag is shared by the header listeners of both tables. columnMoved sets it during a drag
	 * and mouseReleased clears it, so a press and release with no drag saves nothing.
	 */
	private boolean dragComplete = false;
	private void saveColumnsOrderListenerPropagation(final JTable table) {
		TableColumnModel columnModel = table.getColumnModel();
		table.getTableHeader().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseReleased(MouseEvent e) {
				// After a drag, the view order is turned into model indices and stored as text.
				// For example, with three columns in model order, dragging the third to the front
				// stores "[2, 0, 1]".
				if (dragComplete) { 
					// aquí hay que guardar el nuevo orden de las columnas
					int[] indices = getColumnsIndexes(table);
					context.getChain().setMicroeventosColumnOrderPropagation(Arrays.toString(indices));
				}
				// Cleared on every release, so the next plain click on the header starts without a
				// pending save.
				dragComplete = false;
			}
		});
		columnModel.addColumnModelListener(new TableColumnModelListener() {
			public void columnAdded(TableColumnModelEvent e) {
			}

			public void columnRemoved(TableColumnModelEvent e) {
			}

			// Only moves are tracked; additions, removals and width changes never mark a drag.
			public void columnMoved(TableColumnModelEvent e) {
				dragComplete = true;
			}

			public void columnMarginChanged(ChangeEvent e) {
			}

			public void columnSelectionChanged(ListSelectionEvent e) {
			}
		});
	}
	
	/**
	 * Same as the Propagacion listener, but the order is written to the chain's Eventos property.
	 */
	private void saveColumnsOrderListenerEvents(final JTable table) {
		TableColumnModel columnModel = table.getColumnModel();
		table.getTableHeader().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseReleased(MouseEvent e) {
				if (dragComplete) { 
					// aquí hay que guardar el nuevo orden de las columnas
					int[] indices = getColumnsIndexes(table);
					context.getChain().setMicroeventosColumnOrderEvents(Arrays.toString(indices));
				}
				dragComplete = false;
			}
		});
		columnModel.addColumnModelListener(new TableColumnModelListener() {
			public void columnAdded(TableColumnModelEvent e) {
			}

			public void columnRemoved(TableColumnModelEvent e) {
			}

			public void columnMoved(TableColumnModelEvent e) {
				dragComplete = true;
			}

			public void columnMarginChanged(ChangeEvent e) {
			}

			public void columnSelectionChanged(ListSelectionEvent e) {
			}
		});
	}
	/**
	 * A saved list is used only when it has exactly one entry per current column, which also skips
	 * the empty array returned when nothing was saved. Each entry is looked up by view position.
	 * At startup that position equals the model index, because the columns were just created in
	 * model order. All columns are collected first and only then removed and re-added, since
	 * removing while reading would shift the positions. For example, {2, 0, 1} takes the columns
	 * at positions 2, 0 and 1 and re-adds them in that order.
	 */
	private void setColumnOrder(int[] indices, final JTable table) {
		if (indices.length != table.getColumnCount())
			return;
		TableColumnModel columnModel = table.getColumnModel();
		TableColumn[] column = new TableColumn[indices.length];
		// sacamos las columnas
		for (int i = 0; i < column.length; i++) {
			column[i] = columnModel.getColumn(indices[i]);
		}
		// limpiamos el modelo de columnas
		while (columnModel.getColumnCount() > 0) {
			columnModel.removeColumn(columnModel.getColumn(0));
		}
		// agregamos las columnas en el nuevo orden
		for (int i = 0; i < column.length; i++) {
			columnModel.addColumn(column[i]);
		}
	}
	/**
	 * For each view position, gives the model index of the column shown there. This is the same
	 * mapping that setColumnOrder reads back at startup.
	 */
	private int[] getColumnsIndexes(JTable table) {
		TableColumnModel columnModel = table.getColumnModel();
		int[] indices = new int[columnModel.getColumnCount()];
		for (int col = 0; col < columnModel.getColumnCount(); col++) {
			indices[col] = columnModel.getColumn(col).getModelIndex();
		}
		return indices;
	}

	/**
	 * Re-runs the joined table's sorter with whatever sort keys and filter it holds; the simple
	 * table has no sorter.
	 */
	public void filterTable() {
		rowSorterJoined.sort();
	}

	public void updateView(Subsystem ss) {
		
		// Clearing first means a null subsystem leaves the label blank while both tables keep
		// their earlier rows.
		labelSubsystemValue.setText("");
		
		if (ss == null)
			return;

		// Recorded before the propagator check, so getSelectedSubsystem follows the tree click
		// even when the tables are not refilled.
		selectedSubsystem = ss;
		labelSubsystemValue.setText(ss.getName());
		
		
		// sin propagador aún no hay datos que mostrar
		if(context.getPropagator() == null)
			return;
		
		
		// rellenamos la tabla simple con eventos microeventos
		List<MicroeventosRow> simples = creator.createSimple(context, ss);
		tableModelSimple.setRows(simples);
		// Only a data change is fired, so the column model and its restored order stay as they
		// are.
		tableModelSimple.fireTableDataChanged();
		// Set after the model, so the total always matches the rows just loaded; for example, 12
		// simple rows shows "12".
		labelMicroeventsValue.setText(Integer.toString(simples.size()));
		
		// resolvemos los JoinEn para mostrar los eventos
		List<MicroeventosRow> joineds = creator.createJoinend(context, ss);
		tableModelJoined.setRows(joineds);
		// A full data change makes the row sorter re-sort all new rows with its current keys
		// before they are shown.
		tableModelJoined.fireTableDataChanged();
		labelEventsValue.setText(Integer.toString(joineds.size()));
	}	

	public Subsystem getSelectedSubsystem() {
		return selectedSubsystem;
	}

	public MicroeventosContext getContext() {
		return context;
	}

	public JTable getTableSimple() {
		return tableSimple;
	}
	
	public JTable getTableJoined() {
		return tableJoined;
	}

	public Window getWindow() {
		return window;
	}
	
	public MicroeventosReportPanel getParentPanel() {
		return parentPanel;
	}

	
	/**
	 * These three labels only show the ":" separators between each key label and its value label.
	 */
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel6;
	private JLabel labelEventsKey;
	private JLabel labelEventsValue;
	private JLabel labelMicroeventsKey;
	private JLabel labelMicroeventsValue;
	private JLabel labelSubsystemKey;
	private JLabel labelSubsystemValue;
	private JPanel panelNorht;
	private JPanel panelPropagationOptions;
	private JPanel panelUnproductionsOptions;
	private JScrollPane scroll;
	private JScrollPane scrollPropagation;
	private JPanel tabPropagation;
	private JPanel tabUnproductions;
	private JTabbedPane tabbed;
	private JTable tableJoined;
	private JTable tableSimple;

	/**
	 * Builds the two-tab layout with placeholder texts and four-column placeholder models.
	 * initI18NResources replaces the texts and initValues replaces the models. The order of the
	 * addTab calls fixes the tab indices 0 and 1 used elsewhere in this class.
	 */
	private void initComponents() {

        panelNorht = new JPanel();
        labelSubsystemKey = new JLabel();
        jLabel2 = new JLabel();
        labelSubsystemValue = new JLabel();
        tabbed = new JTabbedPane();
        tabPropagation = new JPanel();
        scrollPropagation = new JScrollPane();
        tableSimple = new JTable();
        panelPropagationOptions = new JPanel();
        labelMicroeventsKey = new JLabel();
        jLabel6 = new JLabel();
        labelMicroeventsValue = new JLabel();
        tabUnproductions = new JPanel();
        scroll = new JScrollPane();
        tableJoined = new JTable();
        panelUnproductionsOptions = new JPanel();
        labelEventsKey = new JLabel();
        jLabel3 = new JLabel();
        labelEventsValue = new JLabel();

        setLayout(new BorderLayout());

        panelNorht.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelSubsystemKey.setText("<Subsistema>");
        panelNorht.add(labelSubsystemKey);

        jLabel2.setText(":");
        panelNorht.add(jLabel2);

        labelSubsystemValue.setText("<ss>");
        panelNorht.add(labelSubsystemValue);

        add(panelNorht, BorderLayout.NORTH);

        tabPropagation.setLayout(new BorderLayout());

        tableSimple.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        scrollPropagation.setViewportView(tableSimple);

        tabPropagation.add(scrollPropagation, BorderLayout.CENTER);

        panelPropagationOptions.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelMicroeventsKey.setText("<Total>");
        panelPropagationOptions.add(labelMicroeventsKey);

        jLabel6.setText(":");
        panelPropagationOptions.add(jLabel6);

        labelMicroeventsValue.setText("<value>");
        panelPropagationOptions.add(labelMicroeventsValue);

        tabPropagation.add(panelPropagationOptions, BorderLayout.SOUTH);

        // Becomes tab index 0, holding the simple table.
        tabbed.addTab("<Propagacion>", tabPropagation);

        tabUnproductions.setLayout(new BorderLayout());

        tableJoined.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        scroll.setViewportView(tableJoined);

        tabUnproductions.add(scroll, BorderLayout.CENTER);

        panelUnproductionsOptions.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelEventsKey.setText("<Total>");
        panelUnproductionsOptions.add(labelEventsKey);

        jLabel3.setText(":");
        panelUnproductionsOptions.add(jLabel3);

        labelEventsValue.setText("<valor>");
        panelUnproductionsOptions.add(labelEventsValue);

        tabUnproductions.add(panelUnproductionsOptions, BorderLayout.SOUTH);

        // Becomes tab index 1; the joined table sits in this panel, which is named
        // tabUnproductions.
        tabbed.addTab("<Eventos>", tabUnproductions);

        add(tabbed, BorderLayout.CENTER);

    }


}

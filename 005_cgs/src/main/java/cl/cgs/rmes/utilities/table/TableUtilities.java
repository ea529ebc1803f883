/*
 * Static helpers for Swing JTables: cell colors, column widths, header tooltips, popup menus of
 * table actions, row sorters with per-column comparators, and a filter that limits the visible
 * rows. Comparators for sorting by column class come from a static map filled once at class load.
 * Several methods reuse the last array entry when the table has more columns than entries.
 */
package cl.cgs.rmes.utilities.table;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.comparator.DateComparator;
import cl.cgs.rmes.utilities.comparator.DoubleComparator;
import cl.cgs.rmes.utilities.comparator.IntegerComparator;
import cl.cgs.rmes.utilities.comparator.StringComparator;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableCopyMultipleAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSearchAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.DefaultRowSorter;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.RowFilter;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class TableUtilities {

	private final static Color defaultColor = Color.WHITE;
	private final static Color selectedCell = new Color(240, 243, 249);
	private final static Color focusCellColor = new Color(199, 206, 225);

	/**
	 * Keyed by column class; a class missing here yields a null comparator, which TableRowSorter
	 * treats as "use its default comparison".
	 */
	private static final Map<Class, Comparator> registerComparators;
	static {
		registerComparators = new HashMap<>();
		registerComparators.put(String.class, StringComparator.getInstance());
		registerComparators.put(Double.class, DoubleComparator.getInstance());
		registerComparators.put(Date.class, DateComparator.getInstance());
		registerComparators.put(Integer.class, IntegerComparator.getInstance());
	}

	public static Color getFocusCellColor() {
		return focusCellColor;
	}

	public static Color getSelectedCellColor() {
		return selectedCell;
	}

	public static Color getUnselectedCellColor() {
		return defaultColor;
	}

	public static Color getColor(JTable table, int row, int column, boolean isSelected, boolean hasFocus) {

		return getColor(table, row, column, isSelected, hasFocus, defaultColor);
	}

	/**
	 * Asks the table's own renderer to build the cell component and reads its background; returns
	 * null when that component is not a JLabel.
	 */
	public static Color getCellColorFromCellRenderer(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int col) {

		Component component = table.getCellRenderer(row, col).getTableCellRendererComponent(table, value, isSelected,
				hasFocus, row, col);
		if (component instanceof JLabel) {
			JLabel label = (JLabel) component;
			return label.getBackground();
		}
		return null;
	}

	/**
	 * Only isSelected decides the result; row, column and focus do not affect it.
	 */
	public static Color getColor(JTable table, int row, int column, boolean isSelected, boolean hasFocus,
			Color defColor) {

		// Verify if cell is selected.
		return isSelected ? table.getSelectionBackground() : defColor;
	}

	/**
	 * Keeps the rows whose view position is below numberOfRows; with 5, view rows 0 to 4 stay. The
	 * old filter is cleared first so positions come from the sorted but unfiltered rows, and the
	 * new filter is installed on a later event-dispatch turn.
	 */
	public static void setRowsVisible(int numberOfRows, final JTable tableCrit) {

		RowFilter<TableModel, Integer> filter = new RowFilter<TableModel, Integer>() {
			@Override
			public boolean include(RowFilter.Entry<? extends TableModel, ? extends Integer> entry) {
				int i = tableCrit.convertRowIndexToView(entry.getIdentifier());
				return i < numberOfRows;
			}
		};
		((DefaultRowSorter) tableCrit.getRowSorter()).setRowFilter(null);
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				((DefaultRowSorter) tableCrit.getRowSorter()).setRowFilter(filter);
			}
		});
	}

	/**
	 * Installs a popup with five table actions; the search action is also bound as a keyboard
	 * shortcut on the table.
	 */
	public static JPopupMenu setDefaultActions(JTable table) {

		TableSearchAction searchAction = new TableSearchAction(null, table);

		JPopupMenu popup = new JPopupMenu();
		popup.add(new TableSelectAllAction(table));
		popup.add(new TableCopyMultipleAction(table));
		popup.add(new TableExportCsvAction(table));
		popup.add(new TableColumnManagerAction(table));
		popup.add(searchAction);

		table.setComponentPopupMenu(popup);
		UtilitiesGUI.addShortcut(table, searchAction, 0);

		return popup;
	}

	/**
	 * Gives the table an empty popup for the caller to fill.
	 */
	public static JPopupMenu addEmptyPopup(JTable table) {
		JPopupMenu popup = new JPopupMenu();
		table.setComponentPopupMenu(popup);
		return popup;
	}

	public static Action createTableSelectAllAction(JTable table) {
		return new TableSelectAllAction(table);
	}

	public static Action createTableCopyAction(JTable table) {
		return new TableCopyMultipleAction(table);
	}

	/**
	 * The header is null when the table is not inside a scroll pane. The client property makes
	 * editing stop when the table loses focus.
	 */
	public static void configure(JTable table) {
		if (table.getTableHeader() != null)
			table.getTableHeader().setReorderingAllowed(false);
		table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
	}

	public static void configure(JTable table, int[] widths) {
		if (table.getTableHeader() != null)
			table.getTableHeader().setReorderingAllowed(false);
		widths(table, widths);
		table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
	}

	public static void configure(JTable table, List<Integer> widths) {
		if (table.getTableHeader() != null)
			table.getTableHeader().setReorderingAllowed(false);
		// Unboxes into an int array; a null element would throw.
		final int n = widths.size();
		int[] ws = new int[n];
		for (int i = 0; i < n; i++)
			ws[i] = widths.get(i);
		widths(table, ws);
		table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
	}

	/**
	 * Auto-resize is turned off so the preferred widths are kept. Columns past the array reuse its
	 * last width: {50, 100} on four columns gives 50, 100, 100, 100. An empty array throws.
	 */
	public static void widths(JTable table, int[] widths) {
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		TableColumnModel tcm = table.getColumnModel();
		int columnCount = tcm.getColumnCount();
		int n = widths.length;
		for (int i = 0; i < columnCount; i++) {
			TableColumn tc = tcm.getColumn(i);
			tc.setPreferredWidth(i < n ? widths[i] : widths[n - 1]);
		}
	}

	/**
	 * A total of 0 falls back to the width of Utilities.get1280x680(). Entries are fractions of
	 * the total: 0.25 of 800 gives 200 after truncation. Columns beyond the entries keep their
	 * width, and more entries than columns throws.
	 */
	public static void setWidthAsPercentages(double totalWid, JTable table, final double... percentages) {
		totalWid = totalWid == 0 ? Utilities.get1280x680().width : totalWid;
		double factor = totalWid;
		TableColumnModel model = table.getColumnModel();
		for (int columnIndex = 0; columnIndex < percentages.length; columnIndex++) {
			TableColumn column = model.getColumn(columnIndex);
			column.setPreferredWidth((int) (percentages[columnIndex] * factor));
		}
	}

	public static void configureRowSorter(final JTable table, final AbstractTableModel model, final Class[] classes) {
		final TableRowSorter<AbstractTableModel> rowSorter = new TableRowSorter<>(model);
		for (int i = 0; i < model.getColumnCount(); i++) {
			// Classes {String, Double} on three columns give String, Double, Double comparators.
			Class columnClass = i < classes.length ? classes[i] : classes[classes.length - 1];
			rowSorter.setComparator(i, registerComparators.get(columnClass));
		}
		table.setRowSorter(rowSorter);
	}

	public static void configureRowSorter(final JTable table, final AbstractTableModel model, final Comparator[] comparators) {
		final TableRowSorter<AbstractTableModel> rowSorter = new TableRowSorter<>(model);
		for (int i = 0; i < model.getColumnCount(); i++) {
			// As with classes, the last comparator covers every remaining column.
			Comparator comparator = i < comparators.length ? comparators[i] : comparators[comparators.length - 1];
			rowSorter.setComparator(i, comparator);
		}
		table.setRowSorter(rowSorter);
	}

	public static void configureRowSorter(final JTable table, final AbstractTableModel model, final TableComparatorManager manager) {
		final TableRowSorter<AbstractTableModel> rowSorter = new TableRowSorter<>(model);
		for (int i = 0; i < model.getColumnCount(); i++)
			rowSorter.setComparator(i, manager.getComparator(i));
		table.setRowSorter(rowSorter);
	}

	/**
	 * Tooltips are indexed by the column's position under the pointer, so the array needs an entry
	 * for every visible column.
	 */
	public static void addHeaderTooltips(JTable table, final String[] tooltips) {
		JTableHeader th = table.getTableHeader();
		th.addMouseMotionListener(new MouseAdapter() {
			// Remembers the last column hovered so the tooltip text is reset only when the pointer
			// enters a different column.
			TableColumn curCol;

			@Override
			public void mouseMoved(MouseEvent evt) {
				TableColumn col = null;
				JTableHeader header = (JTableHeader) evt.getSource();
				JTable table = header.getTable();
				TableColumnModel colModel = table.getColumnModel();
				int colIndex = colModel.getColumnIndexAtX(evt.getX());
				if (colIndex >= 0) {
					col = colModel.getColumn(colIndex);
					if (col != curCol) {
						header.setToolTipText(tooltips[colIndex]);
						curCol = col;
					}
				}
			}
		});
	}

	/**
	 * Hands the consumer both the view index and its model index for each selected row; nothing
	 * happens when no row is selected.
	 */
	public static void forEachRowSelected(final JTable table, final TableRowConsumer consumer) {
		int[] vrows = table.getSelectedRows();
		if (vrows.length > 0) {
			for (int i = 0; i < vrows.length; i++) {
				int mrow = table.convertRowIndexToModel(vrows[i]);
				consumer.consume(table, vrows[i], mrow);
			}
		}
	}

	/**
	 * Builds a new table sharing the model and the Object renderer, then drops the column at index
	 * from its column model. The original table is left unchanged.
	 */
	public static JTable removeColumn(final JTable oTable, final int index) {
		JTable table = new JTable();
		table.setModel(oTable.getModel());
		table.setDefaultRenderer(Object.class, oTable.getDefaultRenderer(Object.class));
		if (oTable.getColumnModel().getColumnCount() > index) {
			TableColumn tcol = table.getColumnModel().getColumn(index);
			table.getColumnModel().removeColumn(tcol);
			int j = 0;
			// Copies header values from the original, skipping index, so later headers shift left
			// by one.
			for (int i = 0; i < oTable.getColumnCount(); i++) {
				if (i == index)
					continue;
				Object headerVal = oTable.getColumnModel().getColumn(i).getHeaderValue();
				table.getColumnModel().getColumn(j).setHeaderValue(headerVal);
				j++;
			}
		} else {
			// An index beyond the column count returns the original table itself.
			return oTable;
		}
		return table;
	}
}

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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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

/**
 * Utidades sobre JTable donde se incluyen temas genericos como cambios de color 
 * entre otros. Cuando se usa <code>getColor</code> una celda seleccionada toma el
 * color de seleccion de la tabla y una no seleccionada el color por defecto.
 *
 */
public class TableUtilities {
    
    private static final Color defaultColor = Color.WHITE; 
    private static final Color selectedCell = new Color(240, 243, 249);
    private static final Color focusCellColor = new Color(199, 206, 225);
    /**
     * Raw Class-to-Comparator map; a column class that is not registered gets a null comparator.
     */
    private static final Map<Class , Comparator > registerComparators = new HashMap<Class, Comparator>(); 

    static { // registrar los comparables
        registerComparators.put(String.class, StringComparator.getInstance());
        registerComparators.put(Double.class, DoubleComparator.getInstance());
        registerComparators.put(Date.class, DateComparator.getInstance());
        registerComparators.put(Integer.class, IntegerComparator.getInstance());
    }
    
    /**
     * @return color de la celda cuando tiene focus
     */
    public static Color getFocusCellColor() {
		return focusCellColor;
	}
    
    /**
     * Obtiene el color de la celda cuando esta seleccionado pero sin focus
     * @return color de la celda que esta seleccionada pero tiene perdido el foco.
     */
    public static Color getSelectedCellColor() {
		return selectedCell;
	}
    
    /**
     * El color de una celda cuando no esta seleccionada.
     * @return el color que se asigna a una celda cuando no esta seleccionada.
     */
    public static Color getUnselectedCellColor(){
    	return defaultColor;
    }
    
    /**
     * Obtiene el color dependiendo si esta seleccionado.
     * 
     * 
     * @param table tabla en donde se encuentra esta informaci&oacute;n.
     * @param row la fila de la celda
     * @param column columna de la celda.
     * @param isSelected true, celda seleccionada.
     * @param hasFocus true, celda con foco.
     * @return el correspondiente color de la celda
     */
    public static Color getColor(JTable table, int row, int column, boolean isSelected, boolean hasFocus){
    	return getColor(table, row, column, isSelected, hasFocus, defaultColor);
    }
    
    public static Color getCellColorFromCellRenderer(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col){
    	// Builds the renderer component only to read its background; a renderer that is not a
    	// JLabel gives null.
    	Component component = table.getCellRenderer(row, col).getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
        if(component instanceof JLabel){
        	JLabel label = (JLabel)component;
        	return label.getBackground();
        }
        return null;
    }
    
    public static Color getColor(JTable table, int row, int column, boolean isSelected, boolean hasFocus, Color defColor){
    	// The cell position and focus do not change the result; only isSelected decides between
    	// the table's selection colour and defColor.
    	if(isSelected) return table.getSelectionBackground();
    	return defColor;
    }
    
    /**
     * Shows only the first numberOfRows rows in view order, for example 5 keeps view rows 0 to 4.
     */
    public static void setRowsVisible(int numberOfRows, final JTable tableCrit){
    	final Set<Integer> firstRows = new HashSet<Integer>();
    	RowFilter<TableModel,Integer> filter = new RowFilter<TableModel,Integer>() {
    	    public boolean include(Entry<? extends TableModel, ? extends Integer> entry) {
    	    	// Unsorted tables keep model order; sorted ones use the rows taken with no
    	    	// filter applied, just before the filter is set.
    	    	if(tableCrit.getRowSorter().getSortKeys().isEmpty()){
    	    		return entry.getIdentifier() < numberOfRows;
    	    	}
	    		return firstRows.contains(entry.getIdentifier()); 
    	    }
    	};
    	((DefaultRowSorter)tableCrit.getRowSorter()).setRowFilter(null);
    	// el filtro se aplica despues de los eventos pendientes
    	SwingUtilities.invokeLater(new Runnable() {
    	    public void run() {
            firstRows.clear();
            for(int v = 0; v < numberOfRows && v < tableCrit.getRowCount(); v++){
                firstRows.add(tableCrit.convertRowIndexToModel(v));
            }
            ((DefaultRowSorter)tableCrit.getRowSorter()).setRowFilter(filter);
    	    }
    	});
        
    }
    
    /**
     * The copy action is also bound to the "copy" key in the action map, so the keyboard copy uses
     * it too.
     */
    public static JPopupMenu setDefaultActions(JTable table){
		TableSearchAction searchAction = new TableSearchAction(null, table);
		TableCopyMultipleAction copyAction = new TableCopyMultipleAction(table);
		JPopupMenu popup = new JPopupMenu();
		popup.add(new TableSelectAllAction(table));
		popup.add(copyAction);
		popup.add(new TableExportCsvAction(table));
		popup.add(new TableColumnManagerAction(table));
		popup.add(searchAction);
		table.setComponentPopupMenu(popup);
		table.getActionMap().put("copy", copyAction);
		UtilitiesGUI.addShortcut(table, searchAction, 0);
		return popup;
    }
    
    public static JPopupMenu addEmptyPopup(JTable table){
    	JPopupMenu popup = new JPopupMenu();
    	table.setComponentPopupMenu(popup);
		return popup;
    }
    
    public static Action createTableSelectAllAction(JTable table){
    	return new TableSelectAllAction(table);
    }
    
    public static Action createTableCopyAction(JTable table){
    	return new TableCopyMultipleAction(table);
    }

	public static void configure(JTable table) {
		if (table.getTableHeader() != null) {
			table.getTableHeader().setReorderingAllowed(false);
		}
		// Commits the open cell edit when the table loses focus, so values are not left pending.
		table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
	}

	public static void configure(JTable table, int[] widths) {
		if (table.getTableHeader() != null) {
			table.getTableHeader().setReorderingAllowed(false);
		}
		TableUtilities.widths(table, widths);
		table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
	}
	
	public static void configure(JTable table, List<Integer> widths) {
		if (table.getTableHeader() != null) {
			table.getTableHeader().setReorderingAllowed(false);
		}
		
		// Turns the list into an int array for widths(), which needs at least one element.
		int n = widths.size();
		int[] ws = new int[n];
		for(int i=0; i< n; i++){
			ws[i] = widths.get(i).intValue();
		}
		
		TableUtilities.widths(table, ws);
		table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
	}
	
	public static void widths(JTable table, int[] widths){
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		TableColumnModel tcm = table.getColumnModel();
		int columnCount = tcm.getColumnCount();
		int n = widths.length;
		for(int i=0; i< columnCount; i++){
			TableColumn tc = tcm.getColumn(i);
			// Columns past the end of the array reuse the last width; an empty array throws
			// ArrayIndexOutOfBoundsException.
			tc.setPreferredWidth(i < n? widths[i] : widths[n - 1]);
		}
	}

	
	/**
	 * Configura los anchos de la tabla entregados como porcentaje del ancho total.
	 * Importante: El ancho final de la tabla debe ser el ancho visible, si es mayor 
	 * quedan columnas fuera de la vista.
	 * @param totalWid ancho total deseado.
	 * @param table a la cual se le configura los anchos de las columnas
	 * @param percentages porcentajes respectivos a cada una de las columnas.
	 */
	public static void setWidthAsPercentages(double totalWid , JTable table, double... percentages) {
		// A width of 0 means "use the default width"; for example, 0.25 of a 1280-pixel default
		// gives 320.
		totalWid = totalWid == 0? Utilities.get1280x680().width : totalWid;
		double factor = 1.0 * totalWid;
		TableColumnModel model = table.getColumnModel();
		// Only columns that have a percentage are resized; more percentages than columns throws.
		for (int columnIndex = 0; columnIndex < percentages.length; columnIndex++) {
			TableColumn column = model.getColumn(columnIndex);
			column.setPreferredWidth((int) (percentages[columnIndex] * factor));
		}
	}

	public static void configureRowSorter(JTable table, AbstractTableModel model, Class[] classes) {
		TableRowSorter rowSorter = new TableRowSorter(model);
		for (int i = 0; i < model.getColumnCount(); i++) {
			// Like widths(), columns past the end of the array reuse the last class; classes must
			// not be empty.
			Class cl1 = i < classes.length ? classes[i] : classes[classes.length - 1];
			rowSorter.setComparator(i, registerComparators.get(cl1));
		}
		table.setRowSorter(rowSorter);
	}
	
	/**
	 * Configura el ordenamiento de filas con un comparador por columna.
	 * @param table
	 * @param model
	 * @param comparators
	 */
	public static void configureRowSorter(JTable table, AbstractTableModel model, Comparator[] comparators){
		TableRowSorter rowSorter = new TableRowSorter(model);
		for (int i = 0; i < model.getColumnCount(); i++) {
			// Columns past the end reuse the last comparator; the array must not be empty.
			Comparator comparator= i < comparators.length ? comparators[i] : comparators[comparators.length - 1];
			rowSorter.setComparator(i, comparator);
		}
		table.setRowSorter(rowSorter);
	}
	
	/**
	 * Configura el ordenamiento de filas con los comparadores del administrador.
	 * @param table
	 * @param model
	 * @param manager
	 */
    public static void configureRowSorter(JTable table, AbstractTableModel model, TableComparatorManager manager){
    	TableRowSorter rowSorter = new TableRowSorter(model);
		for (int i = 0; i < model.getColumnCount(); i++) {
			rowSorter.setComparator(i, manager.getComparator(i));
		}
		table.setRowSorter(rowSorter);
    }
	
	public static void addHeaderTooltips(JTable table, final String[] tooltips){
		JTableHeader th = table.getTableHeader();
		th.addMouseMotionListener(new MouseAdapter() {
			TableColumn curCol;
			public void mouseMoved(MouseEvent evt) {
				TableColumn col = null;
				JTableHeader header = (JTableHeader) evt.getSource();
				JTable table = header.getTable();
				TableColumnModel colModel = table.getColumnModel();
				// Index in view order; the tooltips array is read by that index, so it must have
				// one entry per visible column.
				int colIndex = colModel.getColumnIndexAtX(evt.getX());
				if (colIndex >= 0) {
					col = colModel.getColumn(colIndex);
					// The tooltip text is changed only when the pointer moves onto a different
					// column.
					if (col != curCol) {
						header.setToolTipText(tooltips[colIndex]);
						curCol = col;
					}
				}
			}
		});
	}
	
	public static void forEachRowSelected(JTable table, TableRowConsumer consumer){
	        int[] vrows = table.getSelectedRows();
	        if(vrows.length > 0){
	        	for(int i = 0; i < vrows.length; i++){
	        		// The consumer gets both the view index and the model index, so it works
	        		// correctly when the table is sorted or filtered.
	        		int mrow = table.convertRowIndexToModel(vrows[i]);
	        		consumer.consume(table, vrows[i], mrow);
	        	}
	        }
	}
	
	/**
	 * Builds a new table on the same model with the column removed from view; if the index is out
	 * of range, the original table is returned.
	 */
	public static JTable removeColumn(JTable oTable,int index){
		JTable table = new JTable();
		table.setModel(oTable.getModel());
		table.setDefaultRenderer(Object.class, oTable.getDefaultRenderer(Object.class));
		if(oTable.getColumnModel().getColumnCount()>index){
			// The index is a view index of the old table; its model column is looked up in the
			// new table's default column model.
			int mIndex = oTable.getColumnModel().getColumn(index).getModelIndex();
			TableColumn tcol = table.getColumnModel().getColumn(table.convertColumnIndexToView(mIndex));
			table.getColumnModel().removeColumn(tcol);
			int j= 0;
			for(int i=0;i<oTable.getColumnCount();i++){
				if(i == index){
					continue;
				}
				Object headerVal = oTable.getColumnModel().getColumn(i).getHeaderValue();
				// Copies the old headers onto the remaining columns, skipping the removed one, so
				// custom header text is kept.
				j = table.convertColumnIndexToView(oTable.getColumnModel().getColumn(i).getModelIndex());
				table.getColumnModel().getColumn(j).setHeaderValue(headerVal);
				j++;
			}
		}else{
			return oTable;
		}
		return table;
	}
}

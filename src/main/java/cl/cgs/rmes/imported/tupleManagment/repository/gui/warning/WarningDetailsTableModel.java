package cl.cgs.rmes.imported.tupleManagment.repository.gui.warning;

import cl.cgs.rmes.ide.components.tables.GroupingTableModel;
import cl.cgs.rmes.imported.tupleIO.TupleField;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.IBasicTuple;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Color;
import java.awt.Component;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * The tuples of a source that got warnings: the line, then one column per tuple field. Every cell
 * holds the tuple itself and the model is also its renderer: it shows the field's text (without
 * invalid characters when they are filtered) and paints the fields that caused a warning.
 */
public class WarningDetailsTableModel extends GroupingTableModel<IBasicTuple> implements TableCellRenderer {

    private static final long serialVersionUID = 1L;

    /**
     * Light red, also used by TableRendererColor for the character table.
     */
    static final Color WARNING_COLOR = new Color(255, 200, 200);
    /**
     * Column i shows FIELDS[i - 1] in TupleField declaration order; column 0 holds the line
     * number.
     */
    private static final TupleField[] FIELDS = TupleField.values();

    private final boolean filterCharacters;
    /**
     * One component draws every cell; its background is reset on each call.
     */
    private final DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

    public WarningDetailsTableModel(List<IBasicTuple> warningList, boolean filterCharacters) {
        super(warningList);
        this.filterCharacters = filterCharacters;
    }

    @Override
    public int[] getPreferedSizes() {
        int[] sizes = new int[getColumnCount()];
        // The line column is 50 pixels wide and each field column 110.
        sizes[0] = 50;
        for (int i = 1; i < sizes.length; i++) {
            sizes[i] = 110;
        }
        return sizes;
    }

    @Override
    public int getColumnCount() {
        return FIELDS.length + 1;
    }

    @Override
    public String getColumnName(int column) {
        return column == 0 ? Keys.Linea : FIELDS[column - 1].toString();
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        // Every column has this class, so the table's renderer registered for IBasicTuple, this
        // model, draws all cells.
        return IBasicTuple.class;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // The whole tuple is returned for every column; getText picks what is shown.
        return getRow(rowIndex);
    }

    /** Text of the tuple's column: its line number, or the field's value. */
    public String getText(IBasicTuple tuple, int column) {
        if (column == 0) {
            return Integer.toString(tuple.getLineNumber());
        }
        String text = tuple.getFieldValueAsString(FIELDS[column - 1]);
        return filterCharacters ? InvalidCharacters.filter(text) : text;
    }

    /** True when the field of the column caused one of the tuple's warnings. */
    public boolean hasWarning(IBasicTuple tuple, int column) {
        // Column 0, the line number, never counts as a warning.
        return column > 0 && tuple.getWarningForField(FIELDS[column - 1]) != null;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        IBasicTuple tuple = (IBasicTuple) value;
        // The model column picks the field, so moved columns still show and color the right one.
        int modelColumn = table.convertColumnIndexToModel(column);
        Component c = renderer.getTableCellRendererComponent(table, getText(tuple, modelColumn), isSelected, hasFocus,
                row, column);
        if (!isSelected) {
            c.setBackground(hasWarning(tuple, modelColumn) ? WARNING_COLOR : table.getBackground());
        }
        return c;
    }
}

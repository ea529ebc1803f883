package cl.cgs.rmes.utilities.table;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Editor de celdas por columna: la subclase entrega el componente de cada celda (getComponent) y
 * lee de el el valor editado (getValue).
 */
public abstract class EditableTableCellEditor extends AbstractCellEditor implements TableCellEditor {

    private static final long serialVersionUID = 1L;

    private Component component;
    private int row;
    private int column;

    public abstract Component getComponent(JTable table, Object value, boolean isSelected, int row, int column);

    public abstract Object getValue(Component component, int row, int column);

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
            int column) {
        // Row, column and component are kept so getCellEditorValue reads from the component of the
        // cell being edited; before any edit the component is null.
        this.row = row;
        this.column = column;
        this.component = getComponent(table, value, isSelected, row, column);
        return component;
    }

    @Override
    public Object getCellEditorValue() {
        return getValue(component, row, column);
    }
}

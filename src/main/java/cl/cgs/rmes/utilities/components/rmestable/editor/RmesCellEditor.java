package cl.cgs.rmes.utilities.components.rmestable.editor;

import java.awt.Component;

import javax.swing.JTable;

/**
 * Editor of one cell of an RmesTable: edit loads the cell value into the component, getValue
 * gives back the edited value.
 */
public interface RmesCellEditor {

    /**
     * Sets an option of the editor by key; returns the editor itself.
     */
    RmesCellEditor set(String key, Object value);

    /**
     * Returns the editor itself, so edit(...).getComponent() can be chained.
     */
    RmesCellEditor edit(JTable table, Object sourceValue, boolean selected);

    Component getComponent();

    /**
     * Read once editing stops, to get the value for the cell.
     */
    Object getValue();
}

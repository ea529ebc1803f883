/*
 * Edits a priority cell with a combo of every AcrPriorityEnum value, starting on a single click,
 * and hands the selected item back as the cell's new value.
 */
package cl.cgs.critialfailuremode.gui.wizard.models.editors;

import cl.cgs.critialfailuremode.gui.wizard.models.AcrPriorityEnum;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

/**
 * Combo of the priorities for the priority column of page 5; the value is the AcrPriorityEnum.
 */
public class AcrWizEditorCombobox5CellPriority extends DefaultCellEditor {

    public AcrWizEditorCombobox5CellPriority() {
        super(new JComboBox<AcrPriorityEnum>(AcrPriorityEnum.values()));
        setClickCountToStart(1);
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        JComboBox<?> combo = (JComboBox<?>) getComponent();
        if (value instanceof AcrPriorityEnum) {
            combo.setSelectedItem(value);
        } else if (value != null) {
            combo.setSelectedItem(AcrPriorityEnum.getEnumFromNameToPersist(value.toString()));
        }
        return combo;
    }

    @Override
    public Object getCellEditorValue() {
        return ((JComboBox<?>) getComponent()).getSelectedItem();
    }
}

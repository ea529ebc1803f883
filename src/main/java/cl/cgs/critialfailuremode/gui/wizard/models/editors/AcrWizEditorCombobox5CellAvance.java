/*
 * Edits a progress cell with a combo of every AcrAvanceEnum value, and editing starts on a single
 * click. A cell that already holds the enum is selected directly, while any other value is turned
 * into its string and looked up with getEnumFromNameToPersist. The value handed back to the table
 * is whatever the combo has selected.
 */
package cl.cgs.critialfailuremode.gui.wizard.models.editors;

import cl.cgs.critialfailuremode.gui.wizard.containers.AcrAvanceEnum;
import cl.cgs.critialfailuremode.gui.wizard.context.AcrWizardContext;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

/**
 * Combo of the progress stages for the progress column of page 5; the cell holds the stored name
 * and the value given back is the AcrAvanceEnum.
 */
public class AcrWizEditorCombobox5CellAvance extends DefaultCellEditor {

    private final AcrWizardContext contextWizard;

    public AcrWizEditorCombobox5CellAvance(AcrWizardContext contextWizard) {
        super(new JComboBox<AcrAvanceEnum>(AcrAvanceEnum.values()));
        this.contextWizard = contextWizard;
        setClickCountToStart(1);
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        JComboBox<?> combo = (JComboBox<?>) getComponent();
        if (value instanceof AcrAvanceEnum) {
            combo.setSelectedItem(value);
        } else {
            // A null cell value is passed to the lookup as null instead of being turned into a
            // string.
            combo.setSelectedItem(AcrAvanceEnum.getEnumFromNameToPersist(value != null ? value.toString() : null));
        }
        return combo;
    }

    @Override
    public Object getCellEditorValue() {
        return ((JComboBox<?>) getComponent()).getSelectedItem();
    }

    public AcrWizardContext getContextWizard() {
        return contextWizard;
    }
}

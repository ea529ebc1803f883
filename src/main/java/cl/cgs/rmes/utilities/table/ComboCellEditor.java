/*
 * Wraps one combo box filled with the values of a ComboBean and starting on its selected value.
 * Callers place the combo in a cell through getComponent and read the choice back with
 * getSelectedItem. When the bean has a converter, the list shows each value's formatted text while
 * still holding the original objects.
 */
package cl.cgs.rmes.utilities.table;

import cl.cgs.rmes.utilities.converter.IConverter;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * Combo para editar una celda con los valores de un ComboBean.
 */
public class ComboCellEditor {

    private final JComboBox<Object> combo;

    public ComboCellEditor(final ComboBean bean) {
        combo = new JComboBox<Object>(bean.getValues());
        // On a non-editable combo, a value not in the list leaves the selection unchanged.
        combo.setSelectedItem(bean.getSelected());
        @SuppressWarnings("rawtypes")
        final IConverter converter = bean.getConverter();
        if (converter != null) {
            combo.setRenderer(new DefaultListCellRenderer() {
                private static final long serialVersionUID = 1L;

                @SuppressWarnings("unchecked")
                @Override
                public Component getListCellRendererComponent(JList<?> list, Object value, int index,
                        boolean isSelected, boolean cellHasFocus) {
                    // Null, shown when nothing is selected, appears as empty text instead of going
                    // to the converter.
                    Object shown = value == null ? "" : converter.format(value);
                    return super.getListCellRendererComponent(list, shown, index, isSelected, cellHasFocus);
                }
            });
        }
    }

    public Component getComponent(Object value) {
        combo.setSelectedItem(value);
        return combo;
    }

    public Object getSelectedItem() {
        return combo.getSelectedItem();
    }
}

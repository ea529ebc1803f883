package cl.cgs.opm.ide.tables.editor;

import cl.cgs.opm.ide.models.spinners.OPMHolguraSpinnerModel;

import java.awt.Component;

import javax.swing.JSpinner;
import javax.swing.JTable;

/**
 * Editor of the slack (holgura) column, in days. Below 0 the spinner shows "Sin definir"; the
 * value given back is then that text, otherwise a Double, which is how the table models tell an
 * undefined slack (-1) from a defined one.
 */
public class HolguraSpinnerCellEditor extends OPMCellEditor {

    /**
     * The same model and spinner are reused for every edit, so each call must reset the value.
     */
    private final OPMHolguraSpinnerModel model = new OPMHolguraSpinnerModel();
    private final JSpinner spinner = new JSpinner(model);

    @Override
    public Object getCellEditorValue() {
        return model.getValue();
    }

    /**
     * Starts from the cell's number (a Number, or text such as "2,0" or "2.0"); anything else starts
     * undefined.
     */
    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
            int column) {
        Double days = null;
        if (value instanceof Number) {
            days = ((Number) value).doubleValue();
        } else if (value != null) {
            try {
                // trim and the comma replacement make " 2,0 " parse as 2.0. Text that cannot be
                // parsed starts the spinner undefined.
                days = Double.valueOf(value.toString().trim().replace(",", "."));
            } catch (NumberFormatException ex) {
                days = null;
            }
        }
        // Negative numbers, including -1, null and unparseable text all start the spinner from
        // empty text instead of a number.
        if (days != null && days >= 0) {
            model.setValue(days);
        } else {
            model.setValue("");
        }
        return spinner;
    }
}

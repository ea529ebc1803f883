package cl.cgs.opm.ide.models.celleditor;

import cl.cgs.opm.core.elements.systems.data.rules.criterios.OPMCriterioUtilities;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.table.TableCellEditor;

/**
 * Editor of the frequency column of the rule tables. The cell shows "n veces al ano [h]"; the
 * editor edits the hours between interventions (the number in brackets) and gives them back as a
 * Double, which the table models store as the frequency. An undefined frequency starts at 8760 h
 * (once a year).
 */
public class OPMFrecuencyCellEditor extends AbstractCellEditor implements TableCellEditor {

    private static final double HOURS_PER_YEAR = 8760.0;

    /**
     * The allowed range is 1 h to 87600 h (ten years) in steps of 1 h, and the spinner starts at
     * 8760 h.
     */
    private final SpinnerNumberModel model = new SpinnerNumberModel(HOURS_PER_YEAR, 1.0, 10.0 * HOURS_PER_YEAR, 1.0);
    private final JSpinner spinner = new JSpinner(model);

    @Override
    public Object getCellEditorValue() {
        // The result is always a Double, whatever Number type the spinner holds.
        return ((Number) model.getValue()).doubleValue();
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
            int column) {
        double hours;
        if (value instanceof Number) {
            hours = ((Number) value).doubleValue();
        } else if (value != null) {
            hours = OPMCriterioUtilities.frecuenciaToHoras(value.toString());
        } else {
            hours = -1;
        }
        // Out-of-range values would make setValue throw, so they are replaced by 8760 h. This also
        // covers the -1 used for null; for example, 0.5 h becomes 8760.
        if (hours < 1.0 || hours > 10.0 * HOURS_PER_YEAR) {
            hours = HOURS_PER_YEAR;
        }
        model.setValue(hours);
        return spinner;
    }
}

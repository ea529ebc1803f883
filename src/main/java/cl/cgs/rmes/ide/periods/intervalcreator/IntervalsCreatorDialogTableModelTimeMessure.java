/*
 * Exposes a TimeMessure as a one-row editable table. Column i is the i-th TimeMessureType, with
 * the unit's plural as its header. Each cell reads and writes that unit's amount directly in the
 * measure object passed to the constructor, so edits appear there without any copy step. Every
 * cell renders and edits through the same "digit" entries, integer converters aligned right, which
 * are registered once in the constructor. setEnabled flips editing for all cells at once.
 */
package cl.cgs.rmes.ide.periods.intervalcreator;

import cl.cgs.rmes.ide.periods.intervalcreator.model.TimeMessure;
import cl.cgs.rmes.ide.periods.intervalcreator.model.TimeMessureType;
import cl.cgs.rmes.utilities.components.rmestable.RmesTableModelEditable;
import cl.cgs.rmes.utilities.components.rmestable.editor.RmesCellEditor;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRenderer;
import cl.cgs.rmes.utilities.converter.IntegerConverter;

import java.util.EventObject;

import javax.swing.JTable;

/**
 * Edits a time measure in place: one row, one column per unit (in enum order). While disabled no
 * cell can be edited.
 */
public class IntervalsCreatorDialogTableModelTimeMessure extends RmesTableModelEditable {

    private final int[] colWidths = { 80 };
    private final TimeMessure messure;
    private boolean enabled = true;

    public IntervalsCreatorDialogTableModelTimeMessure(TimeMessure messure) {
        this.messure = messure;
        getRegRender().putLabel("digit").converter(new IntegerConverter()).set("align", "right");
        getRegEditor().putText("digit").converter(new IntegerConverter()).set("align", "right");
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String getColumnName(int column) {
        return TimeMessureType.values()[column].plural();
    }

    @Override
    public int[] getColumnWidths() {
        return colWidths;
    }

    @Override
    public int getColumnCount() {
        return TimeMessureType.values().length;
    }

    @Override
    public int getRowCount() {
        return 1;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // A unit that was never set reads as 0, because TimeMessure.get falls back to 0 for
        // missing entries.
        return messure.get(TimeMessureType.values()[columnIndex]);
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        // Empty or negative input keeps the previous count.
        if (value instanceof Integer && (Integer) value >= 0) {
            // Zero is accepted and clears that unit. Only the one changed cell is reported to the
            // table.
            messure.set(TimeMessureType.values()[column], (Integer) value);
            fireTableCellUpdated(row, column);
        }
    }

    @Override
    public RmesCellRenderer loadRenderer(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Row and column are ignored: every cell shares the single registered renderer, and
        // loadEditor does the same for editors.
        return getRegRender().get("digit");
    }

    @Override
    public RmesCellEditor loadEditor(JTable table, Object value, boolean isSelected, int row, int column) {
        return getRegEditor().get("digit");
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // Both editability checks answer the same flag, so a disabled table refuses editing
        // whether it is started by cell or by event.
        return enabled;
    }

    @Override
    public boolean isCellEditable(EventObject e) {
        return enabled;
    }
}

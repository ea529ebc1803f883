package cl.cgs.pos.ide.model.cell;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

/**
 * Edits the value by choosing one of the given values in a combo box.
 */
@SuppressWarnings("serial")
public class POSComboCellEditor extends DefaultCellEditor {

    public POSComboCellEditor(Object[] values) {
        super(new JComboBox<Object>(values));
        // Editing starts with the first click on the cell.
        setClickCountToStart(1);
    }
}

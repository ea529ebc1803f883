/*
 * Right-aligned text-field editor for double cells. The display text is built from the cell value
 * with an optional fixed number of decimals. When editing ends, the text is parsed back and
 * checked against an optional range. A parse or range failure yields null instead of an exception.
 */
package cl.cgs.pos.ide.model.table;

import cl.cgs.pos.ide.model.util.POSDoubleRange;
import cl.cgs.pos.ide.model.util.POSDoubleRangeFactory;
import cl.cgs.pos.ide.model.util.POSDoubleRangeType;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.listeners.textfield.ListenerTextFieldDecimalSeparator;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.text.ParseException;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

public class POSDoubleTableCellEditor extends AbstractCellEditor implements TableCellEditor {

    /**
     * A negative value selects the library's default format and parse. Display uses the fixed
     * count only for values 0 to 10, while parsing uses it for any value of 0 or more.
     */
    private int decimals;
    private POSDoubleRange range;
    private JTextField text;

    public POSDoubleTableCellEditor() {
        this(-1, POSDoubleRangeType.NO_LIMITS);
    }

    public POSDoubleTableCellEditor(int decimals) {
        this(decimals, POSDoubleRangeType.NO_LIMITS);
    }

    public POSDoubleTableCellEditor(int decimals, POSDoubleRangeType type) {
        // The range type is turned into a range object by the factory; NO_LIMITS is used when no
        // type is given.
        this(decimals, POSDoubleRangeFactory.create(type));
    }

    public POSDoubleTableCellEditor(int decimals, POSDoubleRange range) {
        this.decimals = decimals;
        this.range = range;
        text = new JTextField();
        text.setOpaque(true);
        text.setHorizontalAlignment(SwingConstants.RIGHT);
        text.addKeyListener(new ListenerTextFieldDecimalSeparator());
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // Null, NaN and infinite values are shown as "-" rather than formatted.
        String dblText = "-";
        if (value != null) {
            // A non-null value must be a Double, or the cast throws.
            double dblValue = (double) value;
            if (!Double.isInfinite(dblValue) && !Double.isNaN(dblValue)) {
                if (decimals >= 0 && decimals <= 10) {
                    dblText = RmesNumberFormat.format(decimals, dblValue);
                } else {
                    dblText = RmesNumberFormat.format(dblValue);
                }
            }
        }
        text.setText(dblText);
        // All text is selected, so the first typed character replaces the old value.
        text.selectAll();
        return text;
    }

    @Override
    public Object getCellEditorValue() {
        try {
            double value = 0.0d;
            if (decimals >= 0) {
                value = RmesNumberFormat.parse(decimals, text.getText());
            } else {
                value = RmesNumberFormat.parse(text.getText());
            }
            // A null range skips the check. A value out of range is raised as a ParseException, so
            // it takes the same failure path as bad text.
            if ((range != null) && !range.isValueInRange(value)) {
                throw new ParseException("Numero Fuera de Rango: " + value + "; " + range, -1);
            }
            return value;
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean isCellEditable(EventObject anEvent) {
        // A mouse needs a double click to start editing; keyboard events start it at once.
        if (anEvent instanceof MouseEvent) {
            return ((MouseEvent) anEvent).getClickCount() >= 2;
        }
        return true;
    }
}

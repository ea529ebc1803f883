/*
 * Renders each table cell as plain text. It looks up the TupleField for the cell's column in the
 * list given at construction and formats the value according to that field. One JLabel is created
 * per renderer and reused for every cell, with its text and background reset on each call. A
 * returned component therefore reflects only the latest cell. The background color depends on the
 * selection and focus flags.
 */
package cl.cgs.datagrid.ui.views;

import cl.cgs.rmes.imported.tupleIO.TupleField;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.historic.TupleTypeUtilities;

import java.awt.Color;
import java.awt.Component;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

@SuppressWarnings("deprecation")
@Deprecated
public class DataGridLocalTableRenderer implements TableCellRenderer {

    /**
     * This list is indexed by the column number JTable passes in, so it needs one entry per
     * displayed column; a shorter list throws IndexOutOfBoundsException.
     */
    private final List<TupleField> fields;
    private final JLabel label;

    // Table background.
    private final Color rowUnselected = Color.WHITE;
    private final Color rowSelected = new Color(240, 243, 249);
    private final Color rowCell = new Color(199, 206, 225);

    public DataGridLocalTableRenderer(List<TupleField> fields) {
        super();
        this.fields = fields;
        this.label = new JLabel();
        // The label is made opaque so the per-cell background is actually painted; a JLabel is
        // transparent by default.
        label.setOpaque(true);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        // A null value renders as empty text and skips the field lookup and every cast.
        String valueStr = "";
        if (value != null) {
            TupleField field = fields.get(column);
            // Each case casts value to the type expected for that field, so a value of another
            // type throws ClassCastException.
            switch (field) {
                case DATE:
                    // This uses the default locale's short date-and-time style.
                    valueStr = DateFormat.getInstance().format((Date)value);
                    break;
                case DURATION:
                    valueStr = (String)value;
                    break;
                case COST:
                    valueStr = RmesNumberFormat.format((Double) value);
                    break;
                case TYPE:
                    valueStr = TupleTypeUtilities.getDisplayName((TupleType)value, true);
                    break;
                case DETENTION:
                    valueStr = (String)value;
                    break;
                case FAILURE_MODE:
                    valueStr = (String)value;
                    break;
                case SYMPTOM:
                    valueStr = (String)value;
                    break;
                case CAUSE:
                    valueStr = (String)value;
                    break;
                case ORDER:
                    valueStr = (String)value;
                    break;
                case NICK:
                    valueStr = (String)value;
                    break;
                default:
                    // A field without a case here stops rendering with an exception naming the
                    // column index.
                    throw new RuntimeException("Columna desconcida: " + column);
            }
        }
        label.setText(valueStr);
        // Focus takes priority: a focused cell gets rowCell whether selected or not, while an
        // unfocused cell gets rowSelected if selected and white otherwise.
        Color color = isSelected ? (hasFocus ? rowCell : rowSelected) : (hasFocus ? rowCell : rowUnselected);
        label.setBackground(color);
        return  label;
    }
}

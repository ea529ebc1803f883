/*
 * Text-field editor for probability cells. It formats and parses through the Probability helpers,
 * using the configured decimal separator. It shows two decimals in percent mode and three
 * otherwise. Any parse error returns null.
 */
package cl.cgs.pos.ide.model.table;

import cl.cgs.math.distributions.tools.Probability;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.listeners.textfield.ListenerTextFieldDecimalSeparator;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

public class POSProbabilityTableCellEditor extends AbstractCellEditor
        implements TableCellEditor {

    private JTextField text;
    /**
     * Set only in the constructor; it picks both the percent notation and the decimal count used
     * in both directions.
     */
    private boolean percentual = false;

    public POSProbabilityTableCellEditor() {
        this(false);
    }

    public POSProbabilityTableCellEditor(boolean percentual) {
        this.percentual = percentual;
        text = new JTextField();
        text.setOpaque(true);
        text.setHorizontalAlignment(SwingConstants.RIGHT);
        text.addKeyListener(new ListenerTextFieldDecimalSeparator());
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // The value must be a Probability; a value of another type throws ClassCastException.
        Probability pValue = (Probability) value;
        // The separator is read from the configuration on each edit, so a change to the setting
        // applies to the next edit.
        char ds = Configuration.getInstance().getDecimalSeparator();
        int dec = (percentual) ? 2 : 3;
        String str = Probability.format(pValue, dec, ds, percentual);
        text.setText(str);
        text.selectAll();
        return text;
    }

    @Override
    public Object getCellEditorValue() {
        try {
            char ds = Configuration.getInstance().getDecimalSeparator();
            // These are the same separator and decimal count used for display, so the text
            // round-trips in the same notation.
            int dec = (percentual) ? 2 : 3;
            return Probability.parse(text.getText(), dec, ds, percentual);
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            return null;
        }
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

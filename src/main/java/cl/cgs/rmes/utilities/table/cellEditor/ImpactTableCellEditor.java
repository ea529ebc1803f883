/*
 * Edits a Tuple's impact as text. When editing starts, getImpact is formatted with
 * RmesNumberFormat.format(2, ...). getCellEditorValue returns the field's raw text, so the model
 * receives a String and not the Tuple.
 */
package cl.cgs.rmes.utilities.table.cellEditor;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

import org.apache.log4j.Logger;

public class ImpactTableCellEditor extends AbstractCellEditor
    implements TableCellEditor
{
    private static final transient Logger LOGGER = Logger.getLogger(ImpactTableCellEditor.class);

    private final JTextField textField = new JTextField();

    @Override
    public Object getCellEditorValue()
    {
        return textField.getText();
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value,
        boolean isSelected, int row, int column)
    {
        String strValue = "";
        // A null cell leaves the field empty; if formatting throws, a warning is logged and the
        // field shows "0".
        if(value != null)
        {
            Tuple tuple = (Tuple)value;
            double impact = tuple.getImpact();
            try
            {
                strValue = RmesNumberFormat.format(2, impact);
            }
            catch(Exception ex)
            {
                LOGGER.warn("No se pudo parsear costo:" + value.toString());
                strValue = "0";
            }
        }

        textField.setText(strValue);
        return textField;
    }
}

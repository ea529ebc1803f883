/*
 * Edits a Tuple's duration in hours as text. When editing starts, getDurInHours is formatted with
 * RmesNumberFormat.format(4, ...). getCellEditorValue returns the field's raw text, so the model
 * receives a String.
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

public class DurationTableCellEditor extends AbstractCellEditor
    implements TableCellEditor
{
    private static transient Logger logger = Logger.getLogger(DurationTableCellEditor.class);

    private JTextField textField = new JTextField();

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
        // A null cell opens an empty field; if formatting throws, the value is logged and the
        // field shows "0".
        if(value != null)
        {
            Tuple tuple = (Tuple)value;
            double durInHours = tuple.getDurInHours();

            try
            {
                strValue = RmesNumberFormat.format(4, durInHours);
            }
            catch(Exception ex)
            {
                logger.warn("No se pudo parsear duracion :" + value.toString());
                strValue = "0";
            }
        }

        textField.setText(strValue);
        return textField;
    }
}

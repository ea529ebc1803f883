/*
 * Edits a cost held in a Tuple cell as plain text. When editing starts, the Tuple's cost is turned
 * into a string with RmesNumberFormat.format(2, cost). getCellEditorValue returns the field's raw
 * text, so the table model receives a String, not a Tuple.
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

public class CostTableCellEditor extends AbstractCellEditor
implements TableCellEditor
{
    private static transient Logger logger = Logger.getLogger(CostTableCellEditor.class);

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
        // field starts at "0".
        if(value != null)
        {
            Tuple tuple = (Tuple)value;
            double cost = tuple.getCost();
            
            try{
               strValue = RmesNumberFormat.format(2, cost);
            }catch(Exception ex)
            {
                logger.warn("No se pudo parsear costo:" + value.toString());
                strValue = "0";
            }
        }
        
        textField.setText(strValue);
        return textField;
    }

}

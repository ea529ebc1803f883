/*
 * Edits a date cell with a single JDateChooser that is reused for every edit.
 * getTableCellEditorComponent loads a Date, or turns a Long into one through new Date(long) as
 * epoch milliseconds. getCellEditorValue returns the chooser's Date object.
 */
package cl.cgs.rmes.utilities.table.cellEditor;

import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Date;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

import org.apache.log4j.Logger;

public class DateTableCellEditor extends AbstractCellEditor
    implements TableCellEditor
{
    static transient Logger logger = Logger.getLogger(DateTupleTableCellEditor.class.getName());

    private JDateChooser dateChooser = 
        new JDateChooser(new Date(), "dd-MM-yyyy, HH:mm:ss"); // jcalendar 1.4: (String, boolean) no existe; false = iniciar con la fecha actual

    private String dateString;

    public DateTableCellEditor()
    {
        // These sizes fix the chooser's height at 20 pixels while its width may range from 100 to
        // 32000, with 200 preferred.
        dateChooser.setMaximumSize(new Dimension(32000, 20));
        dateChooser.setMinimumSize(new Dimension(100, 20));
        dateChooser.setPreferredSize(new Dimension(200, 20));
    }

    @Override
    public Object getCellEditorValue()
    {
        return dateChooser.getDate();
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value,
        boolean isSelected, int row, int column)
    {
        Date date;
                 
        // Any other type, null included, is logged as an error and clears the chooser, so the edit
        // starts with no date set.
        if(value instanceof Date)
            date = (Date) value;
        else if(value instanceof Long)
        {
            Long dateAsLong = (Long)value;
            date = new Date(dateAsLong);
        }else{
            date = null;
            logger.error("El elemento entregado"+value+" no puede ser formateado como fecha");
        }
        dateChooser.setDate(date);
        return dateChooser;
    }
    
}

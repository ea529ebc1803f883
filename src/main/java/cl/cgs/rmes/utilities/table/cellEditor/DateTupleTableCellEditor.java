/*
 * Edits the date of a Tuple cell. The shared JDateChooser is loaded from tuple.getFromAsDate().
 * getCellEditorValue returns the chosen date formatted as text by DateFormatRmes, so the model
 * receives that formatted value rather than a Date or a Tuple.
 */
package cl.cgs.rmes.utilities.table.cellEditor;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Date;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

import org.apache.log4j.Logger;

public class DateTupleTableCellEditor extends AbstractCellEditor
    implements TableCellEditor
{
    static transient Logger logger = Logger.getLogger(DateTupleTableCellEditor.class.getName());

    private JDateChooser dateChooser = 
        new JDateChooser(new Date(), "dd-MM-yyyy, HH:mm:ss"); // jcalendar 1.4: (String, boolean) no existe; false = iniciar con la fecha actual

    private String dateString;

    public DateTupleTableCellEditor()
    {
        // The height stays at 20 pixels while the width may grow from 100 to 32000, with 200
        // preferred.
        dateChooser.setMaximumSize(new Dimension(32000, 20));
        dateChooser.setMinimumSize(new Dimension(100, 20));
        dateChooser.setPreferredSize(new Dimension(200, 20));
    }

    @Override
    public Object getCellEditorValue()
    {
        return DateFormatRmes.getInstance().format(dateChooser.getDate());
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value,
        boolean isSelected, int row, int column)
    {
        // With a null cell the chooser is not reset. It keeps the date from the previous edit, or
        // on first use the creation time set in the field initializer.
        if(value != null)
        {
            Tuple tuple = (Tuple)value;
            Date date = tuple.getFromAsDate();
            dateChooser.setDate(date);
        }
        
        return dateChooser;
    }

}

/*
 * Edits a date cell stored as text through a spinner bounded by a start and end date. Text is
 * parsed with OPMActivity.dateFormatter into a new spinner on each edit, and getCellEditorValue
 * formats the spinner's date back with the same formatter, so the cell keeps its text form.
 */
package cl.cgs.opm.ide.tables.editor;

import cl.cgs.opm.core.elements.systems.data.rules.OPMActivity;
import cl.cgs.opm.ide.models.spinners.OPMSpinnerDateModel;

import java.awt.Component;
import java.text.ParseException;
import java.util.Date;

import javax.swing.JSpinner;
import javax.swing.JTable;

public class DateSpinnerCellEditor extends OPMCellEditor
{

   private final Date start;
   private int step = 6;
   private JSpinner spinner;
   private final Date ini;
   private final Date end;

   public DateSpinnerCellEditor(Date start, Date end)
   {
      // With no initial value the spinner starts at the end date.
      this(end, start, end);
   }

   public DateSpinnerCellEditor(Date value, Date start, Date end)
   {
      this.start = start;
      this.ini = value;
      this.end = end;
      spinner = new JSpinner(new OPMSpinnerDateModel(this.ini, this.start, this.end));
   }

   public Object getCellEditorValue()
   {
      // Reads whichever spinner was built last, so it returns the date shown by the most recent
      // getTableCellEditorComponent call.
      return OPMActivity.dateFormatter.format((Date) spinner.getValue());
   }

   public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
   {

      if (value != null) {
         try {
            // A non-null value must be a String; the cast fails on any other type.
            Date date = OPMActivity.dateFormatter.parse((String) value);
            spinner = new JSpinner(new OPMSpinnerDateModel(date, this.start, this.end));
         } catch (ParseException ex) {
            // Unparseable text falls back to the constructor's initial date; a null value instead
            // keeps the previous spinner.
            spinner = new JSpinner(new OPMSpinnerDateModel(this.ini, this.start, this.end));
         }

      }
      return spinner;
   }
}

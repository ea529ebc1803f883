/*
 * Edits an integer cell through a spinner limited to a fixed range and step. Each edit builds a
 * fresh spinner from the cell's Integer, or from the constructor's initial value when the cell is
 * null, and getCellEditorValue reads that spinner.
 */
package cl.cgs.opm.ide.tables.editor;

import java.awt.Component;

import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;

public class IntSpinnerCellEditor extends OPMCellEditor
{

   private JSpinner spinner;
   private final int min, max, step;
   private final int pre;

   public IntSpinnerCellEditor(int value, int min, int max, int step)
   {
      this.min = min;
      this.max = max;
      this.step = step;
      pre = value;
      this.spinner = new JSpinner(new SpinnerNumberModel(value, min, max, step));
   }

   @Override
   public Object getCellEditorValue()
   {
      return ((Integer) spinner.getValue()).intValue();
   }

   @Override
   public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
   {

      if (value != null) {
         // The value must be an Integer; SpinnerNumberModel rejects one outside min..max with
         // IllegalArgumentException.
         spinner = new JSpinner(new SpinnerNumberModel(((Integer) value).intValue(), min, max, step));
         return spinner;
      } else {
         // This spinner is kept in the field, so getCellEditorValue reads it.
         spinner = new JSpinner(new SpinnerNumberModel(pre, min, max, step));
         return spinner;
      }
   }
}

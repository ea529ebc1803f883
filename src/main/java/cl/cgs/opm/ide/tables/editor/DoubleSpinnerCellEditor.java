/*
 * Edits a numeric cell through a spinner of doubles limited to a fixed range and step. Each edit
 * builds a new spinner from the cell value, which may be locale-formatted text or a Double, and
 * getCellEditorValue reads that latest spinner.
 */
package cl.cgs.opm.ide.tables.editor;

import java.awt.Component;

import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;

public class DoubleSpinnerCellEditor extends OPMCellEditor
{
   private final double min, max, step;
   private JSpinner spinner;
   private final double pre;

   public DoubleSpinnerCellEditor(double value, double min, double max, double step)
   {
      this.min = min;
      this.max = max;
      this.step = step;
      this.pre = value;
      spinner = new JSpinner(new SpinnerNumberModel(value, min, max, step));
   }

   @Override
   public Object getCellEditorValue()
   {
      // The spinner's model was built from double values, so its value is a Double.
      return ((Double) spinner.getValue()).doubleValue();
   }

   @Override
   public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
   {

      if (value != null) {
         if (value instanceof String) {
            // Text uses '.' as thousands separator and ',' as decimal separator
            spinner = new JSpinner(new SpinnerNumberModel(new Double(
                    ((String) value).replace(".", "").replace(",", ".")).doubleValue(), this.min, this.max, this.step));
            return spinner;
         } else {
            // Any non-String value must be a Double, otherwise the cast throws.
            spinner = new JSpinner(new SpinnerNumberModel(((Double) value).doubleValue(), this.min, this.max, this.step));
            return spinner;
         }
      } else {
         // A null value starts the spinner at the initial value given to the constructor.
         spinner = new JSpinner(new SpinnerNumberModel(pre, this.min, this.max, this.step));
         return spinner;
      }
   }
}

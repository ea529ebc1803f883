/*
 * Edits a table cell by choosing a Subsystem from a combo box filled once, in list order, from the
 * constructor's list. The same combo is reused for every edit, so the previous choice stays
 * selected when the cell value is null. The cell may hold a Subsystem or its nickname; either way,
 * the edited value is the selected Subsystem object.
 */
package cl.cgs.opm.ide.tables.editor;

import cl.cgs.rmes.common.Subsystem;

import java.awt.Component;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTable;

public class ComboBoxCellEditor extends OPMCellEditor 
{
   private final JComboBox<Subsystem> combo;
   private final List<Subsystem> principales;
   
   public ComboBoxCellEditor(final List<Subsystem> p)
   {
      principales = p;
      combo = new JComboBox<Subsystem>();
      // Items are added in list order, so combo index i matches principales index i, which
      // indexOfString relies on.
      for(Subsystem ss : p) combo.addItem(ss);
   }
   
   @Override
   public Object getCellEditorValue()
   {
      return combo.getSelectedItem();
   }

   @Override
   public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
   {
      if (value != null) {
         if(value instanceof Subsystem) {
            combo.setSelectedItem(value);
         } else if(value instanceof String) {
            // A nickname not found selects index 0, the first subsystem.
            combo.setSelectedIndex(indexOfString((String)value));
         }
      }
      return combo;
   }

   // Index of the subsystem whose nickname matches, or 0 when none does
   private int indexOfString(String value)
   {
      for(int i = 0; i < principales.size(); i++) {
         Subsystem ss = principales.get(i);
         if(ss.getNickname().equals(value)) {
            return i;
         }
      }
      return 0;
   }

}

/*
 * Common base of these cell editors; editability is left to AbstractCellEditor, which allows
 * editing on any event.
 */
package cl.cgs.opm.ide.tables.editor;

import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.table.TableCellEditor;

public abstract class OPMCellEditor extends AbstractCellEditor implements TableCellEditor
{
   @Override
   public boolean isCellEditable(EventObject e)
   {
      return super.isCellEditable(e);
   }
}

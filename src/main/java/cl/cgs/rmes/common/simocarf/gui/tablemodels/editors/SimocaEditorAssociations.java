/*
 * Routes table edits to a nested editor chosen by column: columns 4 and 5 each get a new
 * SimocaRiskSelectorTableEditor built over the ISO list copied at construction and the shared
 * subsystem list, and every other column gets no editor component. The nested editor is kept in a
 * field so that getCellEditorValue, which Swing calls after editing ends, reads the value back
 * from that same instance; that call therefore needs an earlier editor request for column 4 or 5.
 */
package cl.cgs.rmes.common.simocarf.gui.tablemodels.editors;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.ISO;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.table.cellEditor.SimocaRiskSelectorTableEditor;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class SimocaEditorAssociations extends AbstractCellEditor implements TableCellEditor
{
    private static final PluginLogger log = PluginServices.getLogger(SimocaEditorAssociations.class);
    private TableCellEditor  cellEditor ;
	/**
	 * Holds its own copy of the constructor's ISO list, so later changes to the caller's list do
	 * not reach editors created here; the subsystem list is kept by reference instead.
	 */
	private final List<ISO> listFms = new ArrayList<ISO>();
	private final List<Subsystem> listSs ;

    public SimocaEditorAssociations(final List<ISO> list, final List<Subsystem> ss )
    {
		listFms.addAll( list );
		listSs = ss;
    }

    @Override
    public Object getCellEditorValue()
    {
        return cellEditor.getCellEditorValue();
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // Cleared first so that a column without a case keeps no editor from an earlier cell, and
        // the method returns null for it.
        cellEditor = null;
        switch(column)
        {
        case 4:
            cellEditor = new SimocaRiskSelectorTableEditor(listFms,listSs);
            break;

        case 5:
        	cellEditor = new SimocaRiskSelectorTableEditor(listFms,listSs);
            break;
        }

        if (cellEditor != null)
            return cellEditor.getTableCellEditorComponent(table, value, isSelected, row, column);

        return null;
    }

    @Override
    public boolean isCellEditable(EventObject anEvent)
    {
        if(anEvent instanceof MouseEvent)
        {
            // A mouse starts editing only on a double click or more; keyboard and other events
            // start it at once.
            return ((MouseEvent)anEvent).getClickCount() >= 2;
        }

        return true;
    }
}

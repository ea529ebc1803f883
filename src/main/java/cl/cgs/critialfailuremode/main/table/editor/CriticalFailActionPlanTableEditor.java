/*
 * Cell editor for the action-plan grid that picks a delegate editor by column: text editors for
 * the responsible, notice and work-order columns, date editors for the start and end dates, and a
 * percentage editor for progress. Each call to getTableCellEditorComponent builds a new delegate,
 * and getCellEditorValue reads from the one built last.
 */
package cl.cgs.critialfailuremode.main.table.editor;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.table.cellEditor.DateTableCellEditor;
import cl.cgs.rmes.utilities.table.cellEditor.PercentageTableCellEditor;
import cl.cgs.rmes.utilities.table.cellEditor.StringTableCellEditor;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class CriticalFailActionPlanTableEditor extends AbstractCellEditor implements TableCellEditor {

	private static final PluginLogger log = PluginServices.getLogger(CriticalFailActionPlanTableEditor.class);
	private TableCellEditor cellEditor;
	/**
	 * These indexes have to match the column order of CfmApRowModel; columns below 3 and from 9 up
	 * get no editor.
	 */
	private final int Responsable = 3, AVISO = 4, OT =5, FECHA_INICIO = 6, FECHA_TERMINO = 7, AVANCE = 8;
	
	public Object getCellEditorValue() {
		return cellEditor.getCellEditorValue();
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		// Reset first so a column without a delegate leaves no stale editor; such a column returns
		// null, and getCellEditorValue only works after a call for an editable column.
		cellEditor =null;
		switch (column) {
		case Responsable: cellEditor = new StringTableCellEditor();
			break;
		case AVISO: cellEditor = new StringTableCellEditor();
			break;
		case OT: cellEditor = new StringTableCellEditor();
			break;
		case FECHA_INICIO: cellEditor = new DateTableCellEditor();
			break;
		case FECHA_TERMINO: cellEditor = new DateTableCellEditor();
		    break;
		case AVANCE: cellEditor = new PercentageTableCellEditor();
			break;
			
		default: // nothing to do
			break;
		}
		if (cellEditor != null) {
			return cellEditor.getTableCellEditorComponent(table, value, isSelected,
				row, column);
		} 
		return null;
	}

	/**
	 * Mouse edits need a double click; key presses and any other events start editing at once.
	 */
	public boolean isCellEditable(EventObject anEvent) {
		if (anEvent instanceof MouseEvent) {
			return ((MouseEvent) anEvent).getClickCount() >= 2;
		} 
		return true;
	}


}

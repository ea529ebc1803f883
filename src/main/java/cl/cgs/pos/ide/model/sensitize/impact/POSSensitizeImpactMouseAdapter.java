/*
 * Opens the editing dialogs of the impact sensitization parameter table and sets the cursor over
 * its clickable cells. A single click on the value column picks a dialog from the selected row:
 * subsystem selection, range or list. The range and list dialogs are bounded below by the minimum
 * impact for the current selection and above by 1. When a dialog reports OK, the whole table model
 * is told to refresh.
 */
package cl.cgs.pos.ide.model.sensitize.impact;

import cl.cgs.pos.ide.model.sensitize.POSSensitizeVarDataList;
import cl.cgs.pos.ide.model.sensitize.POSSensitizeVarDataListDialog;
import cl.cgs.pos.ide.model.sensitize.POSSensitizeVarDataRange;
import cl.cgs.pos.ide.model.sensitize.POSSensitizeVarDataRangeDialog;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class POSSensitizeImpactMouseAdapter extends MouseAdapter 
	implements IPOSSensitizeImpactConstants 
{
	private Window parent;
	private JTable table;
	private POSSensitizeImpactInput input;

	public POSSensitizeImpactMouseAdapter(Window parent, JTable table, POSSensitizeImpactInput input) 
	{
		this.parent = parent;
		this.table  = table;
		this.input  = input;
	}
	
	@Override
	public void mouseClicked(MouseEvent e) 
	{
		if(e.getClickCount() == 1)
		{
			// Uses the table's current selection rather than the click position to find the cell.
			int col = table.getSelectedColumn();
			int row = table.getSelectedRow();			
			// Solo la columna de valores
			if(col == 1)
			{
				boolean ok = false;
				// Listener para los subsistemas
				if(row == SUBSYSTEMS_SELECTED)
				{
					// Changing the selected subsystems changes the minimum impact used later by
					// the range and list dialogs.
					POSSensitizeSubsystemsDialog dialog =
						new POSSensitizeSubsystemsDialog(parent, input);
					dialog.showMe();
					ok = dialog.isOk();
				}
				// Listener para el rango
				else if(row == RANGE)
				{
					List<POSImpactNode> impactNodeList = input.getImpactNodeList();
					// Recomputed on each click because it depends on the current selection; with
					// impacts 0.5, 0.3 and 0.2 and only the first selected, it is (1.0 - 0.5) / 1
					// = 0.5.
					double minImpact = POSSensitizeImpactInput.getMinImpact(impactNodeList);
					POSSensitizeVarDataRange varDataRange   = input.getVarDataRange();
					POSSensitizeVarDataRangeDialog dialog =
						new POSSensitizeVarDataRangeDialog
							(parent, varDataRange, minImpact, 1D);
					dialog.showMe();
					ok = dialog.isOk();						
				}
				// Listener para la lista
				else if(row == LIST)
				{
					List<POSImpactNode> impactNodeList = input.getImpactNodeList();
					double minImpact = POSSensitizeImpactInput.getMinImpact(impactNodeList);
					POSSensitizeVarDataList varDataList = input.getVarDataList();
					POSSensitizeVarDataListDialog dialog =
						new POSSensitizeVarDataListDialog
							(parent, varDataList, minImpact, 1D);
					dialog.showMe();
					ok = dialog.isOk();						
				}
				// A cancelled dialog leaves the table untouched.
				if(ok)
				{
					// Se actualiza el modelo
					AbstractTableModel model = (AbstractTableModel) table.getModel();
					// Refreshes every cell, so the subsystem count and the range and list text
					// update together.
					model.fireTableDataChanged();
				}
			}
		}
	}
		
	@Override
	public void mouseMoved(MouseEvent e)
	{
		Point point = e.getPoint();
		int col     = table.columnAtPoint(point);
		int row     = table.rowAtPoint(point);
		if(col == 1)
		{
			// Only the range and list rows get the hand cursor; the subsystems row still opens a
			// dialog on click but keeps the default cursor.
			if(row == RANGE ||
					row == LIST)
				table.setCursor(new Cursor(Cursor.HAND_CURSOR));
			else
				table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
		else
			table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	
	@Override
	public void mouseExited(MouseEvent e)
	{
		// Resets the cursor so the hand doesn't stay after the pointer leaves the table.
		table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
}

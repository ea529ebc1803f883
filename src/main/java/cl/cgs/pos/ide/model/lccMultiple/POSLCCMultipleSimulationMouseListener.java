/*
 * Makes the LCC_DATA column of the workspace table act like a link. Hovering over it shows a hand
 * cursor, and a single click opens the LCC configuration dialog for that row's workspace, built
 * from the workspace's LCC data and tree root.
 */
package cl.cgs.pos.ide.model.lccMultiple;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.lcc.LCCConfigurationDialog;
import cl.cgs.pos.ide.model.lcc.LCCDataContainer;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JTable;

public class POSLCCMultipleSimulationMouseListener 
	extends MouseAdapter 
	implements POSLCCMultipleSimulationConstants {
		
	private Window parent;
	private JTable table;
	private List<POSWorkspace> wsList;
	
	public POSLCCMultipleSimulationMouseListener(
			Window parent, 
			JTable table, 
			List<POSWorkspace> wsList) {
					
		this.parent = parent;
		this.table = table;
		this.wsList = wsList;
		
	}
	
	
	@Override
	public void mouseClicked(MouseEvent e) {
		
		// Reads the table's selected row and column rather than the click point, and uses the row
		// directly as the index into the workspace list; double clicks are left to the table's
		// editor.
		if( e.getClickCount() == 1 ) {
						
			int col = table.getSelectedColumn();
			int row = table.getSelectedRow();
			
			// column 4 opens the LCC configuration of the workspace
			if( col == LCC_DATA ) {
			   	   			   
				POSWorkspace ws = wsList.get(row);
		    	POSTreeNode rootNode = ws.getRootNode();
		    	LCCDataContainer lccData = ws.getLCCData();
		    	
		    	LCCConfigurationDialog dialog =
		    		new LCCConfigurationDialog(parent, lccData, rootNode);
		    	
		    	dialog.showMe();
		    
			}

		}
		
	}


	@Override
	public void mouseMoved(MouseEvent e) {
		
		Point point = e.getPoint();
		// columnAtPoint returns -1 outside every column, which gives the default cursor.
		int col = table.columnAtPoint(point);
		
		if( col == LCC_DATA ) {
			table.setCursor(new Cursor(Cursor.HAND_CURSOR));
		}else {
			table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
		
	}


	@Override
	public void mouseExited(MouseEvent e) {
		// Resets the cursor so the hand cursor does not stay after the pointer leaves the table
		// over the link column.
		table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	
	

}

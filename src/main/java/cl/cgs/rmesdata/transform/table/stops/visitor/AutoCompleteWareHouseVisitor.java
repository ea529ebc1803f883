/*
 * For each non-leaf subsystem, points the main panel at that node and runs its warehouse
 * autocomplete. The null-type warning count is carried from one node to the next.
 */
package cl.cgs.rmesdata.transform.table.stops.visitor;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmesdata.gui.RMDMainPanel;

public class AutoCompleteWareHouseVisitor implements IMesNodeVisitor<Subsystem>{

	private final RMDMainPanel mainPanel;
	private int ttNullWarnings;
	
	public AutoCompleteWareHouseVisitor(RMDMainPanel mainPanel){
		this.mainPanel = mainPanel;
		this.ttNullWarnings = 0;
	}
	
	@Override
	public void visit(Subsystem ss) {
		if (!ss.isLeaf()) {
			this.mainPanel.updateForNode(ss);
			this.mainPanel.autoCompleteDataInUpdateWareHouse(ttNullWarnings);
			// Reads back the updated count so the next node continues from it.
			ttNullWarnings = this.mainPanel.getTtNullWarnings();
		}
	}
	
}

/*
 * Holds the settings of a run over several workspaces: the workspace list, which workspace's LCC
 * configuration is selected, and how many iterations to run. A new instance starts at index 0 with
 * 200 iterations.
 */
package cl.cgs.pos.ide.model.lccMultiple;

import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.lcc.LCCDataContainer;

import java.util.List;

public class POSLCCMultipleSimulationInput {
	
	/**
	 * The same list is passed on to the dialog's table model and mouse listener.
	 */
	private List<POSWorkspace> wsList;
	private int selectedWorkspaceIndex;
	private int iterations;
	
	
	public POSLCCMultipleSimulationInput(List<POSWorkspace> wsList) {
		
		this.wsList = wsList;
		this.selectedWorkspaceIndex = 0;
		this.iterations = 200;
		
	}
	
	
	public List<POSWorkspace> getWorkspaces() {
		return wsList;
	}
	
	
	public void setIterations(int iterations) {
		this.iterations = iterations;
	}
	
	
	public int getIterations() {
		return iterations;
	}
	
	
	public int getSelectedWorkspaceIndex() {
		return selectedWorkspaceIndex;
	}
	
	
	/**
	 * The setters do no range checks.
	 */
	public void setSelectedWorkspaceIndex(int index) {
		selectedWorkspaceIndex = index;
	}
	
	
	/**
	 * Throws IndexOutOfBoundsException if the selected index is outside the list.
	 */
	public LCCDataContainer getSelectedLccData() {
		
		POSWorkspace ws = wsList.get(selectedWorkspaceIndex);
		return ws.getLCCData();
		
	}
	
	
}

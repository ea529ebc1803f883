/*
 * Pairs one ListOfSubsystems with a selection flag that starts false and changes only through
 * setSelected; the constructor stores the given list, which setLos can replace.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;

public class KpiClusterMainAddClusterDialogBean {
	private boolean selected = false;
	private ListOfSubsystems los;
	
	public KpiClusterMainAddClusterDialogBean(ListOfSubsystems los) {
		this.los = los;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public ListOfSubsystems getLos() {
		return los;
	}

	public void setLos(ListOfSubsystems los) {
		this.los = los;
	}
}

/*
 * Pairs an ISO with a check flag for one table row; toString shows the ISO name.
 */
package cl.cgs.rmes.common.simocarf.gui.tablemodels;

import cl.cgs.rmes.common.simocarf.manager.simocaobjects.ISO;

public class SimocaIsoTableModelRow {
	private ISO iso;
	private boolean isChecked = false;
	public SimocaIsoTableModelRow( ISO iso ) {
		this.iso = iso;
	}
	public boolean isChecked() {
		return this.isChecked;
	}
	public void setCheck( boolean checked ) {
		this.isChecked = checked;
	}
	public ISO getISO() {
		return this.iso;
	}
	public String toString() {
		return this.iso.getName();
	}
	/**
	 * verificación entre iso's
	 */
	public boolean equals( SimocaIsoTableModelRow other ) {
		// This overload takes a row rather than an Object, so collections that call equals(Object)
		// still compare rows by identity.
		return this.getISO().equals( other.getISO() );
	}
}

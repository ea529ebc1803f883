/*
 * Holds four visibility flags, mpVisible, mcVisible, doVisible and donpVisible, and saves them as
 * boolean attributes of one ODB element named BudgetVisiblesTypes.
 */
package cl.cgs.opm.budget.data;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

public class BudgetVisiblesTypes implements ODBPersistent {

	/**
	 * Defaults: mp and do start visible, mc and donp start hidden.
	 */
	private boolean mpVisible = true;
	private boolean mcVisible = false;
	private boolean doVisible = true;
	private boolean donpVisible = false;

	public boolean isDoVisible() {
		return doVisible;
	}

	public boolean isDonpVisible() {
		return donpVisible;
	}

	public boolean isMcVisible() {
		return mcVisible;
	}

	public boolean isMpVisible() {
		return mpVisible;
	}

	public void setDoVisible(boolean doVisible) {
		this.doVisible = doVisible;
	}

	public void setDonpVisible(boolean donpVisible) {
		this.donpVisible = donpVisible;
	}

	public void setMcVisible(boolean mcVisible) {
		this.mcVisible = mcVisible;
	}

	public void setMpVisible(boolean mpVisible) {
		this.mpVisible = mpVisible;
	}

	/**
	 * Each flag is written under its own field name, the same key restore reads.
	 */
	public ODBElement persist(ODBContext odbc) throws ODBException {
		ODBElement e = odbc.createElement(getDescriptorName());
		e.setAttribute("mpVisible", this.mpVisible);
		e.setAttribute("mcVisible", this.mcVisible);
		e.setAttribute("doVisible", this.doVisible);
		e.setAttribute("donpVisible", this.donpVisible);
		return e;
	}

	public String getDescriptorName() {
		return "BudgetVisiblesTypes";
	}

	public void restore(ODBElement odbe, ODBContext odbc) throws ODBException {
		// Passing the current value as the default means a stored element that lacks a flag leaves
		// that flag at its default, e.g. an element with only mpVisible=false restores mp hidden,
		// mc hidden, do visible and donp hidden.
		this.mpVisible = odbe.getAttributeAsBoolean("mpVisible", this.mpVisible);
		this.mcVisible = odbe.getAttributeAsBoolean("mcVisible", this.mcVisible);
		this.doVisible = odbe.getAttributeAsBoolean("doVisible", this.doVisible);
		this.donpVisible = odbe.getAttributeAsBoolean("donpVisible", this.donpVisible);
	}
}

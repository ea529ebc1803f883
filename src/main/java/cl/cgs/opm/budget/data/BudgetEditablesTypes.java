/*
 * Four persisted switches that say which tuple types may be edited.
 * BudgetDataManager.canEditTupleType and hasEditableTuples read them, and they are written to an
 * ODB element as boolean attributes.
 */
package cl.cgs.opm.budget.data;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

public class BudgetEditablesTypes implements ODBPersistent{
	/**
	 * Defaults: mp and do editable, mc and donp not; these values also apply to any attribute
	 * absent when restoring.
	 */
	private boolean mpEditable = true;
	private boolean doEditable = true;
	private boolean mcEditable = false;
	private boolean donpEditable = false;

	public BudgetEditablesTypes() {}

	public boolean isDoEditable() {
		return doEditable;
	}

	public boolean isDonpEditable() {
		return donpEditable;
	}

	public boolean isMcEditable() {
		return mcEditable;
	}

	public boolean isMpEditable() {
		return mpEditable;
	}

	public void setDoEditable(boolean doEditable) {
		this.doEditable = doEditable;
	}
	
	public void setDonpEditable(boolean donpEditable) {
		this.donpEditable = donpEditable;
	}
	
	public void setMcEditable(boolean mcEditable) {
		this.mcEditable = mcEditable;
	}
	
	public void setMpEditable(boolean mpEditable) {
		this.mpEditable = mpEditable;
	}

	@Override
	public ODBElement persist(ODBContext odbc) throws ODBException {
		ODBElement e = odbc.createElement(getDescriptorName());
		e.setAttribute("mpEditable", mpEditable);
		e.setAttribute("mcEditable", mcEditable);
		e.setAttribute("doEditable", doEditable);
		e.setAttribute("donpEditable", donpEditable);
		
		return e;
	}

	@Override
	public String getDescriptorName() {
		return "BudgetEditablesTypes";
	}

	@Override
	public void restore(ODBElement odbe, ODBContext odbc) throws ODBException {
		// Each attribute is read with the field's current value as fallback, so an element missing
		// an attribute leaves that field unchanged.
		mpEditable = odbe.getAttributeAsBoolean("mpEditable", mpEditable);
		mcEditable = odbe.getAttributeAsBoolean("mcEditable", mcEditable);
		doEditable = odbe.getAttributeAsBoolean("doEditable", doEditable);
		donpEditable = odbe.getAttributeAsBoolean("donpEditable", donpEditable);		
	}
}

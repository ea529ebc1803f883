/*
 * Holds two visibility flags, pasadasVisible and futurasVisible, both true by default, and stores
 * them as boolean attributes of one ODB element.
 */
package cl.cgs.opm.budget.data;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

public class BudgetVisiblesTimes implements ODBPersistent {

	private boolean pasadasVisible = true;
	private boolean futurasVisible = true;

	public boolean isFuturasVisible() {
		return futurasVisible;
	}

	public boolean isPasadasVisible() {
		return pasadasVisible;
	}

	public void setFuturasVisibles(boolean futurasVisible) {
		this.futurasVisible = futurasVisible;
	}

	public void setPasadasVisibles(boolean pasadasVisible) {
		this.pasadasVisible = pasadasVisible;
	}
	
	/**
	 * Attribute names match the field names, which restore reads back under the same keys.
	 */
	public ODBElement persist(ODBContext odbc) throws ODBException {
		ODBElement e = odbc.createElement(getDescriptorName());
		e.setAttribute("pasadasVisible", this.pasadasVisible);
		e.setAttribute("futurasVisible", this.futurasVisible);
		return e;
	}

	public String getDescriptorName() {
		return "BudgetVisiblesTimes";
	}

	public void restore(ODBElement odbe, ODBContext odbc) throws ODBException {
		// Current field values serve as defaults, so an attribute absent from the element leaves
		// its flag unchanged, which is true on a new instance.
		this.pasadasVisible = odbe.getAttributeAsBoolean("pasadasVisible",this.pasadasVisible);
		this.futurasVisible = odbe.getAttributeAsBoolean("futurasVisible", this.futurasVisible);
	}
}

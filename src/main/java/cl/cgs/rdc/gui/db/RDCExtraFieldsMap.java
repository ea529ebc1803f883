/*
 * Holds two text values for one entry and turns them into, and back from, an ODB element with
 * descriptor "RcePersistence", where each value is a named attribute. restore reads the same
 * attribute names that persist writes, so any rename must be made in both methods.
 */
package cl.cgs.rdc.gui.db;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

public class RDCExtraFieldsMap implements ODBPersistent {
	private String PlanAccion = "";
	private String Ot = "";
	
	public ODBElement persist(ODBContext odbc) throws ODBException {
		ODBElement e =  odbc.createElement(getDescriptorName());
		e.setAttribute("PlanAccion",getPlanAccion());
		e.setAttribute("Ot",getOt());
		return e;
	}

	public String getDescriptorName() {
		return "RcePersistence";
	}

	public void restore(ODBElement e, ODBContext odbc) throws ODBException {
		setPlanAccion(e.getAttribute("PlanAccion", ""));
		setOt(e.getAttribute("Ot", ""));
	}

	public String getOt() {
		return Ot;
	}

	public void setOt(String Ot) {
		this.Ot = Ot;
	}

	public String getPlanAccion() {
		return PlanAccion;
	}

	public void setPlanAccion(String planAccion) {
		PlanAccion = planAccion;
	}

}

/*
 * Holds an ordered list of BudgetTupleRegister entries and persists it as one ODB element whose
 * references group holds each register's own element.
 */
package cl.cgs.opm.budget.data;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;

public class BudgetTupleRegisterList implements ODBPersistent {

	private ArrayList<BudgetTupleRegister> list = new ArrayList<BudgetTupleRegister>();

	public ODBElement persist(ODBContext odbc) throws ODBException {
		ODBElement e = odbc.createElement(getDescriptorName());

		e.addReferencesGroup("BudgetTupleRegisterElements",
				"BudgetTupleRegisterElement", this.list, odbc);

		return e;
	}

	public String getDescriptorName() {
		return "BudgetTupleRegisterList";
	}

	public void restore(ODBElement odbe, ODBContext odbc) throws ODBException {
		// Fills the existing list, so registers already in it stay ahead of the restored ones.
		odbe.getReferencesGroup("BudgetTupleRegisterElements", this.list, odbc);
	}

	public void add(BudgetTupleRegister register) {
		list.add(register);

	}

	public boolean isEmpty() {
		return list.isEmpty();
	}

	public ArrayList<BudgetTupleRegister> getList() {
		return list;
	}

	/**
	 * The first register's id stands for the whole list; an empty list gives null.
	 */
	public String getId() {
		if (!list.isEmpty())
			return list.get(0).getId();
		return null;
	}

}

/*
 * Holds the budget plugin's persisted state and moves it to and from an ODB element. Two
 * string-keyed maps hold validated tuple lists and per-system change registers, and three objects
 * carry the editable-type, visible-type and visible-time settings. persist and restore use the
 * same element keys, so any key renamed in one must be renamed in the other.
 */
package cl.cgs.opm.budget.data;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.HashMap;
import java.util.Map;

public class BudgetData implements ODBPersistent {

	/**
	 * Keyed by subsystem nickname, as filled through BudgetDataController; a missing key means no
	 * validated list exists yet for that subsystem.
	 */
	private Map< String, BudgetValidatedTupleList > validated = new HashMap<String, BudgetValidatedTupleList>();
	private Map< String, BudgetSystemTupleRegister > registered = new HashMap<String, BudgetSystemTupleRegister>();
	private BudgetEditablesTypes editables = new BudgetEditablesTypes();
	private BudgetVisiblesTypes visibles = new BudgetVisiblesTypes();
	private BudgetVisiblesTimes times = new BudgetVisiblesTimes();
	
	public BudgetData() {}

	@Override
	public ODBElement persist(ODBContext odbc) throws ODBException {
		ODBElement e = odbc.createElement(getDescriptorName());
		
		e.addRefValueMap("BudgetValidatedTuples", validated, odbc);
		e.addRefValueMap("BudgetRegisteredTuples", registered, odbc);
		e.setReference("BudgetEditables", editables, odbc);
		e.setReference("BudgetVisibles", visibles, odbc);
		e.setReference("BudgetTimes", times, odbc);
		
		return e;
	}

	@Override
	public String getDescriptorName() {
		return "BudgetData";
	}

	@Override
	public void restore(ODBElement odbe, ODBContext odbc) throws ODBException {
		validated = odbe.getRefValueMap("BudgetValidatedTuples", new HashMap<String, BudgetValidatedTupleList>(), String.class, odbc);
		registered = odbe.getRefValueMap("BudgetRegisteredTuples", new HashMap<String, BudgetSystemTupleRegister>(), String.class, odbc);
		// Any of these three references that comes back null is replaced below by a fresh default
		// object, so after restore the three getters never return null.
		visibles = (BudgetVisiblesTypes)odbe.getReference("BudgetVisibles", odbc, true);
		editables = (BudgetEditablesTypes)odbe.getReference("BudgetEditables", odbc, true);
		times = (BudgetVisiblesTimes)odbe.getReference("BudgetTimes", odbc, true);
		
		visibles = visibles!=null?visibles:new BudgetVisiblesTypes();
		editables = editables!=null?editables:new BudgetEditablesTypes();
		times = times!=null?times:new BudgetVisiblesTimes();
	}

	/**
	 * Returns null when no list was stored for the nickname; addValidateItem in
	 * BudgetDataController creates one before adding.
	 */
	public BudgetValidatedTupleList getValidatedList(String nick) {
		return validated.get(nick);
	}
	

	public void putValidatedList(String nick, BudgetValidatedTupleList list) {
		validated.put(nick, list);
	}

	public Map<String, BudgetValidatedTupleList> getValidated() {
		return validated;
	}

	public void setValidated(Map<String, BudgetValidatedTupleList> validated) {
		this.validated = validated;
	}

	public Map<String, BudgetSystemTupleRegister> getRegistered() {
		return registered;
	}

	public void setRegistered(Map<String, BudgetSystemTupleRegister> registered) {
		this.registered = registered;
	}

	public void setEditables(BudgetEditablesTypes editables) {
		this.editables = editables;
	}
	
	public void setVisibles(BudgetVisiblesTypes visibles) {
		this.visibles = visibles;
	}
	
	public void setTimes(BudgetVisiblesTimes times) {
		this.times = times;
	}
	
	public BudgetVisiblesTimes getTimes() {
		return times;
	}
	
	public BudgetEditablesTypes getEditables() {
		return editables;
	}

	public BudgetVisiblesTypes getVisibles() {
		return visibles;
	}
}

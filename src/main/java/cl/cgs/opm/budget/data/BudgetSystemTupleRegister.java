/*
 * Keeps, for one system, a list of change registers per tuple, each recording a tuple's original
 * and actual start and end dates. registerTuple appends to the tuple's list and creates the list
 * on first use. The map is saved and restored as an ODB reference map keyed by Tuple.
 */
package cl.cgs.opm.budget.data;

import cl.cgs.rmes.imported.Tuple;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Lista de los nuevos registros de cambios de un sistema al presupuesto original.
 * La clave en el map es el tuple que tiene el registro de cambios asociados.
 */

public class BudgetSystemTupleRegister implements ODBPersistent{
	/**
	 * A HashMap, so lookups depend on Tuple's equals and hashCode; a tuple equal to a stored one
	 * reaches the same list.
	 */
	private Map<Tuple, BudgetTupleRegisterList> registers= new HashMap<Tuple, BudgetTupleRegisterList>();
	
	public BudgetSystemTupleRegister() {}

	@Override
	public ODBElement persist(ODBContext odbc) throws ODBException {
		ODBElement e = odbc.createElement(getDescriptorName());
		e.addRefValueMap("BudgetSystemRegisteredTuples", registers, odbc);	
		return e;
	}

	@Override
	public String getDescriptorName() {
		return "BudgetSystemTupleRegister";
	}

	@Override
	public void restore(ODBElement odbe, ODBContext odbc) throws ODBException {
		registers = odbe.getRefValueMap("BudgetSystemRegisteredTuples", new HashMap<Tuple, BudgetTupleRegisterList>(), Tuple.class, odbc);		
	}
	
	public void registerTuple(Tuple tuple, Date original, Date actual, Date originalEnd, Date actualEnd) {
		
		if (registers.get(tuple) == null) {
			registers.put(tuple, new BudgetTupleRegisterList());
		}
		
		BudgetTupleRegisterList tupleRegister = registers.get(tuple);
		
		// The first register of a tuple is built without an id, and each later one is built with
		// the id returned by the list's getId.
		if (tupleRegister.isEmpty()) {
			BudgetTupleRegister register = new BudgetTupleRegister(tuple, original, actual, originalEnd, actualEnd);
			tupleRegister.add(register);
		} else {
			String id = tupleRegister.getId();
			BudgetTupleRegister register = new BudgetTupleRegister(tuple, original, actual, originalEnd, actualEnd, id);
			tupleRegister.add(register);
		}
	}
	
	public Map<Tuple, BudgetTupleRegisterList> getRegisters() {
		return registers;
	}
}

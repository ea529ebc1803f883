/*
 * Keeps BudgetValidatedTuple pairs, persists them as a references group, and answers or undoes
 * validation of a tuple by scanning the list.
 */
package cl.cgs.opm.budget.data;

import cl.cgs.rmes.imported.Tuple;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;

public class BudgetValidatedTupleList implements ODBPersistent{

	private ArrayList<BudgetValidatedTuple> list = new  ArrayList<BudgetValidatedTuple>();
	
	public ODBElement persist(ODBContext odbc) throws ODBException {
		ODBElement e = odbc.createElement(getDescriptorName());
		e.addReferencesGroup("BudgetValidatedTupleElements", "BudgetValidatedTupleElement", this.list, odbc);
		return e;
	}

	public String getDescriptorName() {
		return "BudgetValidateTupleList";
	}

	public void restore(ODBElement odbe, ODBContext odbc) throws ODBException {
		// Restore starts from a fresh list, so entries held before the call are dropped.
		list = new  ArrayList<BudgetValidatedTuple>();
		odbe.getReferencesGroup("BudgetValidatedTupleElements", this.list, odbc);
		
	}

	/**
	 * True when any pair holds the tuple on either its real or forecast side.
	 */
	public boolean isTupleValidated(Tuple real) {
		for(BudgetValidatedTuple validatedTuple : list){
			if(validatedTuple.hasTupleValidated(real))
				return true;
		}
		return false;
	}

	public void add(BudgetValidatedTuple validated) {
		this.list.add(validated);
	}

	public ArrayList<BudgetValidatedTuple> getList() {
		return list;
	}

	/**
	 * Removes every pair whose real tuple equals the argument; after a removal i steps back so the
	 * element shifted into slot i is checked, e.g. with matches at 0 and 1, index 0 is tested
	 * twice and both go.
	 */
	public void unValidate(Tuple Real) {
		for(int i=0; i<list.size();i++){
			BudgetValidatedTuple validatedTuple = list.get(i);
			if(validatedTuple.getRealTuple().equals(Real)){
				list.remove(validatedTuple);
				i--;
			}
		}
		
	}

	public void unValidate(BudgetValidatedTuple validatedTuple) {
		list.remove(validatedTuple);
	}
	
}

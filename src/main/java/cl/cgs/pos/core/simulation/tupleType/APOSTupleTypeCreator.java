/*
 * Shared base for tuple-type creators, keeping the simulation input and one result list that
 * subclasses refill.
 */
package cl.cgs.pos.core.simulation.tupleType;

import cl.cgs.pos.ide.model.simulation.IPOSSimulationInput;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.util.ArrayList;
import java.util.List;

public abstract class APOSTupleTypeCreator implements IPOSTupleTypeCreator {
	
	protected List<TupleType> ttList;
	protected IPOSSimulationInput input;
		
	public APOSTupleTypeCreator(IPOSSimulationInput input){
		ttList = new ArrayList<>();
		this.input = input;
	}
	
	/**
	 * Returns the same list object each time, so a later createTupleTypeList call, which clears
	 * it, overwrites earlier results.
	 */
	@Override
	public List<TupleType> getTupleTypeList() {
		return ttList;
	}
}

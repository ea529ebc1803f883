/*
 * Contract for creators: call createTupleTypeList for a node and its ttr values, then read the
 * result with getTupleTypeList.
 */
package cl.cgs.pos.core.simulation.tupleType;

import cl.cgs.pos.core.main.IPOSSimulable;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.util.List;

public interface IPOSTupleTypeCreator{
    
	public void createTupleTypeList(IPOSSimulable node, List<Double> ttrList);
	
	public List<TupleType> getTupleTypeList();
	
}

/*
 * Simplest creator: assigns the MCM tuple type to every ttr value, ignoring the node and the
 * values themselves.
 */
package cl.cgs.pos.core.simulation.tupleType;

import cl.cgs.pos.core.main.IPOSSimulable;
import cl.cgs.pos.ide.model.simulation.IPOSSimulationInput;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.util.List;

public class POSDefaultTupleTypeCreator extends APOSTupleTypeCreator {
	
	public POSDefaultTupleTypeCreator(IPOSSimulationInput inputData) {
		super(inputData);
	}
	

	@Override
	public void createTupleTypeList(IPOSSimulable node, List<Double> ttrList) {
		// Clearing first leaves exactly one entry per ttr value, e.g. three values give three MCM
		// entries.
		ttList.clear();
		for(int i=0;i<ttrList.size();i++){
			ttList.add(TupleType.MCM);
		}
		
	}

}

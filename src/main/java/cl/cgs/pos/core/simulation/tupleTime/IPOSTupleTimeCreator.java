/*
 * Contract for generating paired time-between-failure and time-to-repair lists for a node;
 * createTupleTimeLists must run before the getters return the lists for that node.
 */
package cl.cgs.pos.core.simulation.tupleTime;

import cl.cgs.pos.core.exception.POSSimulationException;
import cl.cgs.pos.core.main.IPOSSimulable;

import java.util.List;

public interface IPOSTupleTimeCreator {
	
	void createTupleTimeLists(IPOSSimulable node) throws POSSimulationException;

	List<Double> getTbfList();

	List<Double> getTtrList();

}

/*
 * Lists the time-generation modes POSTupleTimeCreatorFactory can build; TOLERANCE is the only one.
 */
package cl.cgs.pos.core.simulation.tupleTime;

public enum POSTupleTimeCreatorMode {
	
	TOLERANCE;

}

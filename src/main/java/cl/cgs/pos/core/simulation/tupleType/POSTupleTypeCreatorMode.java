/*
 * Tuple-type creation modes; only ROULETTE is defined.
 */
package cl.cgs.pos.core.simulation.tupleType;

public enum POSTupleTypeCreatorMode {
	ROULETTE;
}

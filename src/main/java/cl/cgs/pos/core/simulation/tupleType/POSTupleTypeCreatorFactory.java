/*
 * create throws a RuntimeException for every input, reporting that no tuple-type simulator mode
 * was found.
 */
package cl.cgs.pos.core.simulation.tupleType;

import cl.cgs.pos.ide.model.simulation.IPOSSimulationInput;

public class POSTupleTypeCreatorFactory {

	
	public static IPOSTupleTypeCreator create(IPOSSimulationInput input){

		
		throw new RuntimeException("Modo de Simulador de Tipos de Tupla no encontrado");
	}
}

/*
 * Picks the tuple-time creator for the input's time type. TOLERANCE gets a new
 * POSToleranceTupleTimeCreator bound to the given interval creator, and any other mode throws
 * RuntimeException; a null type makes the switch throw NullPointerException.
 */
package cl.cgs.pos.core.simulation.tupleTime;

import cl.cgs.pos.core.simulation.interval.IPOSIntervalCreator;
import cl.cgs.pos.ide.model.simulation.IPOSSimulationInput;

public class POSTupleTimeCreatorFactory {
	
	public static IPOSTupleTimeCreator create(IPOSSimulationInput input, IPOSIntervalCreator intervalSimulator) {
		POSTupleTimeCreatorMode mode = input.getTimeType();
		switch (mode) {
			case TOLERANCE:
				return new POSToleranceTupleTimeCreator(input, intervalSimulator);
			default: throw new RuntimeException("Modo de Simulador de Tiempos no encontrado");
		}	
	}


}

/*
 * Picks the interval creator for the input's interval type. YEARS gets a new
 * POSIntervalCreatorYears and any other mode throws IllegalArgumentException; a null type makes
 * the switch throw NullPointerException.
 */
package cl.cgs.pos.core.simulation.interval;

import cl.cgs.pos.ide.model.simulation.IPOSSimulationInput;

public class POSIntervalCreatorFactory {

	public static IPOSIntervalCreator create(IPOSSimulationInput inputData) {
		POSIntervalCreatorMode interval = inputData.getIntervalType();
		switch (interval) {
			case YEARS:
				return new POSIntervalCreatorYears(inputData);
			default: throw new IllegalArgumentException("Modo de Simulador de Intervalos no encontrado");
		}	
	}
}

/*
 * Builds the ordered indicator array for a calculation type, with each indicator at the slot fixed
 * by POSIndicatorsConstants. PRODUCTIVITY gets availability, usage and production; every other
 * type gets only availability and usage.
 */
package cl.cgs.pos.core.simulation.indicators;

import cl.cgs.pos.ide.model.simulation.POSCalculationType;

public class POSIndicatorFactory implements POSIndicatorsConstants {

	public static POSIndicator[] create(POSCalculationType type) {
		POSIndicator[] indArray;
		if (type == POSCalculationType.PRODUCTIVITY) {
			indArray = new POSIndicator[3];
			indArray[AVAIL_INDEX] = POSIndicator.AVAIL;
			indArray[USAGE_INDEX] = POSIndicator.USAGE;
			indArray[PRODUCTION_INDEX] = POSIndicator.PRODUCTION;
		} else {
			// The array has length 2 here, so callers must check its length before reading
			// PRODUCTION_INDEX.
			indArray = new POSIndicator[2];
			indArray[AVAIL_INDEX] = POSIndicator.AVAIL;
			indArray[USAGE_INDEX] = POSIndicator.USAGE;
		}
		return indArray;
	}
}

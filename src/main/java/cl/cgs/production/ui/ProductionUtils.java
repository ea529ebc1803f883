package cl.cgs.production.ui;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.values.WorkdayTime;
import cl.cgs.rmes.utilities.WorkingDayUtilities;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents the different methods for handling the information in this module
 */
public final class ProductionUtils {
	
	/**
	 * Adjusts the {@link Date} keys from the input Map to the beggining of each workday.
	 * @param arrivalProductions the input Map.
	 * @param wd a {@link WorkdayTime}
	 * @return the input Map with adjusted {@link Date} keys to the beggining of each workday.
	 */
	public static Map<Date, Double> normalizeProductionDates(Map<Date, Double> arrivalProductions, WorkdayTime wd) {
		
		// A new map is built rather than editing the input, so the caller's map is left unchanged
		// despite the Javadoc wording.
		Map<Date, Double> aux = new HashMap<Date, Double>();
		for(Date date : arrivalProductions.keySet()) {
			
			// Unboxing throws NullPointerException if the map holds a null value for this key.
			double value = arrivalProductions.get(date);
			// Two dates that adjust to the same workday start collide here, and the later one in
			// iteration order overwrites the earlier value instead of being summed.
			date = WorkingDayUtilities.adjustStartDate(date, wd);
			aux.put(date, value);
		}
		
		return aux;
	}
	
	/**
	 * Obtains the measuring unit symbol of the production.
	 * @param chain not used; the unit comes from the general configuration.
	 * @return the symbol of the measuring unit.
	 */
	public static String getUnitSymbol(Chain chain) {
		
		// The chain argument is ignored; every chain gets the same configured unit.
		return Configuration.getInstance().getConfigurationGeneral().getProductionUnit();
	}
}

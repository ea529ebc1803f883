/*
 * Enumerates the indicators a simulation can report (availability, usage and production). Each
 * pairs a POSKey report name with a short plot symbol, and both getters return these regardless of
 * the calculation type passed.
 */
package cl.cgs.pos.core.simulation.indicators;

import cl.cgs.pos.ide.model.simulation.POSCalculationType;
import cl.cgs.pos.utilities.POSKey;

public enum POSIndicator {

	AVAIL(POSKey.Disponibilidad, "(A)"),
	USAGE(POSKey.Utilizacion, "(U)"),
	PRODUCTION(POSKey.Produccion, "(P)");
	
	
	String timeReportName;
	String timePlotSymbol;
	String plotSymbol;
	
	POSIndicator(String timeReportName, String timePlotSymbol) {
		this.timeReportName = timeReportName;
		this.timePlotSymbol = timePlotSymbol;
	}
	
	public String getTitle(POSCalculationType calcType) {
		return timeReportName;
    }
	
	public String getPlotSymbol(POSCalculationType calcType) {
		return timePlotSymbol;
    }
}

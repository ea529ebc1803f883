/*
 * Runs an LCC simulation for the request's planSS subsystem and returns the simulated system under
 * "outss" and its usage for the start date's year under "utilizacion".
 */
package cl.cgs.opm.core.elements.service.lcc;

import cl.cgs.rmes.resources.Utilities;

import java.awt.Window;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

public class OPMLCCSimulationService {

	public Map<String, Object> serve(Map<String, Object> requestData) {

		Map<String, Object> dtos = new HashMap<>();

		Date startDate = (Date) requestData.get("startDate");
		Date endDate = (Date) requestData.get("endDate");

		SimulationServiceLCCTask simulationTask = new SimulationServiceLCCTask(requestData, startDate, endDate);
		// getSystem is read right after this call, so the task's run must have finished by then;
		// otherwise getSystem returns null and the next lines throw.
		Utilities.runIndeterminateTask((Window) requestData.get("MainPanel"), simulationTask);

		Calendar calendar = new GregorianCalendar();
		calendar.setTime(startDate);
		// Only the calendar year of startDate goes to calcularDisponibilidad; endDate plays no
		// part here.
		int year = calendar.get(Calendar.YEAR);
		
		dtos.put("outss", simulationTask.getSystem());
		dtos.put("utilizacion", simulationTask.getSystem().calcularDisponibilidad(year).get(simulationTask.getSystem()).getUsage());
		
		return dtos;
	}
}

/*
 * Runs a SimulationServiceTask through Utilities.runIndeterminateTask over the parameter window,
 * then puts the task's resulting system under "outss".
 */
package cl.cgs.opm.core.elements.service.budget;

import cl.cgs.rmes.resources.Utilities;

import java.awt.Window;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

public class OPMSimulationService {
    
    public Map<String, Object> serve(Map<String, Object> params) {

        HashMap<String, Object> result = new HashMap<>();

        // The simulation starts at the current date and time.
        Date date = new GregorianCalendar().getTime(); 
        // Here "year" holds a Date used as the simulation end, not an int year.
        Date end = (Date) params.get("year");
        
        SimulationServiceTask task = new SimulationServiceTask(params, date, end);
        Utilities.runIndeterminateTask((Window) params.get("MainPanel"), task);
        
        result.put("outss", task.getSystem());

        return result;

    }

}

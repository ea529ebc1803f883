package cl.cgs.engine.interfaces;

import cl.cgs.engine.transportadores.EngineNode;
import cl.cgs.engine.transportadores.ServicesKPIRequest;

import java.util.Date;

import javax.ejb.Remote;

@Remote
public interface IFCServicesKPI {
    /**
     * Performs all the update needed by all the database
     * 
     * 1) SuiteAndPlant
     * 
     * Loop through all the plants of the remote database
     *    
     * 1) Check for New SubSystems
     * 2) Subsystems from external database
     * 3) Check for New tuples
     * 4) Loop through SubSystems
     * 5) Check For DailyReports
     * 6) Loop through SubSystems
     * 7) Recalculate SubSystems
     * 
     * @param serviceRequest
     */
    boolean performAutomaticDataUpdateAndCalculateForSuite(ServicesKPIRequest serviceRequest);
    
    /**
     * This form takes no request, unlike the overload above that takes a ServicesKPIRequest.
     */
    boolean performAutomaticDataUpdateAndCalculateForSuite();
    
    /**
    * 1) Creates a full Report
    * @param plant
    * @param period
    */
    boolean forceReport(EngineNode plant, Date period);
    
    void test();
}

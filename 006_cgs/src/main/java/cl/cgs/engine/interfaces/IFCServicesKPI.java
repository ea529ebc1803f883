/*
 * Remote contract to trigger the automatic update-and-calculate run, either with a
 * ServicesKPIRequest or without one, plus a test call.
 */
package cl.cgs.engine.interfaces;

import cl.cgs.engine.transportadores.ServicesKPIRequest;

import javax.ejb.Remote;

@Remote
public interface IFCServicesKPI {
    boolean performAutomaticDataUpdateAndCalculateForSuite(ServicesKPIRequest kpiRequest);
    boolean performAutomaticDataUpdateAndCalculateForSuite();
    void test();
}

/*
 * Declares a service class with no fields or methods.
 */
package cl.cgs.opm.core.elements.service.budget;

public class OPMPlanService {

}

/*
 * Declares an empty class with no fields or methods.
 */
package cl.cgs.probcosts.plugin;

public class ChainReportMaintenanceCostsData {

}

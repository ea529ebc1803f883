/*
 * Checked exception for the effectiveness service, carrying a message and optionally the
 * underlying cause.
 */
package cl.cgs.rmes.calculators.kpicluster.service;

public class RmesServiceKpiClusterEffectivenessException extends Exception {

    public RmesServiceKpiClusterEffectivenessException(String string) {
        super(string);
    }

    public RmesServiceKpiClusterEffectivenessException(String string, Throwable thrwbl) {
        super(string, thrwbl);
    }

}

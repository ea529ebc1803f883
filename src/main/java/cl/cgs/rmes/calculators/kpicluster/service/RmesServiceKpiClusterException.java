/*
 * Checked exception thrown by the KPI cluster effectiveness service for rejected input, model
 * parse errors and wrapped calculation failures, with an optional cause.
 */
package cl.cgs.rmes.calculators.kpicluster.service;

public class RmesServiceKpiClusterException extends Exception {

    public RmesServiceKpiClusterException(String string) {
        super(string);
    }

    public RmesServiceKpiClusterException(String string, Throwable thrwbl) {
        super(string, thrwbl);
    }
}

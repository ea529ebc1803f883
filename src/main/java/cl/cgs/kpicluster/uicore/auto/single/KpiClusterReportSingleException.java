/*
 * Checked exception for single-cluster report failures, with a message and an optional cause.
 */
package cl.cgs.kpicluster.uicore.auto.single;

public class KpiClusterReportSingleException extends Exception {
    public KpiClusterReportSingleException(String message) {
        super(message);
    }
    public KpiClusterReportSingleException(String message, Throwable cause) {
        super(message, cause);
    }
}

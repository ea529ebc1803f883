/*
 * Checked exception for the multiple-cluster report, with a message and an optional cause.
 */
package cl.cgs.kpicluster.uicore.auto.multiple;

public class KpiClusterReportMultipleException extends Exception {

    public KpiClusterReportMultipleException(String message) {
        super(message);
    }

    public KpiClusterReportMultipleException(String message, Throwable cause) {
        super(message, cause);

    }
}

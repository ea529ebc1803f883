/*
 * Checked exception for output-service failures, carrying a message and, optionally, the
 * underlying cause.
 */
package cl.cgs.kpicluster.uicore.auto.single.service;

public class KpiClusterReportSingleOutputServiceException extends Exception {

    public KpiClusterReportSingleOutputServiceException(String message) {
        super(message);
    }

    public KpiClusterReportSingleOutputServiceException(String message, Throwable cause) {
        super(message, cause);
    }

}

/*
 * Checked exception for metric-file loading; the line-number constructors prefix the message with
 * its location.
 */
package cl.cgs.rmes.historicCore.metricRf.loader;

public class MetricLoaderException extends Exception {

    public MetricLoaderException(String message) {
        super(message);
    }

    public MetricLoaderException(String message, Throwable cause) {
        super(message, cause);
    }

    public MetricLoaderException(int lineNumber, String msg) {
        super("En linea " + lineNumber + ", " + msg);
    }

    public MetricLoaderException(int lineNumber, String key, String msg) {
        super("En linea " + lineNumber + ", para " + key + ", " + msg);
    }

}

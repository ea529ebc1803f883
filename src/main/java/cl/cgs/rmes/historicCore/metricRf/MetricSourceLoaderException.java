/*
 * Checked error for reading or validating a metric definition. The constructors that take a line
 * number prefix the message; for example, a lineNumber of 7 with key TPOS gives "En linea 7, para
 * TPOS, " followed by the text.
 */
package cl.cgs.rmes.historicCore.metricRf;

/**
 * Error al leer o validar una definición de métrica.
 */
public class MetricSourceLoaderException extends Exception
{

  public MetricSourceLoaderException(String message)
  {
    super(message);
  }

  public MetricSourceLoaderException(String message, Throwable cause)
  {
    super(message, cause);
  }

  public MetricSourceLoaderException(int lineNumber, String msg)
  {
    super("En linea " + lineNumber + ", " + msg);
  }

  public MetricSourceLoaderException(int lineNumber, String key, String msg)
  {
    super("En linea " + lineNumber + ", para " + key + ", " + msg);
  }
}

package cl.cgs.rmes.historicCoreImpl.metric.ex;

/**
 * No se pudieron calcular las metricas de todos los subsistemas de la planta.
 */
public class AllMetricCalculateException extends Exception {

	private static final long serialVersionUID = 1L;

	public AllMetricCalculateException(String message) {
		super(message);
	}

	/**
	 * SsMetricCalculator passes the RuntimeException that stopped its walk as cause.
	 */
	public AllMetricCalculateException(String message, Throwable cause) {
		super(message, cause);
	}
}

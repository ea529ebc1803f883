package cl.cgs.rmes.calculators.oee.configurator;

/**
 * Error al leer el modelo de calculo de efectividad.
 */
public class EffectivenessDefaultModelParserException extends Exception {

	private static final long serialVersionUID = 1L;

	public EffectivenessDefaultModelParserException(String message) {
		super(message);
	}

	/**
	 * Keeps the lower-level exception as the cause, so its stack trace stays attached to the parse
	 * error.
	 */
	public EffectivenessDefaultModelParserException(String message, Throwable cause) {
		super(message, cause);
	}
}

package cl.cgs.rmes.common.simoca;

/**
 * Error al leer un archivo de simoca (CSV de causas, sintomas, efectos o modos de falla).
 */
public class SimocaReaderException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Use the two-argument form to keep the underlying error as the cause.
     */
    public SimocaReaderException(String message) {
        super(message);
    }

    public SimocaReaderException(String message, Throwable cause) {
        super(message, cause);
    }
}

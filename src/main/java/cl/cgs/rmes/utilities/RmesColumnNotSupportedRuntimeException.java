package cl.cgs.rmes.utilities;

/**
 * Un modelo de tabla recibio un indice de columna que no maneja.
 */
public class RmesColumnNotSupportedRuntimeException extends RmesRuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * The message carries the rejected column index.
     */
    public RmesColumnNotSupportedRuntimeException(int column) {
        super("Columna no soportada: " + column);
    }
}

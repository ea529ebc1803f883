package cl.cgs.rmes.utilities;

/**
 * Un modelo de tabla recibio un indice de fila que no maneja.
 */
public class RmesRowNotSupportedRuntimeException extends RmesRuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * The row number goes into the message, e.g. 7 gives "Fila no soportada: 7".
     */
    public RmesRowNotSupportedRuntimeException(int row) {
        super("Fila no soportada: " + row);
    }
}

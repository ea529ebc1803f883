package cl.cgs.rmes.utilities;

/**
 * La accion "Aceptar" de un dialogo no puede completarse; el mensaje se muestra al usuario y el
 * dialogo sigue abierto.
 */
public class RmesOkCancelException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Checked, so every caller of the Ok action must catch or declare it.
     */
    public RmesOkCancelException(String message) {
        super(message);
    }
}

package cl.cgs.rmes.historicCore.propagation;

/**
 * Falla de la propagacion de fallas por el arbol.
 */
public class RmesPropagationException extends Exception {

    /**
     * Exception is Serializable; a fixed serialVersionUID keeps the serialized form stable.
     */
    private static final long serialVersionUID = 1L;

    public RmesPropagationException(String message) {
        super(message);
    }

    public RmesPropagationException(Throwable cause) {
        super(cause);
    }
}

/*
 * Unchecked exception, so methods may throw it without declaring it; each constructor passes
 * message and cause straight to RuntimeException.
 */
package cl.cgs.engine.exceptions;

public class EngineRuntimeException extends RuntimeException {

    public EngineRuntimeException(String mensaje) {
        super(mensaje);
    }

    public EngineRuntimeException(String mensaje, Throwable t) {
        super(mensaje, t);
    }

    /**
     * The message becomes cause.toString(), or null for a null cause.
     */
    public EngineRuntimeException(Throwable e) {
        super(e);
    }
}

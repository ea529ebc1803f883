package cl.cgs.rac.ui;

/**
 * Extensión de {@link Exception} para enviar mensajes de error al usuario.
 */
@SuppressWarnings("serial")
public class RacException extends Exception {

    private String userMessage;

    public RacException(String msg) {
        super(msg);
        // The user message is always the same text as the exception message, in both constructors.
        this.userMessage = msg;
    }

    public RacException(String msg, Throwable t) {
        // Keeps the cause for the stack trace while showing only the message to the user.
        super(msg, t);
        this.userMessage = msg;
    }

    public String getUserMessage() {
        return userMessage;
    }
    
}

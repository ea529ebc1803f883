package cl.cgs.rap.gui;

/**
 * Invalid input of the production report; keeps the message shown to the user.
 */
public class RapException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Kept apart from getMessage so callers can read the text meant for the user; both
     * constructors store the same string.
     */
    private final String userMessage;

    public RapException(String userMessage) {
        super(userMessage);
        this.userMessage = userMessage;
    }

    public RapException(String userMessage, Throwable cause) {
        super(userMessage, cause);
        this.userMessage = userMessage;
    }

    public String getUserMessage() {
        return userMessage;
    }
}

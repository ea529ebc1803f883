package cl.cgs.rmes.ide.goals;

/**
 * A goals file that cannot be read or written; the message is meant for the user.
 */
public class GoalsDataLoaderException extends Exception {

    private static final long serialVersionUID = 1L;

    public GoalsDataLoaderException(String message) {
        super(message);
    }

    /**
     * The cause is kept alongside the user message.
     */
    public GoalsDataLoaderException(String message, Throwable cause) {
        super(message, cause);
    }
}

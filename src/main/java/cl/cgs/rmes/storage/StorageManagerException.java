package cl.cgs.rmes.storage;

/**
 * A project could not be created, opened, saved, imported or exported; the message is already
 * translated.
 */
public class StorageManagerException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The message is shown to the user as is.
     */
    public StorageManagerException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause, so a logged stack trace shows both.
     */
    public StorageManagerException(String message, Throwable cause) {
        super(message, cause);
    }
}

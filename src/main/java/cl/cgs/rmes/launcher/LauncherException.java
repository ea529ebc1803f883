package cl.cgs.rmes.launcher;

/**
 * A failure of the launcher while checking, downloading or installing an update.
 */
public class LauncherException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * For failures the launcher detects itself, with no underlying exception.
     */
    public LauncherException(String message) {
        super(message);
    }

    public LauncherException(String message, Throwable cause) {
        super(message, cause);
    }
}

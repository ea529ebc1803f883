package cl.cgs.rmes.ide.goals;

/**
 * A goal or goal set that cannot be added (empty or repeated name).
 */
public class RmesGoalManagerException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The message is shown to the user or logged unchanged.
     */
    public RmesGoalManagerException(String message) {
        super(message);
    }
}

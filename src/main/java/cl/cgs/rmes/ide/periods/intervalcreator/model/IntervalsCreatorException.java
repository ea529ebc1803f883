package cl.cgs.rmes.ide.periods.intervalcreator.model;

/**
 * Intervals that cannot be generated; the message is meant for the user.
 */
public class IntervalsCreatorException extends Exception {

    private static final long serialVersionUID = 1L;

    public IntervalsCreatorException(String userMsg) {
        super(userMsg);
    }

    /**
     * Returns the same text as getMessage.
     */
    public String getUserMsg() {
        return getMessage();
    }
}

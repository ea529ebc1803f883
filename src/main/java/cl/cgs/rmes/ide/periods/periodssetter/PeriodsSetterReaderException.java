package cl.cgs.rmes.ide.periods.periodssetter;

/**
 * A periods file that cannot be read; the message is meant for the user.
 */
public class PeriodsSetterReaderException extends Exception {

    private static final long serialVersionUID = 1L;

    public PeriodsSetterReaderException(String userMsg) {
        super(userMsg);
    }

    public PeriodsSetterReaderException(String userMsg, Throwable cause) {
        super(userMsg, cause);
    }

    /**
     * Returns the same text as getMessage, ready to show as is.
     */
    public String getUserMsg() {
        return getMessage();
    }
}

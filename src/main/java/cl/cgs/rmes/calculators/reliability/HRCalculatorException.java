package cl.cgs.rmes.calculators.reliability;

/**
 * The reliability calculation could not be done; the message is meant for the user.
 */
public class HRCalculatorException extends Exception {

    private static final long serialVersionUID = 1L;

    public HRCalculatorException(String userMsg) {
        super(userMsg);
    }

    public HRCalculatorException(String userMsg, Throwable cause) {
        super(userMsg, cause);
    }

    /**
     * Same text as getMessage(); both constructors store the user message as the exception
     * message.
     */
    public String getUserMsg() {
        return getMessage();
    }
}

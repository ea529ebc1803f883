package cl.cgs.histreliability;

/**
 * Invalid input of the historical reliability calculation; the message is shown to the user.
 */
public class HRException extends Exception {

    /**
     * Fixed at 1; the class adds no fields of its own to serialize.
     */
    private static final long serialVersionUID = 1L;

    public HRException(String message) {
        super(message);
    }
}

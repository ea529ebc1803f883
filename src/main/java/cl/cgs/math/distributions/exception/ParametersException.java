package cl.cgs.math.distributions.exception;

import cl.cgs.math.I18NFinder;

/**
 * Thrown when the parameters given to a distribution are out of their valid range; the message is
 * the localized text of the key passed in.
 */
public class ParametersException extends Exception {

    /**
     * The message is passed through I18NFinder.getString before it reaches Exception.
     */
    public ParametersException(String msg) {
        super(I18NFinder.getString(msg));
    }
}

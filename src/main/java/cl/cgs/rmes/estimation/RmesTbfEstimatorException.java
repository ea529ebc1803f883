package cl.cgs.rmes.estimation;

/**
 * The data given to an estimator cannot be fitted; the message says why.
 */
public class RmesTbfEstimatorException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The message is already passed through Keys, so it can be shown as it stands.
     */
    public RmesTbfEstimatorException(String message) {
        super(message);
    }
}

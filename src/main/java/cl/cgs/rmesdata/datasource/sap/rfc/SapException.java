package cl.cgs.rmesdata.datasource.sap.rfc;

/**
 * A call to SAP failed.
 */
public class SapException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The message is taken from the cause, so a null cause throws NullPointerException.
     */
    public SapException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}

package cl.cgs.rmesdata.transform.exception;

/**
 * The stops could not be read from a data source; the label names the source (it may be null).
 */
public class StopExtractorException extends Exception {

    private static final long serialVersionUID = 1L;

    private final String label;

    public StopExtractorException(String message, String label) {
        // A null label leaves the message unprefixed; label "PI" with message "timeout" gives "PI:
        // timeout".
        super(label == null ? message : label + ": " + message);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}

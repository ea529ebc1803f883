package cl.cgs.histreliability.uiv2.rmesverifier;

/**
 * State of a verified field, kept in its "vdata" client property: the field's name, the value the
 * verifiers parsed from it, whether it passed and the message of the last failure.
 */
public class RmesVerifierData {

    private final String name;
    /**
     * The value stays null until a setter verifier stores a parsed value.
     */
    private Object value;
    /**
     * A fresh field counts as valid with an empty message until a verifier says otherwise.
     */
    private boolean ok = true;
    private String errorMessage = "";

    public RmesVerifierData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}

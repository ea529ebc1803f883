package cl.cgs.rmes.ide.periods.models;

/**
 * A period group or period that cannot be read, added or exported; the message is meant for the
 * user (already translated).
 */
public class PeriodsManagerException extends Exception {

    private static final long serialVersionUID = 1L;

    public PeriodsManagerException(String i18nMessage) {
        super(i18nMessage);
    }

    /**
     * This returns the same text as getMessage, and callers show it directly in warning dialogs.
     */
    public String getI18NMessage() {
        return getMessage();
    }
}

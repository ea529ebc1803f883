package cl.cgs.rmes.main;

/**
 * Copying or pasting subsystems failed; the message is already translated.
 */
public class RmesClipboardException extends Exception {

    private static final long serialVersionUID = 1L;

    public RmesClipboardException(String i18nMsg) {
        super(i18nMsg);
    }

    public RmesClipboardException(String i18nMsg, Throwable cause) {
        super(i18nMsg, cause);
    }

    /**
     * Returns the same text as getMessage, already translated, so callers can show it to the user
     * as it is.
     */
    public String getI18NMsg() {
        return getMessage();
    }
}

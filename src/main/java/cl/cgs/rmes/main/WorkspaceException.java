package cl.cgs.rmes.main;

/**
 * An edit of the workspace's diagram that is not allowed; the message is already translated.
 */
public class WorkspaceException extends Exception {

    private static final long serialVersionUID = 1L;

    public WorkspaceException(String i18nMsg) {
        super(i18nMsg);
    }

    public WorkspaceException(String i18nMsg, Throwable cause) {
        super(i18nMsg, cause);
    }

    /**
     * Returns the same text as getMessage, already translated, so it can be shown to the user as
     * it is.
     */
    public String getI18NMsg() {
        return getMessage();
    }
}

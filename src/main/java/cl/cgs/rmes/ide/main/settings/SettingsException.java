/*
 * Checked settings error that carries a message meant for the user.
 */
package cl.cgs.rmes.ide.main.settings;

public class SettingsException extends Exception {
    private String userMsg;

    /**
     * Only userMsg is stored here, so getMessage returns null for this constructor; use getUserMsg
     * to read the text.
     */
    public SettingsException(String userMsg) {
        this.userMsg=userMsg;
    }

    public SettingsException(String message, Throwable cause) {
        super(message, cause);
        this.userMsg=message;
    }
    
    public String getUserMsg(){
        return userMsg;
    }
}

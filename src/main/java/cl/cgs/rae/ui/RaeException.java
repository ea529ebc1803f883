/*
 * Checked exception that keeps its message in a separate field, so callers can read it through
 * getUserMessage as well as getMessage.
 */
package cl.cgs.rae.ui;

public class RaeException extends Exception {
    private String userMsg;

    public RaeException(String userMsg) {
        super(userMsg);
        this.userMsg = userMsg;
    }
    
    public RaeException(String userMsg, Throwable t) {
        super(userMsg,t);
        this.userMsg = userMsg;
    }
    
    public String getUserMessage() {
        return userMsg;
    }



}

/*
 * Checked exception that carries a message meant for the user and can wrap the underlying failure
 * that caused it.
 */
package cl.cgs.confiabilidadcomparativa.gui;

public class CCException extends Exception {

    private String userMsg;

    public CCException(String userMsg) {
        super(userMsg);
    }
    
    public CCException(String userMsg, Throwable t) {
        super(userMsg, t);
    }


    public String getUserMsg() {
        return userMsg;
    }




}

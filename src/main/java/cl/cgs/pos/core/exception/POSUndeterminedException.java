/*
 * Checked exception whose getMessage returns its own stored text instead of the superclass
 * message.
 */
package cl.cgs.pos.core.exception;

import cl.cgs.pos.utilities.POSKey;

public class POSUndeterminedException extends Exception {
    private String message;

    public POSUndeterminedException(String message) {
        super(message);
        this.message = message;
    }

    public POSUndeterminedException(Exception ex) {
        super(ex);
        // The cause's message is dropped; the text is the cause's simple class name, ": ", then
        // POSKey.Error_indeterminado.
        this.message = ex.getClass().getSimpleName() + ": " + POSKey.Error_indeterminado;
    }

    @Override
    public String getMessage(){
        return message;
    }
}

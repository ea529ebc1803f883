/*
 * Checked exception holding the value that exceeded an upper limit.
 */
package cl.cgs.math.distributions.exception;

import cl.cgs.math.I18NFinder;

public class UpperBoundException extends Exception {
    private static final String message = I18NFinder.getString("El_valor_ingresado_es_mayor_que_el_Limite_Superior");
    
    private double ySup;
    
    public UpperBoundException(double ySup) {
        super(message);
        this.ySup = ySup;
    }

    public UpperBoundException(double ySup, Throwable t) {
        super(message, t);
        this.ySup = ySup;
    }
    
    @Override
    public String getMessage() {
        // Rebuilt from the stored ySup, regardless of the message passed to super.
        return message + ": " + ySup;
    }
    
    
}

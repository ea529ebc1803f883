/*
 * Checked exception holding the value that fell below a lower limit.
 */
package cl.cgs.math.distributions.exception;

import cl.cgs.math.I18NFinder;

public class LowerBoundException extends Exception {
    private static final String message = I18NFinder.getString("El_valor_ingresado_es_menor_que_el_Limite_Inferior");
    
    private double yInf;
    
    public LowerBoundException(double yInf) {
        super(message);
        this.yInf = yInf;
    }

    public LowerBoundException(double yInf, Throwable t) {
        super(message + yInf, t);
        this.yInf = yInf;
    }
    
    @Override
    public String getMessage() {
        // Rebuilt from the stored yInf, for example header + ": 3.5", whichever constructor was
        // used.
        return message + ": " + yInf;
    }
    
    
}

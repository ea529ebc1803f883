/*
 * Checked exception for a lower/upper bound pair that does not fit, with text built from localized
 * labels and both values.
 */
package cl.cgs.math.distributions.exception;

import cl.cgs.math.I18NFinder;

public class BoundsException extends Exception {
    /**
     * Localized header, resolved once when the class loads.
     */
    private static final String message = I18NFinder.getString("Cotas_incorrectas") + ": ";
    
    public BoundsException(double lower, double upper) {
        super(message + I18NFinder.getString("Cota_Inferior") + ": " + lower + "; " + I18NFinder.getString("Cota_Superior") + ": " + upper);
    }

    public BoundsException(double lower, double upper, Throwable t) {
        super(message + I18NFinder.getString("Cota_Inferior") + ": " + lower + "; " + I18NFinder.getString("Cota_Superior") + ": " + upper, t);
    }
    
    public BoundsException(String m) {
        super(message + m);
    }

    /**
     * Returns only the localized header, not the detailed bound text passed to super in the
     * constructors.
     */
    @Override
    public String getMessage() {
        return I18NFinder.getString("Cotas_incorrectas");
    }
    
    
}

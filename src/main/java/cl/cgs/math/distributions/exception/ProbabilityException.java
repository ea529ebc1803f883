/*
 * Checked exception holding a probability value, with a localized message.
 */
package cl.cgs.math.distributions.exception;

import cl.cgs.math.I18NFinder;

public class ProbabilityException extends Exception {
    
    private static final String message = I18NFinder.getString("La_Probabilidad_debe_ser_menor_que") + " ";
    
    double prob;
    
    public ProbabilityException(double prob) {
        super(message + Double.toString(prob));
        this.prob = prob;
    }
    
    public ProbabilityException(double prob, Throwable t) {
        super(message + Double.toString(prob), t);
        this.prob = prob;
    }

    @Override
    public String getMessage() {
        // Shows prob scaled by 100, so 0.5 reads as header + "50.0", while getProbability still
        // returns 0.5.
        return message + Double.toString(prob * 100D);
    }
    
    public double getProbability() {
        return prob;
    }

}

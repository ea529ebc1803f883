/*
 * Checked exception the effectiveness service throws for invalid arguments and for wrapped parsing
 * or propagation failures.
 */
package cl.cgs.rmes.calculators.oee.service;

public class RmesServiceEffectivenessException extends Exception {
    
    public RmesServiceEffectivenessException(String message) {
        super(message);
    }

    public RmesServiceEffectivenessException(String message, Throwable cause) {
        super(message, cause);
    }
}

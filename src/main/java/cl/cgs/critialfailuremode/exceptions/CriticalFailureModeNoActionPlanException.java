package cl.cgs.critialfailuremode.exceptions;

/**
 * The subsystem has no action plan to read the asked value from.
 */
public class CriticalFailureModeNoActionPlanException extends Exception {

    /**
     * The message is passed unchanged to Exception and is what getMessage returns.
     */
    public CriticalFailureModeNoActionPlanException(String message) {
        super(message);
    }
}

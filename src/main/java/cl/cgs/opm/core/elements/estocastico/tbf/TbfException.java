package cl.cgs.opm.core.elements.estocastico.tbf;

/**
 * Clase para indicar Excepciones
 */
public class TbfException extends Exception {

    /**
     * Construye un <code> TbfException </code> con un mensaje específico
     * 
     * @param message descriptor del error
     */
    public TbfException(String message) {
        // Keeps only the message; no cause is chained, so callers wrapping another exception lose
        // its stack trace.
        super(message);
    }
}

package cl.cgs.rmes.utilities.chart.ui.pareto;

/**
 * No se pudo calcular o graficar el pareto.
 */
public class ParetoException extends Exception {

    private static final long serialVersionUID = 1L;

    public ParetoException(String message) {
        super(message);
    }

    /**
     * A checked exception, so callers must handle a pareto that fails.
     */
    public ParetoException(String message, Throwable cause) {
        super(message, cause);
    }
}

package cl.cgs.rmes.properties.values;

/**
 * Hora, minuto o segundo fuera de rango en un WorkdayTime.
 */
public class WorkdayTimeException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * This is a checked exception, so callers must catch or declare it.
     */
    public WorkdayTimeException(String message) {
        super(message);
    }
}

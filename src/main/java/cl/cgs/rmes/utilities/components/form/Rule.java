package cl.cgs.rmes.utilities.components.form;

/**
 * Condicion que debe cumplir el valor escrito en un RmesTextField para aceptarse.
 */
public interface Rule {

    /**
     * Returns true to accept the value, which may be null or of any type.
     */
    public boolean accept(Object value);
}

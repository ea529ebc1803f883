package cl.cgs.rmes.utilities.converter;

/**
 * Base de los convertidores: guarda el texto con que se muestra un valor nulo.
 */
public abstract class AConverter<T> implements IConverter<T> {

    /**
     * Empty by default, so formatting null gives "" until it is changed.
     */
    private String nullString = "";

    public String getNullString() {
        return nullString;
    }

    public void setNullString(String nullString) {
        this.nullString = nullString;
    }
}

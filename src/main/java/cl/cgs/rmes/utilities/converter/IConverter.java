package cl.cgs.rmes.utilities.converter;

import java.text.ParseException;

/**
 * Convierte un valor a texto y de vuelta.
 */
public interface IConverter<T> {

    public String format(T value);

    /**
     * Parse may return null for blank text, as the numeric converters here do.
     */
    public T parse(String str) throws ParseException;
}

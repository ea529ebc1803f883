package cl.cgs.rmes.imported.tupleManagment;

import cl.cgs.rmes.utilities.converter.AConverter;

import java.text.ParseException;

/**
 * Muestra un tipo de tupla por su nombre corto de usuario y lo lee desde el nombre de la
 * constante.
 */
public class TupleTypeConverter extends AConverter<TupleType> {

    /**
     * A null value prints as the converter's null text instead of failing.
     */
    @Override
    public String format(TupleType value) {
        if (value == null) {
            return getNullString();
        }
        return value.getShortName();
    }

    @Override
    public TupleType parse(String str) throws ParseException {
        // This expects the enum constant name, trimmed, not the short name that format writes.
        try {
            return TupleType.valueOf(str.trim());
        } catch (IllegalArgumentException | NullPointerException ex) {
            // Null input and unknown names both end here, reported at offset 0.
            throw new ParseException("Tipo desconocido: " + str, 0);
        }
    }
}

/*
 * Maps a FailureType to its enum constant name and back with valueOf, so formatting and then
 * parsing returns the same constant. A null value formats as the null text.
 */
package cl.cgs.rmes.utilities.converter;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;

import java.text.ParseException;

/**
 * Tipo de falla por su codigo (MCM, MP, DONP...).
 */
public class FailureTypeConverter extends AConverter<FailureType> {

    @Override
    public String format(FailureType value) {
        if (value == null) {
            return getNullString();
        }
        return value.name();
    }

    @Override
    public FailureType parse(String str) throws ParseException {
        try {
            // Surrounding spaces are trimmed and matching is case-sensitive. An unknown name
            // becomes a ParseException, while null text fails on trim with a NullPointerException.
            return FailureType.valueOf(str.trim());
        } catch (IllegalArgumentException e) {
            throw new ParseException(str, 0);
        }
    }
}

/*
 * Formats and parses Integers through RmesNumberFormat. A null value formats as the null text, and
 * blank or all-space text parses to null without reaching the parser.
 */
package cl.cgs.rmes.utilities.converter;

import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.text.ParseException;

public class IntegerConverter extends AConverter<Integer> {

    @Override
    public String format(Integer value) {
        if (value == null) {
            return getNullString();
        }
        return RmesNumberFormat.formatInteger(value);
    }

    @Override
    public Integer parse(String str) throws ParseException {
        if (str == null || str.trim().isEmpty()) {
            return null;
        }
        return RmesNumberFormat.parseInteger(str.trim());
    }
}

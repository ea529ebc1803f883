/*
 * Converts Booleans to and from the text "true" and "false".
 */
package cl.cgs.rmes.utilities.converter;

import java.text.ParseException;

public class BooleanConverter extends AConverter<Boolean> {

    @Override
    public String format(Boolean value) {
        if (value != null) {
            return value ? "true" : "false";
        }
        // A null value becomes the converter's null string.
        return getNullString();
    }

    @Override
    public Boolean parse(String str) throws ParseException {
        if (str != null) {
            // Only the exact, case-sensitive text "true" gives true; "TRUE", "yes" or any other
            // text gives false.
            return str.equals("true");
        } else {
            return false;
        }
    }
}

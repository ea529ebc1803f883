/*
 * Converts RedundantHelperVersion values to their getName display text and parses enum constant
 * names back.
 */
package cl.cgs.rmes.properties.values;

import cl.cgs.rmes.historicCore.RedundantHelperVersion;
import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.ParseException;

/**
 * An IConverter to RedundantHelperVersion.
 */
public class RedundantHelperVersionUiConverter implements IConverter<RedundantHelperVersion> {

    /**
     * {@inheritDoc}
     */
    @Override
    public String format(RedundantHelperVersion value) {
        // Null formats as "", and parsing "" raises ParseException.
        if (value == null) {
            return "";
        }
        // Parse does not read this display name back; it needs the constant name.
        return value.getName();
    }

    /**
     * {@inheritDoc}
     *
     * @throws ParseException if the text can't be parsed.
     */
    @Override
    public RedundantHelperVersion parse(String text) throws ParseException {
        try {
            // A null text throws NullPointerException from valueOf, which is not caught here.
            return RedundantHelperVersion.valueOf(text);
        } catch (IllegalArgumentException e) {
            // Offset 0, since the whole text is rejected.
            throw new ParseException(e.getMessage(), 0);
        }
    }
}

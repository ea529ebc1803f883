package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.ParseException;

/**
 * Shows a jack-knife area by its translated name; text is not turned back into an area.
 */
public class JackKnifeCategoryConverter implements IConverter<JackKnifeCategory> {

    @Override
    public String format(JackKnifeCategory value) {
        return value == null ? "" : value.getName();
    }

    @Override
    public JackKnifeCategory parse(String str) throws ParseException {
        // Exact, case-sensitive match on the translated name. A null or unmatched string throws
        // ParseException with offset 0.
        for (JackKnifeCategory c : JackKnifeCategory.values()) {
            if (c.getName().equals(str)) {
                return c;
            }
        }
        throw new ParseException(str, 0);
    }
}

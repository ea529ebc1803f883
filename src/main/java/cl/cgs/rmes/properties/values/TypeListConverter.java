package cl.cgs.rmes.properties.values;

import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.ParseException;

/**
 * Stores a {@link TypeList} as its types separated by ";" (e.g. "PPP;EFF"), the form TypeList
 * serializes to and reads back.
 */
public class TypeListConverter implements IConverter<TypeList> {

    @Override
    public String format(TypeList value) {
        if (value == null) {
            return "";
        }
        return value.serialize();
    }

    /**
     * An empty text gives an empty list.
     */
    @Override
    public TypeList parse(String str) throws ParseException {
        if (str == null) {
            // Null is rejected here, although TypeList itself accepts it.
            throw new ParseException("Lista de tipos nula", 0);
        }
        // Only the outer whitespace is trimmed, so " A; B " gives "A" and " B".
        return new TypeList(str.trim());
    }
}

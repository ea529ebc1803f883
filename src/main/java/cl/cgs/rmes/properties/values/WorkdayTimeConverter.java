/*
 * Passes both directions to WorkdayTime's static format and parse, so the text form is defined in
 * WorkdayTime.
 */
package cl.cgs.rmes.properties.values;

import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.ParseException;

/**
 * Converts a WorkdayTime to and from its "HH:mm:ss" text.
 */
public class WorkdayTimeConverter implements IConverter<WorkdayTime> {

    @Override
    public String format(WorkdayTime value) {
        // A null is written as WorkdayTime's default text, not as the empty text the other
        // converters here write.
        if (value == null) {
            return WorkdayTime.getDefaultFormat();
        }
        return WorkdayTime.format(value);
    }

    @Override
    public WorkdayTime parse(String str) throws ParseException {
        return WorkdayTime.parse(str);
    }

}

/*
 * Converts a MetricCounter to text for storage and back, writing null as an empty string.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.ParseException;

/**
 * Stores the enum constant name, and parse expects that same form.
 */
public class MetricCounterConverter implements IConverter<MetricCounter> {

    @Override
    public String format(MetricCounter value) {
        if (value == null) {
            return "";
        }
        return value.name();
    }

    @Override
    public MetricCounter parse(String str) throws ParseException {
        try {
            // The name must match a constant exactly, case included. An unknown name becomes a
            // ParseException at offset 0 carrying the enum's message.
            return MetricCounter.valueOf(str);
        } catch (IllegalArgumentException e) {
            throw new ParseException(e.getMessage(), 0);
        }
    }

}

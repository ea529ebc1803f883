/*
 * Converts a MetricSupportBaseTime to text for storage and back, writing null as an empty string.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.ParseException;

/**
 * Stores the enum constant name; parse also takes the Spanish labels MetricSupportBaseTime.parse
 * knows.
 */
public class MetricSupportBaseTimeConverter implements IConverter<MetricSupportBaseTime> {

    @Override
    public String format(MetricSupportBaseTime value) {
        if (value == null) {
            return "";
        }
        return value.name();
    }

    @Override
    public MetricSupportBaseTime parse(String str) throws ParseException {
        // Null input never reaches MetricSupportBaseTime.parse. Both null and an unrecognized
        // label end as a ParseException at offset 0 that quotes the input.
        MetricSupportBaseTime value = str == null ? null : MetricSupportBaseTime.parse(str);
        if (value == null) {
            throw new ParseException("Tiempo base desconocido: " + str, 0);
        }
        return value;
    }

}

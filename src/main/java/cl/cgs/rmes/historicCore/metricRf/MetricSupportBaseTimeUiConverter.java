/*
 * Shows a MetricSupportBaseTime in the user interface by its getName text, and shows null as an
 * empty string.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.ParseException;

public class MetricSupportBaseTimeUiConverter implements IConverter<MetricSupportBaseTime> {

    @Override
    public String format(MetricSupportBaseTime value) {
        if (value == null) {
            return "";
        }
        return value.getName();
    }

    @Override
    public MetricSupportBaseTime parse(String str) throws ParseException {
        return null;
    }

}

/*
 * Shows a MetricCounter in the user interface by its getName text, and shows null as an empty
 * string.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.ParseException;

public class MetricCounterUiConverter implements IConverter<MetricCounter> {

    @Override
    public String format(MetricCounter value) {
        if (value == null) {
            return "";
        }
        return value.getName();
    }

    @Override
    public MetricCounter parse(String str) throws ParseException {
        return null;
    }

}

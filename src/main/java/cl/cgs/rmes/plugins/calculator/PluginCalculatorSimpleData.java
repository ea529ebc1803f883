package cl.cgs.rmes.plugins.calculator;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One value per subsystem and indicator (of those given), all computed over the same interval.
 */
public class PluginCalculatorSimpleData {

    private final IInterval interval;
    /**
     * Linked maps keep subsystems, and the indicators within each, in first-put order. Putting an
     * existing pair again replaces its value without moving it.
     */
    private final Map<Subsystem, Map<PluginIndicator, Double>> data = new LinkedHashMap<Subsystem, Map<PluginIndicator, Double>>();

    public PluginCalculatorSimpleData(List<PluginIndicator> indicators, IInterval interval) {
        this.interval = interval;
    }

    public void put(Subsystem ss, PluginIndicator pi, double value) {
        Map<PluginIndicator, Double> values = data.get(ss);
        if (values == null) {
            values = new LinkedHashMap<PluginIndicator, Double>();
            data.put(ss, values);
        }
        values.put(pi, value);
    }

    /**
     * Null when no value was stored for the subsystem and indicator.
     */
    public Double get(Subsystem ss, PluginIndicator pi) {
        Map<PluginIndicator, Double> values = data.get(ss);
        return (values != null) ? values.get(pi) : null;
    }

    /**
     * The values by subsystem, in the order the subsystems were first put.
     */
    public Map<Subsystem, Map<PluginIndicator, Double>> getData() {
        // Returns the live map, so changes through it change this object.
        return data;
    }

    public IInterval getInterval() {
        return interval;
    }
}

/*
 * Holds one production metric setting, a flag under metric.oiu that defaults to true, with typed
 * get and set accessors, duplication and JSON loading.
 */
package cl.cgs.rmes.properties;

import cl.cgs.engine.org.json.JSONObject;
import cl.cgs.rmes.properties.commons.RmesBooleanProperty;
import cl.cgs.rmes.properties.commons.RmesPropertyInterface;

public final class ConfigurationMetricProduction
        extends
        ConfigurationAbstract implements ConfigurationConstants {

    public ConfigurationMetricProduction() {
        put(new RmesBooleanProperty("metric.oiu", true));
        reloadDefaults();
    }

    public boolean isOneIfUndefined() {
        return get("metric.oiu").getValue(Boolean.class);
    }

    public void setOneIfUndefined(boolean value) {
        get("metric.oiu").setValue(value);
    }

    @Override
    public String getDescriptorName() {
        return "ConfigurationMetricProduction";
    }

    @Override
    public ConfigurationInterface duplicate() {
        ConfigurationMetricProduction duplicate = new ConfigurationMetricProduction();
        duplicateHelper(duplicate);
        return duplicate;
    }

    @Override
    public String toString() {
        return toStringHelper("METRIC PRODUCTION");
    }

    /**
     * Sets the value on the existing property instead of replacing it as the other sections do; an
     * absent key sets true, the constructor default.
     */
    public void loadFromJSON(JSONObject json) {
        RmesPropertyInterface property = getProperties().get(
                        "metric.oiu");
        if (json.has("metric.oiu")) {
            property.setValue(json.getBoolean("metric.oiu"));
        } else {
            property.setValue(true);
        }
    }
}

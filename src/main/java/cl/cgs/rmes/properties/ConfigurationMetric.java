/*
 * Holds the metric settings as named properties: a numeric threshold, the
 * METRIC_THRESHOLD_EQ_IMP_ACTIVE flag, the MetricCounter counting mode and a macro-event per-type
 * flag, alongside three sub-configuration objects reached through getters. The constructor
 * registers every property with its default and then calls reloadDefaults, and the typed getters
 * and setters all go through the inherited get(key). loadFromJSON replaces properties from a JSON
 * object, keeping the value held before for an absent entry.
 */
package cl.cgs.rmes.properties;

import static cl.cgs.rmes.properties.ConfigurationConstants.METRIC_COUNTER;
import static cl.cgs.rmes.properties.ConfigurationConstants.METRIC_COUNTER_VAL;
import static cl.cgs.rmes.properties.ConfigurationConstants.METRIC_THRESHOLD;
import static cl.cgs.rmes.properties.ConfigurationConstants.METRIC_THRESHOLD_EQ_IMP_ACTIVE;
import static cl.cgs.rmes.properties.ConfigurationConstants.METRIC_THRESHOLD_EQ_IMP_ACTIVE_VAL;
import static cl.cgs.rmes.properties.ConfigurationConstants.METRIC_THRESHOLD_VAL;

import cl.cgs.rmes.historicCore.metricRf.MetricCounter;
import cl.cgs.rmes.historicCore.metricRf.MetricCounterConverter;
import cl.cgs.rmes.historicCore.metricRf.MetricCounterUiConverter;
import cl.cgs.rmes.properties.commons.RmesBooleanProperty;
import cl.cgs.rmes.properties.commons.RmesDoubleProperty;
import cl.cgs.rmes.properties.commons.RmesProperty;
import cl.cgs.rmes.properties.commons.RmesPropertyInterface;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigurationMetric extends ConfigurationAbstract implements ConfigurationInterface {

    /**
     * Created with the instance and never replaced; duplicate builds a new ConfigurationMetric, so
     * the copy gets its own three sub-configurations from its constructor.
     */
    private final ConfigurationMetricOperation configurationMetricOperation = new ConfigurationMetricOperation();
    private final ConfigurationMetricTypes configurationMetricTypes = new ConfigurationMetricTypes();
    private final ConfigurationMetricProduction configurationMetricProduction = new ConfigurationMetricProduction();

    public ConfigurationMetric() {
        put(new RmesDoubleProperty(METRIC_THRESHOLD, METRIC_THRESHOLD_VAL));
        put(new RmesBooleanProperty(METRIC_THRESHOLD_EQ_IMP_ACTIVE, METRIC_THRESHOLD_EQ_IMP_ACTIVE_VAL));
        put(new RmesProperty(METRIC_COUNTER,METRIC_COUNTER_VAL,new MetricCounterConverter(),
        new MetricCounterUiConverter()));
        // This key is a literal rather than a ConfigurationConstants entry and is repeated in the
        // getter and setter below, so all three must change together.
        put(new RmesBooleanProperty("metric.macroevent.variable.count.by.type", false));
        // Runs only after all four properties have been put.
        reloadDefaults();
    }
    
    /* Métodos: */

    public ConfigurationMetricOperation getConfigurationMetricOperation() {
        return configurationMetricOperation;
    }

    public ConfigurationMetricTypes getConfigurationMetricTypes() {
        return configurationMetricTypes;
    }

    public ConfigurationMetricProduction getConfigurationMetricProduction() {
        return configurationMetricProduction;
    }
    
    public double getThreshold(){
        // getValue(Double.class) returns a boxed Double; unboxing it with doubleValue throws
        // NullPointerException if that result is null.
        return get(METRIC_THRESHOLD).getValue(Double.class).doubleValue();
    }
    
    public void setThreshold(double value){
        get(METRIC_THRESHOLD).setValue(value);
    }
    
    public boolean getThresholdEqImpActive(){
        return get(METRIC_THRESHOLD_EQ_IMP_ACTIVE).getValue(Boolean.class).booleanValue();
    }
    
    public void setThresholdEqImpActive(boolean value){
        get(METRIC_THRESHOLD_EQ_IMP_ACTIVE).setValue(value);
    }
    
    public MetricCounter getCounter(){
        return (MetricCounter) get(METRIC_COUNTER).getValue();
    }
    public void setCounter(MetricCounter value){
        get(METRIC_COUNTER).setValue(value);
    }
    
    /**
     * Whether variable macro-events are counted separately for corrective and preventive stops.
     */
    public Boolean getMacroeventVariableCountByType() {
        // Returns the boxed value without unboxing, so it can be null, and the cast throws
        // ClassCastException if the stored value is not a Boolean.
        return (Boolean) get("metric.macroevent.variable.count.by.type").getValue();
    }

    public void setMacroeventVariableCountByType(Boolean b) {
        get("metric.macroevent.variable.count.by.type").setValue(b);
    }

    /* Métodos comunes a las implementaciones */

    @Override
    public String getDescriptorName() {
        return "ConfigurationMetric";
    }

    @Override
    public ConfigurationMetric duplicate() {
        ConfigurationMetric duplicated = new ConfigurationMetric();
        duplicateHelper(duplicated);
        return duplicated;
    }


    @Override
    public String toString() {
        return toStringHelper("DETENTION");
    }

    /**
     * The macro-event per-type key is never read here, so loading JSON leaves it as it was.
     */
    public void loadFromJSON(JSONObject json) {
        setFromJson(json, METRIC_THRESHOLD_EQ_IMP_ACTIVE, false);
        // The old property is fetched before put replaces it, so the catch can copy its value:
        // with no numeric "metric.ope.threshold" entry, getDouble throws JSONException and a
        // threshold of 0.0 set by the constructor stays 0.0.
        RmesPropertyInterface prop = getProperties().get(METRIC_THRESHOLD);
        try {
            Double dbl = json.getDouble(METRIC_THRESHOLD);
            put (new RmesDoubleProperty(METRIC_THRESHOLD, dbl));
        } catch (JSONException ex) {
            put(new RmesDoubleProperty(METRIC_THRESHOLD, prop.getValue(Double.class)));
        }
        // Setting METRIC_COUNTER property.
        prop = getProperties().get(METRIC_COUNTER);
        try {
            String scounter = json.getString(METRIC_COUNTER);
            // valueOf accepts only an exact enum constant name and otherwise throws
            // IllegalArgumentException, which this catch does not handle, so an unknown counter
            // name escapes loadFromJSON.
            MetricCounter counter = MetricCounter.valueOf(scounter);
            put(new RmesProperty(METRIC_COUNTER, counter, new MetricCounterConverter(),
                    new MetricCounterUiConverter()));
        } catch (JSONException ex) {
            // Rebuilt with fresh converters, like the constructor, keeping the counter held before
            // the call.
            put(new RmesProperty(METRIC_COUNTER, prop.getValue(), new MetricCounterConverter(),
                new MetricCounterUiConverter()));
        }
    }
}

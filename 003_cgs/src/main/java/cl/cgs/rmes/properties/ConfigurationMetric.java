/*
 * Holds the metric settings section: a numeric threshold, a boolean flag and a MetricCounter
 * choice, each stored by key in the inherited property map with defaults set in the constructor.
 * The threshold and flag getters read with a class argument, while the counter getter casts the
 * raw value. loadFromJSON reads each key from a JSON object that uses the property names as keys.
 * It keeps the current threshold or counter when that key cannot be read.
 */
package cl.cgs.rmes.properties;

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

	public ConfigurationMetric() {
		put(new RmesDoubleProperty("metric.ope.threshold", 0d));
		put(new RmesBooleanProperty("metric.ope.eq.imp.for.threshold", false));
		put(new RmesProperty("metric.ope.def.eq.imp.for.threshold", ConfigurationConstants.DEF_COUNTER_VAL, new MetricCounterConverter(), new MetricCounterUiConverter()));
		reloadDefaults();
	}

   public double getThreshold() {
        return get("metric.ope.threshold").getValue(Double.class);
    }

    public void setThreshold(double value) {
        get("metric.ope.threshold").setValue(value);
    }

    public boolean getThresholdEqImpActive() {
        return get("metric.ope.eq.imp.for.threshold").getValue(Boolean.class);
    }

    public void setThresholdEqImpActive(boolean value) {
        get("metric.ope.eq.imp.for.threshold").setValue(value);
    }

    public MetricCounter getCounter() {
        return (MetricCounter) get("metric.ope.def.eq.imp.for.threshold").getValue();
    }

    public void setCounter(MetricCounter value) {
        get("metric.ope.def.eq.imp.for.threshold").setValue(value);
    }

	@Override
	public String getDescriptorName() {
		return "ConfigurationMetric";
	}

	@Override
	public ConfigurationMetric duplicate() {
		ConfigurationMetric duplicate = new ConfigurationMetric();
		duplicateHelper(duplicate);
		return duplicate;
	}

	@Override
	public String toString() {
		return toStringHelper("DETENTION");
	}

	public void loadFromJSON(JSONObject json) {
		setFromJson(json, "metric.ope.eq.imp.for.threshold", false);
		// The current entry is fetched before the put replaces it, so that its value can serve as
		// the fallback.
		RmesPropertyInterface prop = (RmesPropertyInterface) getProperties().get("metric.ope.threshold");
		try {
			// getDouble throws JSONException when the key is missing or its value cannot be read
			// as a number. In that case the previous threshold is put back.
			Double dbl = json.getDouble("metric.ope.threshold");
			put(new RmesDoubleProperty("metric.ope.threshold", dbl));
		} catch (JSONException ex) {
			put(new RmesDoubleProperty("metric.ope.threshold", (Double) prop.getValue(Double.class)));
		}

		prop = (RmesPropertyInterface) getProperties().get("metric.ope.def.eq.imp.for.threshold");
		try {
			String scounter = json.getString("metric.ope.def.eq.imp.for.threshold");
			// Only JSONException is caught, so the fallback applies when getString fails. It does
			// not cover an exception thrown by valueOf.
			MetricCounter counter = MetricCounter.valueOf(scounter);

			put(new RmesProperty("metric.ope.def.eq.imp.for.threshold", counter, new MetricCounterConverter(), new MetricCounterUiConverter()));

		} catch (JSONException ex) {
			put(new RmesProperty("metric.ope.def.eq.imp.for.threshold", prop.getValue(), new MetricCounterConverter(), new MetricCounterUiConverter()));
		}

	}
}

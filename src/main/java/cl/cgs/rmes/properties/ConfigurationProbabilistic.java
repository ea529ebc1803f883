/*
 * Holds a single probabilistic threshold with a default of 1, stored by key in the inherited
 * property map, copied through duplicateHelper and loaded from JSON by the inherited double helper
 * under the same key.
 */
package cl.cgs.rmes.properties;

import cl.cgs.rmes.properties.commons.RmesDoubleProperty;

import org.json.JSONObject;

public final class ConfigurationProbabilistic extends ConfigurationAbstract implements ConfigurationConstants {
	
	public ConfigurationProbabilistic() {
		put(new RmesDoubleProperty("prob.threshold", 1d));
		reloadDefaults();
	}

    public double getThreshold() {
        // The cast unboxes the stored value, so it must be a non-null Double.
        return (double) get("prob.threshold").getValue(Double.class);
    }

    public void setThreshold(double threshold) {
        get("prob.threshold").setValue(threshold);
    }

	@Override
	public String getDescriptorName() {
		return "ConfigurationProbabillistic";
	}

	@Override
	public ConfigurationProbabilistic duplicate() {
		ConfigurationProbabilistic duplicate = new ConfigurationProbabilistic();
		duplicateHelper(duplicate);
		return duplicate;
	}

	public void loadFromJSON(JSONObject json) {
		loadFromJSONDouble(json,"prob.threshold");
	}

    @Override
    public String toString() {
		return toStringHelper("PROBABILISTIC");
	}
}

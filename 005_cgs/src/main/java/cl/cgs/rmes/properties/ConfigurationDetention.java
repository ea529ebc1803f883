/*
 * Keeps the CSV import settings: it registers four properties with their defaults, exposes typed
 * getters and setters over them, and can copy itself or reload values from a JSON object. Each
 * accessor looks up its property by the same key string the constructor registered.
 */
package cl.cgs.rmes.properties;

import cl.cgs.engine.org.json.JSONException;
import cl.cgs.engine.org.json.JSONObject;
import cl.cgs.rmes.imported.fitter.DistFitterOption;
import cl.cgs.rmes.imported.fitter.DistFitterOptionConverter;
import cl.cgs.rmes.properties.commons.RmesBooleanProperty;
import cl.cgs.rmes.properties.commons.RmesDoubleProperty;
import cl.cgs.rmes.properties.commons.RmesProperty;
import cl.cgs.rmes.properties.commons.RmesPropertyInterface;

public final class ConfigurationDetention extends ConfigurationAbstract implements ConfigurationConstants {
    public ConfigurationDetention() {
        // These key strings and defaults repeat the literals in ConfigurationConstants, so
        // renaming a key means changing it here, in its accessors and in loadFromJSON.
        this.put(new RmesBooleanProperty("csv.active.duration", true));
        this.put(new RmesDoubleProperty("csv.overlap.tolerance", 0.0D));
        this.put(new RmesBooleanProperty("csv.check.full.warnings", false));
        this.put(new RmesProperty("csv.distfitter.option", DISTFITTER_OPTION_VAL, new DistFitterOptionConverter()));
        this.reloadDefaults();
    }

    public boolean isSkipInvalidDuration() {
        // The cast unboxes the stored object, so a non-Boolean value fails with a
        // ClassCastException and a null one with a NullPointerException.
        return (Boolean)this.get("csv.active.duration").getValue();
    }

    public void setSkipInvalidDuration(boolean skipInvalidDuration) {
        this.get("csv.active.duration").setValue(skipInvalidDuration);
    }

    public double getOverlapTolerance() {
        return (Double)this.get("csv.overlap.tolerance").getValue();
    }

    public void setOverlapTolerance(double overlapTolerance) {
        this.get("csv.overlap.tolerance").setValue(overlapTolerance);
    }

    public boolean isCheckFullWarnings() {
        return (Boolean)this.get("csv.check.full.warnings").getValue();
    }

    public void setCheckFullWarnings(boolean val) {
        this.get("csv.check.full.warnings").setValue(val);
    }

    public DistFitterOption getDistFitterOption() {
        return (DistFitterOption)this.get("csv.distfitter.option").getValue();
    }

    public void setDistFitterOption(DistFitterOption option) {
        this.get("csv.distfitter.option").setValue(option);
    }

    public String getDescriptorName() {
        return "ConfigurationDetention";
    }

    public ConfigurationDetention duplicate() {
        // The copy starts as a fresh instance, so its four properties already exist when it is
        // passed to duplicateHelper.
        ConfigurationDetention duplicate = new ConfigurationDetention();
        this.duplicateHelper(duplicate);
        return duplicate;
    }

    public String toString() {
        return this.toStringHelper("DETENTION");
    }

    public void loadFromJSON(JSONObject json) {
        // A key missing from the JSON resets its property to the default instead of keeping the
        // current value, and a present value is passed on as the JSON object returned it.
        this.setFromJson(json, "csv.active.duration", true);
        this.setFromJson(json, "csv.overlap.tolerance", 0.0D);
        this.setFromJson(json, "csv.check.full.warnings", false);
        this.setFromJson(json, "csv.distfitter.option", DISTFITTER_OPTION_VAL);
    }

    // Falls back to the given default when the key cannot be read from the JSON object.
    private void setFromJson(JSONObject json, String property, Object defaultValue) {
        // Only a JSONException is caught here; any other exception from the lookup or setValue
        // propagates to the caller.
        try {
            Object value = json.get(property);
            ((RmesPropertyInterface)this.getProperties().get(property)).setValue(value);
        } catch (JSONException e) {
            ((RmesPropertyInterface)this.getProperties().get(property)).setValue(defaultValue);
        }
    }
}

/*
 * Holds the CSV import settings for duration conflicts, overlap tolerance, full-warning checks and
 * the distribution fitter choice, each kept as a property registered under its
 * ConfigurationConstants key. The constructor registers all four properties before calling
 * reloadDefaults, and every typed accessor looks its property up by that same key. JSON loading,
 * duplication and toString delegate to helpers inherited from ConfigurationAbstract.
 */
package cl.cgs.rmes.properties;

import cl.cgs.rmes.imported.fitter.DistFitterOption;
import cl.cgs.rmes.imported.fitter.DistFitterOptionConverter;
import cl.cgs.rmes.properties.commons.RmesBooleanProperty;
import cl.cgs.rmes.properties.commons.RmesDoubleProperty;
import cl.cgs.rmes.properties.commons.RmesProperty;

import org.json.JSONObject;

public final class ConfigurationDetention extends ConfigurationAbstract implements ConfigurationConstants {

    public ConfigurationDetention(){
        this.put(new RmesBooleanProperty(DURATION_CONFLICT_ACTIVE,DURATION_CONFLICT_ACTIVE_VAL));
        this.put(new RmesDoubleProperty(OVERLAP_TOLERANCE,OVERLAP_TOLERANCE_VAL));
        this.put(new RmesBooleanProperty(CHECK_FULL_WARNINGS,CHECK_FULL_WARNINGS_VAL));
        // The fitter option is an enum, so it uses the generic property with a
        // DistFitterOptionConverter instead of a typed subclass.
        this.put(new RmesProperty<>(DISTFITTER_OPTION, DISTFITTER_OPTION_VAL, new DistFitterOptionConverter()));
        reloadDefaults();
    }

    public boolean isSkipInvalidDuration() {
        // The cast unboxes the stored Object, so a null or non-Boolean value raises
        // NullPointerException or ClassCastException here rather than yielding a default.
        return (boolean) this.get(DURATION_CONFLICT_ACTIVE).getValue();
    }

    public void setSkipInvalidDuration(boolean skipInvalidDuration) {
        this.get(DURATION_CONFLICT_ACTIVE).setValue(skipInvalidDuration);
    }

    public double getOverlapTolerance(){
        return (double) this.get(OVERLAP_TOLERANCE).getValue();
    }

    public void setOverlapTolerance(double overlapTolerance){
        this.get(OVERLAP_TOLERANCE).setValue(overlapTolerance);
    }

    public boolean isCheckFullWarnings(){
        return (boolean) this.get(CHECK_FULL_WARNINGS).getValue();
    }

    public void setCheckFullWarnings(boolean val){
        this.get(CHECK_FULL_WARNINGS).setValue(val);
    }

    public DistFitterOption getDistFitterOption(){
        return (DistFitterOption) this.get(DISTFITTER_OPTION).getValue();
    }
    public void setDistFitterOption(DistFitterOption option){
        this.get(DISTFITTER_OPTION).setValue(option);
    }

    @Override
    public String getDescriptorName() {
        return "ConfigurationDetention";
    }
    @Override
    public ConfigurationDetention duplicate(){
        // The new instance comes from the constructor, so it already carries all four registered
        // properties before duplicateHelper is applied to it.
        ConfigurationDetention duplicate = new ConfigurationDetention();
        duplicateHelper(duplicate);
        return  duplicate;
    }
    @Override
    public String toString(){
        return toStringHelper("DETENTION");
    }

    public void loadFromJSON(JSONObject json) {
        // Each key is passed with its own default, so this list must stay in step with the key and
        // default pairs the constructor registers.
        setFromJson(json,DURATION_CONFLICT_ACTIVE,DURATION_CONFLICT_ACTIVE_VAL);
        setFromJson(json,OVERLAP_TOLERANCE,OVERLAP_TOLERANCE_VAL);
        setFromJson(json,CHECK_FULL_WARNINGS,CHECK_FULL_WARNINGS_VAL);
        setFromJson(json,DISTFITTER_OPTION,DISTFITTER_OPTION_VAL);
    }
}

/*
 * Keeps the two effectiveness model strings, OEE and FPN, as string properties registered under
 * their keys with the defaults from ConfigurationConstants, and exposes typed getters and setters,
 * JSON loading, duplication and a labelled toString.
 */
package cl.cgs.rmes.properties;

import cl.cgs.rmes.properties.commons.RmesStringProperty;

import org.json.JSONObject;

public final class ConfigurationEffectiveness extends ConfigurationAbstract implements ConfigurationConstants {

    public ConfigurationEffectiveness(){
        this.put(new RmesStringProperty(OEE_MODEL, OEE_MODEL_VAL));
        this.put(new RmesStringProperty(FPN_MODEL, FPN_MODEL_VAL));
        reloadDefaults();
    }

    public String getOeeModel(){
        // getValue(String.class) returns the value already typed as String, so no cast is needed,
        // unlike the Object casts in ConfigurationDetention.
        return this.get(OEE_MODEL).getValue(String.class);
    }

    public String getFpnModel(){
        return this.get(FPN_MODEL).getValue(String.class);
    }

    public void setOeeModel(String model){
        this.get(OEE_MODEL).setValue(model);
    }
    public void setFpnModel(String model){
        this.get(FPN_MODEL).setValue(model);
    }

    @Override
    public String getDescriptorName() {
        return "ConfigurationEffectiveness";
    }

    @Override
    public ConfigurationEffectiveness duplicate() {
        ConfigurationEffectiveness duplicate =new ConfigurationEffectiveness();
        duplicateHelper(duplicate);
        return duplicate;
    }

    public void loadFromJSON(JSONObject json){
        // Unlike ConfigurationDetention, no default is passed with either key here.
        loadFromJSONString(json, OEE_MODEL);
        loadFromJSONString(json, FPN_MODEL);
    }

    @Override
    public String toString(){
        return toStringHelper("EFFECTIVENESS");
    }
}

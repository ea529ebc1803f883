/*
 * Holds the propagation settings as five named properties: two booleans (reserve and ODC) and
 * three enum-typed values, each of the three paired with a storage converter and a UI converter.
 * The constructor registers every property with its default and then reloads defaults. The typed
 * getters and setters read and write values by key through the inherited property map.
 * loadFromJSON replaces each property with a new one built from a JSON object. The getters cast
 * the stored value to the expected type, so a property must hold a value of that type whenever it
 * is read.
 */
package cl.cgs.rmes.properties;

import cl.cgs.rmes.historicCore.LinearHelperVersion;
import cl.cgs.rmes.historicCore.PropagationVersion;
import cl.cgs.rmes.historicCore.interfacesRf.FractionProcessorType;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.commons.RmesBooleanProperty;
import cl.cgs.rmes.properties.commons.RmesProperty;
import cl.cgs.rmes.properties.commons.RmesPropertyInterface;
import cl.cgs.rmes.properties.values.FractionProcessorTypeConverter;
import cl.cgs.rmes.properties.values.FractionProcessorTypeUiConverter;
import cl.cgs.rmes.properties.values.LinearHelperVersionConverter;
import cl.cgs.rmes.properties.values.LinearHelperVersionUiConverter;
import cl.cgs.rmes.properties.values.PropagationVersionConverter;
import cl.cgs.rmes.properties.values.PropagationVersionUiConverter;

import org.json.JSONObject;

public final class ConfigurationPropagation
        extends ConfigurationAbstract
        implements ConfigurationConstants {

    private static final PluginLogger LOG = PluginServices.getLogger(ConfigurationPropagation.class);

    /**
     * The key strings registered here are the same ones every accessor and loadFromJSON look up,
     * so renaming a key means changing it in all of those places.
     */
    public ConfigurationPropagation() {

        // Reserve
        put(new RmesBooleanProperty("propagation.reserve", false));
        // ODC
        put(new RmesBooleanProperty("propagation.odc", false));
        // Fraction Processor Type
        put(new RmesProperty("propagation.fraction.processor.type", FPT_VAL, new FractionProcessorTypeConverter(), new FractionProcessorTypeUiConverter()));
        // Propagation version
        put(new RmesProperty("propagation.version", VERSION_VAL, new PropagationVersionConverter(), new PropagationVersionUiConverter()));
        // Linear Helper Version
        put(new RmesProperty("propagation.linear.helper.version", LINEAR_HELPER_VERSION_VAL, new LinearHelperVersionConverter(), new LinearHelperVersionUiConverter()));
        // Y llenamos los valores de fabrica
        reloadDefaults();

    }

    public boolean isReserveActive() {
        // The stored value is unboxed from Boolean, so a null value would throw
        // NullPointerException here instead of reading as false.
        return (Boolean) get("propagation.reserve").getValue();
    }
    
    public void setReserveActive(boolean reserveActive) {
        get("propagation.reserve").setValue(reserveActive);
    }
    
    public boolean isOdcActive() {
        return (Boolean) get("propagation.odc").getValue();
    }
    
    public void setOdcActive(boolean odcActive) {
        get("propagation.odc").setValue(odcActive);
    }
    
    public FractionProcessorType getFractionProcessorType() {
        return (FractionProcessorType) get("propagation.fraction.processor.type").getValue();
    }
    
    public void setFractionProcessorType(FractionProcessorType fractionProcessorType) {
        get("propagation.fraction.processor.type").setValue(fractionProcessorType);
    }
    
    public PropagationVersion getPropagationVersion() {
        return (PropagationVersion) get("propagation.version").getValue();
    }
    
    public void setPropagationVersion(PropagationVersion version) {
        get("propagation.version").setValue(version);
    }
    
    public LinearHelperVersion getLinearHelperVersion() {
        return (LinearHelperVersion) get("propagation.linear.helper.version").getValue();
    }
    
    public void setLinearHelperVersion(LinearHelperVersion version) {
        get("propagation.linear.helper.version").setValue(version);
    }
    
    /**
     * Exposes the inherited key lookup so callers can reach a property by its key string, for
     * example propagation.odc.
     */
    public RmesPropertyInterface getProperty(String key) {
        return get(key);
    }

    @Override
    public String getDescriptorName() {
        return "ConfigurationPropagation";
    }

    @Override
    public ConfigurationPropagation duplicate() {
        // Starting from a freshly constructed instance means all five properties are already
        // registered before duplicateHelper is applied to the copy.
        ConfigurationPropagation duplicate = new ConfigurationPropagation();
        duplicateHelper(duplicate);
        return duplicate;
    } // duplicate()

    @Override
    public String toString() {
        // Delegates formatting to the shared helper and tags the output with the PROPAGATION
        // label.
        return toStringHelper("PROPAGATION");
    } // toString()

    /**
     * Properties are replaced one at a time in a fixed order. The boolean reads are not guarded,
     * so a missing or non-boolean key throws JSONException and leaves any properties already
     * replaced in their new state.
     */
    public void loadFromJSON(JSONObject json) {
        RmesPropertyInterface resVal = (RmesPropertyInterface)getProperties().get("propagation.reserve");
        put(new RmesBooleanProperty(resVal.getName(), json.getBoolean(resVal.getName())));

        RmesPropertyInterface odcVal = (RmesPropertyInterface)getProperties().get("propagation.odc");
        put(new RmesBooleanProperty(odcVal.getName(), json.getBoolean(odcVal.getName())));
        
        RmesPropertyInterface ftpVal = (RmesPropertyInterface)getProperties().get("propagation.fraction.processor.type");
        // A missing key or a text the converter rejects falls back to the value this property
        // holds now, so the current setting survives.
        try {
            FractionProcessorTypeConverter fptc = new FractionProcessorTypeConverter();
            put(new RmesProperty(ftpVal.getName(), fptc.parse(json.getString(ftpVal.getName())), new FractionProcessorTypeConverter(), new FractionProcessorTypeUiConverter()));
        } catch (Exception e) {
            put(new RmesProperty(ftpVal.getName(), ftpVal.getValue(), new FractionProcessorTypeConverter(), new FractionProcessorTypeUiConverter()));
        }
        
        // Propagation Version
        RmesPropertyInterface pvi = (RmesPropertyInterface)getProperties().get("propagation.version");
        PropagationVersion pv;
        try {
            String jsonValue = json.getString(pvi.getName());
            pv = new PropagationVersionConverter().parse(jsonValue);
        } catch (Exception e) {
            // Unlike the fraction processor type, a failure here resets the property to V20
            // instead of keeping the current version.
            pv = PropagationVersion.V20;
        }
        put(new RmesProperty(pvi.getName(), pv, new PropagationVersionConverter(), new PropagationVersionUiConverter()));
        
        // Linear Version
        RmesPropertyInterface lhvi = (RmesPropertyInterface)getProperties().get("propagation.linear.helper.version");
        LinearHelperVersion lhv;
        try {
            String jsonValue = json.getString(lhvi.getName());
            lhv = new LinearHelperVersionConverter().parse(jsonValue);
        } catch (Exception e) {
            // A missing or unparsable entry likewise sets V10 rather than the current value.
            lhv = LinearHelperVersion.V10;
        }
        // Both the storage converter and the UI converter are passed here, as in the constructor.
        put(new RmesProperty(lhvi.getName(), lhv, new LinearHelperVersionConverter(), new LinearHelperVersionUiConverter()));
    }
} // class

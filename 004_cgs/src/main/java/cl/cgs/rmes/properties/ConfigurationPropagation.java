/*
 * Holds the propagation settings as six named properties: two boolean flags and four version or
 * type choices, each of the four built with a storage converter and a UI converter. The typed
 * getters and setters read and write through get(key) and cast the stored value, so each key
 * string must match the one used when the property was put. loadFromJSON builds every property
 * again from a JSONObject and falls back per key when a value is missing or cannot be parsed.
 * duplicate and toString pass the work to the shared helpers of ConfigurationAbstract.
 */
package cl.cgs.rmes.properties;

import cl.cgs.rmes.historicCore.LinearHelperVersion;
import cl.cgs.rmes.historicCore.PropagationVersion;
import cl.cgs.rmes.historicCore.RedundantHelperVersion;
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
import cl.cgs.rmes.properties.values.RedundantHelperVersionConverter;
import cl.cgs.rmes.properties.values.RedundantHelperVersionUiConverter;

import org.json.JSONObject;

/**
 * Clase donde se define la configuración de la propagación.
 */
public final class ConfigurationPropagation extends ConfigurationAbstract implements ConfigurationConstants {

    private static final PluginLogger LOG = PluginServices.getLogger(ConfigurationPropagation.class);

    /**
     * Each property is put with its default from ConfigurationConstants, and reloadDefaults runs
     * only after all six puts.
     */
    public ConfigurationPropagation() {
        super();
        put(new RmesBooleanProperty("propagation.reserve", false));
        put(new RmesBooleanProperty("propagation.odc", false));
        put(new RmesProperty("propagation.fraction.processor.type", FPT_VAL,new FractionProcessorTypeConverter(),new FractionProcessorTypeUiConverter()));
        put(new RmesProperty("propagation.version",VERSION_VAL ,new PropagationVersionConverter(),new PropagationVersionUiConverter()));
        put(new RmesProperty("propagation.linear.helper.version",LINEAR_HELPER_VERSION_VAL,new LinearHelperVersionConverter(),new LinearHelperVersionUiConverter()));
        put(new RmesProperty("propagation.redundant.helper.version",REDUNDANT_HELPER_VERSION_VAL,new RedundantHelperVersionConverter(),new RedundantHelperVersionUiConverter()));
        reloadDefaults();
    }

    /**
     * The cast and unboxing expect a non-null Boolean under this key. A value of another type
     * raises ClassCastException, and null raises NullPointerException. The same cast rule holds
     * for every typed getter below.
     */
    public boolean isReserveActive() {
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
        return(FractionProcessorType)get("propagation.fraction.processor.type").getValue();
    }
    public void setFractionProcessorType(FractionProcessorType fractionProcessorType) { get("propagation.fraction.processor.type").setValue(fractionProcessorType); }
    public PropagationVersion getPropagationVersion(){
        return(PropagationVersion)get("propagation.version").getValue();
    }
    public void setPropagationVersion(PropagationVersion version){ get("propagation.version").setValue(version); }
    public LinearHelperVersion getLinearHelperVersion(){
        return(LinearHelperVersion)get("propagation.linear.helper.version").getValue();
    }
    public void setLinearHelperVersion(LinearHelperVersion version){ get("propagation.linear.helper.version").setValue(version); }
    public RedundantHelperVersion getRedundantHelperVersion(){
        return(RedundantHelperVersion)get("propagation.redundant.helper.version").getValue();
    }
    public void setRedundantHelperVersion(RedundantHelperVersion version){ get("propagation.redundant.helper.version").setValue(version); }

    /**
     * Returns the same property object that the typed accessors use, so setting its value changes
     * what they return.
     */
    public RmesPropertyInterface getProperty(String key){return get(key);}

    @Override
    public String getDescriptorName() {
        return "ConfigurationPropagation";
    }

    @Override
    public ConfigurationPropagation duplicate() {
        ConfigurationPropagation duplicate = new ConfigurationPropagation();
        duplicateHelper(duplicate);
        return duplicate;
    }

    @Override
    public String toString() {
        return toStringHelper("PROPAGATION");
    }


    /**
     * Reads the keys in a fixed order and puts a newly built property under each same name. The
     * two flags have no fallback: json.getBoolean throws JSONException on a missing or non-boolean
     * key. A missing "propagation.reserve" therefore stops the load before anything changes. A
     * missing "propagation.odc" stops it after the reserve flag has already been replaced.
     */
    public void loadFromJSON(JSONObject json) {
        RmesPropertyInterface resVal = (RmesPropertyInterface) getProperties().get("propagation.reserve");
        put(new RmesBooleanProperty(resVal.getName(), json.getBoolean(resVal.getName())));
        RmesPropertyInterface odcVal = (RmesPropertyInterface) getProperties().get("propagation.odc");
        put(new RmesBooleanProperty(odcVal.getName(), json.getBoolean(odcVal.getName())));
        RmesPropertyInterface ftpVal = (RmesPropertyInterface) getProperties().get("propagation.fraction.processor.type");
        // Any exception from reading or parsing keeps the current fraction processor type, wrapped
        // again with fresh converters.
        try {
            FractionProcessorTypeConverter fptc = new FractionProcessorTypeConverter();
            put(new RmesProperty(ftpVal.getName(), fptc.parse(json.getString(ftpVal.getName())), new FractionProcessorTypeConverter(),new FractionProcessorTypeUiConverter()));
        }catch(Exception e){
            put(new RmesProperty(ftpVal.getName(), ftpVal.getValue(), new FractionProcessorTypeConverter(),new FractionProcessorTypeUiConverter()));
        }

        // A missing or unparsable version does not keep the current value. For example, after
        // setPropagationVersion(x), loading an object that holds only the two flags leaves V20,
        // not x.
        RmesPropertyInterface pvi = (RmesPropertyInterface) getProperties().get("propagation.version");
        PropagationVersion pv;
        try{
            String jsonValue = json.getString(pvi.getName());
            pv = new PropagationVersionConverter().parse(jsonValue);
        }catch(Exception e) {
            pv = PropagationVersion.V20;
        }
        put(new RmesProperty(pvi.getName(),pv,new PropagationVersionConverter(),new PropagationVersionUiConverter()));

        // A failed parse falls back to V10. A missing or unparsable
        // "propagation.redundant.helper.version" keeps its current value.
        RmesPropertyInterface lhvi = (RmesPropertyInterface) getProperties().get("propagation.linear.helper.version");
        LinearHelperVersion lhv;
        try{
            String jsonValue = json.getString(lhvi.getName());
            lhv = new LinearHelperVersionConverter().parse(jsonValue);
        }catch(Exception e) {
            lhv = LinearHelperVersion.V10;
        }
        put(new RmesProperty(lhvi.getName(),lhv,new LinearHelperVersionConverter(),new LinearHelperVersionUiConverter()));

        RmesPropertyInterface rhvi = (RmesPropertyInterface) getProperties().get("propagation.redundant.helper.version");
        RedundantHelperVersion rhv;
        try{
            String jsonValue = json.getString(rhvi.getName());
            rhv = new RedundantHelperVersionConverter().parse(jsonValue);
        }catch(Exception e) {
            rhv = (RedundantHelperVersion) rhvi.getValue();
        }
        put(new RmesProperty(rhvi.getName(),rhv,new RedundantHelperVersionConverter(),new RedundantHelperVersionUiConverter()));
    }
}

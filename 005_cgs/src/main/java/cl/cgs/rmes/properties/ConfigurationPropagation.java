/*
 * Holds the propagation settings as five named properties: two boolean switches and three typed
 * values (fraction processor type, propagation version, linear helper version), each with a
 * storage converter and a UI converter. The constructor registers every key with its constant
 * default and then calls reloadDefaults. The typed getters and setters read and write through the
 * inherited get lookup by key string. loadFromJSON rebuilds the properties from a JSON object, and
 * duplicate copies the current values into a fresh instance.
 */
package cl.cgs.rmes.properties;

import cl.cgs.engine.org.json.JSONObject;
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

/**
 * Clase para la configuracion de parametros asociados a la propagacion
 * 
 */
public final class ConfigurationPropagation extends ConfigurationAbstract implements ConfigurationConstants {

	private static final PluginLogger LOG = PluginServices.getLogger(ConfigurationPropagation.class);

	/**
	 * Each key string registered here is repeated verbatim in the accessors and in loadFromJSON,
	 * so renaming a key means changing every use of it.
	 */
	public ConfigurationPropagation() {
		// RmesProperty --> clave, valor
		put(new RmesBooleanProperty("propagation.reserve", false));
		put(new RmesBooleanProperty("propagation.odc", false));
		put(new RmesProperty("propagation.fraction.processor.type", FPT_VAL,
				new FractionProcessorTypeConverter(),
				new FractionProcessorTypeUiConverter()));
		put(new RmesProperty("propagation.version", VERSION_VAL,
				new PropagationVersionConverter(),
				new PropagationVersionUiConverter()));
		put(new RmesProperty("propagation.linear.helper.version",
				LINEAR_HELPER_VERSION_VAL,
				new LinearHelperVersionConverter(),
				new LinearHelperVersionUiConverter()));
		// Carga desde las propiedades la informacion y la pasa a un "properties"
		reloadDefaults();
	}

	public boolean isReserveActive() {
		// The cast unboxes the stored Boolean, so a null value here would throw
		// NullPointerException.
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
		return (FractionProcessorType) get("propagation.fraction.processor.type")
				.getValue();
	}

	public void setFractionProcessorType(
			FractionProcessorType fractionProcessorType) {
		get("propagation.fraction.processor.type").setValue(
				fractionProcessorType);
	}

	public PropagationVersion getPropagationVersion() {
		return (PropagationVersion) get("propagation.version").getValue();
	}

	public void setPropagationVersion(PropagationVersion version) {
		get("propagation.version").setValue(version);
	}

	public LinearHelperVersion getLinearHelperVersion() {
		return (LinearHelperVersion) get("propagation.linear.helper.version")
				.getValue();
	}

	public void setLinearHelperVersion(LinearHelperVersion version) {
		get("propagation.linear.helper.version").setValue(version);
	}

	public RmesPropertyInterface getProperty(String key) {
		return get(key);
	}

	@Override
	public String getDescriptorName() {
		return "ConfigurationPropagation";
	}

	/**
	 * The new instance starts with its constructor defaults, and duplicateHelper then copies this
	 * object's properties into it, so the copy reflects the current values rather than the
	 * defaults.
	 */
	@Override
	public ConfigurationPropagation duplicate() {
		// Genera una "instancia" de la propagacion
		// con los valores cargados
		ConfigurationPropagation duplicate = new ConfigurationPropagation();
		// copia los "properties" a la instancia
		super.duplicateHelper(duplicate);
		return duplicate;
	}

	@Override
	public String toString() {
		return toStringHelper("PROPAGATION");
	}

	/**
	 * For each entry, the existing property is read first only for its name and fallback value,
	 * and then a newly built property holding the JSON value is put. The two booleans have no try
	 * block, so an exception from getBoolean leaves this method before the later entries are
	 * loaded.
	 */
	public void loadFromJSON(JSONObject json) {
		

		RmesPropertyInterface resVal = (RmesPropertyInterface) getProperties().get("propagation.reserve");
		put(new RmesBooleanProperty(resVal.getName(), json.getBoolean(resVal.getName())));
		
		RmesPropertyInterface odcVal = (RmesPropertyInterface) getProperties().get("propagation.odc");
		put(new RmesBooleanProperty(odcVal.getName(), json.getBoolean(odcVal.getName())));

		RmesPropertyInterface ftpVal = (RmesPropertyInterface) getProperties().get("propagation.fraction.processor.type");

		// If parsing fails, the value already held is kept, unlike the two version entries below,
		// which fall back to fixed constants.
		try {
			
			FractionProcessorTypeConverter fptc = new FractionProcessorTypeConverter();
			
			put(new RmesProperty(ftpVal.getName(), 
					fptc.parse(json.getString(ftpVal.getName())), 
					new FractionProcessorTypeConverter(),
					new FractionProcessorTypeUiConverter()));
		
		} catch(Exception e) {

			put(new RmesProperty(ftpVal.getName(), 
					ftpVal.getValue(), 
					new FractionProcessorTypeConverter(),
					new FractionProcessorTypeUiConverter()));			
		}

		RmesPropertyInterface pvi = (RmesPropertyInterface) getProperties().get("propagation.version");
		
		PropagationVersion pv;
		
		try {

			String jsonValue = json.getString(pvi.getName());
			pv = new PropagationVersionConverter().parse(jsonValue);
		
		} catch(Exception e) {
			
			// This falls back to V20 whatever was held before the call, so a missing or unparsable
			// version resets a previously set one.
			pv = PropagationVersion.V20;		
		}			

		put(new RmesProperty(pvi.getName(), 
				pv, 
				new PropagationVersionConverter(),
				new PropagationVersionUiConverter()));		

		RmesPropertyInterface lhvi = (RmesPropertyInterface) getProperties().get("propagation.linear.helper.version");

		LinearHelperVersion lhv;
		
		try {
	
			String jsonValue = json.getString(lhvi.getName());
			
			lhv = new LinearHelperVersionConverter().parse(jsonValue);
		
		} catch(Exception e) {

			// This follows the same pattern as the propagation version, with V10 as the fixed
			// fallback.
			lhv = LinearHelperVersion.V10;
		}

		put(new RmesProperty(lhvi.getName(), 
				lhv, 
				new LinearHelperVersionConverter(),
				new LinearHelperVersionUiConverter()));			
				

	}

}

/*
 * Holds the propagation settings as named properties in the inherited property map: two boolean
 * flags and six enum values, each enum stored with a storage converter and a UI converter. The
 * constructor registers every key with its default. Typed getters and setters then go through
 * get(key) and cast the stored value, so each key's value type must match its cast. loadFromJSON
 * swaps in new property objects built from a JSONObject, and duplicate copies one configuration
 * into a freshly built one.
 */
package cl.cgs.rmes.properties;

import cl.cgs.rmes.historicCore.LinearHelperV4Mode;
import cl.cgs.rmes.historicCore.LinearHelperVersion;
import cl.cgs.rmes.historicCore.PropagationVersion;
import cl.cgs.rmes.historicCore.RedundantHelperVersion;
import cl.cgs.rmes.historicCore.StockpileVersion;
import cl.cgs.rmes.historicCore.interfacesRf.FractionProcessorType;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.commons.RmesBooleanProperty;
import cl.cgs.rmes.properties.commons.RmesProperty;
import cl.cgs.rmes.properties.commons.RmesPropertyInterface;
import cl.cgs.rmes.properties.values.FractionProcessorTypeConverter;
import cl.cgs.rmes.properties.values.FractionProcessorTypeUiConverter;
import cl.cgs.rmes.properties.values.LinearHelperV4ModeConverter;
import cl.cgs.rmes.properties.values.LinearHelperV4ModeUiConverter;
import cl.cgs.rmes.properties.values.LinearHelperVersionConverter;
import cl.cgs.rmes.properties.values.LinearHelperVersionUiConverter;
import cl.cgs.rmes.properties.values.PropagationVersionConverter;
import cl.cgs.rmes.properties.values.PropagationVersionUiConverter;
import cl.cgs.rmes.properties.values.RedundantHelperVersionConverter;
import cl.cgs.rmes.properties.values.RedundantHelperVersionUiConverter;
import cl.cgs.rmes.properties.values.StockpileVersionConverter;
import cl.cgs.rmes.properties.values.StockpileVersionUiConverter;

import org.json.JSONObject;

/**
 * Clase usada para la lectura y escritura de las propiedades de las RF relacionadas con la propagacion.
 */
public final class ConfigurationPropagation extends ConfigurationAbstract implements ConfigurationConstants {
	private static final PluginLogger LOG = PluginServices.getLogger(ConfigurationPropagation.class);

	// ********** PUBLIC METHODS *****************************************
	public ConfigurationPropagation() {
		// VALORES NO DE NEGOCIO (VARIABLES INTERNAS)
		//    RESERVAR
		this.put(new RmesBooleanProperty("propagation.reserve", false));

		//    ODC
		this.put(new RmesBooleanProperty("propagation.odc", false));

		//    FRACTION PROCESSOR TYPE
		this.put(new RmesProperty("propagation.fraction.processor.type", FPT_VAL, new FractionProcessorTypeConverter(), new FractionProcessorTypeUiConverter()));

		//		VERSION
		this.put(new RmesProperty("propagation.version", VERSION_VAL, new PropagationVersionConverter(), new PropagationVersionUiConverter()));

		//		LINEAR HELPER VERSION
		this.put(new RmesProperty("propagation.linear.helper.version", LINEAR_HELPER_VERSION_VAL, new LinearHelperVersionConverter(), new LinearHelperVersionUiConverter()));

		//		LINEAR HELPER VERSION V4
		this.put(new RmesProperty("propagation.linear.helper.v4.mode", LINEAR_HELPER_V4_MODE_VAL, new LinearHelperV4ModeConverter(), new LinearHelperV4ModeUiConverter()));

		//		REDUNDANT HELPER VERSION
		this.put(new RmesProperty("propagation.redundant.helper.version", REDUNDANT_HELPER_VERSION_VAL, new RedundantHelperVersionConverter(), new RedundantHelperVersionUiConverter()));

		//		STOCKPILE VERSION
		this.put(new RmesProperty("propagation.stockpile.version", STOCKPILE_VERSION_VAL, new StockpileVersionConverter(), new StockpileVersionUiConverter()));

		// Runs only after all eight properties are put, so it works on the complete key set.
		this.reloadDefaults();
	}

	public boolean isReserveActive() {
		// The cast unboxes the stored Boolean, so a null value here would throw
		// NullPointerException rather than return false.
		return (Boolean) this.get("propagation.reserve").getValue();
	}

	public void setReserveActive(boolean reserveActive) {
		this.get("propagation.reserve").setValue(reserveActive);
	}

	public boolean isOdcActive() {
		return (Boolean) this.get("propagation.odc").getValue();
	}

	public void setOdcActive(boolean odcActive) {
		this.get("propagation.odc").setValue(odcActive);
	}

	public FractionProcessorType getFractionProcessorType() {
		return (FractionProcessorType) this.get("propagation.fraction.processor.type").getValue();
	}

	public void setFractionProcessorType(FractionProcessorType fractionProcessorType) {
		this.get("propagation.fraction.processor.type").setValue(fractionProcessorType);
	}

	public PropagationVersion getPropagationVersion() {
		return (PropagationVersion) this.get("propagation.version").getValue();
	}

	public void setPropagationVersion(PropagationVersion version) {
		this.get("propagation.version").setValue(version);
	}

	public LinearHelperVersion getLinearHelperVersion() {
		return (LinearHelperVersion) this.get("propagation.linear.helper.version").getValue();
	}

	public void setLinearHelperVersion(LinearHelperVersion version) {
		this.get("propagation.linear.helper.version").setValue(version);
	}
	
	public LinearHelperV4Mode getLinearHelperV4Mode() {
		return (LinearHelperV4Mode) this.get("propagation.linear.helper.v4.mode").getValue();
	}

	public void setLinearHelperV4Mode(LinearHelperV4Mode mode) {
		this.get("propagation.linear.helper.v4.mode").setValue(mode);
	}

	public RedundantHelperVersion getRedundantHelperVersion() {
		return (RedundantHelperVersion) this.get("propagation.redundant.helper.version").getValue();
	}

	public void setRedundantHelperVersion(RedundantHelperVersion version) {
		this.get("propagation.redundant.helper.version").setValue(version);
	}

	public StockpileVersion getStockpileVersion() {
		return (StockpileVersion) this.get("propagation.stockpile.version").getValue();
	}

	public void setStockpileVersion(StockpileVersion version) {
		this.get("propagation.stockpile.version").setValue(version);
	}

	/**
	 * Gives direct access to any registered property by its key, including the ones without a
	 * typed accessor.
	 */
	public RmesPropertyInterface getProperty(String key) {
		return this.get(key);
	}

	// ********** Overrides *****************************************

	/**
	 * Obtiene el nombre del Descriptor siempre igual.
	 *
	 * @return nombre
	 */
	@Override
	public String getDescriptorName() {
		return "ConfigurationPropagation";
	}

	@Override
	public ConfigurationPropagation duplicate() {
		// The new instance already has every key registered by the constructor, and
		// duplicateHelper is then applied to it from this one.
		final ConfigurationPropagation duplicate = new ConfigurationPropagation();
		this.duplicateHelper(duplicate);
		return duplicate;
	}

	@Override
	public String toString() {
		return this.toStringHelper("PROPAGATION");
	}

	public void loadFromJSON(JSONObject json) {
		// The JSON key is taken from the existing property's name, so JSON keys must match the
		// keys registered in the constructor.
		RmesPropertyInterface resVal = (RmesPropertyInterface) this.getProperties().get("propagation.reserve");
		// org.json's getBoolean throws if the key is missing or not a boolean, and there is no
		// catch here. A bad flag therefore ends the whole load, with any properties already
		// replaced staying replaced.
		this.put(new RmesBooleanProperty(resVal.getName(), json.getBoolean(resVal.getName())));

		RmesPropertyInterface odcVal = (RmesPropertyInterface) this.getProperties().get("propagation.odc");
		this.put(new RmesBooleanProperty(odcVal.getName(), json.getBoolean(odcVal.getName())));

		RmesPropertyInterface ftpVal = (RmesPropertyInterface) this.getProperties().get("propagation.fraction.processor.type");
		try {
			FractionProcessorTypeConverter fptc = new FractionProcessorTypeConverter();
			// Any failure, whether a missing key or a value the converter rejects, falls into the
			// catch below.
			this.put(new RmesProperty(ftpVal.getName(), fptc.parse(json.getString(ftpVal.getName())), new FractionProcessorTypeConverter(), new FractionProcessorTypeUiConverter()));
		} catch (Exception e) {
			// conserva el valor actual
			this.put(new RmesProperty(ftpVal.getName(), ftpVal.getValue(), new FractionProcessorTypeConverter(), new FractionProcessorTypeUiConverter()));
		}

		// PROPAGATION VERSION
		RmesPropertyInterface pvi = (RmesPropertyInterface) this.getProperties().get("propagation.version");
		// Unlike the fraction processor type, a failure here does not keep the current value. For
		// example, if the key is absent, a previously stored version is replaced by V20.
		PropagationVersion pv;
		try {
			String jsonValue = json.getString(pvi.getName());
			pv = new PropagationVersionConverter().parse(jsonValue);
		} catch (Exception e) {
			pv = PropagationVersion.V20;
		}
		this.put(new RmesProperty(pvi.getName(), pv, new PropagationVersionConverter(), new PropagationVersionUiConverter()));

		// LINEAR HELPER VERSION
		RmesPropertyInterface lhvi = (RmesPropertyInterface) this.getProperties().get("propagation.linear.helper.version");
		// The fallback works the same way as the propagation version, with V10 as the replacement
		// on any failure.
		LinearHelperVersion lhv;
		try {
			String jsonValue = json.getString(lhvi.getName());
			lhv = new LinearHelperVersionConverter().parse(jsonValue);
		} catch (Exception e) {
			lhv = LinearHelperVersion.V10;
		}
		this.put(new RmesProperty(lhvi.getName(), lhv, new LinearHelperVersionConverter()));
		
		// REDUNDANT HELPER VERSION
		RmesPropertyInterface redVersionProp = (RmesPropertyInterface) this.getProperties().get("propagation.redundant.helper.version");
		// The fallback on a missing or unparsable value is RedundantHelperVersion.DEFAULT, not the
		// value stored before.
		RedundantHelperVersion redVersion;
		try {
			String jsonValue = json.getString(redVersionProp.getName());
			redVersion = new RedundantHelperVersionConverter().parse(jsonValue);
		} catch (Exception e) {
			redVersion = RedundantHelperVersion.DEFAULT;
		}
		this.put(new RmesProperty(redVersionProp.getName(), redVersion, new RedundantHelperVersionConverter()));
	}
}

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

/**
 * Configuración de los parámetros de las métricas
 */
public final class ConfigurationMetric  extends ConfigurationAbstract implements ConfigurationInterface {
	/**
	 * Constructor por defecto
	 */
	public ConfigurationMetric() {

		// Umbral de las metricas
		put(new RmesDoubleProperty(ConfigurationConstants.METRIC_THRESHOLD, ConfigurationConstants.METRIC_THRESHOLD_VAL));

		// Uso del '=IMP' en el 'ThresholdApplier'
		put(new RmesBooleanProperty(ConfigurationConstants.METRIC_THRESHOLD_EQ_IMP_ACTIVE, ConfigurationConstants.METRIC_THRESHOLD_EQ_IMP_ACTIVE_VAL));

		// The counter is stored as an enum with its own storage and UI converters, not as a plain
		// string.
		put(new RmesProperty(ConfigurationConstants.METRIC_COUNTER,
				ConfigurationConstants.METRIC_COUNTER_VAL,
				new MetricCounterConverter(),
				new MetricCounterUiConverter()));
		
		// Cuando el metric.counter es MacroEvent (default), se agrega 
		// esta ampliación para que cuando estén activos los "Variable States",
		// sea posible separar los conteos de MP y MC de MacroEventos.
		put(new RmesBooleanProperty(ConfigurationConstants.METRIC_MACROEVENT_VARIABLE_COUNT_BY_TYPE, 
				                    ConfigurationConstants.METRIC_MACROEVENT_VARIABLE_COUNT_BY_TYPE_VAL.booleanValue()));
			
		// Runs after every property is registered so that all of them start at their default
		// values.
		reloadDefaults();
	}
	
	/**
	 * Retorna el threshold establecido para el conjunto completo de métricas
	 * @return Threshold
	 */
	public double getThreshold() {
		// Unboxes a Double; the property is always created as a RmesDoubleProperty here.
		return get(ConfigurationConstants.METRIC_THRESHOLD).getValue(Double.class);
	}
	
	/**
	 * Establece el threshold para el conjunto completo de métricas
	 * @param d El umbral establecido
	 */
	public void setThreshold(double d) {
		get(ConfigurationConstants.METRIC_THRESHOLD).setValue(d);
	}

	/**
	 * Retorna checked el switch que define la opción de usar el 'ThresholdEquals' en el import y en el 'Graph'
	 */
	public boolean getThresholdEqImpActive() {
		return get(ConfigurationConstants.METRIC_THRESHOLD_EQ_IMP_ACTIVE).getValue(Boolean.class);
	}
	
	/**
	 * Establece la opción de usar la versión del 'ThresholdApplier' con "ThresholdEquals" para CVS con '=IMP', y en el 'Graph' 
	 */
	public void setThresholdEqImpActive(boolean value) {
		get(ConfigurationConstants.METRIC_THRESHOLD_EQ_IMP_ACTIVE).setValue(value);
	}
	
	/**
	 * Retorna el 'MetricCounter' establecido
	 * @return MetricCounter
	 */
	public MetricCounter getCounter() {
		// Unchecked cast; it relies on the property holding a MetricCounter, which both the
		// constructor and loadFromJSON ensure.
		return (MetricCounter) get(ConfigurationConstants.METRIC_COUNTER).getValue();
	}
	
	/**
	 * Establece el 'MetricCounter'
	 * @param mcoun El 'MetricCounter' establecido
	 */
	public void setCounter(MetricCounter mcoun) {
		get(ConfigurationConstants.METRIC_COUNTER).setValue(mcoun);
	}
	
	/**
	 * Retorna el 'boolean' que indica si se usa el MacroEvent con división por 'either MP or MC' 
	 * @return 'true' or 'false'
	 */
	public Boolean getMacroeventVariableCountByType() {
		// Returns a boxed Boolean, unlike the primitive getters in this class.
		return (Boolean) get(ConfigurationConstants.METRIC_MACROEVENT_VARIABLE_COUNT_BY_TYPE).getValue();
	}
	
	/**
	 * Establece el booleano que indica si se usa el MacroEvent con división por MP y MC
	 * @param b 'true' or 'false'
	 */
	public void setMacroeventVariableCountByType(Boolean b) {
		get(ConfigurationConstants.METRIC_MACROEVENT_VARIABLE_COUNT_BY_TYPE).setValue(b);
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getDescriptorName() {
		return "ConfigurationMetric";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfigurationMetric duplicate() {
		// Starts from a fresh instance with default values, then copies the current values over
		// it.
		ConfigurationMetric duplicate = new ConfigurationMetric();
		duplicateHelper(duplicate);
		return duplicate;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		return toStringHelper( "DETENTION" );
	}

	/**
	 * Carga las propiedades desde el JSON, manteniendo los valores actuales si no están presentes
	 */
	public void loadFromJSON(JSONObject json) {

		// The variable-count-by-type flag is not read from JSON here, so it keeps its current
		// value.
		setFromJson(json, ConfigurationConstants.METRIC_THRESHOLD_EQ_IMP_ACTIVE, ConfigurationConstants.METRIC_THRESHOLD_EQ_IMP_ACTIVE_VAL);
		
		// The current property is captured before put() replaces it, so the fallback can restore
		// its value.
		RmesPropertyInterface prop = (RmesPropertyInterface) getProperties().get(ConfigurationConstants.METRIC_THRESHOLD);
		try {
			// A missing or non-numeric key throws JSONException and leaves the previous threshold
			// in place.
			Double dbl = (Double) json.getDouble(ConfigurationConstants.METRIC_THRESHOLD);
			put(new RmesDoubleProperty(ConfigurationConstants.METRIC_THRESHOLD, dbl));
		} catch (JSONException ex) {
			put(new RmesDoubleProperty(ConfigurationConstants.METRIC_THRESHOLD, (Double) prop.getValue(Double.class)));
		}
		
		prop = (RmesPropertyInterface) getProperties().get(ConfigurationConstants.METRIC_COUNTER);
		try {
			// A missing key falls back to the previous counter. valueOf throws
			// IllegalArgumentException for a name with no matching enum constant, which is not
			// caught here.
			String scounter = (String) json.getString(ConfigurationConstants.METRIC_COUNTER);
			MetricCounter counter = MetricCounter.valueOf(scounter);
			put(new RmesProperty(ConfigurationConstants.METRIC_COUNTER,
				        counter,
				        new MetricCounterConverter(),
				        new MetricCounterUiConverter()));
		} catch (JSONException ex) {
			// Rebuilt with fresh converters rather than keeping the old property object.
			put(new RmesProperty(ConfigurationConstants.METRIC_COUNTER,
						prop.getValue(),
						new MetricCounterConverter(),
						new MetricCounterUiConverter()));
		}
	}
}

/*
 * Base for a configuration section that keeps its settings as named property objects in one map
 * and delegates each operation to every property. Persisting, restoring, resetting, updating and
 * copying all walk the same map, so a property takes part in all of them once put registers it.
 * The JSON helpers overwrite a property only when the JSON object supplies its key.
 */
package cl.cgs.rmes.properties;

import cl.cgs.rmes.properties.commons.RmesPropertyInterface;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ConfigurationAbstract implements ConfigurationInterface {

	/**
	 * Keyed by property name; HashMap iteration order is unspecified, so properties are persisted
	 * and listed in no fixed order.
	 */
	protected final Map<String, RmesPropertyInterface> properties = new HashMap<String, RmesPropertyInterface>();

	/**
	 * A second property with the same name replaces the first.
	 */
	protected final void put(RmesPropertyInterface property) {
		properties.put(property.getName(), property);
	}

	public final RmesPropertyInterface get(Object key) {
		return properties.get(key);
	}

	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement e = ctx.createElement(getDescriptorName());

		for (Object key : properties.keySet()) {
			get(key).persist(e);
		}

		return e;
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) {
		for (Object key : properties.keySet()) {
			get(key).restore(e);
		}
	}


	@Override
	public final void reloadDefaults() {
		for (Object key : properties.keySet()) {
			get(key).reloadDefault();
		}
	}

	@Override
	public void update(ConfigurationInterface section) {
		// section must be a ConfigurationAbstract, otherwise the cast throws ClassCastException.
		ConfigurationAbstract buffer = (ConfigurationAbstract) section;
		for (Object key : properties.keySet()) {
			RmesPropertyInterface property = properties.get(key);
			// Each property is updated from buffer's property with the same name; if buffer lacks
			// that name, get returns null and that null is passed to update.
			property.update(buffer.get(key));
		}
	}

	/**
	 * Fills the target section's map with a copy of each of this section's properties.
	 */
	protected void duplicateHelper(ConfigurationInterface duplicate) {
		ConfigurationAbstract duplicateAbstract = (ConfigurationAbstract) duplicate;
		for (Object key : properties.keySet()) {
			duplicateAbstract.put(get(key).duplicate());
		}
	}

	/**
	 * The property for key must already be registered; when the JSON has no such key, the current
	 * value is set again unchanged.
	 */
	protected void loadFromJSONString(JSONObject json, String key) {
		RmesPropertyInterface property = properties.get(key);
		property.setValue(json.has(key) ? json.getString(key) : property.getValue());
	}

	protected void loadFromJSONDouble(JSONObject json, String key) {
		RmesPropertyInterface property = properties.get(key);
		property.setValue(json.has(key) ? (Double) json.getDouble(key) : property.getValue());
	}

	protected void loadFromJSONInteger(JSONObject json, String key) {
		RmesPropertyInterface property = properties.get(key);
		property.setValue(json.has(key) ? (Integer) json.getInt(key) : property.getValue());
	}

	protected String toStringHelper(String title) {
		StringBuilder sb = new StringBuilder();
		sb.append("---------------------------------------").append("\n");
		sb.append(title).append("\n");
		sb.append("---------------------------------------").append("\n");
		for (Object key : properties.keySet()) {
			RmesPropertyInterface p = get(key);
			sb.append(p.getName()).append(": ").append(p.getValue()).append("\n");
		}
		return sb.toString();
	}
	
	protected Map<String, RmesPropertyInterface> getProperties(){
		return properties;
	}
	
	/**
	 * json.get throws JSONException when the key is missing, and that case stores defaultValue
	 * instead.
	 */
	protected void setFromJson(JSONObject json, String property, Object defaultValue){
		try{
			Object value = json.get(property);
			getProperties().get(property).setValue(value);
		}catch(JSONException e){
			getProperties().get(property).setValue(defaultValue);
		}
	}

}

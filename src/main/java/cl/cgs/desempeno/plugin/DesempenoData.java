/*
 * Plugin data that holds no state: it serializes to an empty string, ignores deserialized input,
 * and clones to null.
 */
package cl.cgs.desempeno.plugin;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.PluginData;

public class DesempenoData implements PluginData{

	public PluginData clone(Subsystem cloned) {
		return null;
	}

	public String serialize() {
		return "";
	}

	public void deserialize(String s) {
	}
}

/*
 * Satisfies the plugin data contract: clone and serialize return null, and deserialize ignores its
 * XML argument.
 */
package cl.cgs.fmtracing.plugin;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.PluginData;

public class FmTracData implements PluginData {
	@Override
	public
	PluginData clone(Subsystem cloned) {
		return null;
	}
	@Override
	public
	String serialize() {
		return null;
	}
	@Override
	public
	void deserialize(String xml) {
		
	}
	
}

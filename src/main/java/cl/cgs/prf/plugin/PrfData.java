/*
 * Carries no state. serialize and deserialize throw RuntimeException and clone throws
 * UnsupportedOperationException, so any caller of these methods gets an exception.
 */
package cl.cgs.prf.plugin;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.PluginData;

import java.util.logging.Logger;

/**
 * Plugin data of the PRF module; serialization is not implemented.
 *
 */

public class PrfData implements PluginData {

	transient static Logger logger = Logger.getLogger(PrfData.class.getName());


	public PrfData() {
		super();
	}

	@Override
	public String serialize() {
		throw new RuntimeException("No implementado!");
	}

	@Override
	public void deserialize(String line) {
		throw new RuntimeException("No implementado!");

	}

	@Override
	public PluginData clone(Subsystem cloned) {
		throw new UnsupportedOperationException("Not supported yet.");
	}
}

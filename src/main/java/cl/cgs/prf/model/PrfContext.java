/*
 * Immutable pair of the owner window and the workspace chain, built by the plugin actions and
 * handed to the report's main panel or dialog.
 */
package cl.cgs.prf.model;

import cl.cgs.prf.plugin.PRFModuleAction;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.awt.Window;

public class PrfContext {
	
	private static PluginLogger LOG = PluginServices.getLogger(PRFModuleAction.class);
	private final Window window;
	private final Chain chain;

	public PrfContext(Window window, Chain chain) {

		this.window = window;
		this.chain =  chain;
	

	}

	public Window getWindow() {
		return window;
	}

	public Chain getChain() {
		return chain;
	}


	

}

/*
 * Routes a named service request: only plot is handled, by a new MixMaintPlotService, and any
 * other name throws a RuntimeException naming it.
 */
package cl.cgs.mixmaintenance.plugin;

import cl.cgs.mixmaintenance.plugin.delegate.MixMaintPlotService;
import cl.cgs.rmes.plugins.IPluginService;

import java.util.Map;

public class MixMaintPluginService implements IPluginService {

	@Override
	public Map<String, Object> serve(String service, Map<String, Object> params) {
		if (service.equals("plot")) {
			return new MixMaintPlotService().serve(params);
		} else
			throw new RuntimeException("Servicio no encontrado: "+service);
	}

}

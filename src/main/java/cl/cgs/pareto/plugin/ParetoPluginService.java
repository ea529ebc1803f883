/*
 * Dispatches a named service request and handles only plot, by passing the bridge map to a new
 * ParetoPlotService. Any other name throws a RuntimeException, and a null name throws
 * NullPointerException from compareTo.
 */
package cl.cgs.pareto.plugin;

import cl.cgs.pareto.plugin.delegate.ParetoPlotService;
import cl.cgs.rmes.plugins.IPluginService;

import java.util.Map;

public class ParetoPluginService implements IPluginService {

  @Override
  public Map<String, Object> serve(String service, Map<String, Object> bridge) {
    if (service.compareTo("plot") == 0) {
      ParetoPlotService srv = new ParetoPlotService();
      // Pasa los parametros via Bridge
      return srv.serve(bridge);
    }
    throw new RuntimeException("Servicio no encontrado: " + service);
  }

}

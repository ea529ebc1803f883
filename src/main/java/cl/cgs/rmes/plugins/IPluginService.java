package cl.cgs.rmes.plugins;

import java.util.Map;

/**
 * Named services a plugin offers to others; parameters and results travel in maps.
 */
public interface IPluginService {

    Map<String, Object> serve(String service, Map<String, Object> params);
}

package cl.cgs.rmes.plugins;

import java.util.Map;

/**
 * One service of a PluginServiceProvider; parameters and answer travel in maps.
 */
public interface IPluginServiceFunction {

    Map<String, Object> serve(Map<String, Object> params);
}

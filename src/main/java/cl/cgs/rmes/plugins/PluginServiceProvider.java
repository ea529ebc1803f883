package cl.cgs.rmes.plugins;

import java.util.HashMap;
import java.util.Map;

/**
 * Plugin service made of named functions that subclasses register with addService.
 */
public abstract class PluginServiceProvider implements IPluginService {

    private final Map<String, IPluginServiceFunction> services = new HashMap<String, IPluginServiceFunction>();

    /**
     * Registering a second function under the same name replaces the first.
     */
    protected void addService(String name, IPluginServiceFunction function) {
        services.put(name, function);
    }

    /**
     * An unknown service answers with "ex" (the PluginException) and "msg".
     */
    @Override
    public Map<String, Object> serve(String service, Map<String, Object> params) {
        IPluginServiceFunction function = services.get(service);
        if (function == null) {
            Map<String, Object> answer = new HashMap<String, Object>();
            String msg = "Servicio no encontrado: " + service;
            answer.put("ex", new PluginException(msg));
            answer.put("msg", msg);
            return answer;
        }
        // params are passed on as given, including null, which is what the login call in
        // PluginCentral passes.
        return function.serve(params);
    }
}

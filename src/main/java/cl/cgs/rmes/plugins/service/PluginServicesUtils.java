package cl.cgs.rmes.plugins.service;

import cl.cgs.rmes.calculators.DefaultCalculatorPeriodVisitor;
import cl.cgs.rmes.calculators.auuehist.AUUEHistCalculator;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IntervalCutterSimple;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.plugins.IPluginService;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.RmesRuntimeException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shortcuts for calling the services of other plug-ins and for building their request and
 * response maps.
 */
public class PluginServicesUtils {

    private static final PluginLogger LOG = PluginServices.getLogger(PluginServicesUtils.class);

    /**
     * Map of the given key/value pairs: key1, value1, key2, value2, ...
     */
    public static Map<String, Object> createMap(Object... keyValues) {
        // An odd count would leave a key without a value. Example: createMap("a", 1, "b", 2) gives
        // a=1, b=2.
        if (keyValues.length % 2 != 0) {
            throw new IllegalArgumentException("Se esperan pares clave/valor: " + keyValues.length);
        }
        Map<String, Object> map = new HashMap<String, Object>();
        for (int i = 0; i < keyValues.length; i += 2) {
            // Keys must be Strings, or the cast throws ClassCastException. A repeated key keeps
            // the later value.
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /**
     * The service of the plug-in registered under the key.
     */
    public static IPluginService getPluginService(String pluginKey) throws PluginException {
        // The chained calls are not null-checked; only a missing service becomes a
        // PluginException.
        IPluginService service = PluginCentral.getInstance().getPlugin(pluginKey).getInstance().getPluginService();
        throwPE(service == null, "Plugin sin servicio: " + pluginKey);
        return service;
    }

    /**
     * Same as getPluginService, but null (logged) when the plug-in is not available.
     */
    public static IPluginService getPluginServiceNoEx(String pluginKey) {
        try {
            return getPluginService(pluginKey);
        } catch (PluginException | RuntimeException ex) {
            LOG.error("Plugin no disponible: " + pluginKey, ex);
            return null;
        }
    }

    /**
     * Calls a service of a plug-in and returns its response.
     */
    public static Map<String, Object> serve(String pluginKey, String service, Map<String, Object> request)
            throws PluginException {
        // Throws PluginException, before the request is sent, when the plug-in has no service.
        return getPluginService(pluginKey).serve(service, request);
    }

    /**
     * Historical availability, usage and effective usage of every subsystem under ssRoot, for the
     * full interval and each of the intervals.
     */
    public static PluginCalculatorPeriodData serveHistAuueCalc(Subsystem ssRoot, IInterval fullInterval,
            List<IInterval> intervals) throws PluginException {
        // the visitor reads the propagation of each node, so the root is propagated first
        ISsPropagator propagator = PropagatorFactory.createPropagator();
        try {
            propagator.propagate(ssRoot, fullInterval);
        } catch (PropagationException ex) {
            throw new PluginException("Error al propagar", ex);
        }
        DefaultCalculatorPeriodVisitor visitor = new DefaultCalculatorPeriodVisitor(
                propagator,
                new IntervalCutterSimple(fullInterval, intervals),
                AUUEHistCalculator.getContainer(),
                Configuration.getInstance());
        try {
            ssRoot.postOrdenSafe(visitor);
        } catch (VisitException ex) {
            throw new PluginException("Error al calcular indicadores historicos", ex);
        }
        return visitor.getData();
    }

    /**
     * Guard helper that throws the checked PluginException only when the condition holds.
     */
    public static void throwPE(boolean condition, String msg) throws PluginException {
        if (condition) {
            throw new PluginException(msg);
        }
    }

    /**
     * Unchecked counterpart of throwPE, for callers that cannot declare PluginException.
     */
    public static void throwPRE(boolean condition, String msg) {
        if (condition) {
            throw new RmesRuntimeException(msg);
        }
    }
}

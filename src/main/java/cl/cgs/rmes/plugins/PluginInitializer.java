package cl.cgs.rmes.plugins;

import java.io.File;

/**
 * Loads the plugins of the installation into PluginCentral once per run.
 */
public class PluginInitializer {

    private static final PluginLogger LOG = PluginServices.getLogger(PluginInitializer.class);
    /**
     * Guarded by the class lock, which initPlugins holds because it is synchronized.
     */
    private static boolean initialized = false;

    private PluginInitializer() {
    }

    /**
     * Later calls find the plugins already loaded and do nothing.
     */
    public static synchronized void initPlugins() throws PluginException {
        if (initialized) {
            return;
        }
        PluginsProperties props = PluginsProperties.load();
        LOG.info("Cargando plugins desde: " + props.getJarsPath());
        // A new installation has no plugins folder yet; it starts with an empty one.
        File dir = new File(props.getJarsPath());
        // mkdirs also creates missing parent folders. An existing path is left as it is.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new PluginException("No se pudo crear el directorio " + dir.getAbsolutePath());
        }
        PluginCentral.init(props);
        // Set only after PluginCentral.init returns, so a call that throws can be retried.
        initialized = true;
    }
}

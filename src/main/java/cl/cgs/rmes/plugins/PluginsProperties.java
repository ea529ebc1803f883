package cl.cgs.rmes.plugins;

import cl.cgs.rmes.main.core.MainConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Where the plugin jars are and whether a login plugin must authorize the start. The folder is
 * "plugins" under the working directory unless conf/plugins.properties names another one with
 * the key plugins.path.
 */
public class PluginsProperties {

    private static final PluginLogger LOG = PluginServices.getLogger(PluginsProperties.class);
    static final String DEFAULT_JARS_PATH = "plugins";
    static final String KEY_JARS_PATH = "plugins.path";

    private final String jarsPath;
    private final boolean authorizationRequired;

    public PluginsProperties(String jarsPath, boolean authorizationRequired) {
        this.jarsPath = jarsPath;
        this.authorizationRequired = authorizationRequired;
    }

    /**
     * Reads the settings of the running installation.
     */
    public static PluginsProperties load() {
        MainConfig mc = MainConfig.getInstance();
        String path = DEFAULT_JARS_PATH;
        File file = new File(mc.getConfPath(), "plugins.properties");
        // isFile is false when the file is missing, so an installation without it uses the
        // "plugins" folder.
        if (file.isFile()) {
            Properties props = new Properties();
            // try-with-resources closes the stream even when load throws.
            try (InputStream in = new FileInputStream(file)) {
                props.load(in);
                // Trimmed, so trailing spaces in the file do not become part of the path.
                path = props.getProperty(KEY_JARS_PATH, DEFAULT_JARS_PATH).trim();
            } catch (IOException ex) {
                // A read error is logged and the default folder is kept, so start-up continues.
                LOG.error("Error al leer " + file.getAbsolutePath(), ex);
            }
        }
        // Whether authorization is required comes from the main configuration, not from this file.
        return new PluginsProperties(path, mc.isAuthorizationRequired());
    }

    public String getJarsPath() {
        return jarsPath;
    }

    public boolean isAuthorizationRequired() {
        return authorizationRequired;
    }
}

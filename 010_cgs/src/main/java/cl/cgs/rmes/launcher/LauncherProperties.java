/*
 * Holds the launcher's connection settings (host, port, provider URL and autoupdate flag) in one
 * shared instance seeded with defaults. load() reads them from config_server.properties in the
 * working directory. When that file is absent, load() writes the current values to it, so a later
 * run finds an editable file. Callers should run load() before the getters, or they only see the
 * defaults.
 */
package cl.cgs.rmes.launcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

public final class LauncherProperties {

    private static LauncherProperties instance;

    private String port;
    private String providerURL;
    private String host;
    private boolean autoupdate;

    public static LauncherProperties getInstance() {
        instance = instance == null ? new LauncherProperties() : instance;
        return instance;
    }

    private LauncherProperties() {
        port = "8080";
        providerURL = "";
        host = "localhost";
        autoupdate = true;
    }

    public void load() {
        final File file = new File("config_server.properties");
        if (file.exists()) {
            Properties props = new Properties();
            try {
                props.load(new FileReader("config_server.properties"));
                port = props.getProperty("port", "8080");
                providerURL = props.getProperty("providerURL", "");
                host = props.getProperty("host", "localhost");
                // Boolean.parseBoolean accepts only "true", ignoring case. Any other text turns
                // autoupdate off; for example, "yes" gives false.
                autoupdate = Boolean.parseBoolean(props.getProperty("autoupdate", "true"));
            } catch (IOException ioEx) {
            }
        } else {
            Properties props = new Properties();
            props.setProperty("port", port);
            props.setProperty("providerURL", providerURL);
            props.setProperty("host", host);
            // The literal "true" is stored here, which matches the field's value at this point
            // because the constructor set it.
            props.setProperty("autoupdate", "true");
            try {
                props.store(new FileOutputStream(file), "");
            } catch (IOException ioex) {
            }
        }
    }

    public String getPort() {
        return port;
    }

    public String getProviderURL() {
        return providerURL;
    }

    public String getHost() {
        return host;
    }

    public boolean isAutoupdate() {
        return autoupdate;
    }

    public String getFullHost() {
        return "http://" + host + ":" + port;
    }

}

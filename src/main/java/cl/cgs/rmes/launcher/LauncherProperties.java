/*
 * Holds the launcher's connection settings in one shared instance, read from
 * config_server.properties in the working directory or written there as a template when that file
 * is absent. Callers must call load() before the getters to see file values; until then the field
 * defaults are returned.
 */
package cl.cgs.rmes.launcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

public final class LauncherProperties {
    private String port = "8080";
    private String providerURL = "";
    private String host = "localhost";
    private boolean autoupdate = false;
    private static LauncherProperties instance;

    public static LauncherProperties getInstance(){
        instance = (instance == null) ? new LauncherProperties() : instance;
        return instance;
    }
    
    private LauncherProperties() {
        super();
    }

    public void load() {
        File file = new File("config_server.properties");
        if (file.exists()) {
            Properties p = new Properties();

            try {
                p.load(new FileReader("config_server.properties"));

                // Missing keys fall back to the same defaults as the fields, so a partial file
                // still yields values; if reading fails, the fields keep their earlier values.
                port = p.getProperty("port", "8080");
                providerURL = p.getProperty("providerURL", "");
                host = p.getProperty("host", "localhost");
                // parseBoolean gives true only for "true" in any letter case; any other text gives
                // false.
                autoupdate = Boolean.parseBoolean(p.getProperty("autoupdate", "false"));

            } catch (IOException e) {
            	// Do nothing
            }
        } else {
            // CREAR
            Properties p = new Properties();
            // The current field values are written out, so a first run produces host=localhost,
            // port=8080 and an empty providerURL.
            p.setProperty("port", port);
            p.setProperty("providerURL", providerURL);
            p.setProperty("host", host);
            p.setProperty("autoupdate", "false");
            try {
                p.store(new FileOutputStream(file), "");
            } catch (IOException e) {
            	// Do nothing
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

package cl.cgs.rmes.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Direccion del servidor de la suite, guardada en config_server.properties (host, port,
 * providerURL) en el directorio de trabajo. Without the file the server is taken to be this
 * machine, port 8080.
 */
public final class ConfigServer {

    private static final Logger LOG = Logger.getLogger(ConfigServer.class);

    private static final String FILE_NAME = "config_server.properties";
    private static final String DEFAULT_HOST = "localhost";
    private static final String DEFAULT_PORT = "8080";

    private ConfigServer() {
    }

    /** The stored properties, or null when the file is missing or cannot be read. */
    public static Properties getServerProperties() {
        // The name is relative, so the file is found through the process's working directory.
        // Starting the program from another directory reads or writes a different file.
        File file = new File(FILE_NAME);
        if (!file.exists()) {
            return null;
        }
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            p.load(in);
            return p;
        } catch (IOException ex) {
            LOG.error("No fue posible leer " + FILE_NAME, ex);
            return null;
        }
    }

    /** The stored server address; keys that are missing take this machine's defaults. */
    public static URLSuite getServerURL() {
        // A missing file and an unreadable file are treated the same way: every key then falls
        // back to its default.
        Properties p = getServerProperties();
        if (p == null) {
            p = new Properties();
        }
        URLSuite url = new URLSuite();
        url.setHost(p.getProperty("host", DEFAULT_HOST));
        url.setPort(p.getProperty("port", DEFAULT_PORT));
        url.setProviderURL(p.getProperty("providerURL", "http-remoting://" + url.getHost() + ":" + url.getPort()));
        return url;
    }

    /** Writes the address; false when the file cannot be written. */
    public static boolean saveProperties(String host, String port, String providerURL) {
        Properties p = new Properties();
        // A null argument throws NullPointerException, because Properties rejects null values. The
        // file is rewritten whole, so all three keys replace its earlier contents.
        p.setProperty("host", host);
        p.setProperty("port", port);
        p.setProperty("providerURL", providerURL);
        try (OutputStream out = new FileOutputStream(FILE_NAME)) {
            p.store(out, "Servidor de la suite");
            return true;
        } catch (IOException ex) {
            LOG.error("No fue posible guardar " + FILE_NAME, ex);
            return false;
        }
    }
}

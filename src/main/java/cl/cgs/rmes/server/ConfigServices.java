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
 * Direcciones de los servicios web de la suite (dashboardURL, docs, support, help), guardadas en
 * config_services.properties en el directorio de trabajo.
 */
public final class ConfigServices {

    private static final Logger LOG = Logger.getLogger(ConfigServices.class);

    private static final String FILE_NAME = "config_services.properties";

    private ConfigServices() {
    }

    /** The stored addresses; empty when the file is missing or cannot be read. */
    public static Properties getServicesProperties() {
        // Unlike ConfigServer, this never returns null, so callers can call getProperty directly.
        // A read error is only logged, and any keys loaded before it stay in the result.
        Properties p = new Properties();
        File file = new File(FILE_NAME);
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                p.load(in);
            } catch (IOException ex) {
                LOG.error("No fue posible leer " + FILE_NAME, ex);
            }
        }
        return p;
    }

    /** Writes the addresses; false when the file cannot be written. */
    public static boolean saveProperties(String dashboardURL, String docs, String support, String help) {
        // A null argument throws NullPointerException, because Properties rejects null values. The
        // file is rewritten with exactly these four keys.
        Properties p = new Properties();
        p.setProperty("dashboardURL", dashboardURL);
        p.setProperty("docs", docs);
        p.setProperty("support", support);
        p.setProperty("help", help);
        try (OutputStream out = new FileOutputStream(FILE_NAME)) {
            p.store(out, "Servicios de la suite");
            return true;
        } catch (IOException ex) {
            LOG.error("No fue posible guardar " + FILE_NAME, ex);
            return false;
        }
    }
}

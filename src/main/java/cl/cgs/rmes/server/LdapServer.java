package cl.cgs.rmes.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Configuracion del directorio LDAP institucional, leida de ldap_server.properties en el
 * directorio de trabajo (ldap_enabled, ldap_server, ldap_domain, ldap_controllers, ldaps).
 */
public final class LdapServer {

    private static final Logger LOG = Logger.getLogger(LdapServer.class);

    private static final String FILE_NAME = "ldap_server.properties";

    private LdapServer() {
    }

    /** The stored settings; empty (LDAP disabled) when the file is missing or cannot be read. */
    public static Properties getServerProperties() {
        // Read errors are logged, not thrown, so callers see missing keys as null either way.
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

    /** Splits a list of domain controllers separated by commas or semicolons; blanks are dropped. */
    public static String[] parseControllers(String controllers) {
        List<String> list = new ArrayList<String>();
        if (controllers != null) {
            // For example, " dc1, dc2;;dc3 " gives [dc1, dc2, dc3]: parts are trimmed and empty
            // ones skipped.
            for (String c : controllers.split("[,;]")) {
                if (!c.trim().isEmpty()) {
                    list.add(c.trim());
                }
            }
        }
        // Null input or input made only of separators gives an empty array, never null.
        return list.toArray(new String[list.size()]);
    }
}

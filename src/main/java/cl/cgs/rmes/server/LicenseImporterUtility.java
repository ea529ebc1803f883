package cl.cgs.rmes.server;

import org.apache.log4j.Logger;

/**
 * Acceso al servidor de licencias. No licence server is reachable from this build: the connection
 * test always fails and no licence file is ever downloaded.
 */
public class LicenseImporterUtility {

    private static final Logger LOG = Logger.getLogger(LicenseImporterUtility.class);

    private final String providerURL;

    /**
     * The class loader is not kept; the provider URL is stored only for the log messages.
     */
    public LicenseImporterUtility(ClassLoader classLoader, String providerURL) {
        this.providerURL = providerURL;
    }

    /** Always false: the licence server refuses every connection. */
    public boolean testConnection() {
        // Every call logs a warning, so calling this repeatedly fills the log.
        LOG.warn("Servidor de licencias no disponible: " + providerURL);
        return false;
    }

    /** Always null: no licence is handed out. */
    public String downloadLicenseFile(String licenseName) {
        LOG.warn("Licencia no disponible desde el servidor: " + licenseName);
        return null;
    }
}

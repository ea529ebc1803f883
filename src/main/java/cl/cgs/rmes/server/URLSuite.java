package cl.cgs.rmes.server;

import java.io.Serializable;

/**
 * Direccion del servidor de la suite: host, puerto y URL del proveedor (http-remoting).
 */
public class URLSuite implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The port is kept as text, so nothing here checks that it is numeric or in range; each setter
     * stores the value exactly as given.
     */
    private String host;
    private String port;
    private String providerURL;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getProviderURL() {
        return providerURL;
    }

    public void setProviderURL(String providerURL) {
        this.providerURL = providerURL;
    }

    @Override
    public String toString() {
        return host + ":" + port + " (" + providerURL + ")";
    }
}

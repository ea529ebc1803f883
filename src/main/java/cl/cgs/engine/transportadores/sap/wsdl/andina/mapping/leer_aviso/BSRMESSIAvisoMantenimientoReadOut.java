/*
 * Sets up the client side of the notice-read service. A caller builds this Service, from the
 * default WSDL or from a given URL, and then asks for a typed SIAvisoMantenimientoReadOut proxy
 * bound to either the HTTPS or the HTTP port. The default WSDL URL is resolved once from the
 * classpath when the class loads. Every constructor hands a WSDL URL and a service QName to
 * Service, and the port getters only choose which port QName to use.
 */
package cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.leer_aviso;

import java.io.Serializable;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * The wsdlLocation here names a file path, but the constructors that take no URL use
 * WSDL_LOCATION, which is read from the classpath instead.
 */
@WebServiceClient(name = "BS_RMES_SI_aviso_mantenimiento_read_out", targetNamespace = "urn:cdch:ERP:AVISO_READ", wsdlLocation = "file:/./wsdl/BS_RMES_DES_SI_aviso_mantenimiento_read_out.wsdl")
public class BSRMESSIAvisoMantenimientoReadOut
    extends Service
    implements Serializable
{

    public final static URL WSDL_LOCATION;
    /**
     * Constructors without a serviceName argument use this name, so it must match the service
     * declared in the WSDL they load.
     */
    public final static QName SERVICE = new QName("urn:cdch:ERP:AVISO_READ", "BS_RMES_SI_aviso_mantenimiento_read_out");
    /**
     * Both port names give the same interface type and differ only in the WSDL port they select.
     */
    public final static QName HTTPSPort = new QName("urn:cdch:ERP:AVISO_READ", "HTTPS_Port");
    public final static QName HTTPPort = new QName("urn:cdch:ERP:AVISO_READ", "HTTP_Port");

    static {
        // getResource returns null when the resource is absent, and that null is the URL the
        // constructors without a URL argument pass on.
        WSDL_LOCATION =
            BSRMESSIAvisoMantenimientoReadOut.class.getResource("/wsdl/BS_RMES_DES_SI_aviso_mantenimiento_read_out.wsdl");
    }

    public BSRMESSIAvisoMantenimientoReadOut(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public BSRMESSIAvisoMantenimientoReadOut(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public BSRMESSIAvisoMantenimientoReadOut() {
        super(WSDL_LOCATION, SERVICE);
    }

    /**
     * These features are set on the Service itself, separately from any features later passed to a
     * port getter.
     */
    public BSRMESSIAvisoMantenimientoReadOut(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public BSRMESSIAvisoMantenimientoReadOut(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public BSRMESSIAvisoMantenimientoReadOut(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return returns SIAvisoMantenimientoReadOut
     */
    @WebEndpoint(name = "HTTPS_Port")
    public SIAvisoMantenimientoReadOut getHTTPSPort() {
        return super.getPort(HTTPSPort, SIAvisoMantenimientoReadOut.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link WebServiceFeature} to configure on the proxy. Supported features not in the
     *     <code>features</code> parameter will have their default values.
     * @return returns SIAvisoMantenimientoReadOut
     */
    @WebEndpoint(name = "HTTPS_Port")
    public SIAvisoMantenimientoReadOut getHTTPSPort(WebServiceFeature... features) {
        return super.getPort(HTTPSPort, SIAvisoMantenimientoReadOut.class, features);
    }

    /**
     * 
     * @return returns SIAvisoMantenimientoReadOut
     */
    @WebEndpoint(name = "HTTP_Port")
    public SIAvisoMantenimientoReadOut getHTTPPort() {
        return super.getPort(HTTPPort, SIAvisoMantenimientoReadOut.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link WebServiceFeature} to configure on the proxy. Supported features not in the
     *     <code>features</code> parameter will have their default values.
     * @return returns SIAvisoMantenimientoReadOut
     */
    @WebEndpoint(name = "HTTP_Port")
    public SIAvisoMantenimientoReadOut getHTTPPort(WebServiceFeature... features) {
        // Uses the HTTP port name together with the given features.
        return super.getPort(HTTPPort, SIAvisoMantenimientoReadOut.class, features);
    }

}

/*
 * Builds JAX-WS client proxies for the SOAP service named in the @WebServiceClient annotation.
 * Each constructor passes a WSDL URL, a service QName and optional features to Service.
 * Constructors without a URL use WSDL_LOCATION, which is resolved once from the classpath, and
 * those without a QName use SERVICE. Callers then choose a transport by requesting the HTTPS or
 * HTTP port, and each returns a SIAvisoMantenimientoCreateOut proxy.
 */
package cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.crear_aviso;

import java.io.Serializable;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "BS_RMES_SI_aviso_mantenimiento_create_out", 
                  wsdlLocation = "file:/./wsdl/BS_RMES_DES_SI_aviso_mantenimiento_create_out.wsdl",
                  targetNamespace = "urn:cdch:ERP:AVISO_CREATE") 
public class BSRMESSIAvisoMantenimientoCreateOut extends Service implements Serializable {

    /**
     * Set in the static block below; Class.getResource yields null when the WSDL is not on the
     * classpath.
     */
    public final static URL WSDL_LOCATION;

    /**
     * The service and port QNames share the target namespace, and their local parts must match the
     * names in the WSDL or the lookups fail.
     */
    public final static QName SERVICE = new QName("urn:cdch:ERP:AVISO_CREATE", "BS_RMES_SI_aviso_mantenimiento_create_out");
    public final static QName HTTPSPort = new QName("urn:cdch:ERP:AVISO_CREATE", "HTTPS_Port");
    public final static QName HTTPPort = new QName("urn:cdch:ERP:AVISO_CREATE", "HTTP_Port");
    static {
        // The leading slash makes the lookup absolute from the classpath root rather than relative
        // to this class's package.
        WSDL_LOCATION = BSRMESSIAvisoMantenimientoCreateOut.class.getResource("/wsdl/BS_RMES_DES_SI_aviso_mantenimiento_create_out.wsdl");
    }

    public BSRMESSIAvisoMantenimientoCreateOut(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public BSRMESSIAvisoMantenimientoCreateOut(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Uses the packaged WSDL and the SERVICE name.
     */
    public BSRMESSIAvisoMantenimientoCreateOut() {
        super(WSDL_LOCATION, SERVICE);
    }

    public BSRMESSIAvisoMantenimientoCreateOut(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public BSRMESSIAvisoMantenimientoCreateOut(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    /**
     * Fully explicit form: serviceName overrides SERVICE, so the WSDL must declare that service.
     */
    public BSRMESSIAvisoMantenimientoCreateOut(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     *
     * @return
     *     returns SIAvisoMantenimientoCreateOut
     */
    @WebEndpoint(name = "HTTPS_Port")
    public SIAvisoMantenimientoCreateOut getHTTPSPort() {
        // Returns a proxy bound to the HTTPS_Port endpoint, with features at their defaults.
        return super.getPort(HTTPSPort, SIAvisoMantenimientoCreateOut.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns SIAvisoMantenimientoCreateOut
     */
    @WebEndpoint(name = "HTTPS_Port")
    public SIAvisoMantenimientoCreateOut getHTTPSPort(WebServiceFeature... features) {
        return super.getPort(HTTPSPort, SIAvisoMantenimientoCreateOut.class, features);
    }

    /**
     *
     * @return
     *     returns SIAvisoMantenimientoCreateOut
     */
    @WebEndpoint(name = "HTTP_Port")
    public SIAvisoMantenimientoCreateOut getHTTPPort() {
        // Returns the same proxy interface as the HTTPS getter; only the port QName, and so the
        // endpoint address taken from the WSDL, differs.
        return super.getPort(HTTPPort, SIAvisoMantenimientoCreateOut.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns SIAvisoMantenimientoCreateOut
     */
    @WebEndpoint(name = "HTTP_Port")
    public SIAvisoMantenimientoCreateOut getHTTPPort(WebServiceFeature... features) {
        // The features passed here configure only this proxy, and unspecified ones keep their
        // defaults.
        return super.getPort(HTTPPort, SIAvisoMantenimientoCreateOut.class, features);
    }

}

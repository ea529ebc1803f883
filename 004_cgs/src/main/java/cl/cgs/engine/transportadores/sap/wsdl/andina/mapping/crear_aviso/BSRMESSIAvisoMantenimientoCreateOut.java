/*
 * Builds JAX-WS client proxies for the SIAvisoMantenimientoCreateOut endpoint interface. The WSDL
 * is resolved once from the classpath into WSDL_LOCATION. Each constructor passes a WSDL URL, a
 * service QName and optional features to Service, using WSDL_LOCATION and SERVICE wherever the
 * caller gives none. The port getters then return a proxy bound to either the HTTPS or the HTTP
 * port of that service.
 */
package cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.crear_aviso;

import java.io.Serializable;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(
        name = "BS_RMES_TST_SI_aviso_mantenimiento_create_out", 
        wsdlLocation = "file:/./wsdl/BS_RMES_DES_SI_aviso_mantenimiento_create_out.wsdl",
        targetNamespace = "urn:cdch:ERP:AVISO_CREATE") 
public class BSRMESSIAvisoMantenimientoCreateOut extends Service implements Serializable {

    /**
     * Null when the resource is not on the classpath; the constructors that take no URL pass it to
     * Service as it is.
     */
    public final static URL WSDL_LOCATION;

    /**
     * Must match the service name declared in whichever WSDL is loaded for the ports below to
     * resolve; constructors without a QName use it.
     */
    public final static QName SERVICE = new QName("urn:cdch:ERP:AVISO_CREATE", "BS_RMES_TST_SI_aviso_mantenimiento_create_out");
    /**
     * The two port names differ only in their local part. The one a getter passes decides which
     * WSDL port, and so which endpoint address, the proxy calls.
     */
    public final static QName HTTPSPort = new QName("urn:cdch:ERP:AVISO_CREATE", "HTTPS_Port");
    public final static QName HTTPPort = new QName("urn:cdch:ERP:AVISO_CREATE", "HTTP_Port");
    static {
        // The leading slash makes the lookup start at the classpath root instead of this class's
        // package.
        WSDL_LOCATION = BSRMESSIAvisoMantenimientoCreateOut.class
                .getResource("/wsdl/BS_RMES_DES_SI_aviso_mantenimiento_create_out.wsdl");
    }

    /**
     * Lets a caller point at another copy of the WSDL, for example a file outside the jar, while
     * keeping the default service name.
     */
    public BSRMESSIAvisoMantenimientoCreateOut(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public BSRMESSIAvisoMantenimientoCreateOut(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public BSRMESSIAvisoMantenimientoCreateOut() {
        super(WSDL_LOCATION, SERVICE);
    }
    
    public BSRMESSIAvisoMantenimientoCreateOut(WebServiceFeature ... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public BSRMESSIAvisoMantenimientoCreateOut(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public BSRMESSIAvisoMantenimientoCreateOut(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }    




    /**
     *
     * @return
     *     returns SIAvisoMantenimientoCreateOut
     */
    @WebEndpoint(name = "HTTPS_Port")
    public SIAvisoMantenimientoCreateOut getHTTPSPort() {
        // Every getter returns the same interface type and only the port QName differs, so callers
        // switch transport by choosing the getter.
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
        return super.getPort(HTTPPort, SIAvisoMantenimientoCreateOut.class, features);
    }

}

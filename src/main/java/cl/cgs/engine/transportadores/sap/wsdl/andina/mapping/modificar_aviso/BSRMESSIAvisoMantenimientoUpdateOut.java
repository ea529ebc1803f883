/*
 * Builds JAX-WS client proxies for the aviso update SOAP service in the urn:cdch:ERP:AVISO_UPDATE
 * namespace. The WSDL URL is resolved once, when the class loads, from the classpath. Constructors
 * either use that URL with the fixed SERVICE name or take a location and name from the caller.
 * After constructing the service, callers use getHTTPSPort or getHTTPPort to get an
 * SIAvisoMantenimientoUpdateOut proxy bound to the matching WSDL port, optionally configured with
 * WebServiceFeature instances.
 */
package cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.modificar_aviso;

import java.io.Serializable;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "BS_RMES_SI_aviso_mantenimiento_update_out", 
                  wsdlLocation = "file:/./wsdl/BS_RMES_DES_SI_aviso_mantenimiento_update_out.wsdl",
                  targetNamespace = "urn:cdch:ERP:AVISO_UPDATE") 
public class BSRMESSIAvisoMantenimientoUpdateOut extends Service implements Serializable {

    /**
     * Set only by the static block below. Class.getResource returns null when the WSDL is not on
     * the classpath, and every constructor without a URL argument passes that value on to Service.
     */
    public final static URL WSDL_LOCATION;

    public final static QName SERVICE = new QName("urn:cdch:ERP:AVISO_UPDATE", "BS_RMES_SI_aviso_mantenimiento_update_out");
    /**
     * Port names are looked up among the ports of this service in the WSDL, so they must match it
     * exactly.
     */
    public final static QName HTTPSPort = new QName("urn:cdch:ERP:AVISO_UPDATE", "HTTPS_Port");
    public final static QName HTTPPort = new QName("urn:cdch:ERP:AVISO_UPDATE", "HTTP_Port");
    static {
        // The leading slash resolves the path from the classpath root, not from this class's
        // package. The file: path in the annotation is not read by these constructors.
        WSDL_LOCATION =BSRMESSIAvisoMantenimientoUpdateOut.class.getResource("/wsdl/BS_RMES_DES_SI_aviso_mantenimiento_update_out.wsdl");
    }

    public BSRMESSIAvisoMantenimientoUpdateOut(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    /**
     * Lets callers load a different WSDL copy or service QName.
     */
    public BSRMESSIAvisoMantenimientoUpdateOut(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public BSRMESSIAvisoMantenimientoUpdateOut() {
        super(WSDL_LOCATION, SERVICE);
    }
    
    public BSRMESSIAvisoMantenimientoUpdateOut(WebServiceFeature ... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public BSRMESSIAvisoMantenimientoUpdateOut(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public BSRMESSIAvisoMantenimientoUpdateOut(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }    




    /**
     *
     * @return
     *     returns SIAvisoMantenimientoUpdateOut
     */
    @WebEndpoint(name = "HTTPS_Port")
    public SIAvisoMantenimientoUpdateOut getHTTPSPort() {
        // Both getters return the same interface. Only the port QName decides which WSDL port, and
        // therefore which address and binding, the proxy uses.
        return super.getPort(HTTPSPort, SIAvisoMantenimientoUpdateOut.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns SIAvisoMantenimientoUpdateOut
     */
    @WebEndpoint(name = "HTTPS_Port")
    public SIAvisoMantenimientoUpdateOut getHTTPSPort(WebServiceFeature... features) {
        // The features configure only the returned proxy.
        return super.getPort(HTTPSPort, SIAvisoMantenimientoUpdateOut.class, features);
    }


    /**
     *
     * @return
     *     returns SIAvisoMantenimientoUpdateOut
     */
    @WebEndpoint(name = "HTTP_Port")
    public SIAvisoMantenimientoUpdateOut getHTTPPort() {
        return super.getPort(HTTPPort, SIAvisoMantenimientoUpdateOut.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns SIAvisoMantenimientoUpdateOut
     */
    @WebEndpoint(name = "HTTP_Port")
    public SIAvisoMantenimientoUpdateOut getHTTPPort(WebServiceFeature... features) {
        return super.getPort(HTTPPort, SIAvisoMantenimientoUpdateOut.class, features);
    }

}

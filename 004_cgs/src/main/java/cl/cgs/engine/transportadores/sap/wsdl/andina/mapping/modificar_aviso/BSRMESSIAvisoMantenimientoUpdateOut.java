/*
 * Builds the JAX-WS client service for the SIAvisoMantenimientoUpdateOut operation and hands out
 * typed proxies for either of two WSDL ports. Each constructor passes a WSDL URL, a service QName
 * and optional features to Service; those that omit them fall back to WSDL_LOCATION and SERVICE.
 * The static initializer runs on class load, before any constructor can read WSDL_LOCATION. Each
 * getter asks Service.getPort for the chosen port QName, so the proxy's endpoint comes from the
 * WSDL parsed at construction.
 */
package cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.modificar_aviso;

import java.io.Serializable;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "BS_RMES_TST_SI_aviso_mantenimiento_update_out", 
                  wsdlLocation = "file:/./wsdl/BS_RMES_DES_SI_aviso_mantenimiento_update_out.wsdl",
                  targetNamespace = "urn:cdch:ERP:AVISO_UPDATE")
public class BSRMESSIAvisoMantenimientoUpdateOut extends Service implements Serializable {

    /**
     * Resolved from the classpath rather than from the annotation's wsdlLocation;
     * Class.getResource returns null when that resource is absent, and the constructors without a
     * URL then pass that null on to Service.
     */
    public final static URL WSDL_LOCATION;

    /**
     * The namespace and local part must match the service definition in the WSDL, or Service
     * cannot locate the service when it is constructed.
     */
    public final static QName SERVICE = new QName("urn:cdch:ERP:AVISO_UPDATE", "BS_RMES_TST_SI_aviso_mantenimiento_update_out");
    public final static QName HTTPSPort = new QName("urn:cdch:ERP:AVISO_UPDATE", "HTTPS_Port");
    /**
     * HTTPPort and HTTPSPort differ only in their local part, and the QName a getter passes
     * decides which port's endpoint address from the WSDL the proxy uses.
     */
    public final static QName HTTPPort = new QName("urn:cdch:ERP:AVISO_UPDATE", "HTTP_Port");
    static {
        WSDL_LOCATION = BSRMESSIAvisoMantenimientoUpdateOut.class.getResource("/wsdl/BS_RMES_DES_SI_aviso_mantenimiento_update_out.wsdl");
    }

    public BSRMESSIAvisoMantenimientoUpdateOut(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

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

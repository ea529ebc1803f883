package cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.listar_avisos;

import java.io.Serializable;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * The wsdlLocation attribute names a relative file path, but the no-argument constructors use
 * WSDL_LOCATION from the classpath instead; only code that reads this annotation sees the file
 * path.
 */
@WebServiceClient(name = "BS_RMES_SI_ListarAvisos", targetNamespace = "urn:cdch:ERP:Listar_Avisos:INTELATRAC", wsdlLocation = "file:/./wsdl/BS_RMES_DES_SI_ListarAvisos.wsdl")
public class BSRMESSIListarAvisos
    extends Service
    implements Serializable
{

    /**
     * Holds null when the resource is not on the classpath, and the no-argument and features-only
     * constructors then pass null to Service.
     */
    public final static URL WSDL_LOCATION;

    /**
     * Namespace and local name must match the service element in the WSDL exactly, or Service
     * construction fails to find the service.
     */
    public final static QName SERVICE = new QName("urn:cdch:ERP:Listar_Avisos:INTELATRAC", "BS_RMES_SI_ListarAvisos");
    /**
     * Port names here must match the port elements of the WSDL; getHTTPSPort and getHTTPPort
     * select the endpoint address by these names.
     */
    public final static QName HTTPSPort = new QName("urn:cdch:ERP:Listar_Avisos:INTELATRAC", "HTTPS_Port");
    public final static QName HTTPPort = new QName("urn:cdch:ERP:Listar_Avisos:INTELATRAC", "HTTP_Port");

    static {
        // WSDL bundled on the classpath
        WSDL_LOCATION = BSRMESSIListarAvisos.class.getResource("/wsdl/BS_RMES_DES_SI_ListarAvisos.wsdl");
    }

    /**
     * Uses the given WSDL URL with the fixed service name, so the document at that URL must
     * declare this same service.
     */
    public BSRMESSIListarAvisos(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    /**
     * Lets a caller bind to a differently named service in another WSDL; the name must still exist
     * in that document.
     */
    public BSRMESSIListarAvisos(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Depends on the classpath WSDL resolved in the static block.
     */
    public BSRMESSIListarAvisos() {
        super(WSDL_LOCATION, SERVICE);
    }

    /**
     * Same classpath WSDL as the no-argument constructor, plus JAX-WS features applied to every
     * port created from this service.
     */
    public BSRMESSIListarAvisos(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    /**
     * Custom WSDL URL with the fixed service name and features.
     */
    public BSRMESSIListarAvisos(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    /**
     * Most general form; every other constructor reduces to one of these Service constructors.
     */
    public BSRMESSIListarAvisos(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns SIListarAvisos
     */
    @WebEndpoint(name = "HTTPS_Port")
    public SIListarAvisos getHTTPSPort() {
        // Each call builds a new proxy; the proxy takes its endpoint address from the HTTPS_Port
        // entry of the WSDL.
        return super.getPort(HTTPSPort, SIListarAvisos.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns SIListarAvisos
     */
    @WebEndpoint(name = "HTTPS_Port")
    public SIListarAvisos getHTTPSPort(WebServiceFeature... features) {
        // Features passed here apply only to this proxy, on top of those given to the service
        // constructor.
        return super.getPort(HTTPSPort, SIListarAvisos.class, features);
    }

    /**
     * 
     * @return
     *     returns SIListarAvisos
     */
    @WebEndpoint(name = "HTTP_Port")
    public SIListarAvisos getHTTPPort() {
        // Same as the HTTPS variant but bound to the HTTP_Port address from the WSDL.
        return super.getPort(HTTPPort, SIListarAvisos.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns SIListarAvisos
     */
    @WebEndpoint(name = "HTTP_Port")
    public SIListarAvisos getHTTPPort(WebServiceFeature... features) {
        // Features apply only to the returned proxy.
        return super.getPort(HTTPPort, SIListarAvisos.class, features);
    }

}

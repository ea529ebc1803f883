package cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.listar_avisos;

import java.io.Serializable;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * JAX-WS client for the list service. Constructors that take no URL use WSDL_LOCATION, which is
 * looked up on the classpath, not the path written in this annotation.
 */
@WebServiceClient(name = "BS_RMES_TST_SI_ListarAvisos", 
                  wsdlLocation = "D:\\desarrollo2.0\\desarrollo\\products\\rmes-server\\netbeans-projects\\lib-rmes-engine\\Resources\\wsdl\\BS_RMES_DES_SI_ListarAvisos.wsdl",
                  targetNamespace = "urn:cdch:ERP:Listar_Avisos:INTELATRAC") 
public class BSRMESSIListarAvisos extends Service implements Serializable {

    /**
     * This is null when the WSDL resource is not on the classpath, because getResource returns
     * null. In that case the no-URL constructors give Service no WSDL to read.
     */
    public final static URL WSDL_LOCATION;

    /**
     * This must equal the service name declared in the WSDL. Service construction fails if this
     * QName is not found there.
     */
    public final static QName SERVICE = new QName("urn:cdch:ERP:Listar_Avisos:INTELATRAC", "BS_RMES_TST_SI_ListarAvisos");
    /**
     * Port names must match the port elements in the WSDL, because getPort looks up the binding
     * and address by these names.
     */
    public final static QName HTTPSPort = new QName("urn:cdch:ERP:Listar_Avisos:INTELATRAC", "HTTPS_Port");
    public final static QName HTTPPort = new QName("urn:cdch:ERP:Listar_Avisos:INTELATRAC", "HTTP_Port");
    static {
        // The leading slash makes the lookup absolute from the classpath root, not relative to
        // this class's package.
        WSDL_LOCATION = BSRMESSIListarAvisos.class.getResource("/wsdl/BS_RMES_DES_SI_ListarAvisos.wsdl");
    }

    /**
     * Keeps the fixed SERVICE name but reads a caller-supplied WSDL, for example one that points
     * at another endpoint.
     */
    public BSRMESSIListarAvisos(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    /**
     * Both the WSDL and the service name come from the caller; the name must exist in that WSDL.
     */
    public BSRMESSIListarAvisos(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public BSRMESSIListarAvisos() {
        super(WSDL_LOCATION, SERVICE);
    }
    
    /**
     * These features apply to ports obtained from this service instance.
     */
    public BSRMESSIListarAvisos(WebServiceFeature ... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public BSRMESSIListarAvisos(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public BSRMESSIListarAvisos(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }    
    
    /**
     * 
     * @return
     *     returns SIListarAvisos
     */
    @WebEndpoint(name = "HTTPS_Port")
    public SIListarAvisos getHTTPSPort() {
        // Request-context settings such as credentials or endpoint address belong to the returned
        // proxy, so set them on the object this returns.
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
        // Features passed here configure only this proxy; any feature not listed keeps its
        // default.
        return super.getPort(HTTPSPort, SIListarAvisos.class, features);
    }


    /**
     * 
     * @return
     *     returns SIListarAvisos
     */
    @WebEndpoint(name = "HTTP_Port")
    public SIListarAvisos getHTTPPort() {
        // Same lookup as the HTTPS port but by HTTP_Port, so the binding and address come from
        // that port element.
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
        return super.getPort(HTTPPort, SIListarAvisos.class, features);
    }

}

/*
 * Builds the JAX-WS client entry point for the work request web service. A static block parses the
 * built-in WSDL address once and keeps either the URL or the wrapped parse error. Constructors
 * that take no URL go through __getWsdlLocation, which rethrows that stored error. The port
 * getters hand back a WorkRequest proxy bound to the HTTP port name.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "WorkRequestService", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", wsdlLocation = "http://erp-host.example/ews/services/vba/WorkRequestService?WSDL")
public class WorkRequestService
    extends Service
{

    private final static URL WORKREQUESTSERVICE_WSDL_LOCATION;
    private final static WebServiceException WORKREQUESTSERVICE_EXCEPTION;
    private final static QName WORKREQUESTSERVICE_QNAME = new QName("http://workrequest.ellipse.enterpriseservice.mincom.com", "WorkRequestService");

    static {
        // Both locals start as null so each final static field is assigned exactly once, whichever
        // branch runs.
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("http://erp-host.example/ews/services/vba/WorkRequestService?WSDL");
        } catch (MalformedURLException ex) {
            // Wrapping the failure lets class loading succeed. The error only surfaces when a
            // constructor without a URL asks for the default location.
            e = new WebServiceException(ex);
        }
        WORKREQUESTSERVICE_WSDL_LOCATION = url;
        WORKREQUESTSERVICE_EXCEPTION = e;
    }

    /**
     * Uses the built-in location and the fixed service name, so it throws if that location failed
     * to parse.
     */
    public WorkRequestService() {
        super(__getWsdlLocation(), WORKREQUESTSERVICE_QNAME);
    }

    public WorkRequestService(WebServiceFeature... features) {
        super(__getWsdlLocation(), WORKREQUESTSERVICE_QNAME, features);
    }

    /**
     * Skips the built-in location, so a caller-supplied URL still works when the static parse
     * failed.
     */
    public WorkRequestService(URL wsdlLocation) {
        super(wsdlLocation, WORKREQUESTSERVICE_QNAME);
    }

    public WorkRequestService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, WORKREQUESTSERVICE_QNAME, features);
    }

    public WorkRequestService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public WorkRequestService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns WorkRequest
     */
    @WebEndpoint(name = "WorkRequestServiceHttpPort")
    public WorkRequest getWorkRequestServiceHttpPort() {
        // The port name must match the WSDL's port entry, or getPort cannot build the proxy.
        return super.getPort(new QName("http://workrequest.ellipse.enterpriseservice.mincom.com", "WorkRequestServiceHttpPort"), WorkRequest.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns WorkRequest
     */
    @WebEndpoint(name = "WorkRequestServiceHttpPort")
    public WorkRequest getWorkRequestServiceHttpPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://workrequest.ellipse.enterpriseservice.mincom.com", "WorkRequestServiceHttpPort"), WorkRequest.class, features);
    }

    private static URL __getWsdlLocation() {
        // Throwing here keeps a null location from reaching the Service constructor.
        if (WORKREQUESTSERVICE_EXCEPTION!= null) {
            throw WORKREQUESTSERVICE_EXCEPTION;
        }
        return WORKREQUESTSERVICE_WSDL_LOCATION;
    }

}

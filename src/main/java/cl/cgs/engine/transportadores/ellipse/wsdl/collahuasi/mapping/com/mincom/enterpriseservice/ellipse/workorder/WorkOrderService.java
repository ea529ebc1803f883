/*
 * Builds a JAX-WS client for the work order web service and hands out WorkOrder port proxies. A
 * static block parses the default WSDL URL once and keeps either the URL or the resulting
 * exception. Constructors without a URL read that default through __getWsdlLocation, so a bad
 * default URL fails only when one of them is called. Constructors that take a URL never touch the
 * stored values.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "WorkOrderService", 
                  targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com",
                  wsdlLocation = "http://erp-host.example/ews/services/vba/WorkOrderService?WSDL") 
public class WorkOrderService extends Service {

    private final static URL WORKORDERSERVICE_WSDL_LOCATION;
    /**
     * Non-null only when the default URL failed to parse; in that case
     * WORKORDERSERVICE_WSDL_LOCATION is null.
     */
    private final static WebServiceException WORKORDERSERVICE_EXCEPTION;
    private final static QName WORKORDERSERVICE_QNAME = new QName("http://workorder.ellipse.enterpriseservice.mincom.com", "WorkOrderService");
    static {
        URL url = null;
        WebServiceException e = null;
        try {
            // A MalformedURLException is stored instead of thrown, so a bad URL cannot stop the
            // class from loading.
            url = new URL("http://erp-host.example/ews/services/vba/WorkOrderService?WSDL");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        WORKORDERSERVICE_WSDL_LOCATION = url;
        WORKORDERSERVICE_EXCEPTION = e;
    }

    public WorkOrderService() {
        // Throws the stored WebServiceException if the default URL could not be parsed.
        super(__getWsdlLocation(), WORKORDERSERVICE_QNAME);
    }

    public WorkOrderService(WebServiceFeature... features) {
        super(__getWsdlLocation(), WORKORDERSERVICE_QNAME, features);
    }

    public WorkOrderService(URL wsdlLocation) {
        // Uses the caller's URL with the default service QName, so it still works when the default
        // URL is invalid.
        super(wsdlLocation, WORKORDERSERVICE_QNAME);
    }

    public WorkOrderService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, WORKORDERSERVICE_QNAME, features);
    }

    public WorkOrderService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public WorkOrderService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns WorkOrder
     */
    @WebEndpoint(name = "WorkOrderServiceHttpPort")
    public WorkOrder getWorkOrderServiceHttpPort() {
        // Each call asks the Service for a fresh proxy on port WorkOrderServiceHttpPort.
        return super.getPort(new QName("http://workorder.ellipse.enterpriseservice.mincom.com", "WorkOrderServiceHttpPort"), WorkOrder.class);
    }

    /**
     * 
     * @return
     *     returns WorkOrder
     */
    @WebEndpoint(name = "WorkOrderServiceHttpPort")
    public WorkOrder getWorkOrderServiceHttpPort(WebServiceFeature... features) {
        // The features, such as addressing or MTOM, apply only to this proxy.
        return super.getPort(new QName("http://workorder.ellipse.enterpriseservice.mincom.com", "WorkOrderServiceHttpPort"), WorkOrder.class, features);
    }

    // Rethrows the failure to parse the default WSDL URL, if any.
    private static URL __getWsdlLocation() {
        if (WORKORDERSERVICE_EXCEPTION != null) {
            throw WORKORDERSERVICE_EXCEPTION;
        }
        return WORKORDERSERVICE_WSDL_LOCATION;
    }

}

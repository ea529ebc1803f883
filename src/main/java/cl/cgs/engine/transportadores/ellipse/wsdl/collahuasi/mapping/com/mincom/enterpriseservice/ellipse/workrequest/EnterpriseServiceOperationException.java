/*
 * Wraps a work-request service fault as a checked exception: the WebFault binding lets JAX-WS map
 * that fault to this class, and the fault's detail object is kept with it for callers to read back
 * through getFaultInfo.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import javax.xml.ws.WebFault;

@WebFault(name = "EnterpriseServiceOperationException", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
public class EnterpriseServiceOperationException extends Exception {
    
    /**
     * Fault detail payload, a different type with the same simple name as this class, so it must
     * be fully qualified.
     */
    private cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.exception.EnterpriseServiceOperationException faultInfo;

    public EnterpriseServiceOperationException(String message, cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.exception.EnterpriseServiceOperationException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Also records the underlying cause.
     */
    public EnterpriseServiceOperationException(String message, cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.exception.EnterpriseServiceOperationException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.exception.EnterpriseServiceOperationException getFaultInfo() {
        return this.faultInfo;
    }
}

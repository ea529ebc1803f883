/*
 * A checked exception that JAX-WS uses for the work-order service fault named
 * EnterpriseServiceOperationException. It keeps the fault's detail bean, a class with the same
 * simple name from the exception package, in faultInfo, so a catcher can read the service's error
 * details through getFaultInfo.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.ws.WebFault;

@WebFault(name = "EnterpriseServiceOperationException", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
public class EnterpriseServiceOperationException extends Exception {

    /**
     * This field is fully qualified because the bean's simple name clashes with this class. It is
     * set only by the constructors and is read through getFaultInfo.
     */
    private cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.exception.EnterpriseServiceOperationException faultInfo;

    
    public EnterpriseServiceOperationException(String message, cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.exception.EnterpriseServiceOperationException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    
    /**
     * Works like the two-argument form but also records the underlying cause, which getCause then
     * returns.
     */
    public EnterpriseServiceOperationException(String message, cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.exception.EnterpriseServiceOperationException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    
    public cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.exception.EnterpriseServiceOperationException getFaultInfo() {
        return faultInfo;
    }
}

package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in this package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces
 *  and classes representing the binding of schema 
 *  type definitions, element declarations and model 
 *  groups.  Factory methods for each of these are 
 *  provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for this package
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link OperationContext }
     * 
     */
    public OperationContext createOperationContext() {
        // Each call returns a new OperationContext with every field null. JAXB uses this factory
        // when it builds a context for the package.
        return new OperationContext();
    }

    /**
     * Create an instance of {@link RunAs }
     * 
     */
    public RunAs createRunAs() {
        // Each call returns a new RunAs. It is not linked to any OperationContext until it is
        // passed to setRunAs.
        return new RunAs();
    }
}

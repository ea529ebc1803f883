package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.exception;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.ArrayOfErrorMessageDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EnterpriseServiceOperationException complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EnterpriseServiceOperationException", propOrder = {
    "errorMessages"
})
public class EnterpriseServiceOperationException {

    // Because access is by field, JAXB reads and writes this field directly, not through the
    // getter and setter. A null value leaves the errorMessages element out of the XML.
    protected ArrayOfErrorMessageDTO errorMessages;

    /**
     * Gets the value of the errorMessages property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfErrorMessageDTO }
     *     
     */
    public ArrayOfErrorMessageDTO getErrorMessages() {
        return errorMessages;
    }

    /**
     * Sets the value of the errorMessages property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfErrorMessageDTO }
     *     
     */
    public void setErrorMessages(ArrayOfErrorMessageDTO value) {
        this.errorMessages = value;
    }

}

package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para anonimo complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "context",
    "requestParameters"
})
@XmlRootElement(name = "multipleShowRepresentative")
public class MultipleShowRepresentative {

    // Placed first by propOrder. The XML element name is taken from this field, so a rename
    // without a matching propOrder change makes JAXB reject the class.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // An array wrapper, so several representative requests go in one call. A null value is written
    // as xsi:nil.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfWorkRequestServiceShowRepresentativeRequestDTO requestParameters;

    /**
     * Obtiene el valor de la propiedad context.
     * 
     * @return
     *     possible object is
     *     {@link OperationContext }
     *     
     */
    public OperationContext getContext() {
        return context;
    }

    /**
     * Define el valor de la propiedad context.
     * 
     * @param value
     *     allowed object is
     *     {@link OperationContext }
     *     
     */
    public void setContext(OperationContext value) {
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkRequestServiceShowRepresentativeRequestDTO }
     *     
     */
    public ArrayOfWorkRequestServiceShowRepresentativeRequestDTO getRequestParameters() {
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkRequestServiceShowRepresentativeRequestDTO }
     *     
     */
    public void setRequestParameters(ArrayOfWorkRequestServiceShowRepresentativeRequestDTO value) {
        // Stores the reference unchanged, so later edits to the passed object show up when this is
        // marshalled.
        this.requestParameters = value;
    }

}

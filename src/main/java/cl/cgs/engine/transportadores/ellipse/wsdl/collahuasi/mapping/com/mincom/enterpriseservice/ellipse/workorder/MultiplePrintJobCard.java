package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Hace el mapeo del parametro "multiplePrintJobCard".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "context",
    "requestParameters"
})
@XmlRootElement(name = "multiplePrintJobCard")
public class MultiplePrintJobCard {

    // The context is written before requestParameters because of propOrder; a null value still
    // produces a required element marked nil.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // This field's name must match its entry in propOrder, or JAXB fails when it builds the
    // context for this class.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfWorkOrderServicePrintJobCardRequestDTO requestParameters;

    /**
     * Obtiene el valor de la propiedad context.
     * 
     * @return
     *     possible object is
     *     {@link OperationContext }
     *     
     */
    public OperationContext getContext() {
        // Can return null when the context element was unmarshalled as nil.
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
        // Null is allowed and is sent as xsi:nil.
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServicePrintJobCardRequestDTO }
     *     
     */
    public ArrayOfWorkOrderServicePrintJobCardRequestDTO getRequestParameters() {
        // Returns null if the array element arrived as nil.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServicePrintJobCardRequestDTO }
     *     
     */
    public void setRequestParameters(ArrayOfWorkOrderServicePrintJobCardRequestDTO value) {
        // The array is stored as given; it is not copied.
        this.requestParameters = value;
    }

}

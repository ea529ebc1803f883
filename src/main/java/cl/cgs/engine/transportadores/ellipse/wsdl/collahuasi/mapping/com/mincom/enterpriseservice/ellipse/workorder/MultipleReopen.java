package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Hace el mapeo del parametro "multipleReopen".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "context",
    "requestParameters"
})
@XmlRootElement(name = "multipleReopen")
public class MultipleReopen {

    // Context comes first as fixed by propOrder; it is always written, and is marked nil when
    // null.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // The field name is tied to its propOrder entry and to the element name through field access.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfWorkOrderServiceReopenRequestDTO requestParameters;

    /**
     * Obtiene el valor de la propiedad context.
     * 
     * @return
     *     possible object is
     *     {@link OperationContext }
     *     
     */
    public OperationContext getContext() {
        // Null when the context element was nil.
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
        // Null marshals as xsi:nil.
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceReopenRequestDTO }
     *     
     */
    public ArrayOfWorkOrderServiceReopenRequestDTO getRequestParameters() {
        // Can be null when the array arrived as nil.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceReopenRequestDTO }
     *     
     */
    public void setRequestParameters(ArrayOfWorkOrderServiceReopenRequestDTO value) {
        // The array is stored as given, not copied.
        this.requestParameters = value;
    }

}

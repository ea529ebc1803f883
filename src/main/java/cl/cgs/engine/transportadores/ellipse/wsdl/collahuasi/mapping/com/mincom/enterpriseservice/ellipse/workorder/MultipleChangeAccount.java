package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for multipleChangeAccount. Its serialized order is context then
 * requestParameters, as fixed by propOrder; renaming a field requires updating propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "context",
    "requestParameters"
})
@XmlRootElement(name = "multipleChangeAccount")
public class MultipleChangeAccount {

    // Required and nillable: a null context is written as xsi:nil rather than omitted.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // One array wrapper carries every change-account request; null is marshalled as a nil element.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfWorkOrderServiceChangeAccountRequestDTO requestParameters;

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
     *     {@link ArrayOfWorkOrderServiceChangeAccountRequestDTO }
     *     
     */
    public ArrayOfWorkOrderServiceChangeAccountRequestDTO getRequestParameters() {
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceChangeAccountRequestDTO }
     *     
     */
    public void setRequestParameters(ArrayOfWorkOrderServiceChangeAccountRequestDTO value) {
        this.requestParameters = value;
    }

}

package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Hace el mapeo del parametro "multipleRecordWorkProgress".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "context",
    "requestParameters"
})
@XmlRootElement(name = "multipleRecordWorkProgress")
public class MultipleRecordWorkProgress {

    // Context is written first, following propOrder; a null value still produces a required
    // element marked nil.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // The field name must match its propOrder entry; renaming only one of them makes JAXB reject
    // the class.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfWorkOrderServiceRecordWorkProgressRequestDTO requestParameters;

    /**
     * Obtiene el valor de la propiedad context.
     * 
     * @return
     *     possible object is
     *     {@link OperationContext }
     *     
     */
    public OperationContext getContext() {
        // Returns null if the context was nil in the message.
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
        // Null is accepted and is written as nil.
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceRecordWorkProgressRequestDTO }
     *     
     */
    public ArrayOfWorkOrderServiceRecordWorkProgressRequestDTO getRequestParameters() {
        // May be null when the request array arrived as nil.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceRecordWorkProgressRequestDTO }
     *     
     */
    public void setRequestParameters(ArrayOfWorkOrderServiceRecordWorkProgressRequestDTO value) {
        // The array is stored as given, not copied.
        this.requestParameters = value;
    }

}

package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para anonymous complex type.
 *
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="context" type="{http://ews.mincom.com/service/connectivity}OperationContext"/>
 *         &lt;element name="requestParameters" type="{http://workrequest.ellipse.enterpriseservice.mincom.com}ArrayOfWorkRequestServiceCloseRequestDTO"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "context",
    "requestParameters"
})
@XmlRootElement(name = "multipleClose")
public class MultipleClose {

    // JAXB uses this field directly under FIELD access. A null context is still sent, as xsi:nil.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // This is an array wrapper. Null is sent as nil, while an empty wrapper carries no items.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfWorkRequestServiceCloseRequestDTO requestParameters;

    /**
     * Obtiene el valor de la propiedad context.
     *
     * @return
     *     possible object is
     *     {@link OperationContext }
     *
     */
    public OperationContext getContext() {
        // Returns null when the context element arrived as nil.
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
        // No validation is done here, and null becomes a nil element.
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfWorkRequestServiceCloseRequestDTO }
     *
     */
    public ArrayOfWorkRequestServiceCloseRequestDTO getRequestParameters() {
        // May be null, or an empty wrapper.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkRequestServiceCloseRequestDTO }
     *
     */
    public void setRequestParameters(ArrayOfWorkRequestServiceCloseRequestDTO value) {
        // Stored by reference, so later edits are included in the marshalled request.
        this.requestParameters = value;
    }

}

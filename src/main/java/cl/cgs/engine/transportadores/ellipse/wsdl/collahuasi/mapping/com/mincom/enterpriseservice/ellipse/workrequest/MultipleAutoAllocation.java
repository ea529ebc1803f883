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
 *         &lt;element name="requestParameters" type="{http://workrequest.ellipse.enterpriseservice.mincom.com}ArrayOfWorkRequestServiceAutoAllocationRequestDTO"/>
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
@XmlRootElement(name = "multipleAutoAllocation")
public class MultipleAutoAllocation {

    // FIELD access binds this field directly. Being required and nillable, a null context is still
    // sent as an xsi:nil element.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // This holds the array wrapper type, not a list. A null wrapper is sent as nil, while an empty
    // wrapper sends zero items.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfWorkRequestServiceAutoAllocationRequestDTO requestParameters;

    /**
     * Obtiene el valor de la propiedad context.
     *
     * @return
     *     possible object is
     *     {@link OperationContext }
     *
     */
    public OperationContext getContext() {
        // Returns null when the incoming context element was nil.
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
        // Null is accepted and marshalled as a nil element.
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfWorkRequestServiceAutoAllocationRequestDTO }
     *
     */
    public ArrayOfWorkRequestServiceAutoAllocationRequestDTO getRequestParameters() {
        // Null and an empty wrapper mean different things on the wire, so callers should check for
        // both.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkRequestServiceAutoAllocationRequestDTO }
     *
     */
    public void setRequestParameters(ArrayOfWorkRequestServiceAutoAllocationRequestDTO value) {
        // Stored by reference, so items added later to the wrapper are also sent.
        this.requestParameters = value;
    }

}

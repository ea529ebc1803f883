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
 *         &lt;element name="requestParameters" type="{http://workrequest.ellipse.enterpriseservice.mincom.com}ArrayOfWorkRequestServiceCancelRequestDTO"/>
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
@XmlRootElement(name = "multipleCancel")
public class MultipleCancel {

    // FIELD access binds this field directly. Being required and nillable, null is still written
    // as an xsi:nil element.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // This is an array wrapper. A null wrapper is sent as nil, and an empty one sends zero items.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfWorkRequestServiceCancelRequestDTO requestParameters;

    /**
     * Obtiene el valor de la propiedad context.
     *
     * @return
     *     possible object is
     *     {@link OperationContext }
     *
     */
    public OperationContext getContext() {
        // Returns null when the context element was nil.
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
        // Accepts null, which is later marshalled as a nil element.
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfWorkRequestServiceCancelRequestDTO }
     *
     */
    public ArrayOfWorkRequestServiceCancelRequestDTO getRequestParameters() {
        // Null and an empty wrapper are distinct cases here.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkRequestServiceCancelRequestDTO }
     *
     */
    public void setRequestParameters(ArrayOfWorkRequestServiceCancelRequestDTO value) {
        // Stored by reference, so later changes to the wrapper affect the request that is sent.
        this.requestParameters = value;
    }

}

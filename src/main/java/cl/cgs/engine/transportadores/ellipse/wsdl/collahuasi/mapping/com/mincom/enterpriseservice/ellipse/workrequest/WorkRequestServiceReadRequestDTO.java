package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkRequestServiceReadRequestDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceReadRequestDTO", propOrder = {
    "requestId",
    "requiredAttributes"
})
public class WorkRequestServiceReadRequestDTO
    extends AbstractDTO
{

    // The request carries only an id and an attributes object, and these two are written in the
    // order given by propOrder.
    protected String requestId;
    // This attributes type belongs to the read operation and is not interchangeable with the
    // modify or reallocate-priority versions.
    protected WorkRequestServiceReadRequiredAttributesDTO requiredAttributes;

    /**
     * Obtiene el valor de la propiedad requestId.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * Define el valor de la propiedad requestId.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequestId(String value) {
        this.requestId = value;
    }

    /**
     * Obtiene el valor de la propiedad requiredAttributes.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceReadRequiredAttributesDTO }
     *     
     */
    public WorkRequestServiceReadRequiredAttributesDTO getRequiredAttributes() {
        // A null value here means no requiredAttributes element is written into the request.
        return requiredAttributes;
    }

    /**
     * Define el valor de la propiedad requiredAttributes.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceReadRequiredAttributesDTO }
     *     
     */
    public void setRequiredAttributes(WorkRequestServiceReadRequiredAttributesDTO value) {
        this.requiredAttributes = value;
    }

}

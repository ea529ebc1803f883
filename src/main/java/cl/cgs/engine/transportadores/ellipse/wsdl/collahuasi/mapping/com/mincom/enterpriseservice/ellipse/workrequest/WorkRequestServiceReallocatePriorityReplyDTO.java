package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkRequestServiceReallocatePriorityReplyDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceReallocatePriorityReplyDTO", propOrder = {
    "priorityCode",
    "priorityCodeDescription",
    "priorityValue",
    "requestId"
})
public class WorkRequestServiceReallocatePriorityReplyDTO
    extends AbstractReplyDTO
{

    // The fields follow propOrder in alphabetical order.
    protected String priorityCode;
    // Because of that ordering, priorityCodeDescription is placed between priorityCode and
    // priorityValue.
    protected String priorityCodeDescription;
    protected String priorityValue;
    // requestId is the last element in propOrder for this reply.
    protected String requestId;

    /**
     * Obtiene el valor de la propiedad priorityCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPriorityCode() {
        return priorityCode;
    }

    /**
     * Define el valor de la propiedad priorityCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPriorityCode(String value) {
        this.priorityCode = value;
    }

    /**
     * Obtiene el valor de la propiedad priorityCodeDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPriorityCodeDescription() {
        return priorityCodeDescription;
    }

    /**
     * Define el valor de la propiedad priorityCodeDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPriorityCodeDescription(String value) {
        this.priorityCodeDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad priorityValue.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPriorityValue() {
        return priorityValue;
    }

    /**
     * Define el valor de la propiedad priorityValue.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPriorityValue(String value) {
        this.priorityValue = value;
    }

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

}

package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.ArrayOfRepresentativeDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request payload for showing representatives. The requestId names the work request. The
 * representative array and the requiredAttributes are sent as whatever objects the caller sets,
 * and none of the three is required or checked by this class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceShowRepresentativeRequestDTO", propOrder = {
    "representative",
    "requestId",
    "requiredAttributes"
})
public class WorkRequestServiceShowRepresentativeRequestDTO
    extends AbstractDTO
{

    protected ArrayOfRepresentativeDTO representative;
    protected String requestId;
    // Left null, no requiredAttributes element is written. This class applies no default of its
    // own.
    protected WorkRequestServiceShowRepresentativeRequiredAttributesDTO requiredAttributes;

    /**
     * Gets the value of the representative property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfRepresentativeDTO }
     *     
     */
    public ArrayOfRepresentativeDTO getRepresentative() {
        return representative;
    }

    /**
     * Sets the value of the representative property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfRepresentativeDTO }
     *     
     */
    public void setRepresentative(ArrayOfRepresentativeDTO value) {
        this.representative = value;
    }

    /**
     * Gets the value of the requestId property.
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
     * Sets the value of the requestId property.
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
     * Gets the value of the requiredAttributes property.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceShowRepresentativeRequiredAttributesDTO }
     *     
     */
    public WorkRequestServiceShowRepresentativeRequiredAttributesDTO getRequiredAttributes() {
        return requiredAttributes;
    }

    /**
     * Sets the value of the requiredAttributes property.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceShowRepresentativeRequiredAttributesDTO }
     *     
     */
    public void setRequiredAttributes(WorkRequestServiceShowRepresentativeRequiredAttributesDTO value) {
        this.requiredAttributes = value;
    }

}

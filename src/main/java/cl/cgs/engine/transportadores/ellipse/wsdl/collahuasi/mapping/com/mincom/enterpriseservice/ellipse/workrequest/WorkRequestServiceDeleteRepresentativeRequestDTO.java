package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.ArrayOfRepresentativeDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The element order is representative, then requestId, then requiredAttributes, as fixed by
 * propOrder. Every field declared below must appear in that list, or JAXB context creation fails.
 * The representatives are held in a separate array wrapper type instead of a Java List.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceDeleteRepresentativeRequestDTO", propOrder = {
    "representative",
    "requestId",
    "requiredAttributes"
})
public class WorkRequestServiceDeleteRepresentativeRequestDTO
    extends AbstractDTO
{

    // When this is null the representative element is left out of the request entirely.
    protected ArrayOfRepresentativeDTO representative;
    protected String requestId;
    // This attributes object is specific to this request type. It is not interchangeable with the
    // attributes type used by the plain delete request.
    protected WorkRequestServiceDeleteRepresentativeRequiredAttributesDTO requiredAttributes;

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
     *     {@link WorkRequestServiceDeleteRepresentativeRequiredAttributesDTO }
     *     
     */
    public WorkRequestServiceDeleteRepresentativeRequiredAttributesDTO getRequiredAttributes() {
        return requiredAttributes;
    }

    /**
     * Sets the value of the requiredAttributes property.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceDeleteRepresentativeRequiredAttributesDTO }
     *     
     */
    public void setRequiredAttributes(WorkRequestServiceDeleteRepresentativeRequiredAttributesDTO value) {
        this.requiredAttributes = value;
    }

}

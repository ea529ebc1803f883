package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds the protected fields directly, so the order of the propOrder names, not the
 * order of the getters, sets the element order in the request.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceFetchDefaultRisksRequestDTO", propOrder = {
    "classification",
    "equipmentNo",
    "equipmentRef",
    "requestId",
    "requestType",
    "requiredAttributes"
})
public class WorkRequestServiceFetchDefaultRisksRequestDTO
    extends AbstractDTO
{

    // Each String left null is left out when the request is marshalled, so only the criteria that
    // were set reach the service.
    protected String classification;
    protected String equipmentNo;
    // The equipmentNo and equipmentRef fields are separate elements, and this class does not
    // require either one or check that they match.
    protected String equipmentRef;
    protected String requestId;
    protected String requestType;
    // The requiredAttributes object is sent as a nested element; when it is left null, no return
    // flags are sent with the request.
    protected WorkRequestServiceFetchDefaultRisksRequiredAttributesDTO requiredAttributes;

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getClassification() {
        return classification;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClassification(String value) {
        this.classification = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getEquipmentNo() {
        return equipmentNo;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEquipmentNo(String value) {
        this.equipmentNo = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getEquipmentRef() {
        return equipmentRef;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEquipmentRef(String value) {
        this.equipmentRef = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequestId(String value) {
        this.requestId = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getRequestType() {
        return requestType;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequestType(String value) {
        this.requestType = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return WorkRequestServiceFetchDefaultRisksRequiredAttributesDTO
     * 
     */
    public WorkRequestServiceFetchDefaultRisksRequiredAttributesDTO getRequiredAttributes() {
        // Returns the same instance that was set, so a caller that changes it also changes this
        // request.
        return requiredAttributes;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceFetchDefaultRisksRequiredAttributesDTO }
     *     
     */
    public void setRequiredAttributes(WorkRequestServiceFetchDefaultRisksRequiredAttributesDTO value) {
        // Passing null removes the nested requiredAttributes element from the marshalled request.
        this.requiredAttributes = value;
    }

}

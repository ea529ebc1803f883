package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Each returnX field lines up by name with a field in WorkRequestServiceFetchDefaultRisksReplyDTO,
 * and its propOrder list follows the same text-sorted order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceFetchDefaultRisksRequiredAttributesDTO", propOrder = {
    "returnPriorityValue",
    "returnRequestId",
    "returnRiskCode1",
    "returnRiskCode10",
    "returnRiskCode10Description",
    "returnRiskCode1Description",
    "returnRiskCode2",
    "returnRiskCode2Description",
    "returnRiskCode3",
    "returnRiskCode3Description",
    "returnRiskCode4",
    "returnRiskCode4Description",
    "returnRiskCode5",
    "returnRiskCode5Description",
    "returnRiskCode6",
    "returnRiskCode6Description",
    "returnRiskCode7",
    "returnRiskCode7Description",
    "returnRiskCode8",
    "returnRiskCode8Description",
    "returnRiskCode9",
    "returnRiskCode9Description"
})
public class WorkRequestServiceFetchDefaultRisksRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // These flags are Strings, not booleans, so whatever text is set here is sent as it stands and
    // never checked.
    protected String returnPriorityValue;
    protected String returnRequestId;
    // returnRiskCode1 is the flag for the riskCode1 value in the reply.
    protected String returnRiskCode1;
    // returnRiskCode10 is the flag for the riskCode10 value; it comes right after returnRiskCode1
    // in the element order.
    protected String returnRiskCode10;
    // returnRiskCode10Description is placed before returnRiskCode1Description, matching the reply
    // DTO.
    protected String returnRiskCode10Description;
    // The flag for a code and the flag for its description are separate fields, so asking for one
    // does not ask for the other.
    protected String returnRiskCode1Description;
    protected String returnRiskCode2;
    protected String returnRiskCode2Description;
    protected String returnRiskCode3;
    protected String returnRiskCode3Description;
    protected String returnRiskCode4;
    protected String returnRiskCode4Description;
    protected String returnRiskCode5;
    protected String returnRiskCode5Description;
    protected String returnRiskCode6;
    protected String returnRiskCode6Description;
    protected String returnRiskCode7;
    protected String returnRiskCode7Description;
    protected String returnRiskCode8;
    protected String returnRiskCode8Description;
    protected String returnRiskCode9;
    // A flag left null is left out of the XML, and this class makes no choice about what the
    // service does when a flag is missing.
    protected String returnRiskCode9Description;

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getReturnPriorityValue() {
        // Returns null unless a value was set or read from XML.
        return returnPriorityValue;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPriorityValue(String value) {
        // The value is stored without any check or trimming.
        this.returnPriorityValue = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getReturnRequestId() {
        return returnRequestId;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRequestId(String value) {
        this.returnRequestId = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getReturnRiskCode1() {
        // Returns the flag text for slot 1 as stored, or null.
        return returnRiskCode1;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode1(String value) {
        this.returnRiskCode1 = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getReturnRiskCode10() {
        // Returns the flag text for slot 10 as stored, or null.
        return returnRiskCode10;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode10(String value) {
        this.returnRiskCode10 = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getReturnRiskCode10Description() {
        return returnRiskCode10Description;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode10Description(String value) {
        this.returnRiskCode10Description = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getReturnRiskCode1Description() {
        return returnRiskCode1Description;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode1Description(String value) {
        this.returnRiskCode1Description = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getReturnRiskCode2() {
        return returnRiskCode2;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode2(String value) {
        this.returnRiskCode2 = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getReturnRiskCode2Description() {
        return returnRiskCode2Description;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode2Description(String value) {
        this.returnRiskCode2Description = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getReturnRiskCode3() {
        return returnRiskCode3;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode3(String value) {
        this.returnRiskCode3 = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getReturnRiskCode3Description() {
        return returnRiskCode3Description;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode3Description(String value) {
        this.returnRiskCode3Description = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getReturnRiskCode4() {
        return returnRiskCode4;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode4(String value) {
        this.returnRiskCode4 = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getReturnRiskCode4Description() {
        return returnRiskCode4Description;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode4Description(String value) {
        this.returnRiskCode4Description = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getReturnRiskCode5() {
        return returnRiskCode5;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode5(String value) {
        this.returnRiskCode5 = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getReturnRiskCode5Description() {
        return returnRiskCode5Description;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode5Description(String value) {
        this.returnRiskCode5Description = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getReturnRiskCode6() {
        return returnRiskCode6;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode6(String value) {
        this.returnRiskCode6 = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getReturnRiskCode6Description() {
        return returnRiskCode6Description;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode6Description(String value) {
        this.returnRiskCode6Description = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getReturnRiskCode7() {
        return returnRiskCode7;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode7(String value) {
        this.returnRiskCode7 = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getReturnRiskCode7Description() {
        return returnRiskCode7Description;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode7Description(String value) {
        this.returnRiskCode7Description = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getReturnRiskCode8() {
        return returnRiskCode8;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode8(String value) {
        this.returnRiskCode8 = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getReturnRiskCode8Description() {
        return returnRiskCode8Description;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode8Description(String value) {
        this.returnRiskCode8Description = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getReturnRiskCode9() {
        return returnRiskCode9;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode9(String value) {
        this.returnRiskCode9 = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getReturnRiskCode9Description() {
        return returnRiskCode9Description;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode9Description(String value) {
        this.returnRiskCode9Description = value;
    }

}

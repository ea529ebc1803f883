package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes these protected fields directly, so logic added to a
 * setter is skipped during unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceFetchDefaultRisksReplyDTO", propOrder = {
    "priorityValue",
    "requestId",
    "riskCode1",
    "riskCode10",
    "riskCode10Description",
    "riskCode1Description",
    "riskCode2",
    "riskCode2Description",
    "riskCode3",
    "riskCode3Description",
    "riskCode4",
    "riskCode4Description",
    "riskCode5",
    "riskCode5Description",
    "riskCode6",
    "riskCode6Description",
    "riskCode7",
    "riskCode7Description",
    "riskCode8",
    "riskCode8Description",
    "riskCode9",
    "riskCode9Description"
})
public class WorkRequestServiceFetchDefaultRisksReplyDTO
    extends AbstractReplyDTO
{

    // Every value here is kept as a String exactly as received; no number or code parsing happens
    // in this class.
    protected String priorityValue;
    protected String requestId;
    // The propOrder list sorts these names as text, so riskCode10 comes right after riskCode1 in
    // the XML and the numeric order is not kept.
    protected String riskCode1;
    // Moving riskCode10 next to riskCode9 in the propOrder list would change the element order on
    // the wire and could break schema validation against the service.
    protected String riskCode10;
    // riskCode10Description sits before riskCode1Description in the element order for the same
    // text-sorting reason.
    protected String riskCode10Description;
    // Each riskCodeN field pairs with riskCodeNDescription by name only; nothing in this class
    // keeps the two in step.
    protected String riskCode1Description;
    protected String riskCode2;
    protected String riskCode2Description;
    protected String riskCode3;
    protected String riskCode3Description;
    protected String riskCode4;
    protected String riskCode4Description;
    protected String riskCode5;
    protected String riskCode5Description;
    protected String riskCode6;
    protected String riskCode6Description;
    protected String riskCode7;
    protected String riskCode7Description;
    protected String riskCode8;
    protected String riskCode8Description;
    protected String riskCode9;
    // Any field that is absent from the reply stays null after unmarshalling, so callers must
    // check for null before use.
    protected String riskCode9Description;

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getPriorityValue() {
        // Returns null when the reply had no priorityValue element.
        return priorityValue;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPriorityValue(String value) {
        this.priorityValue = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getRequestId() {
        // Returns null when the reply had no requestId element.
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
    public String getRiskCode1() {
        // Returns null when slot 1 was not sent; an empty element gives an empty string instead.
        return riskCode1;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode1(String value) {
        this.riskCode1 = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getRiskCode10() {
        // Slot 10 is read the same way as the others even though it comes second in the element
        // order.
        return riskCode10;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode10(String value) {
        this.riskCode10 = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getRiskCode10Description() {
        return riskCode10Description;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode10Description(String value) {
        this.riskCode10Description = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getRiskCode1Description() {
        return riskCode1Description;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode1Description(String value) {
        this.riskCode1Description = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getRiskCode2() {
        return riskCode2;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode2(String value) {
        this.riskCode2 = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getRiskCode2Description() {
        return riskCode2Description;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode2Description(String value) {
        this.riskCode2Description = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getRiskCode3() {
        return riskCode3;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode3(String value) {
        this.riskCode3 = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getRiskCode3Description() {
        return riskCode3Description;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode3Description(String value) {
        this.riskCode3Description = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getRiskCode4() {
        return riskCode4;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode4(String value) {
        this.riskCode4 = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getRiskCode4Description() {
        return riskCode4Description;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode4Description(String value) {
        this.riskCode4Description = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getRiskCode5() {
        return riskCode5;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode5(String value) {
        this.riskCode5 = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getRiskCode5Description() {
        return riskCode5Description;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode5Description(String value) {
        this.riskCode5Description = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getRiskCode6() {
        return riskCode6;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode6(String value) {
        this.riskCode6 = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getRiskCode6Description() {
        return riskCode6Description;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode6Description(String value) {
        this.riskCode6Description = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getRiskCode7() {
        return riskCode7;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode7(String value) {
        this.riskCode7 = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getRiskCode7Description() {
        return riskCode7Description;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode7Description(String value) {
        this.riskCode7Description = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getRiskCode8() {
        return riskCode8;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode8(String value) {
        this.riskCode8 = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getRiskCode8Description() {
        return riskCode8Description;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode8Description(String value) {
        this.riskCode8Description = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getRiskCode9() {
        return riskCode9;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode9(String value) {
        this.riskCode9 = value;
    }

    /**
     * Getter Method for the mapping.  
     * @return String
     * 
     */
    public String getRiskCode9Description() {
        return riskCode9Description;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode9Description(String value) {
        this.riskCode9Description = value;
    }

}

package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkRequestServiceReallocatePriorityRequestDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceReallocatePriorityRequestDTO", propOrder = {
    "classification",
    "equipmentNo",
    "equipmentRef",
    "requestId",
    "requestType",
    "requiredAttributes",
    "riskCode1",
    "riskCode10",
    "riskCode2",
    "riskCode3",
    "riskCode4",
    "riskCode5",
    "riskCode6",
    "riskCode7",
    "riskCode8",
    "riskCode9"
})
public class WorkRequestServiceReallocatePriorityRequestDTO
    extends AbstractDTO
{

    // This request holds a subset of the modify request's fields: classification, the two
    // equipment fields, the id, the type, and the risk codes.
    protected String classification;
    protected String equipmentNo;
    protected String equipmentRef;
    protected String requestId;
    protected String requestType;
    // The attributes type here belongs to the reallocate-priority operation and controls which
    // fields the reply returns.
    protected WorkRequestServiceReallocatePriorityRequiredAttributesDTO requiredAttributes;
    // As in the modify request, riskCode10 comes right after riskCode1 because propOrder uses
    // alphabetical order.
    protected String riskCode1;
    protected String riskCode10;
    protected String riskCode2;
    protected String riskCode3;
    protected String riskCode4;
    protected String riskCode5;
    protected String riskCode6;
    protected String riskCode7;
    protected String riskCode8;
    protected String riskCode9;

    /**
     * Obtiene el valor de la propiedad classification.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClassification() {
        // The getter returns the stored value, which may be null.
        return classification;
    }

    /**
     * Define el valor de la propiedad classification.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClassification(String value) {
        // The setter stores the value as given, without validating it.
        this.classification = value;
    }

    /**
     * Obtiene el valor de la propiedad equipmentNo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEquipmentNo() {
        return equipmentNo;
    }

    /**
     * Define el valor de la propiedad equipmentNo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEquipmentNo(String value) {
        this.equipmentNo = value;
    }

    /**
     * Obtiene el valor de la propiedad equipmentRef.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEquipmentRef() {
        return equipmentRef;
    }

    /**
     * Define el valor de la propiedad equipmentRef.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEquipmentRef(String value) {
        this.equipmentRef = value;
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

    /**
     * Obtiene el valor de la propiedad requestType.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequestType() {
        return requestType;
    }

    /**
     * Define el valor de la propiedad requestType.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequestType(String value) {
        this.requestType = value;
    }

    /**
     * Obtiene el valor de la propiedad requiredAttributes.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceReallocatePriorityRequiredAttributesDTO }
     *     
     */
    public WorkRequestServiceReallocatePriorityRequiredAttributesDTO getRequiredAttributes() {
        // The getter may return null, and in that case no requiredAttributes element is sent.
        return requiredAttributes;
    }

    /**
     * Define el valor de la propiedad requiredAttributes.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceReallocatePriorityRequiredAttributesDTO }
     *     
     */
    public void setRequiredAttributes(WorkRequestServiceReallocatePriorityRequiredAttributesDTO value) {
        this.requiredAttributes = value;
    }

    /**
     * Obtiene el valor de la propiedad riskCode1.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRiskCode1() {
        return riskCode1;
    }

    /**
     * Define el valor de la propiedad riskCode1.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode1(String value) {
        this.riskCode1 = value;
    }

    /**
     * Obtiene el valor de la propiedad riskCode10.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRiskCode10() {
        return riskCode10;
    }

    /**
     * Define el valor de la propiedad riskCode10.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode10(String value) {
        this.riskCode10 = value;
    }

    /**
     * Obtiene el valor de la propiedad riskCode2.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRiskCode2() {
        return riskCode2;
    }

    /**
     * Define el valor de la propiedad riskCode2.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode2(String value) {
        this.riskCode2 = value;
    }

    /**
     * Obtiene el valor de la propiedad riskCode3.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRiskCode3() {
        return riskCode3;
    }

    /**
     * Define el valor de la propiedad riskCode3.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode3(String value) {
        this.riskCode3 = value;
    }

    /**
     * Obtiene el valor de la propiedad riskCode4.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRiskCode4() {
        return riskCode4;
    }

    /**
     * Define el valor de la propiedad riskCode4.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode4(String value) {
        this.riskCode4 = value;
    }

    /**
     * Obtiene el valor de la propiedad riskCode5.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRiskCode5() {
        return riskCode5;
    }

    /**
     * Define el valor de la propiedad riskCode5.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode5(String value) {
        this.riskCode5 = value;
    }

    /**
     * Obtiene el valor de la propiedad riskCode6.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRiskCode6() {
        return riskCode6;
    }

    /**
     * Define el valor de la propiedad riskCode6.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode6(String value) {
        this.riskCode6 = value;
    }

    /**
     * Obtiene el valor de la propiedad riskCode7.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRiskCode7() {
        return riskCode7;
    }

    /**
     * Define el valor de la propiedad riskCode7.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode7(String value) {
        this.riskCode7 = value;
    }

    /**
     * Obtiene el valor de la propiedad riskCode8.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRiskCode8() {
        return riskCode8;
    }

    /**
     * Define el valor de la propiedad riskCode8.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode8(String value) {
        this.riskCode8 = value;
    }

    /**
     * Obtiene el valor de la propiedad riskCode9.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRiskCode9() {
        return riskCode9;
    }

    /**
     * Define el valor de la propiedad riskCode9.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode9(String value) {
        this.riskCode9 = value;
    }

}

package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceFetchDefaultRisksRequiredAttributesDTO complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceFetchDefaultRisksRequiredAttributesDTO", propOrder = {
    "returnEntityType",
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
public class WorkOrderServiceFetchDefaultRisksRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // Each returnX field pairs by name with field X in WorkOrderServiceFetchDefaultRisksReplyDTO.
    // Keep both classes in step when one changes.
    protected String returnEntityType;
    protected String returnRiskCode1;
    // This entry sorts second-to-third in propOrder by string order. Moving it to numeric order
    // changes the element sequence.
    protected String returnRiskCode10;
    protected String returnRiskCode10Description;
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
    protected String returnRiskCode9Description;

    /**
     * Obtiene el valor de la propiedad returnEntityType.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnEntityType() {
        return returnEntityType;
    }

    /**
     * Define el valor de la propiedad returnEntityType.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnEntityType(String value) {
        // The value is stored as given with no check, and null removes the element.
        this.returnEntityType = value;
    }

    /**
     * Obtiene el valor de la propiedad returnRiskCode1.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnRiskCode1() {
        return returnRiskCode1;
    }

    /**
     * Define el valor de la propiedad returnRiskCode1.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnRiskCode1(String value) {
        // The same rule holds for every returnRiskCodeN setter: the value is stored unchanged, and
        // null means not sent.
        this.returnRiskCode1 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnRiskCode10.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnRiskCode10() {
        return returnRiskCode10;
    }

    /**
     * Define el valor de la propiedad returnRiskCode10.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnRiskCode10(String value) {
        this.returnRiskCode10 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnRiskCode10Description.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnRiskCode10Description() {
        return returnRiskCode10Description;
    }

    /**
     * Define el valor de la propiedad returnRiskCode10Description.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnRiskCode10Description(String value) {
        this.returnRiskCode10Description = value;
    }

    /**
     * Obtiene el valor de la propiedad returnRiskCode1Description.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnRiskCode1Description() {
        return returnRiskCode1Description;
    }

    /**
     * Define el valor de la propiedad returnRiskCode1Description.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnRiskCode1Description(String value) {
        this.returnRiskCode1Description = value;
    }

    /**
     * Obtiene el valor de la propiedad returnRiskCode2.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnRiskCode2() {
        return returnRiskCode2;
    }

    /**
     * Define el valor de la propiedad returnRiskCode2.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnRiskCode2(String value) {
        this.returnRiskCode2 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnRiskCode2Description.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnRiskCode2Description() {
        return returnRiskCode2Description;
    }

    /**
     * Define el valor de la propiedad returnRiskCode2Description.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnRiskCode2Description(String value) {
        this.returnRiskCode2Description = value;
    }

    /**
     * Obtiene el valor de la propiedad returnRiskCode3.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnRiskCode3() {
        return returnRiskCode3;
    }

    /**
     * Define el valor de la propiedad returnRiskCode3.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnRiskCode3(String value) {
        this.returnRiskCode3 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnRiskCode3Description.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnRiskCode3Description() {
        return returnRiskCode3Description;
    }

    /**
     * Define el valor de la propiedad returnRiskCode3Description.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnRiskCode3Description(String value) {
        this.returnRiskCode3Description = value;
    }

    /**
     * Obtiene el valor de la propiedad returnRiskCode4.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnRiskCode4() {
        return returnRiskCode4;
    }

    /**
     * Define el valor de la propiedad returnRiskCode4.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnRiskCode4(String value) {
        this.returnRiskCode4 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnRiskCode4Description.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnRiskCode4Description() {
        return returnRiskCode4Description;
    }

    /**
     * Define el valor de la propiedad returnRiskCode4Description.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnRiskCode4Description(String value) {
        this.returnRiskCode4Description = value;
    }

    /**
     * Obtiene el valor de la propiedad returnRiskCode5.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnRiskCode5() {
        return returnRiskCode5;
    }

    /**
     * Define el valor de la propiedad returnRiskCode5.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnRiskCode5(String value) {
        this.returnRiskCode5 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnRiskCode5Description.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnRiskCode5Description() {
        return returnRiskCode5Description;
    }

    /**
     * Define el valor de la propiedad returnRiskCode5Description.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnRiskCode5Description(String value) {
        this.returnRiskCode5Description = value;
    }

    /**
     * Obtiene el valor de la propiedad returnRiskCode6.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnRiskCode6() {
        return returnRiskCode6;
    }

    /**
     * Define el valor de la propiedad returnRiskCode6.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnRiskCode6(String value) {
        this.returnRiskCode6 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnRiskCode6Description.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnRiskCode6Description() {
        return returnRiskCode6Description;
    }

    /**
     * Define el valor de la propiedad returnRiskCode6Description.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnRiskCode6Description(String value) {
        this.returnRiskCode6Description = value;
    }

    /**
     * Obtiene el valor de la propiedad returnRiskCode7.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnRiskCode7() {
        return returnRiskCode7;
    }

    /**
     * Define el valor de la propiedad returnRiskCode7.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnRiskCode7(String value) {
        this.returnRiskCode7 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnRiskCode7Description.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnRiskCode7Description() {
        return returnRiskCode7Description;
    }

    /**
     * Define el valor de la propiedad returnRiskCode7Description.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnRiskCode7Description(String value) {
        this.returnRiskCode7Description = value;
    }

    /**
     * Obtiene el valor de la propiedad returnRiskCode8.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnRiskCode8() {
        return returnRiskCode8;
    }

    /**
     * Define el valor de la propiedad returnRiskCode8.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnRiskCode8(String value) {
        this.returnRiskCode8 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnRiskCode8Description.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnRiskCode8Description() {
        return returnRiskCode8Description;
    }

    /**
     * Define el valor de la propiedad returnRiskCode8Description.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnRiskCode8Description(String value) {
        this.returnRiskCode8Description = value;
    }

    /**
     * Obtiene el valor de la propiedad returnRiskCode9.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnRiskCode9() {
        return returnRiskCode9;
    }

    /**
     * Define el valor de la propiedad returnRiskCode9.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnRiskCode9(String value) {
        this.returnRiskCode9 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnRiskCode9Description.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnRiskCode9Description() {
        return returnRiskCode9Description;
    }

    /**
     * Define el valor de la propiedad returnRiskCode9Description.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnRiskCode9Description(String value) {
        this.returnRiskCode9Description = value;
    }

}

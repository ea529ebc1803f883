package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceFetchDefaultRisksReplyDTO complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceFetchDefaultRisksReplyDTO", propOrder = {
    "entityType",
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
public class WorkOrderServiceFetchDefaultRisksReplyDTO
    extends AbstractReplyDTO
{

    // The fields are matched to XML elements by name through XmlAccessType.FIELD, so names must
    // match the service schema exactly.
    protected String entityType;
    protected String riskCode1;
    // riskCode10 sorts before riskCode1Description in propOrder, so the order here follows string
    // comparison, not the number.
    protected String riskCode10;
    protected String riskCode10Description;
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
    protected String riskCode9Description;

    /**
     * Obtiene el valor de la propiedad entityType.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getEntityType() {
        // This returns null whenever the reply omitted entityType.
        return entityType;
    }

    /**
     * Define el valor de la propiedad entityType.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setEntityType(String value) {
        this.entityType = value;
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
        // This returns null when slot 1 was not in the reply. Callers must check it before use.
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
        // Slot 10 may be filled even when lower slots are null, since nothing here enforces
        // contiguous slots.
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
     * Obtiene el valor de la propiedad riskCode10Description.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRiskCode10Description() {
        return riskCode10Description;
    }

    /**
     * Define el valor de la propiedad riskCode10Description.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRiskCode10Description(String value) {
        this.riskCode10Description = value;
    }

    /**
     * Obtiene el valor de la propiedad riskCode1Description.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRiskCode1Description() {
        return riskCode1Description;
    }

    /**
     * Define el valor de la propiedad riskCode1Description.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRiskCode1Description(String value) {
        this.riskCode1Description = value;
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
     * Obtiene el valor de la propiedad riskCode2Description.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRiskCode2Description() {
        return riskCode2Description;
    }

    /**
     * Define el valor de la propiedad riskCode2Description.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRiskCode2Description(String value) {
        this.riskCode2Description = value;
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
     * Obtiene el valor de la propiedad riskCode3Description.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRiskCode3Description() {
        return riskCode3Description;
    }

    /**
     * Define el valor de la propiedad riskCode3Description.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRiskCode3Description(String value) {
        this.riskCode3Description = value;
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
     * Obtiene el valor de la propiedad riskCode4Description.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRiskCode4Description() {
        return riskCode4Description;
    }

    /**
     * Define el valor de la propiedad riskCode4Description.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRiskCode4Description(String value) {
        this.riskCode4Description = value;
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
     * Obtiene el valor de la propiedad riskCode5Description.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRiskCode5Description() {
        return riskCode5Description;
    }

    /**
     * Define el valor de la propiedad riskCode5Description.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRiskCode5Description(String value) {
        this.riskCode5Description = value;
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
     * Obtiene el valor de la propiedad riskCode6Description.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRiskCode6Description() {
        return riskCode6Description;
    }

    /**
     * Define el valor de la propiedad riskCode6Description.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRiskCode6Description(String value) {
        this.riskCode6Description = value;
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
     * Obtiene el valor de la propiedad riskCode7Description.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRiskCode7Description() {
        return riskCode7Description;
    }

    /**
     * Define el valor de la propiedad riskCode7Description.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRiskCode7Description(String value) {
        this.riskCode7Description = value;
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
     * Obtiene el valor de la propiedad riskCode8Description.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRiskCode8Description() {
        return riskCode8Description;
    }

    /**
     * Define el valor de la propiedad riskCode8Description.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRiskCode8Description(String value) {
        this.riskCode8Description = value;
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

    /**
     * Obtiene el valor de la propiedad riskCode9Description.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRiskCode9Description() {
        return riskCode9Description;
    }

    /**
     * Define el valor de la propiedad riskCode9Description.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRiskCode9Description(String value) {
        this.riskCode9Description = value;
    }

}

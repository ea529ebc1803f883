package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceChangeAccountRequiredAttributesDTO complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceChangeAccountRequiredAttributesDTO", propOrder = {
    "returnAccountCode",
    "returnAccountCodeDescription",
    "returnDistrictCode",
    "returnReallocationIndWo",
    "returnWorkOrder",
    "returnWorkOrderAutoRealloc"
})
public class WorkOrderServiceChangeAccountRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // Every return flag is a String, not a boolean, so the value is sent exactly as set and no
    // conversion or default is applied here.
    protected String returnAccountCode;
    // Fields are bound by JAXB field access in the order fixed by propOrder; the XML element
    // sequence follows that list, not the declaration order.
    protected String returnAccountCodeDescription;
    // Renaming any of these fields changes its XML element name and must be matched in propOrder,
    // or the JAXB context will reject the class.
    protected String returnDistrictCode;
    protected String returnReallocationIndWo;
    // Unlike the request, this field is a String rather than a WorkOrderDTO, so it marshals as a
    // simple text element.
    protected String returnWorkOrder;
    // A null field is left out of the marshalled XML entirely rather than sent as an empty
    // element.
    protected String returnWorkOrderAutoRealloc;

    /**
     * Obtiene el valor de la propiedad returnAccountCode.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnAccountCode() {
        return returnAccountCode;
    }

    /**
     * Define el valor de la propiedad returnAccountCode.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnAccountCode(String value) {
        this.returnAccountCode = value;
    }

    /**
     * Obtiene el valor de la propiedad returnAccountCodeDescription.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnAccountCodeDescription() {
        return returnAccountCodeDescription;
    }

    /**
     * Define el valor de la propiedad returnAccountCodeDescription.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnAccountCodeDescription(String value) {
        this.returnAccountCodeDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad returnDistrictCode.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnDistrictCode() {
        return returnDistrictCode;
    }

    /**
     * Define el valor de la propiedad returnDistrictCode.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnDistrictCode(String value) {
        this.returnDistrictCode = value;
    }

    /**
     * Obtiene el valor de la propiedad returnReallocationIndWo.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnReallocationIndWo() {
        return returnReallocationIndWo;
    }

    /**
     * Define el valor de la propiedad returnReallocationIndWo.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnReallocationIndWo(String value) {
        this.returnReallocationIndWo = value;
    }

    /**
     * Obtiene el valor de la propiedad returnWorkOrder.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnWorkOrder() {
        return returnWorkOrder;
    }

    /**
     * Define el valor de la propiedad returnWorkOrder.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnWorkOrder(String value) {
        this.returnWorkOrder = value;
    }

    /**
     * Obtiene el valor de la propiedad returnWorkOrderAutoRealloc.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnWorkOrderAutoRealloc() {
        return returnWorkOrderAutoRealloc;
    }

    /**
     * Define el valor de la propiedad returnWorkOrderAutoRealloc.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnWorkOrderAutoRealloc(String value) {
        this.returnWorkOrderAutoRealloc = value;
    }

}

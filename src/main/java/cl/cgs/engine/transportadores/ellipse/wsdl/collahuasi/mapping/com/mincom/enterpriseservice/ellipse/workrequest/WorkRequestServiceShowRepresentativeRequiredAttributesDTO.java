package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB reads and writes the fields directly, not the getters and setters, so a field's name is its
 * element name. propOrder fixes the order of the child elements on the wire and must list every
 * mapped field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceShowRepresentativeRequiredAttributesDTO", propOrder = {
    "returnRepresentative",
    "returnRepresentativeActualCount",
    "returnRequestId"
})
public class WorkRequestServiceShowRepresentativeRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // All three flags are kept as strings and sent exactly as set. A null field is left out of the
    // XML instead of being written as an empty element.
    protected String returnRepresentative;
    protected String returnRepresentativeActualCount;
    protected String returnRequestId;

    /**
     * Obtém o valor da propriedade returnRepresentative.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRepresentative() {
        return returnRepresentative;
    }

    /**
     * Define o valor da propriedade returnRepresentative.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRepresentative(String value) {
        this.returnRepresentative = value;
    }

    /**
     * Obtém o valor da propriedade returnRepresentativeActualCount.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRepresentativeActualCount() {
        return returnRepresentativeActualCount;
    }

    /**
     * Define o valor da propriedade returnRepresentativeActualCount.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRepresentativeActualCount(String value) {
        this.returnRepresentativeActualCount = value;
    }

    /**
     * Obtém o valor da propriedade returnRequestId.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRequestId() {
        return returnRequestId;
    }

    /**
     * Define o valor da propriedade returnRequestId.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRequestId(String value) {
        this.returnRequestId = value;
    }

}

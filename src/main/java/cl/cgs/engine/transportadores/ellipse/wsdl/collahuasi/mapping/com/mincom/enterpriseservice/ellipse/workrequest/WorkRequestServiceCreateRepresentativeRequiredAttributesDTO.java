package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkRequestServiceCreateRepresentativeRequiredAttributesDTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceCreateRepresentativeRequiredAttributesDTO", propOrder = {
    "returnRepresentative",
    "returnRepresentativeActualCount"
})
public class WorkRequestServiceCreateRepresentativeRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // Both fields are strings passed through unchanged, with no conversion or checks.
    protected String returnRepresentative;
    // Kept as a String like its reply counterpart; this class does not parse it.
    protected String returnRepresentativeActualCount;

    /**
     * Obtiene el valor de la propiedad returnRepresentative.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRepresentative() {
        // Returns null when the element was absent.
        return returnRepresentative;
    }

    /**
     * Define el valor de la propiedad returnRepresentative.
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
     * Obtiene el valor de la propiedad returnRepresentativeActualCount.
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
     * Define el valor de la propiedad returnRepresentativeActualCount.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRepresentativeActualCount(String value) {
        this.returnRepresentativeActualCount = value;
    }

}

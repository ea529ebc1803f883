package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Each flag corresponds by name to a field of WorkRequestServiceRetrieveRepresentativeReplyDTO.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceRetrieveRepresentativeRequiredAttributesDTO", propOrder = {
    "returnRepresentative",
    "returnRepresentativeActualCount",
    "returnRepresentativeRestart"
})
public class WorkRequestServiceRetrieveRepresentativeRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // This flag is a String even though the matching reply field is an ArrayOfRepresentativeDTO.
    protected String returnRepresentative;
    protected String returnRepresentativeActualCount;
    protected String returnRepresentativeRestart;

    /**
     * Obtiene el valor de la propiedad returnRepresentative.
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

    /**
     * Obtiene el valor de la propiedad returnRepresentativeRestart.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRepresentativeRestart() {
        return returnRepresentativeRestart;
    }

    /**
     * Define el valor de la propiedad returnRepresentativeRestart.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRepresentativeRestart(String value) {
        this.returnRepresentativeRestart = value;
    }

}

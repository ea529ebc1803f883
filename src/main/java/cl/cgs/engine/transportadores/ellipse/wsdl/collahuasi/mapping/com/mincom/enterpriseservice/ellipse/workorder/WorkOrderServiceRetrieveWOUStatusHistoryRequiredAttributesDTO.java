package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * required attribute
 *
 * Classe Java de WorkOrderServiceRetrieveWOUStatusHistoryRequiredAttributesDTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceRetrieveWOUStatusHistoryRequiredAttributesDTO", propOrder = {
    "returnWOUSHActualCount",
    "returnWOUSHRestart",
    "returnWOUserStatHist"
})
public class WorkOrderServiceRetrieveWOUStatusHistoryRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // These flag names echo the reply fields WOUSHActualCount, WOUSHRestart and WOUserStatHist.
    // They carry no annotation, so the element names are the field names as written, including the
    // mixed case.
    protected String returnWOUSHActualCount;
    protected String returnWOUSHRestart;
    protected String returnWOUserStatHist;

    /**
     * Obtiene el valor de la propiedad returnWOUSHActualCount.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWOUSHActualCount() {
        // Returns null when the flag was never set or was absent from the XML.
        return returnWOUSHActualCount;
    }

    /**
     * Define el valor de la propiedad returnWOUSHActualCount.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWOUSHActualCount(String value) {
        this.returnWOUSHActualCount = value;
    }

    /**
     * Obtiene el valor de la propiedad returnWOUSHRestart.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWOUSHRestart() {
        return returnWOUSHRestart;
    }

    /**
     * Define el valor de la propiedad returnWOUSHRestart.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWOUSHRestart(String value) {
        this.returnWOUSHRestart = value;
    }

    /**
     * Obtiene el valor de la propiedad returnWOUserStatHist.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWOUserStatHist() {
        return returnWOUserStatHist;
    }

    /**
     * Define el valor de la propiedad returnWOUserStatHist.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWOUserStatHist(String value) {
        // Stores the string as given, without checking whether it is a valid flag value.
        this.returnWOUserStatHist = value;
    }

}

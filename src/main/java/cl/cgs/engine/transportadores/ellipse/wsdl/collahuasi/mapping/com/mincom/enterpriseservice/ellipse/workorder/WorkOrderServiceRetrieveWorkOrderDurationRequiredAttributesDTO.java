package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * required attribute
 *
 * Classe Java de WorkOrderServiceRetrieveWorkOrderDurationRequiredAttributesDTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceRetrieveWorkOrderDurationRequiredAttributesDTO", propOrder = {
    "returnDurations",
    "returnDurationsActualCount",
    "returnDurationsRestart"
})
public class WorkOrderServiceRetrieveWorkOrderDurationRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // Each flag field is named after the reply field it relates to, prefixed with return. The
    // names are used as XML element names exactly as written.
    protected String returnDurations;
    protected String returnDurationsActualCount;
    protected String returnDurationsRestart;

    /**
     * Obtiene el valor de la propiedad returnDurations.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnDurations() {
        // Returns null if the flag was never set.
        return returnDurations;
    }

    /**
     * Define el valor de la propiedad returnDurations.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnDurations(String value) {
        this.returnDurations = value;
    }

    /**
     * Obtiene el valor de la propiedad returnDurationsActualCount.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnDurationsActualCount() {
        return returnDurationsActualCount;
    }

    /**
     * Define el valor de la propiedad returnDurationsActualCount.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnDurationsActualCount(String value) {
        this.returnDurationsActualCount = value;
    }

    /**
     * Obtiene el valor de la propiedad returnDurationsRestart.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnDurationsRestart() {
        return returnDurationsRestart;
    }

    /**
     * Define el valor de la propiedad returnDurationsRestart.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnDurationsRestart(String value) {
        // No validation is done; the string is stored as passed.
        this.returnDurationsRestart = value;
    }

}

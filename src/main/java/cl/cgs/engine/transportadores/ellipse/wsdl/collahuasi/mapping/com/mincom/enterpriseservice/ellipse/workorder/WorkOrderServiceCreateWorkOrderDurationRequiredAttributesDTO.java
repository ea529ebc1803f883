package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceCreateWorkOrderDurationRequiredAttributesDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceCreateWorkOrderDurationRequiredAttributesDTO", propOrder = {
    "returnActualDurationsHrs",
    "returnDurations",
    "returnDurationsActualCount"
})
public class WorkOrderServiceCreateWorkOrderDurationRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // These flags correspond by name to the three properties of the duration reply DTO. Each is a
    // free-form String with no check on its content.
    protected String returnActualDurationsHrs;
    protected String returnDurations;
    // This is the last entry in propOrder. A new flag must be added to both the field list and
    // propOrder.
    protected String returnDurationsActualCount;

    /**
     * Obtiene el valor de la propiedad returnActualDurationsHrs.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnActualDurationsHrs() {
        return returnActualDurationsHrs;
    }

    /**
     * Define el valor de la propiedad returnActualDurationsHrs.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnActualDurationsHrs(String value) {
        this.returnActualDurationsHrs = value;
    }

    /**
     * Obtiene el valor de la propiedad returnDurations.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnDurations() {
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

}

package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceModifyWorkOrderDurationRequiredAttributesDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceModifyWorkOrderDurationRequiredAttributesDTO", propOrder = {
        "returnActualDurationsHrs",
        "returnDurations",
        "returnDurationsActualCount"
})
public class WorkOrderServiceModifyWorkOrderDurationRequiredAttributesDTO
        extends AbstractRequiredAttributesDTO
{

    // Each flag is a String named after the reply field with a "return" prefix. For example,
    // returnDurations pairs with the durations field in the reply DTO.
    protected String returnActualDurationsHrs;
    // The flag is a String rather than a boolean, so its accepted values are whatever text the
    // service interprets.
    protected String returnDurations;
    protected String returnDurationsActualCount;

    /**
     * Obtiene el valor de la propiedad returnActualDurationsHrs.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getReturnActualDurationsHrs() {
        // The value is null unless it is set, and a null flag is left out of the XML.
        return returnActualDurationsHrs;
    }

    /**
     * Define el valor de la propiedad returnActualDurationsHrs.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setReturnActualDurationsHrs(String value) {
        this.returnActualDurationsHrs = value;
    }

    /**
     * Obtiene el valor de la propiedad returnDurations.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getReturnDurations() {
        return returnDurations;
    }

    /**
     * Define el valor de la propiedad returnDurations.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setReturnDurations(String value) {
        this.returnDurations = value;
    }

    /**
     * Obtiene el valor de la propiedad returnDurationsActualCount.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getReturnDurationsActualCount() {
        return returnDurationsActualCount;
    }

    /**
     * Define el valor de la propiedad returnDurationsActualCount.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setReturnDurationsActualCount(String value) {
        this.returnDurationsActualCount = value;
    }

}

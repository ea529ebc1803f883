package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceDeleteWorkOrderDurationRequiredAttributesDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceDeleteWorkOrderDurationRequiredAttributesDTO", propOrder = {
    "returnActualDurationsHrs",
    "returnDurations",
    "returnDurationsActualCount"
})
public class WorkOrderServiceDeleteWorkOrderDurationRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // Each flag here matches one field of WorkOrderServiceDeleteWorkOrderDurationReplyDTO,
    // prefixed with "return", and propOrder keeps them in the same sequence as that reply.
    protected String returnActualDurationsHrs;
    // This flag is a String while its reply counterpart is an ArrayOfDurationsDTO, since the flag
    // only marks whether that field should be returned.
    protected String returnDurations;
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

package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.ArrayOfDurationsDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceDeleteWorkOrderDurationReplyDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceDeleteWorkOrderDurationReplyDTO", propOrder = {
    "actualDurationsHrs",
    "durations",
    "durationsActualCount"
})
public class WorkOrderServiceDeleteWorkOrderDurationReplyDTO
    extends AbstractReplyDTO
{

    // Both the hour total and the count are strings, so nothing here parses them or checks that
    // they are numeric. Summing or comparing them requires the caller to convert them first.
    protected String actualDurationsHrs;
    protected ArrayOfDurationsDTO durations;
    // This count sits beside the durations list, but nothing in this class keeps the two
    // consistent.
    protected String durationsActualCount;

    /**
     * Obtiene el valor de la propiedad actualDurationsHrs.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActualDurationsHrs() {
        return actualDurationsHrs;
    }

    /**
     * Define el valor de la propiedad actualDurationsHrs.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActualDurationsHrs(String value) {
        this.actualDurationsHrs = value;
    }

    /**
     * Obtiene el valor de la propiedad durations.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfDurationsDTO }
     *     
     */
    public ArrayOfDurationsDTO getDurations() {
        return durations;
    }

    /**
     * Define el valor de la propiedad durations.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfDurationsDTO }
     *     
     */
    public void setDurations(ArrayOfDurationsDTO value) {
        this.durations = value;
    }

    /**
     * Obtiene el valor de la propiedad durationsActualCount.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDurationsActualCount() {
        return durationsActualCount;
    }

    /**
     * Define el valor de la propiedad durationsActualCount.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDurationsActualCount(String value) {
        this.durationsActualCount = value;
    }

}

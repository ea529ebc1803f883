package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.ArrayOfDurationsDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceCreateWorkOrderDurationReplyDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceCreateWorkOrderDurationReplyDTO", propOrder = {
    "actualDurationsHrs",
    "durations",
    "durationsActualCount"
})
public class WorkOrderServiceCreateWorkOrderDurationReplyDTO
    extends AbstractReplyDTO
{

    // The hours value is carried as text and not converted to a number. Parsing and handling null
    // or malformed values fall to the caller.
    protected String actualDurationsHrs;
    // This count arrives separately from the durations wrapper. This class does not check that
    // durationsActualCount matches the number of entries in durations.
    protected ArrayOfDurationsDTO durations;
    // The count is also a String, so a value such as an empty string passes through as is.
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

package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.ArrayOfDurationsDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceRetrieveWorkOrderDurationReplyDTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceRetrieveWorkOrderDurationReplyDTO", propOrder = {
    "durations",
    "durationsActualCount",
    "durationsRestart"
})
public class WorkOrderServiceRetrieveWorkOrderDurationReplyDTO
    extends AbstractReplyDTO
{

    // The field order here differs from the request class. durations comes first in propOrder, and
    // that order is the one used on the wire.
    protected ArrayOfDurationsDTO durations;
    // Like the other counts, this is held as a String and may be null.
    protected String durationsActualCount;
    protected String durationsRestart;

    /**
     * Obtiene el valor de la propiedad durations.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfDurationsDTO }
     *     
     */
    public ArrayOfDurationsDTO getDurations() {
        // Returns null when no durations element was present in the reply.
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

    /**
     * Obtiene el valor de la propiedad durationsRestart.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDurationsRestart() {
        return durationsRestart;
    }

    /**
     * Define el valor de la propiedad durationsRestart.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDurationsRestart(String value) {
        this.durationsRestart = value;
    }

}

package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.ArrayOfDurationsDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceModifyWorkOrderDurationReplyDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceModifyWorkOrderDurationReplyDTO", propOrder = {
        "actualDurationsHrs",
        "durations",
        "durationsActualCount"
})
public class WorkOrderServiceModifyWorkOrderDurationReplyDTO
        extends AbstractReplyDTO
{

    // The count and hours are carried as Strings as received, so any numeric parsing happens in
    // the caller and must handle null or non-numeric text.
    protected String actualDurationsHrs;
    // ArrayOfDurationsDTO is the same type the request sends in its durations field, so request
    // and reply share one shape for the list.
    protected ArrayOfDurationsDTO durations;
    // This count arrives separately from durations and is not derived from it. Nothing here keeps
    // the two consistent with each other.
    protected String durationsActualCount;

    /**
     * Obtiene el valor de la propiedad actualDurationsHrs.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getActualDurationsHrs() {
        return actualDurationsHrs;
    }

    /**
     * Define el valor de la propiedad actualDurationsHrs.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setActualDurationsHrs(String value) {
        this.actualDurationsHrs = value;
    }

    /**
     * Obtiene el valor de la propiedad durations.
     *
     * @return possible object is
     * {@link ArrayOfDurationsDTO }
     *
     */
    public ArrayOfDurationsDTO getDurations() {
        return durations;
    }

    /**
     * Define el valor de la propiedad durations.
     *
     * @param value allowed object is
     *              {@link ArrayOfDurationsDTO }
     *
     */
    public void setDurations(ArrayOfDurationsDTO value) {
        this.durations = value;
    }

    /**
     * Obtiene el valor de la propiedad durationsActualCount.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getDurationsActualCount() {
        return durationsActualCount;
    }

    /**
     * Define el valor de la propiedad durationsActualCount.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setDurationsActualCount(String value) {
        this.durationsActualCount = value;
    }

}

package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java de WorkOrderServiceRecordWorkProgressReplyDTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceRecordWorkProgressReplyDTO", propOrder = {
    "pcComplete",
    "unitOfWork",
    "unitOfWorkDescription",
    "unitsComplete",
    "unitsRequired"
})
public class WorkOrderServiceRecordWorkProgressReplyDTO
    extends AbstractReplyDTO
{

    // Percent and unit figures are Strings, so no numeric range or format is enforced here; a
    // value such as "50" passes through without parsing.
    protected String pcComplete;
    protected String unitOfWork;
    protected String unitOfWorkDescription;
    // No check ties unitsComplete to unitsRequired; a completed count larger than the required one
    // is stored unchanged.
    protected String unitsComplete;
    protected String unitsRequired;

    /**
     * Obtiene el valor de la propiedad pcComplete.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPcComplete() {
        // Plain accessor; every property here defaults to null until set or unmarshalled.
        return pcComplete;
    }

    /**
     * Define el valor de la propiedad pcComplete.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPcComplete(String value) {
        this.pcComplete = value;
    }

    /**
     * Obtiene el valor de la propiedad unitOfWork.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUnitOfWork() {
        return unitOfWork;
    }

    /**
     * Define el valor de la propiedad unitOfWork.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUnitOfWork(String value) {
        this.unitOfWork = value;
    }

    /**
     * Obtiene el valor de la propiedad unitOfWorkDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUnitOfWorkDescription() {
        return unitOfWorkDescription;
    }

    /**
     * Define el valor de la propiedad unitOfWorkDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUnitOfWorkDescription(String value) {
        this.unitOfWorkDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad unitsComplete.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUnitsComplete() {
        return unitsComplete;
    }

    /**
     * Define el valor de la propiedad unitsComplete.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUnitsComplete(String value) {
        this.unitsComplete = value;
    }

    /**
     * Obtiene el valor de la propiedad unitsRequired.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUnitsRequired() {
        return unitsRequired;
    }

    /**
     * Define el valor de la propiedad unitsRequired.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUnitsRequired(String value) {
        this.unitsRequired = value;
    }

}

package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java de WorkOrderServiceRecordWorkProgressRequiredAttributesDTO
 * complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceRecordWorkProgressRequiredAttributesDTO", propOrder = {
    "returnPcComplete",
    "returnUnitOfWork",
    "returnUnitOfWorkDescription",
    "returnUnitsComplete",
    "returnUnitsRequired"
})
public class WorkOrderServiceRecordWorkProgressRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // Each field is one flag in this DTO, held as a String with no format check; a null field
    // means its element is left out.
    protected String returnPcComplete;
    protected String returnUnitOfWork;
    protected String returnUnitOfWorkDescription;
    protected String returnUnitsComplete;
    // propOrder must list every bound field by its exact name, or JAXB rejects the class when
    // building its context.
    protected String returnUnitsRequired;

    /**
     * Obtiene el valor de la propiedad returnPcComplete.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPcComplete() {
        // Returns whatever was stored or unmarshalled, null included.
        return returnPcComplete;
    }

    /**
     * Define el valor de la propiedad returnPcComplete.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPcComplete(String value) {
        this.returnPcComplete = value;
    }

    /**
     * Obtiene el valor de la propiedad returnUnitOfWork.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnUnitOfWork() {
        return returnUnitOfWork;
    }

    /**
     * Define el valor de la propiedad returnUnitOfWork.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnUnitOfWork(String value) {
        this.returnUnitOfWork = value;
    }

    /**
     * Obtiene el valor de la propiedad returnUnitOfWorkDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnUnitOfWorkDescription() {
        return returnUnitOfWorkDescription;
    }

    /**
     * Define el valor de la propiedad returnUnitOfWorkDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnUnitOfWorkDescription(String value) {
        this.returnUnitOfWorkDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad returnUnitsComplete.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnUnitsComplete() {
        return returnUnitsComplete;
    }

    /**
     * Define el valor de la propiedad returnUnitsComplete.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnUnitsComplete(String value) {
        this.returnUnitsComplete = value;
    }

    /**
     * Obtiene el valor de la propiedad returnUnitsRequired.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnUnitsRequired() {
        return returnUnitsRequired;
    }

    /**
     * Define el valor de la propiedad returnUnitsRequired.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnUnitsRequired(String value) {
        this.returnUnitsRequired = value;
    }

}

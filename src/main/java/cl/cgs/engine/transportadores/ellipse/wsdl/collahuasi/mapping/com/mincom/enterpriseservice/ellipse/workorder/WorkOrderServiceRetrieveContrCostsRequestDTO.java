package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WorkOrderServiceRetrieveContrCostsRequestDTO complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceRetrieveContrCostsRequestDTO", propOrder = {
    "contractorCostsRestart",
    "districtCode",
    "includeTasks",
    "requiredAttributes",
    "workOrder"
})
public class WorkOrderServiceRetrieveContrCostsRequestDTO
    extends AbstractDTO
{

    // On a first call this is left null. For later calls, the value comes from the restart field
    // of the previous reply.
    protected String contractorCostsRestart;
    protected String districtCode;
    // This is a String rather than a boolean, so whatever flag value the service expects has to be
    // supplied verbatim. Null leaves the element out.
    protected String includeTasks;
    // Null omits the requiredAttributes element, and the service's default set of returned
    // attributes then applies.
    protected WorkOrderServiceRetrieveContrCostsRequiredAttributesDTO requiredAttributes;
    // The nested DTO is stored by reference. Mutating it after setting it also changes this
    // request.
    protected WorkOrderDTO workOrder;

    /**
     * Gets the value of the contractorCostsRestart property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getContractorCostsRestart() {
        return contractorCostsRestart;
    }

    /**
     * Sets the value of the contractorCostsRestart property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setContractorCostsRestart(String value) {
        this.contractorCostsRestart = value;
    }

    /**
     * Gets the value of the districtCode property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDistrictCode() {
        return districtCode;
    }

    /**
     * Sets the value of the districtCode property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDistrictCode(String value) {
        this.districtCode = value;
    }

    /**
     * Gets the value of the includeTasks property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getIncludeTasks() {
        return includeTasks;
    }

    /**
     * Sets the value of the includeTasks property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setIncludeTasks(String value) {
        this.includeTasks = value;
    }

    /**
     * Gets the value of the requiredAttributes property.
     *
     * @return
     *     possible object is
     *     {@link WorkOrderServiceRetrieveContrCostsRequiredAttributesDTO }
     *
     */
    public WorkOrderServiceRetrieveContrCostsRequiredAttributesDTO getRequiredAttributes() {
        // It returns the live reference, and null if the attribute set was never set.
        return requiredAttributes;
    }

    /**
     * Sets the value of the requiredAttributes property.
     *
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceRetrieveContrCostsRequiredAttributesDTO }
     *
     */
    public void setRequiredAttributes(WorkOrderServiceRetrieveContrCostsRequiredAttributesDTO value) {
        this.requiredAttributes = value;
    }

    /**
     * Gets the value of the workOrder property.
     *
     * @return
     *     possible object is
     *     {@link WorkOrderDTO }
     *
     */
    public WorkOrderDTO getWorkOrder() {
        return workOrder;
    }

    /**
     * Sets the value of the workOrder property.
     *
     * @param value
     *     allowed object is
     *     {@link WorkOrderDTO }
     *
     */
    public void setWorkOrder(WorkOrderDTO value) {
        this.workOrder = value;
    }

}

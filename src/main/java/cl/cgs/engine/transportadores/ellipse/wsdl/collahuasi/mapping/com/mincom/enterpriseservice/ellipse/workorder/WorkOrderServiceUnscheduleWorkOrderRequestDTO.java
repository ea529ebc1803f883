/*
 * Holds the request for an unschedule work order call: a district code, a required attributes
 * object and a WorkOrderDTO, written in that order as JAXB field-bound elements.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceUnscheduleWorkOrderRequestDTO", propOrder = {
    "districtCode",
    "requiredAttributes",
    "workOrder"
})
public class WorkOrderServiceUnscheduleWorkOrderRequestDTO
    extends AbstractDTO
{

    protected String districtCode;
    // Typed to the unschedule-specific required attributes class, not
    // WorkOrderServiceShowRequiredAttributesDTO. A null value leaves the requiredAttributes
    // element out of the request.
    protected WorkOrderServiceUnscheduleWorkOrderRequiredAttributesDTO requiredAttributes;
    // The setter keeps the caller's WorkOrderDTO reference, so changes made to that object before
    // marshalling appear in the XML that is sent.
    protected WorkOrderDTO workOrder;

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String value) {
        this.districtCode = value;
    }

    public WorkOrderServiceUnscheduleWorkOrderRequiredAttributesDTO getRequiredAttributes() {
        return requiredAttributes;
    }

    public void setRequiredAttributes(WorkOrderServiceUnscheduleWorkOrderRequiredAttributesDTO value) {
        this.requiredAttributes = value;
    }

    public WorkOrderDTO getWorkOrder() {
        return workOrder;
    }

    public void setWorkOrder(WorkOrderDTO value) {
        this.workOrder = value;
    }

}

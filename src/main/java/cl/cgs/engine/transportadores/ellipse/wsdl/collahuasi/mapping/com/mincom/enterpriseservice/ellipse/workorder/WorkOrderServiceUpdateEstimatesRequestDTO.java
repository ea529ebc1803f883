/*
 * Builds the body of the update-estimates request as a JAXB bean that extends AbstractDTO, with
 * its fields bound directly. It carries five calculated flags, a district code and six estimated
 * values, all as Strings. It also nests a WorkOrderServiceUpdateEstimatesRequiredAttributesDTO and
 * a WorkOrderDTO. All of these are written as child elements in propOrder sequence. Callers fill
 * the object through the setters before marshalling. Fields left null are left out of the XML, and
 * nothing checks that any of them is set.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The list is alphabetical by field name and must name all fourteen fields. It decides the element
 * order in the XML, so reordering it changes the output even when no field changes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceUpdateEstimatesRequestDTO", propOrder = {
        "calculatedEquipmentFlag",
        "calculatedLabFlag",
        "calculatedMatFlag",
        "calculatedOtherFlag",
        "calculatedTotalFlag",
        "districtCode",
        "estimatedEquipmentCost",
        "estimatedLabCost",
        "estimatedLabHrs",
        "estimatedMatCost",
        "estimatedOtherCost",
        "estimatedTotalCost",
        "requiredAttributes",
        "workOrder"
})
public class WorkOrderServiceUpdateEstimatesRequestDTO
        extends AbstractDTO
{

    // The flags travel as text. Nothing here limits them to any set of values or checks them
    // against the estimated fields.
    protected String calculatedEquipmentFlag;
    protected String calculatedLabFlag;
    protected String calculatedMatFlag;
    protected String calculatedOtherFlag;
    protected String calculatedTotalFlag;
    // districtCode, requiredAttributes and workOrder are the only fields here with no same-named
    // field in WorkOrderServiceUpdateEstimatesReplyDTO.
    protected String districtCode;
    // Estimates are Strings, so the caller must format numbers as text before setting them. For
    // example, setEstimatedLabCost("1500.50") writes exactly 1500.50, with no rounding or locale
    // handling.
    protected String estimatedEquipmentCost;
    protected String estimatedLabCost;
    protected String estimatedLabHrs;
    protected String estimatedMatCost;
    protected String estimatedOtherCost;
    protected String estimatedTotalCost;
    // This nested object is marshalled as its own element containing its return-prefixed fields.
    // If it is left null, the element is omitted entirely.
    protected WorkOrderServiceUpdateEstimatesRequiredAttributesDTO requiredAttributes;
    // WorkOrderDTO is marshalled under the workOrder element using whatever mapping that class
    // declares. If it is null, no element is written.
    protected WorkOrderDTO workOrder;

    public String getCalculatedEquipmentFlag() {
        return calculatedEquipmentFlag;
    }

    public void setCalculatedEquipmentFlag(String value) {
        this.calculatedEquipmentFlag = value;
    }

    public String getCalculatedLabFlag() {
        return calculatedLabFlag;
    }

    public void setCalculatedLabFlag(String value) {
        this.calculatedLabFlag = value;
    }

    public String getCalculatedMatFlag() {
        return calculatedMatFlag;
    }

    public void setCalculatedMatFlag(String value) {
        this.calculatedMatFlag = value;
    }

    public String getCalculatedOtherFlag() {
        return calculatedOtherFlag;
    }

    public void setCalculatedOtherFlag(String value) {
        this.calculatedOtherFlag = value;
    }

    public String getCalculatedTotalFlag() {
        return calculatedTotalFlag;
    }

    public void setCalculatedTotalFlag(String value) {
        this.calculatedTotalFlag = value;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String value) {
        this.districtCode = value;
    }

    public String getEstimatedEquipmentCost() {
        return estimatedEquipmentCost;
    }

    public void setEstimatedEquipmentCost(String value) {
        this.estimatedEquipmentCost = value;
    }

    public String getEstimatedLabCost() {
        return estimatedLabCost;
    }

    public void setEstimatedLabCost(String value) {
        this.estimatedLabCost = value;
    }

    public String getEstimatedLabHrs() {
        return estimatedLabHrs;
    }

    public void setEstimatedLabHrs(String value) {
        this.estimatedLabHrs = value;
    }

    public String getEstimatedMatCost() {
        return estimatedMatCost;
    }

    public void setEstimatedMatCost(String value) {
        this.estimatedMatCost = value;
    }

    public String getEstimatedOtherCost() {
        return estimatedOtherCost;
    }

    public void setEstimatedOtherCost(String value) {
        this.estimatedOtherCost = value;
    }

    public String getEstimatedTotalCost() {
        return estimatedTotalCost;
    }

    public void setEstimatedTotalCost(String value) {
        this.estimatedTotalCost = value;
    }

    // This accessor, like the others, only returns or stores the reference. The same object can be
    // shared between requests, because nothing here copies it.
    public WorkOrderServiceUpdateEstimatesRequiredAttributesDTO getRequiredAttributes() {
        return requiredAttributes;
    }

    public void setRequiredAttributes(WorkOrderServiceUpdateEstimatesRequiredAttributesDTO value) {
        this.requiredAttributes = value;
    }

    public WorkOrderDTO getWorkOrder() {
        return workOrder;
    }

    public void setWorkOrder(WorkOrderDTO value) {
        this.workOrder = value;
    }

}

/*
 * Describes the XML content of the unschedule-work-order required attributes as a JAXB-bound bean
 * that extends AbstractRequiredAttributesDTO. It has eight String fields, each starting with
 * "return". JAXB reads and writes these fields directly. The getters and setters hand the same
 * values to Java code with no checks or conversion, and no call order is needed.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB read and write the protected fields themselves, so the accessors play no
 * part in the XML. propOrder fixes the order of the child elements as listed. Every bound field
 * must appear in it under its exact field name, or building the JAXB context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceUnscheduleWorkOrderRequiredAttributesDTO", propOrder = {
        "returnDistrictCode",
        "returnDistrictCodeDescription",
        "returnPlanFinDate",
        "returnPlanFinTime",
        "returnPlanStrDate",
        "returnPlanStrTime",
        "returnWorkOrder",
        "returnWorkOrderDesc"
})
public class WorkOrderServiceUnscheduleWorkOrderRequiredAttributesDTO
        extends AbstractRequiredAttributesDTO
{

    // A field left null produces no element when marshalled, because none of these fields is
    // mapped as nillable. A missing element stays null after unmarshalling.
    protected String returnDistrictCode;
    protected String returnDistrictCodeDescription;
    // Dates and times are kept as separate plain Strings. Nothing here parses or checks their
    // format, so whatever text is set is exactly what gets written.
    protected String returnPlanFinDate;
    protected String returnPlanFinTime;
    protected String returnPlanStrDate;
    protected String returnPlanStrTime;
    protected String returnWorkOrder;
    protected String returnWorkOrderDesc;

    public String getReturnDistrictCode() {
        return returnDistrictCode;
    }

    public void setReturnDistrictCode(String value) {
        this.returnDistrictCode = value;
    }

    public String getReturnDistrictCodeDescription() {
        return returnDistrictCodeDescription;
    }

    public void setReturnDistrictCodeDescription(String value) {
        this.returnDistrictCodeDescription = value;
    }

    public String getReturnPlanFinDate() {
        return returnPlanFinDate;
    }

    public void setReturnPlanFinDate(String value) {
        this.returnPlanFinDate = value;
    }

    public String getReturnPlanFinTime() {
        return returnPlanFinTime;
    }

    public void setReturnPlanFinTime(String value) {
        this.returnPlanFinTime = value;
    }

    public String getReturnPlanStrDate() {
        return returnPlanStrDate;
    }

    public void setReturnPlanStrDate(String value) {
        this.returnPlanStrDate = value;
    }

    public String getReturnPlanStrTime() {
        return returnPlanStrTime;
    }

    public void setReturnPlanStrTime(String value) {
        this.returnPlanStrTime = value;
    }

    public String getReturnWorkOrder() {
        return returnWorkOrder;
    }

    public void setReturnWorkOrder(String value) {
        this.returnWorkOrder = value;
    }

    public String getReturnWorkOrderDesc() {
        return returnWorkOrderDesc;
    }

    public void setReturnWorkOrderDesc(String value) {
        this.returnWorkOrderDesc = value;
    }

}

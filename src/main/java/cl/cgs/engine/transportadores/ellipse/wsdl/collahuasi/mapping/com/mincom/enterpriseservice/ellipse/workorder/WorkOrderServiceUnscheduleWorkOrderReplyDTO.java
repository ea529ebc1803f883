/*
 * Carries the result of one unschedule work order call as eight JAXB-bound fields: a district code
 * with its description, planned finish and start dates and times kept as raw strings, a nested
 * WorkOrderDTO, and a work order description. JAXB reads and writes the fields directly, so the
 * getters and setters serve only Java callers.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceUnscheduleWorkOrderReplyDTO", propOrder = {
    "districtCode",
    "districtCodeDescription",
    "planFinDate",
    "planFinTime",
    "planStrDate",
    "planStrTime",
    "workOrder",
    "workOrderDesc"
})
public class WorkOrderServiceUnscheduleWorkOrderReplyDTO
    extends AbstractReplyDTO
{

    protected String districtCode;
    protected String districtCodeDescription;
    // Dates and times stay as unparsed strings, so no format is checked here. In propOrder the
    // finish fields come before the start fields because planF sorts before planS, giving the XML
    // order planFinDate, planFinTime, planStrDate, planStrTime.
    protected String planFinDate;
    protected String planFinTime;
    protected String planStrDate;
    protected String planStrTime;
    // Marshalled as a nested workOrder element using WorkOrderDTO's own mapping, and omitted when
    // null.
    protected WorkOrderDTO workOrder;
    protected String workOrderDesc;

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String value) {
        this.districtCode = value;
    }

    public String getDistrictCodeDescription() {
        return districtCodeDescription;
    }

    public void setDistrictCodeDescription(String value) {
        this.districtCodeDescription = value;
    }

    public String getPlanFinDate() {
        return planFinDate;
    }

    public void setPlanFinDate(String value) {
        this.planFinDate = value;
    }

    public String getPlanFinTime() {
        return planFinTime;
    }

    public void setPlanFinTime(String value) {
        this.planFinTime = value;
    }

    public String getPlanStrDate() {
        return planStrDate;
    }

    public void setPlanStrDate(String value) {
        this.planStrDate = value;
    }

    public String getPlanStrTime() {
        return planStrTime;
    }

    public void setPlanStrTime(String value) {
        this.planStrTime = value;
    }

    public WorkOrderDTO getWorkOrder() {
        return workOrder;
    }

    public void setWorkOrder(WorkOrderDTO value) {
        this.workOrder = value;
    }

    public String getWorkOrderDesc() {
        return workOrderDesc;
    }

    public void setWorkOrderDesc(String value) {
        this.workOrderDesc = value;
    }

}

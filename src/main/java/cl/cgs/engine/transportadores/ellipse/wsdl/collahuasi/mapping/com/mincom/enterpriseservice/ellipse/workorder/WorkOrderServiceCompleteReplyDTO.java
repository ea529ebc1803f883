package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceCompleteReplyDTO complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceCompleteReplyDTO", propOrder = {
    "closedDate",
    "closedTime",
    "completedBy",
    "completedByDescription",
    "completedCode",
    "completedCodeDescription",
    "districtCode",
    "districtCodeDescription",
    "failurePart",
    "jobCode1",
    "jobCode10",
    "jobCode2",
    "jobCode3",
    "jobCode4",
    "jobCode5",
    "jobCode6",
    "jobCode7",
    "jobCode8",
    "jobCode9",
    "jobCodeDescription1",
    "jobCodeDescription10",
    "jobCodeDescription2",
    "jobCodeDescription3",
    "jobCodeDescription4",
    "jobCodeDescription5",
    "jobCodeDescription6",
    "jobCodeDescription7",
    "jobCodeDescription8",
    "jobCodeDescription9",
    "jobW0CommentExists",
    "jobW1CommentExists",
    "jobW2CommentExists",
    "jobW3CommentExists",
    "jobW4CommentExists",
    "jobW5CommentExists",
    "jobW6CommentExists",
    "jobW7CommentExists",
    "jobW8CommentExists",
    "jobW9CommentExists",
    "l1FailurePart",
    "l1Mnemonic",
    "l1PartNo",
    "lastModDate",
    "lastModTime",
    "lastModUser",
    "noTasksCompl",
    "outServDate",
    "outServTime",
    "protectLevel",
    "workOrder",
    "workOrderStatusM",
    "workOrderStatusMDescription"
})
public class WorkOrderServiceCompleteReplyDTO
    extends AbstractReplyDTO
{

    // All date and time values are kept as raw Strings, so no parsing or format checking happens
    // on unmarshal and callers must interpret the text themselves.
    protected String closedDate;
    protected String closedTime;
    protected String completedBy;
    protected String completedByDescription;
    protected String completedCode;
    protected String completedCodeDescription;
    protected String districtCode;
    protected String districtCodeDescription;
    protected String failurePart;
    // The job code fields are separate numbered fields, not a list; propOrder sorts them as text,
    // so jobCode10 follows jobCode1 and comes before jobCode2 in the XML.
    protected String jobCode1;
    protected String jobCode10;
    protected String jobCode2;
    protected String jobCode3;
    protected String jobCode4;
    protected String jobCode5;
    protected String jobCode6;
    protected String jobCode7;
    protected String jobCode8;
    protected String jobCode9;
    // The description fields follow the same text ordering as the codes, with jobCodeDescription10
    // placed right after jobCodeDescription1.
    protected String jobCodeDescription1;
    protected String jobCodeDescription10;
    protected String jobCodeDescription2;
    protected String jobCodeDescription3;
    protected String jobCodeDescription4;
    protected String jobCodeDescription5;
    protected String jobCodeDescription6;
    protected String jobCodeDescription7;
    protected String jobCodeDescription8;
    protected String jobCodeDescription9;
    // These comment flags are numbered 0 to 9 while the job codes run 1 to 10, so the indices of
    // the two groups do not line up one to one.
    protected String jobW0CommentExists;
    protected String jobW1CommentExists;
    protected String jobW2CommentExists;
    protected String jobW3CommentExists;
    protected String jobW4CommentExists;
    protected String jobW5CommentExists;
    protected String jobW6CommentExists;
    protected String jobW7CommentExists;
    protected String jobW8CommentExists;
    protected String jobW9CommentExists;
    protected String l1FailurePart;
    protected String l1Mnemonic;
    protected String l1PartNo;
    protected String lastModDate;
    protected String lastModTime;
    protected String lastModUser;
    // This count is held as a String, so any numeric use needs explicit parsing, and an absent
    // element arrives as null, not zero.
    protected String noTasksCompl;
    protected String outServDate;
    protected String outServTime;
    // Every field here must appear in propOrder under exactly the same name, or building the JAXB
    // context fails.
    protected String protectLevel;
    // This is the only nested complex element in the reply; every other field is a simple text
    // element.
    protected WorkOrderDTO workOrder;
    protected String workOrderStatusM;
    protected String workOrderStatusMDescription;

    /**
     * Obtiene el valor de la propiedad closedDate.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getClosedDate() {
        // Getters return null for any element that was missing from the reply, since no field has
        // a default value.
        return closedDate;
    }

    /**
     * Define el valor de la propiedad closedDate.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setClosedDate(String value) {
        this.closedDate = value;
    }

    /**
     * Obtiene el valor de la propiedad closedTime.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getClosedTime() {
        return closedTime;
    }

    /**
     * Define el valor de la propiedad closedTime.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setClosedTime(String value) {
        this.closedTime = value;
    }

    /**
     * Obtiene el valor de la propiedad completedBy.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCompletedBy() {
        return completedBy;
    }

    /**
     * Define el valor de la propiedad completedBy.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCompletedBy(String value) {
        this.completedBy = value;
    }

    /**
     * Obtiene el valor de la propiedad completedByDescription.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCompletedByDescription() {
        return completedByDescription;
    }

    /**
     * Define el valor de la propiedad completedByDescription.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCompletedByDescription(String value) {
        this.completedByDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad completedCode.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCompletedCode() {
        return completedCode;
    }

    /**
     * Define el valor de la propiedad completedCode.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCompletedCode(String value) {
        this.completedCode = value;
    }

    /**
     * Obtiene el valor de la propiedad completedCodeDescription.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCompletedCodeDescription() {
        return completedCodeDescription;
    }

    /**
     * Define el valor de la propiedad completedCodeDescription.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCompletedCodeDescription(String value) {
        this.completedCodeDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad districtCode.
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
     * Define el valor de la propiedad districtCode.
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
     * Obtiene el valor de la propiedad districtCodeDescription.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDistrictCodeDescription() {
        return districtCodeDescription;
    }

    /**
     * Define el valor de la propiedad districtCodeDescription.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDistrictCodeDescription(String value) {
        this.districtCodeDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad failurePart.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getFailurePart() {
        return failurePart;
    }

    /**
     * Define el valor de la propiedad failurePart.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setFailurePart(String value) {
        this.failurePart = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode1.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getJobCode1() {
        // The numbered accessors are independent of each other; setting one job code never touches
        // its matching description or comment flag.
        return jobCode1;
    }

    /**
     * Define el valor de la propiedad jobCode1.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJobCode1(String value) {
        this.jobCode1 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode10.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getJobCode10() {
        return jobCode10;
    }

    /**
     * Define el valor de la propiedad jobCode10.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJobCode10(String value) {
        this.jobCode10 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode2.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getJobCode2() {
        return jobCode2;
    }

    /**
     * Define el valor de la propiedad jobCode2.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJobCode2(String value) {
        this.jobCode2 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode3.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getJobCode3() {
        return jobCode3;
    }

    /**
     * Define el valor de la propiedad jobCode3.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJobCode3(String value) {
        this.jobCode3 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode4.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getJobCode4() {
        return jobCode4;
    }

    /**
     * Define el valor de la propiedad jobCode4.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJobCode4(String value) {
        this.jobCode4 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode5.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getJobCode5() {
        return jobCode5;
    }

    /**
     * Define el valor de la propiedad jobCode5.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJobCode5(String value) {
        this.jobCode5 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode6.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getJobCode6() {
        return jobCode6;
    }

    /**
     * Define el valor de la propiedad jobCode6.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJobCode6(String value) {
        this.jobCode6 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode7.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getJobCode7() {
        return jobCode7;
    }

    /**
     * Define el valor de la propiedad jobCode7.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJobCode7(String value) {
        this.jobCode7 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode8.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getJobCode8() {
        return jobCode8;
    }

    /**
     * Define el valor de la propiedad jobCode8.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJobCode8(String value) {
        this.jobCode8 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode9.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getJobCode9() {
        return jobCode9;
    }

    /**
     * Define el valor de la propiedad jobCode9.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJobCode9(String value) {
        this.jobCode9 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCodeDescription1.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getJobCodeDescription1() {
        return jobCodeDescription1;
    }

    /**
     * Define el valor de la propiedad jobCodeDescription1.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJobCodeDescription1(String value) {
        this.jobCodeDescription1 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCodeDescription10.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getJobCodeDescription10() {
        return jobCodeDescription10;
    }

    /**
     * Define el valor de la propiedad jobCodeDescription10.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJobCodeDescription10(String value) {
        this.jobCodeDescription10 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCodeDescription2.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getJobCodeDescription2() {
        return jobCodeDescription2;
    }

    /**
     * Define el valor de la propiedad jobCodeDescription2.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJobCodeDescription2(String value) {
        this.jobCodeDescription2 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCodeDescription3.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getJobCodeDescription3() {
        return jobCodeDescription3;
    }

    /**
     * Define el valor de la propiedad jobCodeDescription3.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJobCodeDescription3(String value) {
        this.jobCodeDescription3 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCodeDescription4.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getJobCodeDescription4() {
        return jobCodeDescription4;
    }

    /**
     * Define el valor de la propiedad jobCodeDescription4.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJobCodeDescription4(String value) {
        this.jobCodeDescription4 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCodeDescription5.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getJobCodeDescription5() {
        return jobCodeDescription5;
    }

    /**
     * Define el valor de la propiedad jobCodeDescription5.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJobCodeDescription5(String value) {
        this.jobCodeDescription5 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCodeDescription6.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getJobCodeDescription6() {
        return jobCodeDescription6;
    }

    /**
     * Define el valor de la propiedad jobCodeDescription6.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJobCodeDescription6(String value) {
        this.jobCodeDescription6 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCodeDescription7.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getJobCodeDescription7() {
        return jobCodeDescription7;
    }

    /**
     * Define el valor de la propiedad jobCodeDescription7.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJobCodeDescription7(String value) {
        this.jobCodeDescription7 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCodeDescription8.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getJobCodeDescription8() {
        return jobCodeDescription8;
    }

    /**
     * Define el valor de la propiedad jobCodeDescription8.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJobCodeDescription8(String value) {
        this.jobCodeDescription8 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCodeDescription9.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getJobCodeDescription9() {
        return jobCodeDescription9;
    }

    /**
     * Define el valor de la propiedad jobCodeDescription9.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJobCodeDescription9(String value) {
        this.jobCodeDescription9 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW0CommentExists.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getJobW0CommentExists() {
        return jobW0CommentExists;
    }

    /**
     * Define el valor de la propiedad jobW0CommentExists.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJobW0CommentExists(String value) {
        this.jobW0CommentExists = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW1CommentExists.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getJobW1CommentExists() {
        return jobW1CommentExists;
    }

    /**
     * Define el valor de la propiedad jobW1CommentExists.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJobW1CommentExists(String value) {
        this.jobW1CommentExists = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW2CommentExists.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getJobW2CommentExists() {
        return jobW2CommentExists;
    }

    /**
     * Define el valor de la propiedad jobW2CommentExists.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJobW2CommentExists(String value) {
        this.jobW2CommentExists = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW3CommentExists.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getJobW3CommentExists() {
        return jobW3CommentExists;
    }

    /**
     * Define el valor de la propiedad jobW3CommentExists.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJobW3CommentExists(String value) {
        this.jobW3CommentExists = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW4CommentExists.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getJobW4CommentExists() {
        return jobW4CommentExists;
    }

    /**
     * Define el valor de la propiedad jobW4CommentExists.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJobW4CommentExists(String value) {
        this.jobW4CommentExists = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW5CommentExists.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getJobW5CommentExists() {
        return jobW5CommentExists;
    }

    /**
     * Define el valor de la propiedad jobW5CommentExists.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJobW5CommentExists(String value) {
        this.jobW5CommentExists = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW6CommentExists.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getJobW6CommentExists() {
        return jobW6CommentExists;
    }

    /**
     * Define el valor de la propiedad jobW6CommentExists.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJobW6CommentExists(String value) {
        this.jobW6CommentExists = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW7CommentExists.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getJobW7CommentExists() {
        return jobW7CommentExists;
    }

    /**
     * Define el valor de la propiedad jobW7CommentExists.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJobW7CommentExists(String value) {
        this.jobW7CommentExists = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW8CommentExists.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getJobW8CommentExists() {
        return jobW8CommentExists;
    }

    /**
     * Define el valor de la propiedad jobW8CommentExists.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJobW8CommentExists(String value) {
        this.jobW8CommentExists = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW9CommentExists.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getJobW9CommentExists() {
        return jobW9CommentExists;
    }

    /**
     * Define el valor de la propiedad jobW9CommentExists.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJobW9CommentExists(String value) {
        this.jobW9CommentExists = value;
    }

    /**
     * Obtiene el valor de la propiedad l1FailurePart.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getL1FailurePart() {
        return l1FailurePart;
    }

    /**
     * Define el valor de la propiedad l1FailurePart.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setL1FailurePart(String value) {
        this.l1FailurePart = value;
    }

    /**
     * Obtiene el valor de la propiedad l1Mnemonic.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getL1Mnemonic() {
        return l1Mnemonic;
    }

    /**
     * Define el valor de la propiedad l1Mnemonic.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setL1Mnemonic(String value) {
        this.l1Mnemonic = value;
    }

    /**
     * Obtiene el valor de la propiedad l1PartNo.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getL1PartNo() {
        return l1PartNo;
    }

    /**
     * Define el valor de la propiedad l1PartNo.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setL1PartNo(String value) {
        this.l1PartNo = value;
    }

    /**
     * Obtiene el valor de la propiedad lastModDate.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getLastModDate() {
        return lastModDate;
    }

    /**
     * Define el valor de la propiedad lastModDate.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setLastModDate(String value) {
        this.lastModDate = value;
    }

    /**
     * Obtiene el valor de la propiedad lastModTime.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getLastModTime() {
        return lastModTime;
    }

    /**
     * Define el valor de la propiedad lastModTime.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setLastModTime(String value) {
        this.lastModTime = value;
    }

    /**
     * Obtiene el valor de la propiedad lastModUser.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getLastModUser() {
        return lastModUser;
    }

    /**
     * Define el valor de la propiedad lastModUser.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setLastModUser(String value) {
        this.lastModUser = value;
    }

    /**
     * Obtiene el valor de la propiedad noTasksCompl.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getNoTasksCompl() {
        return noTasksCompl;
    }

    /**
     * Define el valor de la propiedad noTasksCompl.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setNoTasksCompl(String value) {
        this.noTasksCompl = value;
    }

    /**
     * Obtiene el valor de la propiedad outServDate.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOutServDate() {
        return outServDate;
    }

    /**
     * Define el valor de la propiedad outServDate.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOutServDate(String value) {
        this.outServDate = value;
    }

    /**
     * Obtiene el valor de la propiedad outServTime.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOutServTime() {
        return outServTime;
    }

    /**
     * Define el valor de la propiedad outServTime.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOutServTime(String value) {
        this.outServTime = value;
    }

    /**
     * Obtiene el valor de la propiedad protectLevel.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getProtectLevel() {
        return protectLevel;
    }

    /**
     * Define el valor de la propiedad protectLevel.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setProtectLevel(String value) {
        this.protectLevel = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrder.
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
     * Define el valor de la propiedad workOrder.
     *
     * @param value
     *     allowed object is
     *     {@link WorkOrderDTO }
     *
     */
    public void setWorkOrder(WorkOrderDTO value) {
        this.workOrder = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrderStatusM.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getWorkOrderStatusM() {
        return workOrderStatusM;
    }

    /**
     * Define el valor de la propiedad workOrderStatusM.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setWorkOrderStatusM(String value) {
        this.workOrderStatusM = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrderStatusMDescription.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getWorkOrderStatusMDescription() {
        return workOrderStatusMDescription;
    }

    /**
     * Define el valor de la propiedad workOrderStatusMDescription.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setWorkOrderStatusMDescription(String value) {
        this.workOrderStatusMDescription = value;
    }

}

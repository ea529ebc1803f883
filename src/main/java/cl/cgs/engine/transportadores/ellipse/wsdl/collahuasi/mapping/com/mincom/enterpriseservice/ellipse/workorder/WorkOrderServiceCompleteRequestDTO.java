package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, JAXB reads and writes the fields directly, so the getters and setters below
 * are never called during marshalling or unmarshalling. Logic added to an accessor will not run
 * when XML is read or written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceCompleteRequestDTO", propOrder = {
    "closedDate",
    "closedTime",
    "completedBy",
    "completedCode",
    "crteInsitu",
    "districtCode",
    "earnCode",
    "failurePart",
    "hoursCompleted",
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
    "jobW0Answer1",
    "jobW0Answer2",
    "jobW0Answer3",
    "jobW0Answer4",
    "jobW0Answer5",
    "jobW1Answer1",
    "jobW1Answer2",
    "jobW1Answer3",
    "jobW1Answer4",
    "jobW1Answer5",
    "jobW2Answer1",
    "jobW2Answer2",
    "jobW2Answer3",
    "jobW2Answer4",
    "jobW2Answer5",
    "jobW3Answer1",
    "jobW3Answer2",
    "jobW3Answer3",
    "jobW3Answer4",
    "jobW3Answer5",
    "jobW4Answer1",
    "jobW4Answer2",
    "jobW4Answer3",
    "jobW4Answer4",
    "jobW4Answer5",
    "jobW5Answer1",
    "jobW5Answer2",
    "jobW5Answer3",
    "jobW5Answer4",
    "jobW5Answer5",
    "jobW6Answer1",
    "jobW6Answer2",
    "jobW6Answer3",
    "jobW6Answer4",
    "jobW6Answer5",
    "jobW7Answer1",
    "jobW7Answer2",
    "jobW7Answer3",
    "jobW7Answer4",
    "jobW7Answer5",
    "jobW8Answer1",
    "jobW8Answer2",
    "jobW8Answer3",
    "jobW8Answer4",
    "jobW8Answer5",
    "jobW9Answer1",
    "jobW9Answer2",
    "jobW9Answer3",
    "jobW9Answer4",
    "jobW9Answer5",
    "l1FailurePart",
    "l1Mnemonic",
    "l1PartNo",
    "outServDate",
    "outServTime",
    "requiredAttributes",
    "workOrder"
})
public class WorkOrderServiceCompleteRequestDTO
    extends AbstractDTO
{

    // All scalar values here are kept as Strings, including dates, times and hours. No parsing,
    // format check or range check happens in this class, so whatever text is set is sent as it
    // stands.
    protected String closedDate;
    protected String closedTime;
    protected String completedBy;
    protected String completedCode;
    protected String crteInsitu;
    protected String districtCode;
    protected String earnCode;
    protected String failurePart;
    // hoursCompleted is text, not a number. Arithmetic on it needs an explicit parse by the
    // caller, and the caller must handle text that does not parse.
    protected String hoursCompleted;
    // The job codes form a numbered set from 1 to 10. Their field order follows the same string
    // ordering as propOrder, so jobCode10 sits between jobCode1 and jobCode2.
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
    // The answer fields form a grid of ten groups, W0 to W9, with five answers each, which gives
    // 50 fields. Each one is independent, and any of them may be left null and so be left out of
    // the XML.
    protected String jobW0Answer1;
    protected String jobW0Answer2;
    protected String jobW0Answer3;
    protected String jobW0Answer4;
    protected String jobW0Answer5;
    protected String jobW1Answer1;
    protected String jobW1Answer2;
    protected String jobW1Answer3;
    protected String jobW1Answer4;
    protected String jobW1Answer5;
    protected String jobW2Answer1;
    protected String jobW2Answer2;
    protected String jobW2Answer3;
    protected String jobW2Answer4;
    protected String jobW2Answer5;
    protected String jobW3Answer1;
    protected String jobW3Answer2;
    protected String jobW3Answer3;
    protected String jobW3Answer4;
    protected String jobW3Answer5;
    protected String jobW4Answer1;
    protected String jobW4Answer2;
    protected String jobW4Answer3;
    protected String jobW4Answer4;
    protected String jobW4Answer5;
    protected String jobW5Answer1;
    protected String jobW5Answer2;
    protected String jobW5Answer3;
    protected String jobW5Answer4;
    protected String jobW5Answer5;
    protected String jobW6Answer1;
    protected String jobW6Answer2;
    protected String jobW6Answer3;
    protected String jobW6Answer4;
    protected String jobW6Answer5;
    protected String jobW7Answer1;
    protected String jobW7Answer2;
    protected String jobW7Answer3;
    protected String jobW7Answer4;
    protected String jobW7Answer5;
    protected String jobW8Answer1;
    protected String jobW8Answer2;
    protected String jobW8Answer3;
    protected String jobW8Answer4;
    protected String jobW8Answer5;
    protected String jobW9Answer1;
    protected String jobW9Answer2;
    protected String jobW9Answer3;
    protected String jobW9Answer4;
    protected String jobW9Answer5;
    // These three l1 fields are listed after the jobW9 answers because propOrder is sorted by
    // string. Their position there, not their meaning, fixes where they appear in the output.
    protected String l1FailurePart;
    protected String l1Mnemonic;
    protected String l1PartNo;
    // outServDate and outServTime are stored separately and as text, in the same way as closedDate
    // and closedTime. Nothing in this class combines the two parts or checks that they agree.
    protected String outServDate;
    protected String outServTime;
    // requiredAttributes is a nested bound object, not a String. When it is null its element is
    // left out entirely. When it is set, its own field mapping controls what is written inside it.
    protected WorkOrderServiceCompleteRequiredAttributesDTO requiredAttributes;
    // workOrder is the last element in propOrder and is also a nested bound object. The instance
    // passed to the setter is stored as given, so later changes made through that reference show
    // up in this request.
    protected WorkOrderDTO workOrder;

    /**
     * Obtiene el valor de la propiedad closedDate.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getClosedDate() {
        // Returns the stored text exactly as set or unmarshalled, and may be null.
        return closedDate;
    }

    /**
     * Define el valor de la propiedad closedDate.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setClosedDate(String value) {
        // Stores the reference with no trimming or validation. Passing null clears the value, and
        // the element is then left out of the XML.
        this.closedDate = value;
    }

    /**
     * Obtiene el valor de la propiedad closedTime.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getClosedTime() {
        return closedTime;
    }

    /**
     * Define el valor de la propiedad closedTime.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setClosedTime(String value) {
        this.closedTime = value;
    }

    /**
     * Obtiene el valor de la propiedad completedBy.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getCompletedBy() {
        return completedBy;
    }

    /**
     * Define el valor de la propiedad completedBy.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setCompletedBy(String value) {
        this.completedBy = value;
    }

    /**
     * Obtiene el valor de la propiedad completedCode.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getCompletedCode() {
        return completedCode;
    }

    /**
     * Define el valor de la propiedad completedCode.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setCompletedCode(String value) {
        this.completedCode = value;
    }

    /**
     * Obtiene el valor de la propiedad crteInsitu.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getCrteInsitu() {
        return crteInsitu;
    }

    /**
     * Define el valor de la propiedad crteInsitu.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setCrteInsitu(String value) {
        this.crteInsitu = value;
    }

    /**
     * Obtiene el valor de la propiedad districtCode.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getDistrictCode() {
        return districtCode;
    }

    /**
     * Define el valor de la propiedad districtCode.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setDistrictCode(String value) {
        this.districtCode = value;
    }

    /**
     * Obtiene el valor de la propiedad earnCode.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getEarnCode() {
        return earnCode;
    }

    /**
     * Define el valor de la propiedad earnCode.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setEarnCode(String value) {
        this.earnCode = value;
    }

    /**
     * Obtiene el valor de la propiedad failurePart.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getFailurePart() {
        return failurePart;
    }

    /**
     * Define el valor de la propiedad failurePart.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setFailurePart(String value) {
        this.failurePart = value;
    }

    /**
     * Obtiene el valor de la propiedad hoursCompleted.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getHoursCompleted() {
        // The value is a String, so a caller that needs a number must parse it and handle text
        // that does not parse.
        return hoursCompleted;
    }

    /**
     * Define el valor de la propiedad hoursCompleted.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setHoursCompleted(String value) {
        // Accepts any text. No check here confirms that the value is numeric before it is sent.
        this.hoursCompleted = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode1.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobCode1() {
        return jobCode1;
    }

    /**
     * Define el valor de la propiedad jobCode1.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobCode1(String value) {
        this.jobCode1 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode10.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobCode10() {
        return jobCode10;
    }

    /**
     * Define el valor de la propiedad jobCode10.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobCode10(String value) {
        this.jobCode10 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode2.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobCode2() {
        return jobCode2;
    }

    /**
     * Define el valor de la propiedad jobCode2.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobCode2(String value) {
        this.jobCode2 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode3.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobCode3() {
        return jobCode3;
    }

    /**
     * Define el valor de la propiedad jobCode3.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobCode3(String value) {
        this.jobCode3 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode4.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobCode4() {
        return jobCode4;
    }

    /**
     * Define el valor de la propiedad jobCode4.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobCode4(String value) {
        this.jobCode4 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode5.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobCode5() {
        return jobCode5;
    }

    /**
     * Define el valor de la propiedad jobCode5.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobCode5(String value) {
        this.jobCode5 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode6.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobCode6() {
        return jobCode6;
    }

    /**
     * Define el valor de la propiedad jobCode6.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobCode6(String value) {
        this.jobCode6 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode7.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobCode7() {
        return jobCode7;
    }

    /**
     * Define el valor de la propiedad jobCode7.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobCode7(String value) {
        this.jobCode7 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode8.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobCode8() {
        return jobCode8;
    }

    /**
     * Define el valor de la propiedad jobCode8.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobCode8(String value) {
        this.jobCode8 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode9.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobCode9() {
        return jobCode9;
    }

    /**
     * Define el valor de la propiedad jobCode9.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobCode9(String value) {
        this.jobCode9 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW0Answer1.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW0Answer1() {
        return jobW0Answer1;
    }

    /**
     * Define el valor de la propiedad jobW0Answer1.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW0Answer1(String value) {
        this.jobW0Answer1 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW0Answer2.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW0Answer2() {
        return jobW0Answer2;
    }

    /**
     * Define el valor de la propiedad jobW0Answer2.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW0Answer2(String value) {
        this.jobW0Answer2 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW0Answer3.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW0Answer3() {
        return jobW0Answer3;
    }

    /**
     * Define el valor de la propiedad jobW0Answer3.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW0Answer3(String value) {
        this.jobW0Answer3 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW0Answer4.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW0Answer4() {
        return jobW0Answer4;
    }

    /**
     * Define el valor de la propiedad jobW0Answer4.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW0Answer4(String value) {
        this.jobW0Answer4 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW0Answer5.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW0Answer5() {
        return jobW0Answer5;
    }

    /**
     * Define el valor de la propiedad jobW0Answer5.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW0Answer5(String value) {
        this.jobW0Answer5 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW1Answer1.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW1Answer1() {
        return jobW1Answer1;
    }

    /**
     * Define el valor de la propiedad jobW1Answer1.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW1Answer1(String value) {
        this.jobW1Answer1 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW1Answer2.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW1Answer2() {
        return jobW1Answer2;
    }

    /**
     * Define el valor de la propiedad jobW1Answer2.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW1Answer2(String value) {
        this.jobW1Answer2 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW1Answer3.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW1Answer3() {
        return jobW1Answer3;
    }

    /**
     * Define el valor de la propiedad jobW1Answer3.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW1Answer3(String value) {
        this.jobW1Answer3 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW1Answer4.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW1Answer4() {
        return jobW1Answer4;
    }

    /**
     * Define el valor de la propiedad jobW1Answer4.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW1Answer4(String value) {
        this.jobW1Answer4 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW1Answer5.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW1Answer5() {
        return jobW1Answer5;
    }

    /**
     * Define el valor de la propiedad jobW1Answer5.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW1Answer5(String value) {
        this.jobW1Answer5 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW2Answer1.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW2Answer1() {
        return jobW2Answer1;
    }

    /**
     * Define el valor de la propiedad jobW2Answer1.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW2Answer1(String value) {
        this.jobW2Answer1 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW2Answer2.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW2Answer2() {
        return jobW2Answer2;
    }

    /**
     * Define el valor de la propiedad jobW2Answer2.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW2Answer2(String value) {
        this.jobW2Answer2 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW2Answer3.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW2Answer3() {
        return jobW2Answer3;
    }

    /**
     * Define el valor de la propiedad jobW2Answer3.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW2Answer3(String value) {
        this.jobW2Answer3 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW2Answer4.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW2Answer4() {
        return jobW2Answer4;
    }

    /**
     * Define el valor de la propiedad jobW2Answer4.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW2Answer4(String value) {
        this.jobW2Answer4 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW2Answer5.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW2Answer5() {
        return jobW2Answer5;
    }

    /**
     * Define el valor de la propiedad jobW2Answer5.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW2Answer5(String value) {
        this.jobW2Answer5 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW3Answer1.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW3Answer1() {
        return jobW3Answer1;
    }

    /**
     * Define el valor de la propiedad jobW3Answer1.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW3Answer1(String value) {
        this.jobW3Answer1 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW3Answer2.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW3Answer2() {
        return jobW3Answer2;
    }

    /**
     * Define el valor de la propiedad jobW3Answer2.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW3Answer2(String value) {
        this.jobW3Answer2 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW3Answer3.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW3Answer3() {
        return jobW3Answer3;
    }

    /**
     * Define el valor de la propiedad jobW3Answer3.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW3Answer3(String value) {
        this.jobW3Answer3 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW3Answer4.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW3Answer4() {
        return jobW3Answer4;
    }

    /**
     * Define el valor de la propiedad jobW3Answer4.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW3Answer4(String value) {
        this.jobW3Answer4 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW3Answer5.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW3Answer5() {
        return jobW3Answer5;
    }

    /**
     * Define el valor de la propiedad jobW3Answer5.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW3Answer5(String value) {
        this.jobW3Answer5 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW4Answer1.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW4Answer1() {
        return jobW4Answer1;
    }

    /**
     * Define el valor de la propiedad jobW4Answer1.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW4Answer1(String value) {
        this.jobW4Answer1 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW4Answer2.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW4Answer2() {
        return jobW4Answer2;
    }

    /**
     * Define el valor de la propiedad jobW4Answer2.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW4Answer2(String value) {
        this.jobW4Answer2 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW4Answer3.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW4Answer3() {
        return jobW4Answer3;
    }

    /**
     * Define el valor de la propiedad jobW4Answer3.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW4Answer3(String value) {
        this.jobW4Answer3 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW4Answer4.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW4Answer4() {
        return jobW4Answer4;
    }

    /**
     * Define el valor de la propiedad jobW4Answer4.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW4Answer4(String value) {
        this.jobW4Answer4 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW4Answer5.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW4Answer5() {
        return jobW4Answer5;
    }

    /**
     * Define el valor de la propiedad jobW4Answer5.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW4Answer5(String value) {
        this.jobW4Answer5 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW5Answer1.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW5Answer1() {
        return jobW5Answer1;
    }

    /**
     * Define el valor de la propiedad jobW5Answer1.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW5Answer1(String value) {
        this.jobW5Answer1 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW5Answer2.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW5Answer2() {
        return jobW5Answer2;
    }

    /**
     * Define el valor de la propiedad jobW5Answer2.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW5Answer2(String value) {
        this.jobW5Answer2 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW5Answer3.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW5Answer3() {
        return jobW5Answer3;
    }

    /**
     * Define el valor de la propiedad jobW5Answer3.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW5Answer3(String value) {
        this.jobW5Answer3 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW5Answer4.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW5Answer4() {
        return jobW5Answer4;
    }

    /**
     * Define el valor de la propiedad jobW5Answer4.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW5Answer4(String value) {
        this.jobW5Answer4 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW5Answer5.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW5Answer5() {
        return jobW5Answer5;
    }

    /**
     * Define el valor de la propiedad jobW5Answer5.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW5Answer5(String value) {
        this.jobW5Answer5 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW6Answer1.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW6Answer1() {
        return jobW6Answer1;
    }

    /**
     * Define el valor de la propiedad jobW6Answer1.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW6Answer1(String value) {
        this.jobW6Answer1 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW6Answer2.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW6Answer2() {
        return jobW6Answer2;
    }

    /**
     * Define el valor de la propiedad jobW6Answer2.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW6Answer2(String value) {
        this.jobW6Answer2 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW6Answer3.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW6Answer3() {
        return jobW6Answer3;
    }

    /**
     * Define el valor de la propiedad jobW6Answer3.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW6Answer3(String value) {
        this.jobW6Answer3 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW6Answer4.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW6Answer4() {
        return jobW6Answer4;
    }

    /**
     * Define el valor de la propiedad jobW6Answer4.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW6Answer4(String value) {
        this.jobW6Answer4 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW6Answer5.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW6Answer5() {
        return jobW6Answer5;
    }

    /**
     * Define el valor de la propiedad jobW6Answer5.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW6Answer5(String value) {
        this.jobW6Answer5 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW7Answer1.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW7Answer1() {
        return jobW7Answer1;
    }

    /**
     * Define el valor de la propiedad jobW7Answer1.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW7Answer1(String value) {
        this.jobW7Answer1 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW7Answer2.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW7Answer2() {
        return jobW7Answer2;
    }

    /**
     * Define el valor de la propiedad jobW7Answer2.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW7Answer2(String value) {
        this.jobW7Answer2 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW7Answer3.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW7Answer3() {
        return jobW7Answer3;
    }

    /**
     * Define el valor de la propiedad jobW7Answer3.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW7Answer3(String value) {
        this.jobW7Answer3 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW7Answer4.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW7Answer4() {
        return jobW7Answer4;
    }

    /**
     * Define el valor de la propiedad jobW7Answer4.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW7Answer4(String value) {
        this.jobW7Answer4 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW7Answer5.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW7Answer5() {
        return jobW7Answer5;
    }

    /**
     * Define el valor de la propiedad jobW7Answer5.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW7Answer5(String value) {
        this.jobW7Answer5 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW8Answer1.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW8Answer1() {
        return jobW8Answer1;
    }

    /**
     * Define el valor de la propiedad jobW8Answer1.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW8Answer1(String value) {
        this.jobW8Answer1 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW8Answer2.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW8Answer2() {
        return jobW8Answer2;
    }

    /**
     * Define el valor de la propiedad jobW8Answer2.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW8Answer2(String value) {
        this.jobW8Answer2 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW8Answer3.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW8Answer3() {
        return jobW8Answer3;
    }

    /**
     * Define el valor de la propiedad jobW8Answer3.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW8Answer3(String value) {
        this.jobW8Answer3 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW8Answer4.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW8Answer4() {
        return jobW8Answer4;
    }

    /**
     * Define el valor de la propiedad jobW8Answer4.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW8Answer4(String value) {
        this.jobW8Answer4 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW8Answer5.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW8Answer5() {
        return jobW8Answer5;
    }

    /**
     * Define el valor de la propiedad jobW8Answer5.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW8Answer5(String value) {
        this.jobW8Answer5 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW9Answer1.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW9Answer1() {
        return jobW9Answer1;
    }

    /**
     * Define el valor de la propiedad jobW9Answer1.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW9Answer1(String value) {
        this.jobW9Answer1 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW9Answer2.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW9Answer2() {
        return jobW9Answer2;
    }

    /**
     * Define el valor de la propiedad jobW9Answer2.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW9Answer2(String value) {
        this.jobW9Answer2 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW9Answer3.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW9Answer3() {
        return jobW9Answer3;
    }

    /**
     * Define el valor de la propiedad jobW9Answer3.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW9Answer3(String value) {
        this.jobW9Answer3 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW9Answer4.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW9Answer4() {
        return jobW9Answer4;
    }

    /**
     * Define el valor de la propiedad jobW9Answer4.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW9Answer4(String value) {
        this.jobW9Answer4 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW9Answer5.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobW9Answer5() {
        return jobW9Answer5;
    }

    /**
     * Define el valor de la propiedad jobW9Answer5.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJobW9Answer5(String value) {
        this.jobW9Answer5 = value;
    }

    /**
     * Obtiene el valor de la propiedad l1FailurePart.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getL1FailurePart() {
        return l1FailurePart;
    }

    /**
     * Define el valor de la propiedad l1FailurePart.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setL1FailurePart(String value) {
        this.l1FailurePart = value;
    }

    /**
     * Obtiene el valor de la propiedad l1Mnemonic.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getL1Mnemonic() {
        return l1Mnemonic;
    }

    /**
     * Define el valor de la propiedad l1Mnemonic.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setL1Mnemonic(String value) {
        this.l1Mnemonic = value;
    }

    /**
     * Obtiene el valor de la propiedad l1PartNo.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getL1PartNo() {
        return l1PartNo;
    }

    /**
     * Define el valor de la propiedad l1PartNo.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setL1PartNo(String value) {
        this.l1PartNo = value;
    }

    /**
     * Obtiene el valor de la propiedad outServDate.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getOutServDate() {
        return outServDate;
    }

    /**
     * Define el valor de la propiedad outServDate.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setOutServDate(String value) {
        this.outServDate = value;
    }

    /**
     * Obtiene el valor de la propiedad outServTime.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getOutServTime() {
        return outServTime;
    }

    /**
     * Define el valor de la propiedad outServTime.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setOutServTime(String value) {
        this.outServTime = value;
    }

    /**
     * Obtiene el valor de la propiedad requiredAttributes.
     *
     * @return possible object is
     * {@link WorkOrderServiceCompleteRequiredAttributesDTO }
     *
     */
    public WorkOrderServiceCompleteRequiredAttributesDTO getRequiredAttributes() {
        // May return null when no required attributes were set or received. Callers must check for
        // null before reading nested values.
        return requiredAttributes;
    }

    /**
     * Define el valor de la propiedad requiredAttributes.
     *
     * @param value allowed object is
     * {@link WorkOrderServiceCompleteRequiredAttributesDTO }
     *
     */
    public void setRequiredAttributes(WorkOrderServiceCompleteRequiredAttributesDTO value) {
        // The object reference is kept as given and is not copied. Changes made to it after this
        // call are reflected when this request is marshalled.
        this.requiredAttributes = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrder.
     *
     * @return possible object is
     * {@link WorkOrderDTO }
     *
     */
    public WorkOrderDTO getWorkOrder() {
        // May return null. The returned object is the same instance held by this request, so
        // changing it changes the request.
        return workOrder;
    }

    /**
     * Define el valor de la propiedad workOrder.
     *
     * @param value allowed object is
     * {@link WorkOrderDTO }
     *
     */
    public void setWorkOrder(WorkOrderDTO value) {
        // Stores the given work order reference without copying it. Passing null leaves the
        // workOrder element out of the XML.
        this.workOrder = value;
    }

}

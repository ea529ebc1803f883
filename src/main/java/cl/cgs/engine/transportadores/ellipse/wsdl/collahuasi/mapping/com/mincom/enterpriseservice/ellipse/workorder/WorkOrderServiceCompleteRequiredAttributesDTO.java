package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceCompleteRequiredAttributesDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceCompleteRequiredAttributesDTO", propOrder = {
    "returnClosedDate",
    "returnClosedTime",
    "returnCompletedBy",
    "returnCompletedByDescription",
    "returnCompletedCode",
    "returnCompletedCodeDescription",
    "returnDistrictCode",
    "returnDistrictCodeDescription",
    "returnFailurePart",
    "returnJobCode1",
    "returnJobCode10",
    "returnJobCode2",
    "returnJobCode3",
    "returnJobCode4",
    "returnJobCode5",
    "returnJobCode6",
    "returnJobCode7",
    "returnJobCode8",
    "returnJobCode9",
    "returnJobCodeDescription1",
    "returnJobCodeDescription10",
    "returnJobCodeDescription2",
    "returnJobCodeDescription3",
    "returnJobCodeDescription4",
    "returnJobCodeDescription5",
    "returnJobCodeDescription6",
    "returnJobCodeDescription7",
    "returnJobCodeDescription8",
    "returnJobCodeDescription9",
    "returnJobW0CommentExists",
    "returnJobW1CommentExists",
    "returnJobW2CommentExists",
    "returnJobW3CommentExists",
    "returnJobW4CommentExists",
    "returnJobW5CommentExists",
    "returnJobW6CommentExists",
    "returnJobW7CommentExists",
    "returnJobW8CommentExists",
    "returnJobW9CommentExists",
    "returnL1FailurePart",
    "returnL1Mnemonic",
    "returnL1PartNo",
    "returnLastModDate",
    "returnLastModTime",
    "returnLastModUser",
    "returnNoTasksCompl",
    "returnOutServDate",
    "returnOutServTime",
    "returnProtectLevel",
    "returnWorkOrder",
    "returnWorkOrderStatusM",
    "returnWorkOrderStatusMDescription"
})
public class WorkOrderServiceCompleteRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // Because the class uses field access, JAXB reads and writes these fields directly and skips
    // the getters and setters. Any check or conversion added to an accessor will not run during
    // marshalling or unmarshalling. Each field name must also appear exactly once in propOrder
    // above, or creating the JAXB context fails.
    protected String returnClosedDate;
    // Date and time arrive as two separate strings and are never parsed or combined here. A caller
    // that needs a single instant must join returnClosedDate and returnClosedTime itself and
    // handle either one being null.
    protected String returnClosedTime;
    // A field whose element is missing from the XML stays null after unmarshalling. Null is
    // therefore the normal "not sent" state for every property in this class, and callers must
    // check for it before use.
    protected String returnCompletedBy;
    protected String returnCompletedByDescription;
    // Code and description are independent strings. Nothing here keeps them consistent, so setting
    // the code does not clear or update returnCompletedCodeDescription.
    protected String returnCompletedCode;
    protected String returnCompletedCodeDescription;
    // Like every property in this class, the district code is held as plain text with no length or
    // format check. Whatever the caller sets is written out unchanged.
    protected String returnDistrictCode;
    protected String returnDistrictCodeDescription;
    protected String returnFailurePart;
    // The job code fields are numbered 1 to 10 but declared in string sort order, 1, 10, 2 ... 9,
    // matching propOrder. Marshalled elements follow propOrder, so reordering them into numeric
    // order in propOrder changes the element order on the wire.
    protected String returnJobCode1;
    // Position 10 sits directly after position 1 here and in propOrder. Keep it there: moving it
    // to the end alters the serialized element sequence.
    protected String returnJobCode10;
    protected String returnJobCode2;
    protected String returnJobCode3;
    protected String returnJobCode4;
    protected String returnJobCode5;
    protected String returnJobCode6;
    protected String returnJobCode7;
    protected String returnJobCode8;
    protected String returnJobCode9;
    // The description fields use the same 1, 10, 2 ... 9 order as the codes. Index n of a
    // description pairs with index n of returnJobCode by name only. No structure links the two, so
    // the pairing must be kept by hand.
    protected String returnJobCodeDescription1;
    // Description 10 follows description 1, mirroring returnJobCode10. Keep both lists in the same
    // sort order so propOrder stays consistent.
    protected String returnJobCodeDescription10;
    protected String returnJobCodeDescription2;
    protected String returnJobCodeDescription3;
    protected String returnJobCodeDescription4;
    protected String returnJobCodeDescription5;
    protected String returnJobCodeDescription6;
    protected String returnJobCodeDescription7;
    protected String returnJobCodeDescription8;
    protected String returnJobCodeDescription9;
    // These ten flags run from W0 to W9, a zero-based numbering, unlike the job code fields that
    // run from 1 to 10. Do not assume index n here matches returnJobCoden. The flags are typed as
    // String, so their content is not restricted to true or false by this class.
    protected String returnJobW0CommentExists;
    protected String returnJobW1CommentExists;
    protected String returnJobW2CommentExists;
    protected String returnJobW3CommentExists;
    protected String returnJobW4CommentExists;
    protected String returnJobW5CommentExists;
    protected String returnJobW6CommentExists;
    protected String returnJobW7CommentExists;
    protected String returnJobW8CommentExists;
    // W9 is the last of the ten zero-based flags, and its place in propOrder comes just before
    // returnL1FailurePart.
    protected String returnJobW9CommentExists;
    // This property is kept distinct from returnFailurePart above. Both are plain strings, and
    // neither one is derived from the other in this class.
    protected String returnL1FailurePart;
    protected String returnL1Mnemonic;
    protected String returnL1PartNo;
    // Like the closed date and time, the last-modification date, time and user are three separate
    // strings with no parsing or validation.
    protected String returnLastModDate;
    protected String returnLastModTime;
    protected String returnLastModUser;
    // Although the name suggests a number, this is a String. An empty or non-numeric value is
    // accepted and passed through unchanged, so any conversion to a number belongs to the caller.
    protected String returnNoTasksCompl;
    // The out-of-service date and time are another separate pair of strings. A null date with a
    // non-null time is not prevented.
    protected String returnOutServDate;
    protected String returnOutServTime;
    protected String returnProtectLevel;
    // This is only a string field in the required-attributes DTO; it does not hold or reference a
    // work order object.
    protected String returnWorkOrder;
    protected String returnWorkOrderStatusM;
    // This is the last entry in propOrder. When adding a property, insert it into propOrder at its
    // sorted position and declare the field to match.
    protected String returnWorkOrderStatusMDescription;

    /**
     * Obtiene el valor de la propiedad returnClosedDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnClosedDate() {
        // The getter returns the stored reference with no copy or default, so it returns null when
        // the element was absent.
        return returnClosedDate;
    }

    /**
     * Define el valor de la propiedad returnClosedDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnClosedDate(String value) {
        // The setter stores the value as given. Null is accepted and clears the property, and a
        // field left null is left out when marshalled.
        this.returnClosedDate = value;
    }

    /**
     * Obtiene el valor de la propiedad returnClosedTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnClosedTime() {
        return returnClosedTime;
    }

    /**
     * Define el valor de la propiedad returnClosedTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnClosedTime(String value) {
        this.returnClosedTime = value;
    }

    /**
     * Obtiene el valor de la propiedad returnCompletedBy.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCompletedBy() {
        return returnCompletedBy;
    }

    /**
     * Define el valor de la propiedad returnCompletedBy.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCompletedBy(String value) {
        this.returnCompletedBy = value;
    }

    /**
     * Obtiene el valor de la propiedad returnCompletedByDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCompletedByDescription() {
        return returnCompletedByDescription;
    }

    /**
     * Define el valor de la propiedad returnCompletedByDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCompletedByDescription(String value) {
        this.returnCompletedByDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad returnCompletedCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCompletedCode() {
        return returnCompletedCode;
    }

    /**
     * Define el valor de la propiedad returnCompletedCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCompletedCode(String value) {
        this.returnCompletedCode = value;
    }

    /**
     * Obtiene el valor de la propiedad returnCompletedCodeDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCompletedCodeDescription() {
        return returnCompletedCodeDescription;
    }

    /**
     * Define el valor de la propiedad returnCompletedCodeDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCompletedCodeDescription(String value) {
        this.returnCompletedCodeDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad returnDistrictCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnDistrictCode() {
        return returnDistrictCode;
    }

    /**
     * Define el valor de la propiedad returnDistrictCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnDistrictCode(String value) {
        this.returnDistrictCode = value;
    }

    /**
     * Obtiene el valor de la propiedad returnDistrictCodeDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnDistrictCodeDescription() {
        return returnDistrictCodeDescription;
    }

    /**
     * Define el valor de la propiedad returnDistrictCodeDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnDistrictCodeDescription(String value) {
        this.returnDistrictCodeDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad returnFailurePart.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnFailurePart() {
        return returnFailurePart;
    }

    /**
     * Define el valor de la propiedad returnFailurePart.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnFailurePart(String value) {
        this.returnFailurePart = value;
    }

    /**
     * Obtiene el valor de la propiedad returnJobCode1.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCode1() {
        return returnJobCode1;
    }

    /**
     * Define el valor de la propiedad returnJobCode1.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCode1(String value) {
        this.returnJobCode1 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnJobCode10.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCode10() {
        return returnJobCode10;
    }

    /**
     * Define el valor de la propiedad returnJobCode10.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCode10(String value) {
        this.returnJobCode10 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnJobCode2.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCode2() {
        return returnJobCode2;
    }

    /**
     * Define el valor de la propiedad returnJobCode2.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCode2(String value) {
        this.returnJobCode2 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnJobCode3.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCode3() {
        return returnJobCode3;
    }

    /**
     * Define el valor de la propiedad returnJobCode3.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCode3(String value) {
        this.returnJobCode3 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnJobCode4.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCode4() {
        return returnJobCode4;
    }

    /**
     * Define el valor de la propiedad returnJobCode4.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCode4(String value) {
        this.returnJobCode4 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnJobCode5.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCode5() {
        return returnJobCode5;
    }

    /**
     * Define el valor de la propiedad returnJobCode5.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCode5(String value) {
        this.returnJobCode5 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnJobCode6.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCode6() {
        return returnJobCode6;
    }

    /**
     * Define el valor de la propiedad returnJobCode6.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCode6(String value) {
        this.returnJobCode6 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnJobCode7.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCode7() {
        return returnJobCode7;
    }

    /**
     * Define el valor de la propiedad returnJobCode7.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCode7(String value) {
        this.returnJobCode7 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnJobCode8.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCode8() {
        return returnJobCode8;
    }

    /**
     * Define el valor de la propiedad returnJobCode8.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCode8(String value) {
        this.returnJobCode8 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnJobCode9.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCode9() {
        return returnJobCode9;
    }

    /**
     * Define el valor de la propiedad returnJobCode9.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCode9(String value) {
        this.returnJobCode9 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnJobCodeDescription1.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCodeDescription1() {
        return returnJobCodeDescription1;
    }

    /**
     * Define el valor de la propiedad returnJobCodeDescription1.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCodeDescription1(String value) {
        this.returnJobCodeDescription1 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnJobCodeDescription10.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCodeDescription10() {
        return returnJobCodeDescription10;
    }

    /**
     * Define el valor de la propiedad returnJobCodeDescription10.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCodeDescription10(String value) {
        this.returnJobCodeDescription10 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnJobCodeDescription2.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCodeDescription2() {
        return returnJobCodeDescription2;
    }

    /**
     * Define el valor de la propiedad returnJobCodeDescription2.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCodeDescription2(String value) {
        this.returnJobCodeDescription2 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnJobCodeDescription3.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCodeDescription3() {
        return returnJobCodeDescription3;
    }

    /**
     * Define el valor de la propiedad returnJobCodeDescription3.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCodeDescription3(String value) {
        this.returnJobCodeDescription3 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnJobCodeDescription4.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCodeDescription4() {
        return returnJobCodeDescription4;
    }

    /**
     * Define el valor de la propiedad returnJobCodeDescription4.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCodeDescription4(String value) {
        this.returnJobCodeDescription4 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnJobCodeDescription5.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCodeDescription5() {
        return returnJobCodeDescription5;
    }

    /**
     * Define el valor de la propiedad returnJobCodeDescription5.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCodeDescription5(String value) {
        this.returnJobCodeDescription5 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnJobCodeDescription6.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCodeDescription6() {
        return returnJobCodeDescription6;
    }

    /**
     * Define el valor de la propiedad returnJobCodeDescription6.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCodeDescription6(String value) {
        this.returnJobCodeDescription6 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnJobCodeDescription7.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCodeDescription7() {
        return returnJobCodeDescription7;
    }

    /**
     * Define el valor de la propiedad returnJobCodeDescription7.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCodeDescription7(String value) {
        this.returnJobCodeDescription7 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnJobCodeDescription8.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCodeDescription8() {
        return returnJobCodeDescription8;
    }

    /**
     * Define el valor de la propiedad returnJobCodeDescription8.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCodeDescription8(String value) {
        this.returnJobCodeDescription8 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnJobCodeDescription9.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCodeDescription9() {
        return returnJobCodeDescription9;
    }

    /**
     * Define el valor de la propiedad returnJobCodeDescription9.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCodeDescription9(String value) {
        this.returnJobCodeDescription9 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnJobW0CommentExists.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW0CommentExists() {
        // Like every accessor in this class, this getter is bypassed by JAXB under field access.
        // It serves only Java callers.
        return returnJobW0CommentExists;
    }

    /**
     * Define el valor de la propiedad returnJobW0CommentExists.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW0CommentExists(String value) {
        this.returnJobW0CommentExists = value;
    }

    /**
     * Obtiene el valor de la propiedad returnJobW1CommentExists.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW1CommentExists() {
        return returnJobW1CommentExists;
    }

    /**
     * Define el valor de la propiedad returnJobW1CommentExists.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW1CommentExists(String value) {
        this.returnJobW1CommentExists = value;
    }

    /**
     * Obtiene el valor de la propiedad returnJobW2CommentExists.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW2CommentExists() {
        return returnJobW2CommentExists;
    }

    /**
     * Define el valor de la propiedad returnJobW2CommentExists.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW2CommentExists(String value) {
        this.returnJobW2CommentExists = value;
    }

    /**
     * Obtiene el valor de la propiedad returnJobW3CommentExists.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW3CommentExists() {
        return returnJobW3CommentExists;
    }

    /**
     * Define el valor de la propiedad returnJobW3CommentExists.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW3CommentExists(String value) {
        this.returnJobW3CommentExists = value;
    }

    /**
     * Obtiene el valor de la propiedad returnJobW4CommentExists.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW4CommentExists() {
        return returnJobW4CommentExists;
    }

    /**
     * Define el valor de la propiedad returnJobW4CommentExists.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW4CommentExists(String value) {
        this.returnJobW4CommentExists = value;
    }

    /**
     * Obtiene el valor de la propiedad returnJobW5CommentExists.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW5CommentExists() {
        return returnJobW5CommentExists;
    }

    /**
     * Define el valor de la propiedad returnJobW5CommentExists.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW5CommentExists(String value) {
        this.returnJobW5CommentExists = value;
    }

    /**
     * Obtiene el valor de la propiedad returnJobW6CommentExists.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW6CommentExists() {
        return returnJobW6CommentExists;
    }

    /**
     * Define el valor de la propiedad returnJobW6CommentExists.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW6CommentExists(String value) {
        this.returnJobW6CommentExists = value;
    }

    /**
     * Obtiene el valor de la propiedad returnJobW7CommentExists.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW7CommentExists() {
        return returnJobW7CommentExists;
    }

    /**
     * Define el valor de la propiedad returnJobW7CommentExists.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW7CommentExists(String value) {
        this.returnJobW7CommentExists = value;
    }

    /**
     * Obtiene el valor de la propiedad returnJobW8CommentExists.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW8CommentExists() {
        return returnJobW8CommentExists;
    }

    /**
     * Define el valor de la propiedad returnJobW8CommentExists.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW8CommentExists(String value) {
        this.returnJobW8CommentExists = value;
    }

    /**
     * Obtiene el valor de la propiedad returnJobW9CommentExists.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW9CommentExists() {
        return returnJobW9CommentExists;
    }

    /**
     * Define el valor de la propiedad returnJobW9CommentExists.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW9CommentExists(String value) {
        this.returnJobW9CommentExists = value;
    }

    /**
     * Obtiene el valor de la propiedad returnL1FailurePart.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnL1FailurePart() {
        return returnL1FailurePart;
    }

    /**
     * Define el valor de la propiedad returnL1FailurePart.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnL1FailurePart(String value) {
        this.returnL1FailurePart = value;
    }

    /**
     * Obtiene el valor de la propiedad returnL1Mnemonic.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnL1Mnemonic() {
        return returnL1Mnemonic;
    }

    /**
     * Define el valor de la propiedad returnL1Mnemonic.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnL1Mnemonic(String value) {
        this.returnL1Mnemonic = value;
    }

    /**
     * Obtiene el valor de la propiedad returnL1PartNo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnL1PartNo() {
        return returnL1PartNo;
    }

    /**
     * Define el valor de la propiedad returnL1PartNo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnL1PartNo(String value) {
        this.returnL1PartNo = value;
    }

    /**
     * Obtiene el valor de la propiedad returnLastModDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnLastModDate() {
        return returnLastModDate;
    }

    /**
     * Define el valor de la propiedad returnLastModDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnLastModDate(String value) {
        this.returnLastModDate = value;
    }

    /**
     * Obtiene el valor de la propiedad returnLastModTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnLastModTime() {
        return returnLastModTime;
    }

    /**
     * Define el valor de la propiedad returnLastModTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnLastModTime(String value) {
        this.returnLastModTime = value;
    }

    /**
     * Obtiene el valor de la propiedad returnLastModUser.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnLastModUser() {
        return returnLastModUser;
    }

    /**
     * Define el valor de la propiedad returnLastModUser.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnLastModUser(String value) {
        this.returnLastModUser = value;
    }

    /**
     * Obtiene el valor de la propiedad returnNoTasksCompl.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnNoTasksCompl() {
        // The value is returned exactly as received, still a String. Callers parse it and must
        // handle a null or non-numeric value.
        return returnNoTasksCompl;
    }

    /**
     * Define el valor de la propiedad returnNoTasksCompl.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnNoTasksCompl(String value) {
        this.returnNoTasksCompl = value;
    }

    /**
     * Obtiene el valor de la propiedad returnOutServDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnOutServDate() {
        return returnOutServDate;
    }

    /**
     * Define el valor de la propiedad returnOutServDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnOutServDate(String value) {
        this.returnOutServDate = value;
    }

    /**
     * Obtiene el valor de la propiedad returnOutServTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnOutServTime() {
        return returnOutServTime;
    }

    /**
     * Define el valor de la propiedad returnOutServTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnOutServTime(String value) {
        this.returnOutServTime = value;
    }

    /**
     * Obtiene el valor de la propiedad returnProtectLevel.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnProtectLevel() {
        return returnProtectLevel;
    }

    /**
     * Define el valor de la propiedad returnProtectLevel.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnProtectLevel(String value) {
        this.returnProtectLevel = value;
    }

    /**
     * Obtiene el valor de la propiedad returnWorkOrder.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWorkOrder() {
        return returnWorkOrder;
    }

    /**
     * Define el valor de la propiedad returnWorkOrder.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWorkOrder(String value) {
        this.returnWorkOrder = value;
    }

    /**
     * Obtiene el valor de la propiedad returnWorkOrderStatusM.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWorkOrderStatusM() {
        return returnWorkOrderStatusM;
    }

    /**
     * Define el valor de la propiedad returnWorkOrderStatusM.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWorkOrderStatusM(String value) {
        this.returnWorkOrderStatusM = value;
    }

    /**
     * Obtiene el valor de la propiedad returnWorkOrderStatusMDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWorkOrderStatusMDescription() {
        return returnWorkOrderStatusMDescription;
    }

    /**
     * Define el valor de la propiedad returnWorkOrderStatusMDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWorkOrderStatusMDescription(String value) {
        this.returnWorkOrderStatusMDescription = value;
    }

}

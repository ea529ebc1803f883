package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.ArrayOfMatchedCanDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WorkOrderServiceMatchReplyDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceMatchReplyDTO", propOrder = {
        "matchedCan",
        "matchedCanActualCount",
        "matchedCanRestart"
})
public class WorkOrderServiceMatchReplyDTO
        extends AbstractReplyDTO
{

    // The matched candidates come as one wrapper object. It can be null when the reply has no
    // matchedCan element.
    protected ArrayOfMatchedCanDTO matchedCan;
    // Kept as text. Callers must parse it themselves before comparing it with the number of
    // entries in matchedCan, and must allow for null or non-numeric input.
    protected String matchedCanActualCount;
    // The request class has a field of the same name. This reply value can be copied into
    // WorkOrderServiceMatchRequestDTO.setMatchedCanRestart unchanged, because both are plain
    // Strings.
    protected String matchedCanRestart;

    /**
     * Gets the value of the matchedCan property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfMatchedCanDTO }
     *     
     */
    public ArrayOfMatchedCanDTO getMatchedCan() {
        // Returns null when the reply held no matchedCan element.
        return matchedCan;
    }

    /**
     * Sets the value of the matchedCan property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfMatchedCanDTO }
     *     
     */
    public void setMatchedCan(ArrayOfMatchedCanDTO value) {
        this.matchedCan = value;
    }

    /**
     * Gets the value of the matchedCanActualCount property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMatchedCanActualCount() {
        // Returns the raw text with no parsing, so it may be null.
        return matchedCanActualCount;
    }

    /**
     * Sets the value of the matchedCanActualCount property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMatchedCanActualCount(String value) {
        this.matchedCanActualCount = value;
    }

    /**
     * Gets the value of the matchedCanRestart property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMatchedCanRestart() {
        return matchedCanRestart;
    }

    /**
     * Sets the value of the matchedCanRestart property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMatchedCanRestart(String value) {
        // The text is stored as given, with no check.
        this.matchedCanRestart = value;
    }

}

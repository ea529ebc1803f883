package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.ArrayOfWOUserStatHistDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceRetrieveWOUStatusHistoryReplyDTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceRetrieveWOUStatusHistoryReplyDTO", propOrder = {
    "woushActualCount",
    "woushRestart",
    "woUserStatHist"
})
public class WorkOrderServiceRetrieveWOUStatusHistoryReplyDTO
    extends AbstractReplyDTO
{

    // The explicit name is required because the Java field is lowercase woushActualCount while the
    // XML element is WOUSHActualCount. Without this annotation JAXB would look for a lowercase
    // element and leave the field null.
    @XmlElement(name = "WOUSHActualCount")
    protected String woushActualCount;
    // This maps to the upper-case WOUSHRestart element. propOrder lists the Java field names, not
    // these element names.
    @XmlElement(name = "WOUSHRestart")
    protected String woushRestart;
    // The element name WOUserStatHist differs from the field woUserStatHist only in case. Removing
    // this annotation would stop the history list from unmarshalling.
    @XmlElement(name = "WOUserStatHist")
    protected ArrayOfWOUserStatHistDTO woUserStatHist;

    /**
     * Obtiene el valor de la propiedad woushActualCount.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWOUSHActualCount() {
        // The count comes back as a String, so any numeric use needs parsing by the caller. The
        // value may be null.
        return woushActualCount;
    }

    /**
     * Define el valor de la propiedad woushActualCount.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWOUSHActualCount(String value) {
        this.woushActualCount = value;
    }

    /**
     * Obtiene el valor de la propiedad woushRestart.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWOUSHRestart() {
        return woushRestart;
    }

    /**
     * Define el valor de la propiedad woushRestart.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWOUSHRestart(String value) {
        this.woushRestart = value;
    }

    /**
     * Obtiene el valor de la propiedad woUserStatHist.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWOUserStatHistDTO }
     *     
     */
    public ArrayOfWOUserStatHistDTO getWOUserStatHist() {
        // Returns null when the reply has no WOUserStatHist element.
        return woUserStatHist;
    }

    /**
     * Define el valor de la propiedad woUserStatHist.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWOUserStatHistDTO }
     *     
     */
    public void setWOUserStatHist(ArrayOfWOUserStatHistDTO value) {
        this.woUserStatHist = value;
    }

}

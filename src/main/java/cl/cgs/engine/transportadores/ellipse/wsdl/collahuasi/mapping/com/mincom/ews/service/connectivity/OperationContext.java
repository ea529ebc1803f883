package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Atributos necesarios para configurar un contexto de ejecución para un EWS.
 * 
 * <p>Java class for OperationContext complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OperationContext", propOrder = {
    "district",
    "eventDisable",
    "maxInstances",
    "position",
    "returnWarnings",
    "runAs",
    "trace",
    "transaction"
})
public class OperationContext {

    // With field access, each field name must match an entry in propOrder, and the order there
    // fixes the element order in the XML. Renaming a field without updating propOrder makes the
    // JAXB context fail to build.
    protected String district;
    // All flag-like and numeric-looking values here are plain Strings. JAXB sends them exactly as
    // set, with no parsing or range check on this side.
    protected String eventDisable;
    // Kept as a String, so a value such as "10" goes out verbatim. A non-numeric text is not
    // rejected here.
    protected String maxInstances;
    protected String position;
    protected String returnWarnings;
    // The only structured child of the context. When it is null, the runAs element is omitted.
    protected RunAs runAs;
    protected String trace;
    protected String transaction;

    /**
     * Gets the value of the district property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDistrict() {
        return district;
    }

    /**
     * Sets the value of the district property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDistrict(String value) {
        this.district = value;
    }

    /**
     * Gets the value of the eventDisable property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEventDisable() {
        return eventDisable;
    }

    /**
     * Sets the value of the eventDisable property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEventDisable(String value) {
        this.eventDisable = value;
    }

    /**
     * Gets the value of the maxInstances property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMaxInstances() {
        return maxInstances;
    }

    /**
     * Sets the value of the maxInstances property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMaxInstances(String value) {
        this.maxInstances = value;
    }

    /**
     * Gets the value of the position property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPosition() {
        return position;
    }

    /**
     * Sets the value of the position property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPosition(String value) {
        this.position = value;
    }

    /**
     * Gets the value of the returnWarnings property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWarnings() {
        return returnWarnings;
    }

    /**
     * Sets the value of the returnWarnings property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWarnings(String value) {
        this.returnWarnings = value;
    }

    /**
     * Gets the value of the runAs property.
     * 
     * @return
     *     possible object is
     *     {@link RunAs }
     *     
     */
    public RunAs getRunAs() {
        return runAs;
    }

    /**
     * Sets the value of the runAs property.
     * 
     * @param value
     *     allowed object is
     *     {@link RunAs }
     *     
     */
    public void setRunAs(RunAs value) {
        this.runAs = value;
    }

    /**
     * Gets the value of the trace property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTrace() {
        return trace;
    }

    /**
     * Sets the value of the trace property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTrace(String value) {
        this.trace = value;
    }

    /**
     * Gets the value of the transaction property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTransaction() {
        return transaction;
    }

    /**
     * Sets the value of the transaction property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTransaction(String value) {
        this.transaction = value;
    }

}

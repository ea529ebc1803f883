package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WorkOrderServiceRetrieveContrCostsRequiredAttributesDTO complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceRetrieveContrCostsRequiredAttributesDTO", propOrder = {
    "returnContractorCosts",
    "returnContractorCostsActualCount",
    "returnContractorCostsRestart"
})
public class WorkOrderServiceRetrieveContrCostsRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // The names mirror the fields of WorkOrderServiceRetrieveContrCostsReplyDTO with a "return"
    // prefix, so a field added to the reply needs a matching entry here.
    protected String returnContractorCosts;
    protected String returnContractorCostsActualCount;
    protected String returnContractorCostsRestart;

    /**
     * Gets the value of the returnContractorCosts property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnContractorCosts() {
        // It returns the raw String flag and null when unset. Nothing here interprets the value.
        return returnContractorCosts;
    }

    /**
     * Sets the value of the returnContractorCosts property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnContractorCosts(String value) {
        // The flag text is sent exactly as given, with no normalisation of case or whitespace.
        this.returnContractorCosts = value;
    }

    /**
     * Gets the value of the returnContractorCostsActualCount property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnContractorCostsActualCount() {
        return returnContractorCostsActualCount;
    }

    /**
     * Sets the value of the returnContractorCostsActualCount property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnContractorCostsActualCount(String value) {
        this.returnContractorCostsActualCount = value;
    }

    /**
     * Gets the value of the returnContractorCostsRestart property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnContractorCostsRestart() {
        return returnContractorCostsRestart;
    }

    /**
     * Sets the value of the returnContractorCostsRestart property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnContractorCostsRestart(String value) {
        this.returnContractorCostsRestart = value;
    }

}

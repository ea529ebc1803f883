package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.ArrayOfContractorCostsDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WorkOrderServiceRetrieveContrCostsReplyDTO complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceRetrieveContrCostsReplyDTO", propOrder = {
    "contractorCosts",
    "contractorCostsActualCount",
    "contractorCostsRestart"
})
public class WorkOrderServiceRetrieveContrCostsReplyDTO
    extends AbstractReplyDTO
{

    // This holds the wrapper type rather than a java.util.List. An absent element leaves it null,
    // so callers must check for null before reading the entries.
    protected ArrayOfContractorCostsDTO contractorCosts;
    // The count is carried as a String, so any arithmetic on it needs an explicit parse that can
    // fail. It is not derived from the size of contractorCosts.
    protected String contractorCostsActualCount;
    // This pairs with contractorCostsRestart on the request DTO. Copying this value into the next
    // request is how a caller would continue the same listing.
    protected String contractorCostsRestart;

    /**
     * Gets the value of the contractorCosts property.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfContractorCostsDTO }
     *
     */
    public ArrayOfContractorCostsDTO getContractorCosts() {
        // It returns the held reference, so changes made through it are seen by this reply.
        return contractorCosts;
    }

    /**
     * Sets the value of the contractorCosts property.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfContractorCostsDTO }
     *
     */
    public void setContractorCosts(ArrayOfContractorCostsDTO value) {
        this.contractorCosts = value;
    }

    /**
     * Gets the value of the contractorCostsActualCount property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getContractorCostsActualCount() {
        return contractorCostsActualCount;
    }

    /**
     * Sets the value of the contractorCostsActualCount property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setContractorCostsActualCount(String value) {
        this.contractorCostsActualCount = value;
    }

    /**
     * Gets the value of the contractorCostsRestart property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getContractorCostsRestart() {
        return contractorCostsRestart;
    }

    /**
     * Sets the value of the contractorCostsRestart property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setContractorCostsRestart(String value) {
        this.contractorCostsRestart = value;
    }

}

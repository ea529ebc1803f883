package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Change-account reply with six elements in propOrder order. The field names are also the element
 * names, so a rename changes the wire format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceChangeAccountReplyDTO", propOrder = {
        "accountCode",
        "accountCodeDescription",
        "districtCode",
        "reallocationIndWo",
        "workOrder",
        "workOrderAutoRealloc"
})
public class WorkOrderServiceChangeAccountReplyDTO
    extends AbstractReplyDTO
{

    // The account code and its description arrive as separate strings, and either one may be null.
    protected String accountCode;
    protected String accountCodeDescription;
    protected String districtCode;
    // A plain String indicator. Its allowed values are not checked here.
    protected String reallocationIndWo;
    // The same WorkOrderDTO type that the request classes send, reused here in the reply.
    protected WorkOrderDTO workOrder;
    protected String workOrderAutoRealloc;

    /**
     * Gets the value of the accountCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccountCode() {
        // Returns null when the element was absent.
        return accountCode;
    }

    /**
     * Sets the value of the accountCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccountCode(String value) {
        this.accountCode = value;
    }

    /**
     * Gets the value of the accountCodeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccountCodeDescription() {
        return accountCodeDescription;
    }

    /**
     * Sets the value of the accountCodeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccountCodeDescription(String value) {
        this.accountCodeDescription = value;
    }

    /**
     * Gets the value of the districtCode property.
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
     * Sets the value of the districtCode property.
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
     * Gets the value of the reallocationIndWo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReallocationIndWo() {
        return reallocationIndWo;
    }

    /**
     * Sets the value of the reallocationIndWo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReallocationIndWo(String value) {
        this.reallocationIndWo = value;
    }

    /**
     * Gets the value of the workOrder property.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderDTO }
     *     
     */
    public WorkOrderDTO getWorkOrder() {
        // Returns the live nested object, not a copy.
        return workOrder;
    }

    /**
     * Sets the value of the workOrder property.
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
     * Gets the value of the workOrderAutoRealloc property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWorkOrderAutoRealloc() {
        return workOrderAutoRealloc;
    }

    /**
     * Sets the value of the workOrderAutoRealloc property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkOrderAutoRealloc(String value) {
        this.workOrderAutoRealloc = value;
    }

}

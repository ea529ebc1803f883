package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceRetrieveViaRefCodesRequestDTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceRetrieveViaRefCodesRequestDTO", propOrder = {
    "entityType",
    "keyType",
    "refCode",
    "refNo",
    "removeBPUCode"
})
public class WorkOrderServiceRetrieveViaRefCodesRequestDTO
    extends AbstractDTO
{

    // With FIELD access and no @XmlElement, each element name is the field name exactly as
    // written. Renaming one of these five fields changes the wire format, and propOrder must
    // change with it.
    protected String entityType;
    protected String keyType;
    protected String refCode;
    protected String refNo;
    // The capital BPU in the field name is part of the element name removeBPUCode. It has to keep
    // that exact case to match incoming and outgoing XML.
    protected String removeBPUCode;

    /**
     * Obtiene el valor de la propiedad entityType.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEntityType() {
        return entityType;
    }

    /**
     * Define el valor de la propiedad entityType.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEntityType(String value) {
        // No check is made on the value here. Any string, or null, is sent as given.
        this.entityType = value;
    }

    /**
     * Obtiene el valor de la propiedad keyType.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getKeyType() {
        return keyType;
    }

    /**
     * Define el valor de la propiedad keyType.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setKeyType(String value) {
        this.keyType = value;
    }

    /**
     * Obtiene el valor de la propiedad refCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRefCode() {
        return refCode;
    }

    /**
     * Define el valor de la propiedad refCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRefCode(String value) {
        this.refCode = value;
    }

    /**
     * Obtiene el valor de la propiedad refNo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRefNo() {
        return refNo;
    }

    /**
     * Define el valor de la propiedad refNo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRefNo(String value) {
        this.refNo = value;
    }

    /**
     * Obtiene el valor de la propiedad removeBPUCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRemoveBPUCode() {
        return removeBPUCode;
    }

    /**
     * Define el valor de la propiedad removeBPUCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRemoveBPUCode(String value) {
        // A null value drops the removeBPUCode element from the request rather than sending it
        // empty.
        this.removeBPUCode = value;
    }

}

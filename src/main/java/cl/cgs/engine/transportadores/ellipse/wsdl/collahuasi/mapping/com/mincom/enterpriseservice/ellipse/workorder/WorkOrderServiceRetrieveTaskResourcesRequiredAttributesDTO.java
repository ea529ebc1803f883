package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * required attribute
 *
 * Classe Java de WorkOrderServiceRetrieveTaskResourcesRequiredAttributesDTO 
 * complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceRetrieveTaskResourcesRequiredAttributesDTO", propOrder = {
    "returnTaskResActualCount",
    "returnTaskResRestart",
    "returnTaskResources"
})
public class WorkOrderServiceRetrieveTaskResourcesRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // These three fields stay in the same order as propOrder above, which fixes the order of their
    // child elements in the marshalled XML. A field renamed without updating propOrder makes the
    // JAXB context fail to build. Each value is a plain String and is passed on without any check
    // here.
    protected String returnTaskResActualCount;
    protected String returnTaskResRestart;
    protected String returnTaskResources;

    /**
     * Obtiene el valor de la propiedad returnTaskResActualCount.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnTaskResActualCount() {
        // Returns null when the element was absent from the XML or was never set. A caller has to
        // treat null as "not specified" rather than as an empty value.
        return returnTaskResActualCount;
    }

    /**
     * Define el valor de la propiedad returnTaskResActualCount.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnTaskResActualCount(String value) {
        // Stores the reference exactly as given, with no trimming or validation. Passing null
        // means the element is left out when the object is marshalled.
        this.returnTaskResActualCount = value;
    }

    /**
     * Obtiene el valor de la propiedad returnTaskResRestart.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnTaskResRestart() {
        return returnTaskResRestart;
    }

    /**
     * Define el valor de la propiedad returnTaskResRestart.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnTaskResRestart(String value) {
        this.returnTaskResRestart = value;
    }

    /**
     * Obtiene el valor de la propiedad returnTaskResources.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnTaskResources() {
        return returnTaskResources;
    }

    /**
     * Define el valor de la propiedad returnTaskResources.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnTaskResources(String value) {
        this.returnTaskResources = value;
    }

}

package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceDeleteRequiredAttributesDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceDeleteRequiredAttributesDTO", propOrder = {
    "returnWorkOrder"
})
public class WorkOrderServiceDeleteRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // This is the only return flag this operation defines. It is a String, so the value is passed
    // through untouched rather than coerced to a boolean.
    protected String returnWorkOrder;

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
        // Stored verbatim; a null omits the element.
        this.returnWorkOrder = value;
    }

}

package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "multipleUpdateUserStatusResponse")
public class MultipleUpdateUserStatusResponse {

    // Required but nillable, so this stays null after unmarshalling a nil out element.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceUpdateUserStatusReplyCollectionDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceUpdateUserStatusReplyCollectionDTO }
     *     
     */
    public WorkOrderServiceUpdateUserStatusReplyCollectionDTO getOut() {
        // May be null; check before reading the reply collection.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceUpdateUserStatusReplyCollectionDTO }
     *     
     */
    public void setOut(WorkOrderServiceUpdateUserStatusReplyCollectionDTO value) {
        // Unmarshalling fills the field directly, since access type is FIELD, not through this
        // setter.
        this.out = value;
    }

}

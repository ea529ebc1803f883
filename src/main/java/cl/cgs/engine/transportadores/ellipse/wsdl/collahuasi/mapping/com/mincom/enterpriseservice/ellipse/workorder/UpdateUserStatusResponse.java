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
@XmlRootElement(name = "updateUserStatusResponse")
public class UpdateUserStatusResponse {

    // Present in every response but nillable, so this can be null after unmarshalling.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceUpdateUserStatusReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceUpdateUserStatusReplyDTO }
     *     
     */
    public WorkOrderServiceUpdateUserStatusReplyDTO getOut() {
        // Callers must handle null for a nil reply.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceUpdateUserStatusReplyDTO }
     *     
     */
    public void setOut(WorkOrderServiceUpdateUserStatusReplyDTO value) {
        this.out = value;
    }

}

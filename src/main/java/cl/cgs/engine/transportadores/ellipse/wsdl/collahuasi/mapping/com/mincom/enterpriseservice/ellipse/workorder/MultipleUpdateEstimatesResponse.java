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
@XmlRootElement(name = "multipleUpdateEstimatesResponse")
public class MultipleUpdateEstimatesResponse {

    // The reply collection is required but nillable, so after unmarshalling a nil element this
    // field is null and callers must check it.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceUpdateEstimatesReplyCollectionDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceUpdateEstimatesReplyCollectionDTO }
     *     
     */
    public WorkOrderServiceUpdateEstimatesReplyCollectionDTO getOut() {
        // May be null when the reply carried a nil out element.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceUpdateEstimatesReplyCollectionDTO }
     *     
     */
    public void setOut(WorkOrderServiceUpdateEstimatesReplyCollectionDTO value) {
        // Used by JAXB through field access only if set by code; unmarshalling writes the field
        // directly.
        this.out = value;
    }

}

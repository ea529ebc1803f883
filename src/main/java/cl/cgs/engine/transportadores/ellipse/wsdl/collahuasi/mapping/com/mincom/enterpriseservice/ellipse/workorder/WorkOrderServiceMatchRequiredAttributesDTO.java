package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceMatchRequiredAttributesDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceMatchRequiredAttributesDTO", propOrder = {
        "returnMatchedCan",
        "returnMatchedCanActualCount",
        "returnMatchedCanRestart"
})
public class WorkOrderServiceMatchRequiredAttributesDTO
        extends AbstractRequiredAttributesDTO
{

    // Every field is a String, so any value in the reply is only as wide as the text it carries.
    // Under field access JAXB binds these fields directly and skips the accessors, so the
    // propOrder entries must keep matching the field names.
    protected String returnMatchedCan;
    // Under FIELD access a renamed field drops out of the XML element name unless an @XmlElement
    // name is added, since the element name is taken from the field name.
    protected String returnMatchedCanActualCount;
    // The element order on the wire follows propOrder, not the order the fields are declared in. A
    // field added here must also be listed there, or JAXB rejects the class.
    protected String returnMatchedCanRestart;

    /**
     * Obtiene el valor de la propiedad returnMatchedCan.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getReturnMatchedCan() {
        // The value may be null when the element was absent from the message. A null field is left
        // out when marshalling.
        return returnMatchedCan;
    }

    /**
     * Define el valor de la propiedad returnMatchedCan.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setReturnMatchedCan(String value) {
        this.returnMatchedCan = value;
    }

    /**
     * Obtiene el valor de la propiedad returnMatchedCanActualCount.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getReturnMatchedCanActualCount() {
        return returnMatchedCanActualCount;
    }

    /**
     * Define el valor de la propiedad returnMatchedCanActualCount.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setReturnMatchedCanActualCount(String value) {
        this.returnMatchedCanActualCount = value;
    }

    /**
     * Obtiene el valor de la propiedad returnMatchedCanRestart.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getReturnMatchedCanRestart() {
        return returnMatchedCanRestart;
    }

    /**
     * Define el valor de la propiedad returnMatchedCanRestart.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setReturnMatchedCanRestart(String value) {
        this.returnMatchedCanRestart = value;
    }

}

package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.ArrayOfRepresentativeDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkRequestServiceCreateRepresentativeReplyDTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceCreateRepresentativeReplyDTO", propOrder = {
    "representative",
    "representativeActualCount"
})
public class WorkRequestServiceCreateRepresentativeReplyDTO
    extends AbstractReplyDTO
{

    // The representatives arrive in an array wrapper type, not a Java collection.
    protected ArrayOfRepresentativeDTO representative;
    // The count is a String and is not checked against the number of entries in representative;
    // parse it before any arithmetic.
    protected String representativeActualCount;

    /**
     * Obtiene el valor de la propiedad representative.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfRepresentativeDTO }
     *     
     */
    public ArrayOfRepresentativeDTO getRepresentative() {
        // Returns null when the element was absent.
        return representative;
    }

    /**
     * Define el valor de la propiedad representative.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfRepresentativeDTO }
     *     
     */
    public void setRepresentative(ArrayOfRepresentativeDTO value) {
        this.representative = value;
    }

    /**
     * Obtiene el valor de la propiedad representativeActualCount.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRepresentativeActualCount() {
        return representativeActualCount;
    }

    /**
     * Define el valor de la propiedad representativeActualCount.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRepresentativeActualCount(String value) {
        this.representativeActualCount = value;
    }

}

package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.ArrayOfRepresentativeDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists the representative array, then the count, then the restart value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceRetrieveRepresentativeReplyDTO", propOrder = {
    "representative",
    "representativeActualCount",
    "representativeRestart"
})
public class WorkRequestServiceRetrieveRepresentativeReplyDTO
    extends AbstractReplyDTO
{

    // The array type comes from the dependant.dto package, not from this package. The field is
    // null when the element is absent.
    protected ArrayOfRepresentativeDTO representative;
    // The count is delivered as text and is not checked against the array's size here.
    protected String representativeActualCount;
    // The restart value is returned as text. Callers can put it into
    // WorkRequestServiceRetrieveRepresentativeRequestDTO.representativeRestart to send it back on
    // a later call.
    protected String representativeRestart;

    /**
     * Obtiene el valor de la propiedad representative.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfRepresentativeDTO }
     *     
     */
    public ArrayOfRepresentativeDTO getRepresentative() {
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

    /**
     * Obtiene el valor de la propiedad representativeRestart.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRepresentativeRestart() {
        return representativeRestart;
    }

    /**
     * Define el valor de la propiedad representativeRestart.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRepresentativeRestart(String value) {
        this.representativeRestart = value;
    }

}

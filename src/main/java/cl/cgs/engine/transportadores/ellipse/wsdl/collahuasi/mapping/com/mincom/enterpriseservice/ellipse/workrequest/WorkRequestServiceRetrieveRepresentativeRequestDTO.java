package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * representativeRestart comes first in propOrder, ahead of requestId. Changing this order changes
 * the XML that is sent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceRetrieveRepresentativeRequestDTO", propOrder = {
    "representativeRestart",
    "representativeToRetrieve",
    "requestId",
    "requiredAttributes"
})
public class WorkRequestServiceRetrieveRepresentativeRequestDTO
    extends AbstractDTO
{

    // Null on the first call, in which case no element is written. On later calls it is set from
    // the restart value of the previous reply.
    protected String representativeRestart;
    // This is sent as text. No number is parsed or range checked in this class.
    protected String representativeToRetrieve;
    protected String requestId;
    // Omitted from the XML when null.
    protected WorkRequestServiceRetrieveRepresentativeRequiredAttributesDTO requiredAttributes;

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

    /**
     * Obtiene el valor de la propiedad representativeToRetrieve.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRepresentativeToRetrieve() {
        return representativeToRetrieve;
    }

    /**
     * Define el valor de la propiedad representativeToRetrieve.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRepresentativeToRetrieve(String value) {
        this.representativeToRetrieve = value;
    }

    /**
     * Obtiene el valor de la propiedad requestId.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * Define el valor de la propiedad requestId.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequestId(String value) {
        this.requestId = value;
    }

    /**
     * Obtiene el valor de la propiedad requiredAttributes.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceRetrieveRepresentativeRequiredAttributesDTO }
     *     
     */
    public WorkRequestServiceRetrieveRepresentativeRequiredAttributesDTO getRequiredAttributes() {
        return requiredAttributes;
    }

    /**
     * Define el valor de la propiedad requiredAttributes.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceRetrieveRepresentativeRequiredAttributesDTO }
     *     
     */
    public void setRequiredAttributes(WorkRequestServiceRetrieveRepresentativeRequiredAttributesDTO value) {
        this.requiredAttributes = value;
    }

}

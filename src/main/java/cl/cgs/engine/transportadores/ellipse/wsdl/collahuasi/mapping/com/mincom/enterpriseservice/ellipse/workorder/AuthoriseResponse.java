package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 				 Authorisation (DUL033)
 * 			
 * 
 * <p>Clase Java para anonymous complex type.
 * 
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="out" type="{http://service.ellipse.enterpriseservice.mincom.com/workOrder}workOrderServiceAuthoriseReplyDTO" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "authoriseResponse")
public class AuthoriseResponse {

    // out is nillable, so an authorise response can arrive with the element present but nil. That
    // leaves this field null, and readers must handle the null case.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceAuthoriseReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceAuthoriseReplyDTO }
     *     
     */
    public WorkOrderServiceAuthoriseReplyDTO getOut() {
        // This can return null for a nil reply, so check before reading the authorisation result.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceAuthoriseReplyDTO }
     *     
     */
    public void setOut(WorkOrderServiceAuthoriseReplyDTO value) {
        // This stores the reference without a check. A null marshals as a nil out element.
        this.out = value;
    }

}

package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 				 WO Change Account (DUL104)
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
 *         &lt;element name="out" type="{http://service.ellipse.enterpriseservice.mincom.com/workOrder}workOrderServiceChangeAccountReplyDTO" nillable="true"/>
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
@XmlRootElement(name = "changeAccountResponse")
public class ChangeAccountResponse {

    // out is nillable, so a change account response can arrive with this field null. Check it
    // before reading the result.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceChangeAccountReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceChangeAccountReplyDTO }
     *     
     */
    public WorkOrderServiceChangeAccountReplyDTO getOut() {
        // This may return null when the reply element was nil.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceChangeAccountReplyDTO }
     *     
     */
    public void setOut(WorkOrderServiceChangeAccountReplyDTO value) {
        // This stores the reference as given. null is written as a nil out element.
        this.out = value;
    }

}

package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Hace el mapeo del response type, "multipleModifyResponse".
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "out" })
@XmlRootElement(name = "multipleModifyResponse")
public class MultipleModifyResponse {

	// JAXB binds this field directly because the class uses field access, so renaming it changes
	// the element name unless a name is given in the annotation.
	@XmlElement(required = true, nillable = true)
	protected WorkOrderServiceModifyReplyCollectionDTO out;

	/**
	 * Obtiene el valor de la propiedad out.
	 * 
	 * @return possible object is {@link WorkOrderServiceModifyReplyCollectionDTO }
	 * 
	 */
	public WorkOrderServiceModifyReplyCollectionDTO getOut() {
		// May return null when the response carried an element marked xsi:nil, as the annotation
		// allows.
		return out;
	}

	/**
	 * Define el valor de la propiedad out.
	 * 
	 * @param value
	 *            allowed object is {@link WorkOrderServiceModifyReplyCollectionDTO }
	 * 
	 */
	public void setOut(WorkOrderServiceModifyReplyCollectionDTO value) {
		// Setting null is allowed; the element is still written, marked as nil rather than left
		// out.
		this.out = value;
	}

}

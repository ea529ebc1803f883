package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Hace el mapeo del response type, "multipleShowResponse".
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "out" })
@XmlRootElement(name = "multipleShowResponse")
public class MultipleShowResponse {

	// A nil out element unmarshals to null here.
	@XmlElement(required = true, nillable = true)
	protected WorkOrderServiceShowReplyCollectionDTO out;

	/**
	 * Obtiene el valor de la propiedad out.
	 * 
	 * @return possible object is {@link WorkOrderServiceShowReplyCollectionDTO }
	 * 
	 */
	public WorkOrderServiceShowReplyCollectionDTO getOut() {
		// Callers must check for null.
		return out;
	}

	/**
	 * Define el valor de la propiedad out.
	 * 
	 * @param value
	 *            allowed object is {@link WorkOrderServiceShowReplyCollectionDTO }
	 * 
	 */
	public void setOut(WorkOrderServiceShowReplyCollectionDTO value) {
		// Null is written as a nil element.
		this.out = value;
	}

}

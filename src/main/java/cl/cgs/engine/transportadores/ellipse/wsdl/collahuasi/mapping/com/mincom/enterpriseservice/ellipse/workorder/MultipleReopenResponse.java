package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Hace el mapeo del response type, "multipleReopenResponse".
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "out" })
@XmlRootElement(name = "multipleReopenResponse")
public class MultipleReopenResponse {

	// Required but nillable: a nil reply is seen here as null.
	@XmlElement(required = true, nillable = true)
	protected WorkOrderServiceReopenReplyCollectionDTO out;

	/**
	 * Obtiene el valor de la propiedad out.
	 * 
	 * @return possible object is {@link WorkOrderServiceReopenReplyCollectionDTO }
	 * 
	 */
	public WorkOrderServiceReopenReplyCollectionDTO getOut() {
		// Callers must check for null.
		return out;
	}

	/**
	 * Define el valor de la propiedad out.
	 * 
	 * @param value
	 *            allowed object is {@link WorkOrderServiceReopenReplyCollectionDTO }
	 * 
	 */
	public void setOut(WorkOrderServiceReopenReplyCollectionDTO value) {
		// Null produces a nil out element.
		this.out = value;
	}

}

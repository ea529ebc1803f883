package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Hace el mapeo del response type, "multipleReadResponse".
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "out" })
@XmlRootElement(name = "multipleReadResponse")
public class MultipleReadResponse {

	// Required but nillable: a nil out element unmarshals to null.
	@XmlElement(required = true, nillable = true)
	protected WorkOrderServiceReadReplyCollectionDTO out;

	/**
	 * Obtiene el valor de la propiedad out.
	 * 
	 * @return possible object is {@link WorkOrderServiceReadReplyCollectionDTO }
	 * 
	 */
	public WorkOrderServiceReadReplyCollectionDTO getOut() {
		// Callers must handle null.
		return out;
	}

	/**
	 * Define el valor de la propiedad out.
	 * 
	 * @param value
	 *            allowed object is {@link WorkOrderServiceReadReplyCollectionDTO }
	 * 
	 */
	public void setOut(WorkOrderServiceReadReplyCollectionDTO value) {
		// Null produces a nil out element.
		this.out = value;
	}

}

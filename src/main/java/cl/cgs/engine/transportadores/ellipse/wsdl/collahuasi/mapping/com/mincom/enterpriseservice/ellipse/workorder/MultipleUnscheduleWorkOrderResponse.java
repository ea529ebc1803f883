package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Hace el mapeo del response type, "multipleUnscheduleWorkOrderResponse".
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "out" })
@XmlRootElement(name = "multipleUnscheduleWorkOrderResponse")
public class MultipleUnscheduleWorkOrderResponse {

	// Required but nillable, so a nil reply collection becomes null.
	@XmlElement(required = true, nillable = true)
	protected WorkOrderServiceUnscheduleWorkOrderReplyCollectionDTO out;

	/**
	 * Obtiene el valor de la propiedad out.
	 * 
	 * @return possible object is {@link WorkOrderServiceUnscheduleWorkOrderReplyCollectionDTO }
	 * 
	 */
	public WorkOrderServiceUnscheduleWorkOrderReplyCollectionDTO getOut() {
		// Check for null before reading the collection.
		return out;
	}

	/**
	 * Define el valor de la propiedad out.
	 * 
	 * @param value
	 *            allowed object is {@link WorkOrderServiceUnscheduleWorkOrderReplyCollectionDTO }
	 * 
	 */
	public void setOut(WorkOrderServiceUnscheduleWorkOrderReplyCollectionDTO value) {
		// Null results in a nil out element.
		this.out = value;
	}

}

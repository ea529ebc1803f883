package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Hace el mapeo del response type, "multipleModifyWorkOrderDurationResponse".
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "out" })
@XmlRootElement(name = "multipleModifyWorkOrderDurationResponse")
public class MultipleModifyWorkOrderDurationResponse {

	// The reply collection is required in the message but may be nil, so callers must check for
	// null before reading its entries.
	@XmlElement(required = true, nillable = true)
	protected WorkOrderServiceModifyWorkOrderDurationReplyCollectionDTO out;

	/**
	 * Obtiene el valor de la propiedad out.
	 * 
	 * @return possible object is {@link WorkOrderServiceModifyWorkOrderDurationReplyCollectionDTO }
	 * 
	 */
	public WorkOrderServiceModifyWorkOrderDurationReplyCollectionDTO getOut() {
		// Null here means the reply element was present but marked nil.
		return out;
	}

	/**
	 * Define el valor de la propiedad out.
	 * 
	 * @param value
	 *            allowed object is {@link WorkOrderServiceModifyWorkOrderDurationReplyCollectionDTO }
	 * 
	 */
	public void setOut(WorkOrderServiceModifyWorkOrderDurationReplyCollectionDTO value) {
		// Null marshals as a nil element, keeping the required element in the message.
		this.out = value;
	}

}

package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Hace el mapeo del response type, "multipleScheduleResponse".
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "out" })
@XmlRootElement(name = "multipleScheduleResponse")
public class MultipleScheduleResponse {

	// Required and nillable, so null after unmarshalling means a nil reply.
	@XmlElement(required = true, nillable = true)
	protected WorkOrderServiceScheduleReplyCollectionDTO out;

	/**
	 * Obtiene el valor de la propiedad out.
	 * 
	 * @return possible object is {@link WorkOrderServiceScheduleReplyCollectionDTO }
	 * 
	 */
	public WorkOrderServiceScheduleReplyCollectionDTO getOut() {
		// Handle a null result.
		return out;
	}

	/**
	 * Define el valor de la propiedad out.
	 * 
	 * @param value
	 *            allowed object is {@link WorkOrderServiceScheduleReplyCollectionDTO }
	 * 
	 */
	public void setOut(WorkOrderServiceScheduleReplyCollectionDTO value) {
		// Null marshals as xsi:nil.
		this.out = value;
	}

}

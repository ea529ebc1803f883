package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Hace el mapeo del response type, "multipleRecordWorkProgressResponse".
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "out" })
@XmlRootElement(name = "multipleRecordWorkProgressResponse")
public class MultipleRecordWorkProgressResponse {

	// The reply collection is required but nillable, so null is a possible value after
	// unmarshalling.
	@XmlElement(required = true, nillable = true)
	protected WorkOrderServiceRecordWorkProgressReplyCollectionDTO out;

	/**
	 * Obtiene el valor de la propiedad out.
	 * 
	 * @return possible object is {@link WorkOrderServiceRecordWorkProgressReplyCollectionDTO }
	 * 
	 */
	public WorkOrderServiceRecordWorkProgressReplyCollectionDTO getOut() {
		// Check for null before use.
		return out;
	}

	/**
	 * Define el valor de la propiedad out.
	 * 
	 * @param value
	 *            allowed object is {@link WorkOrderServiceRecordWorkProgressReplyCollectionDTO }
	 * 
	 */
	public void setOut(WorkOrderServiceRecordWorkProgressReplyCollectionDTO value) {
		// Null results in a nil out element.
		this.out = value;
	}

}

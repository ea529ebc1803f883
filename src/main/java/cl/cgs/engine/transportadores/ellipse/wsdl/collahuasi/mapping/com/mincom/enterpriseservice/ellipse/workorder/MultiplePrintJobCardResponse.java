package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Hace el mapeo del response type, "multiplePrintJobCardResponse".
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "out" })
@XmlRootElement(name = "multiplePrintJobCardResponse")
public class MultiplePrintJobCardResponse {

	// The reply is required but nillable, so a reply with no collection comes through as null
	// here.
	@XmlElement(required = true, nillable = true)
	protected WorkOrderServicePrintJobCardReplyCollectionDTO out;

	/**
	 * Obtiene el valor de la propiedad out.
	 * 
	 * @return possible object is {@link WorkOrderServicePrintJobCardReplyCollectionDTO }
	 * 
	 */
	public WorkOrderServicePrintJobCardReplyCollectionDTO getOut() {
		// Check for null before reading the collection.
		return out;
	}

	/**
	 * Define el valor de la propiedad out.
	 * 
	 * @param value
	 *            allowed object is {@link WorkOrderServicePrintJobCardReplyCollectionDTO }
	 * 
	 */
	public void setOut(WorkOrderServicePrintJobCardReplyCollectionDTO value) {
		// Null marshals as a nil out element.
		this.out = value;
	}

}

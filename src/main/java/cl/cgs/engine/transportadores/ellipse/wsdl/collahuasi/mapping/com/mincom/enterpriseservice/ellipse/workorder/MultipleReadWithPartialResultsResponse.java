package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Hace el mapeo del response type, "multipleReadWithPartialResultsResponse".
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "out" })
@XmlRootElement(name = "multipleReadWithPartialResultsResponse")
public class MultipleReadWithPartialResultsResponse {

	// This uses the same reply collection type as the plain read response; only the root element
	// name tells the two apart.
	@XmlElement(required = true, nillable = true)
	protected WorkOrderServiceReadReplyCollectionDTO out;

	/**
	 * Obtiene el valor de la propiedad out.
	 * 
	 * @return possible object is {@link WorkOrderServiceReadReplyCollectionDTO }
	 * 
	 */
	public WorkOrderServiceReadReplyCollectionDTO getOut() {
		// Null when the out element arrived marked nil.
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
		// Null marshals as xsi:nil on the required element.
		this.out = value;
	}

}

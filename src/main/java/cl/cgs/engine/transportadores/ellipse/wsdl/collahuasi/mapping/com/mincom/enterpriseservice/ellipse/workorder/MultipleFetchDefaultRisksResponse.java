/*
 * Binds the root element multipleFetchDefaultRisksResponse to a single out field holding the
 * fetch-default-risks reply collection.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "multipleFetchDefaultRisksResponse")
public class MultipleFetchDefaultRisksResponse {

	// Uses the same reply collection type as the partial-results response; a nil out element
	// leaves this field null.
	@XmlElement(required = true, nillable = true)
	protected WorkOrderServiceFetchDefaultRisksReplyCollectionDTO out;

	public WorkOrderServiceFetchDefaultRisksReplyCollectionDTO getOut() {
		return out;
	}

	public void setOut(WorkOrderServiceFetchDefaultRisksReplyCollectionDTO value) {
		this.out = value;
	}

}

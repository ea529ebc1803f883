/*
 * Maps the multipleMergeStdJobResponse root element; its one out field holds the merge-std-job
 * reply collection.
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
@XmlRootElement(name = "multipleMergeStdJobResponse")
public class MultipleMergeStdJobResponse {

	// This is null after unmarshalling when the reply sends out as nil.
	@XmlElement(required = true, nillable = true)
	protected WorkOrderServiceMergeStdJobReplyCollectionDTO out;

	public WorkOrderServiceMergeStdJobReplyCollectionDTO getOut() {
		return out;
	}

	public void setOut(WorkOrderServiceMergeStdJobReplyCollectionDTO value) {
		this.out = value;
	}

}

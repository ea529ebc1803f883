/*
 * Models the root element multipleGenerateBPU as an OperationContext plus an
 * ArrayOfWorkOrderServiceGenerateBPURequestDTO; both fields are filled through setters and
 * marshalled by JAXB directly from the fields.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * context is always written before requestParameters, as fixed by propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "context",
    "requestParameters"
})
@XmlRootElement(name = "multipleGenerateBPU")
public class MultipleGenerateBPU {

	// Because the element is nillable, null is sent as a nil element, so the element is never
	// omitted.
	@XmlElement(required = true, nillable = true)
	protected OperationContext context;

	@XmlElement(required = true, nillable = true)
	protected ArrayOfWorkOrderServiceGenerateBPURequestDTO requestParameters;

	public OperationContext getContext() {
		return context;
	}

	public void setContext(OperationContext value) {
		this.context = value;
	}

	public ArrayOfWorkOrderServiceGenerateBPURequestDTO getRequestParameters() {
		return requestParameters;
	}

	public void setRequestParameters(ArrayOfWorkOrderServiceGenerateBPURequestDTO value) {
		this.requestParameters = value;
	}

}

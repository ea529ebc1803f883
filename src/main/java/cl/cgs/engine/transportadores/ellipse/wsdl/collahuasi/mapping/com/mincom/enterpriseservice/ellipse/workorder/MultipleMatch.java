/*
 * Forms the root element multipleMatch, sending an OperationContext and an array of match request
 * DTOs; JAXB accesses the fields directly, so the setters serve application code only.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder sets the written order to context, then requestParameters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "context",
    "requestParameters"
})
@XmlRootElement(name = "multipleMatch")
public class MultipleMatch {

	@XmlElement(required = true, nillable = true)
	protected OperationContext context;

	// Nillable: if unset, the element is still marshalled, flagged nil.
	@XmlElement(required = true, nillable = true)
	protected ArrayOfWorkOrderServiceMatchRequestDTO requestParameters;

	public OperationContext getContext() {
		return context;
	}

	public void setContext(OperationContext value) {
		this.context = value;
	}

	public ArrayOfWorkOrderServiceMatchRequestDTO getRequestParameters() {
		return requestParameters;
	}

	public void setRequestParameters(ArrayOfWorkOrderServiceMatchRequestDTO value) {
		this.requestParameters = value;
	}

}

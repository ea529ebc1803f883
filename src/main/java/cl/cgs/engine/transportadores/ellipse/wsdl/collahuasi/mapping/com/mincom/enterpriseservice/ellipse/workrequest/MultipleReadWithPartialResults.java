/*
 * Request element multipleReadWithPartialResults, pairing an OperationContext with an array of
 * read request DTOs; JAXB writes context first, then requestParameters, as propOrder sets.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "context",
    "requestParameters"
})
@XmlRootElement(name = "multipleReadWithPartialResults")
public class MultipleReadWithPartialResults {

	// Required and nillable: the element is always written, and a null context becomes an xsi:nil
	// element instead of being left out.
	@XmlElement(required = true, nillable = true)
	protected OperationContext context;

	// Holds the whole array of read requests in one element; null is written as nil, like context.
	@XmlElement(required = true, nillable = true)
	protected ArrayOfWorkRequestServiceReadRequestDTO requestParameters;

	public OperationContext getContext() {
		return context;
	}

	public void setContext(OperationContext value) {
		this.context = value;
	}

	public ArrayOfWorkRequestServiceReadRequestDTO getRequestParameters() {
		return requestParameters;
	}

	public void setRequestParameters(ArrayOfWorkRequestServiceReadRequestDTO value) {
		this.requestParameters = value;
	}

}

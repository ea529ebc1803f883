/*
 * Forms the root element retrieveViaRefCodes with the same four-part layout as Retrieve, but uses
 * the ref-codes request and required-attributes DTO types. Each part is set through its setter and
 * marshalled by JAXB straight from the field, in propOrder sequence.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element order is context, requestParameters, requiredAttributes, restartInfo; the empty type
 * name makes the type anonymous to this root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "context",
    "requestParameters",
    "requiredAttributes",
    "restartInfo"
})
@XmlRootElement(name = "retrieveViaRefCodes")
public class RetrieveViaRefCodes {

	@XmlElement(required = true, nillable = true)
	protected OperationContext context;

	// Takes one WorkOrderServiceRetrieveViaRefCodesRequestDTO rather than an array.
	@XmlElement(required = true, nillable = true)
	protected WorkOrderServiceRetrieveViaRefCodesRequestDTO requestParameters;

	@XmlElement(required = true, nillable = true)
	protected WorkOrderServiceRetrieveViaRefCodesRequiredAttributesDTO requiredAttributes;

	// A null restartInfo is still written, as a nil element, because every field here is required
	// and nillable.
	@XmlElement(required = true, nillable = true)
	protected String restartInfo;

	public OperationContext getContext() {
		return context;
	}

	public void setContext(OperationContext value) {
		this.context = value;
	}

	public WorkOrderServiceRetrieveViaRefCodesRequestDTO getRequestParameters() {
		return requestParameters;
	}

	public void setRequestParameters(WorkOrderServiceRetrieveViaRefCodesRequestDTO value) {
		this.requestParameters = value;
	}

	public WorkOrderServiceRetrieveViaRefCodesRequiredAttributesDTO getRequiredAttributes() {
		return requiredAttributes;
	}

	public void setRequiredAttributes(WorkOrderServiceRetrieveViaRefCodesRequiredAttributesDTO value) {
		this.requiredAttributes = value;
	}

	public String getRestartInfo() {
		return restartInfo;
	}

	public void setRestartInfo(String value) {
		this.restartInfo = value;
	}

}

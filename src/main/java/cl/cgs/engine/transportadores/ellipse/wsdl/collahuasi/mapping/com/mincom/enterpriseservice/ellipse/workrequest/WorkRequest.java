/*
 * Declares the client contract for a SOAP work-request service, which JAX-WS turns into a proxy
 * that marshals each call into a namespaced wrapper element and unmarshals the reply from that
 * element's out child. Every operation sends an OperationContext first and a request payload
 * second. Most come in pairs, where the multiple form takes an ArrayOf request wrapper and returns
 * a reply collection instead of one reply DTO. Three retrieval operations have no batch form. Two
 * of them also take a required-attributes DTO and a restartInfo string, and return a collection
 * for a single request. Service-declared faults surface as the checked
 * EnterpriseServiceOperationException, and the interface itself holds no state.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The targetNamespace and name together identify the port type the proxy binds to, so they must
 * match the service description exactly. XmlSeeAlso adds six ObjectFactory classes to the JAXB
 * context, so types from the attribute, dependant DTO, exception and connectivity packages can be
 * bound even where no method signature names them. Dropping a factory leaves the types reachable
 * only through it unknown to the binding.
 */
@WebService(targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", name = "WorkRequest")
@XmlSeeAlso({ObjectFactory.class, cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ellipse.attribute.ObjectFactory.class, cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.ObjectFactory.class, cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.ObjectFactory.class, cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.exception.ObjectFactory.class, cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.ObjectFactory.class})
public interface WorkRequest {

    // Sends the batch delete: one context and an ArrayOfWorkRequestServiceDeleteRequestDTO go
    // inside a multipleDelete wrapper, and the out element of multipleDeleteResponse becomes a
    // reply collection. Because WebMethod sets no operationName, the operation name defaults to
    // the Java method name. Renaming the method therefore changes which SOAP operation is invoked,
    // not just the Java API.
    @WebMethod
    @RequestWrapper(localName = "multipleDelete", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleDelete")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "multipleDeleteResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleDeleteResponse")
    public WorkRequestServiceDeleteReplyCollectionDTO multipleDelete(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            ArrayOfWorkRequestServiceDeleteRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Batch form of create. A single context is sent for the whole
    // ArrayOfWorkRequestServiceCreateRequestDTO, so anything that must differ per item has to be
    // carried inside the individual request DTOs. When the service answers with a declared fault,
    // EnterpriseServiceOperationException is thrown and no reply collection is returned.
    // Transport-level failures arrive as the runtime WebServiceException that JAX-WS uses.
    @WebMethod
    @RequestWrapper(localName = "multipleCreate", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleCreate")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "multipleCreateResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleCreateResponse")
    public WorkRequestServiceCreateReplyCollectionDTO multipleCreate(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            ArrayOfWorkRequestServiceCreateRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Batch counterpart of deleteRepresentative. The request wrapper holds the context and an
    // ArrayOfWorkRequestServiceDeleteRepresentativeRequestDTO, and the result is a
    // WorkRequestServiceDeleteRepresentativeReplyCollectionDTO rather than the single reply DTO.
    // Both parameter elements are qualified with the same namespace as the wrapper. Changing
    // either namespace would produce an element the wrapper does not declare.
    @WebMethod
    @RequestWrapper(localName = "multipleDeleteRepresentative", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleDeleteRepresentative")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "multipleDeleteRepresentativeResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleDeleteRepresentativeResponse")
    public WorkRequestServiceDeleteRepresentativeReplyCollectionDTO multipleDeleteRepresentative(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            ArrayOfWorkRequestServiceDeleteRepresentativeRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Single-item form of the detailObjectNew operation. It takes one
    // WorkRequestServiceDetailObjectNewRequestDTO and returns one
    // WorkRequestServiceDetailObjectNewReplyDTO. For several items, multipleDetailObjectNew sends
    // them in one round trip under a single context instead of one call each.
    @WebMethod
    @RequestWrapper(localName = "detailObjectNew", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.DetailObjectNew")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "detailObjectNewResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.DetailObjectNewResponse")
    public WorkRequestServiceDetailObjectNewReplyDTO detailObjectNew(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            WorkRequestServiceDetailObjectNewRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Sends one WorkRequestServiceShowRequestDTO under the show wrapper and unmarshals the out
    // element into a WorkRequestServiceShowReplyDTO. The batch form, multipleShow, uses a
    // different reply type, a collection, so results from the two calls cannot be handled by the
    // same code without converting between those types.
    @WebMethod
    @RequestWrapper(localName = "show", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.Show")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "showResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.ShowResponse")
    public WorkRequestServiceShowReplyDTO show(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            WorkRequestServiceShowRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Single-item setSLA call. The context and request DTO are the wrapper's only children, and
    // the reply comes back as a WorkRequestServiceSetSLAReplyDTO. The RequestWrapper and
    // ResponseWrapper local names must stay paired with the WSDL operation. Otherwise the proxy
    // builds a message or expects a response element the service does not use.
    @WebMethod
    @RequestWrapper(localName = "setSLA", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.SetSLA")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "setSLAResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.SetSLAResponse")
    public WorkRequestServiceSetSLAReplyDTO setSLA(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            WorkRequestServiceSetSLARequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Single-item cancel. It is declared exactly like the other single-item operations: context,
    // one request DTO, one reply DTO taken from the out element. Only the wrapper local names and
    // the DTO types tell it apart from the rest. For several items under one context,
    // multipleCancel takes an ArrayOfWorkRequestServiceCancelRequestDTO.
    @WebMethod
    @RequestWrapper(localName = "cancel", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.Cancel")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "cancelResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.CancelResponse")
    public WorkRequestServiceCancelReplyDTO cancel(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            WorkRequestServiceCancelRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Batch form of detailObjectNew. The ArrayOfWorkRequestServiceDetailObjectNewRequestDTO
    // travels as one requestParameters element. The reply collection is read from the out child of
    // multipleDetailObjectNewResponse. Any declared fault aborts the whole call with
    // EnterpriseServiceOperationException instead of returning a partly filled collection to the
    // caller.
    @WebMethod
    @RequestWrapper(localName = "multipleDetailObjectNew", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleDetailObjectNew")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "multipleDetailObjectNewResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleDetailObjectNewResponse")
    public WorkRequestServiceDetailObjectNewReplyCollectionDTO multipleDetailObjectNew(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            ArrayOfWorkRequestServiceDetailObjectNewRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Unlike most single-request operations, this one takes four parameters and returns a
    // collection. The requiredAttributes DTO and the restartInfo string each become their own
    // element in the retrieveViaRefCodes wrapper, after the context and request DTO. The interface
    // imposes no format on restartInfo; it is passed through as a plain string element.
    @WebMethod
    @RequestWrapper(localName = "retrieveViaRefCodes", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.RetrieveViaRefCodes")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "retrieveViaRefCodesResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.RetrieveViaRefCodesResponse")
    public WorkRequestServiceRetrieveViaRefCodesReplyCollectionDTO retrieveViaRefCodes(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            WorkRequestServiceRetrieveViaRefCodesRequestDTO requestParameters,
            @WebParam(name = "requiredAttributes", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            WorkRequestServiceRetrieveViaRefCodesRequiredAttributesDTO requiredAttributes,
            @WebParam(name = "restartInfo", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            String restartInfo
    ) throws EnterpriseServiceOperationException;

    // Single-item deleteRepresentative, paired with multipleDeleteRepresentative. One
    // WorkRequestServiceDeleteRepresentativeRequestDTO is sent and one
    // WorkRequestServiceDeleteRepresentativeReplyDTO is read from the out element. The return
    // element name out is shared by every operation here. It is resolved inside each operation's
    // own response wrapper, so the repeated name does not clash.
    @WebMethod
    @RequestWrapper(localName = "deleteRepresentative", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.DeleteRepresentative")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "deleteRepresentativeResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.DeleteRepresentativeResponse")
    public WorkRequestServiceDeleteRepresentativeReplyDTO deleteRepresentative(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            WorkRequestServiceDeleteRepresentativeRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Single-item close, sending a WorkRequestServiceCloseRequestDTO and returning a
    // WorkRequestServiceCloseReplyDTO. The paired multipleClose takes the ArrayOf form of the same
    // request type. Code that switches between the two must wrap or unwrap the DTOs itself, since
    // neither signature accepts the other's payload.
    @WebMethod
    @RequestWrapper(localName = "close", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.Close")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "closeResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.CloseResponse")
    public WorkRequestServiceCloseReplyDTO close(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            WorkRequestServiceCloseRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Single-item copyTextToWO. The wrapper carries the context and one
    // WorkRequestServiceCopyTextToWORequestDTO, and the reply is a
    // WorkRequestServiceCopyTextToWOReplyDTO. As with every method here, the only checked
    // exception is EnterpriseServiceOperationException, so callers need no other catch clause for
    // service-declared faults.
    @WebMethod
    @RequestWrapper(localName = "copyTextToWO", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.CopyTextToWO")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "copyTextToWOResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.CopyTextToWOResponse")
    public WorkRequestServiceCopyTextToWOReplyDTO copyTextToWO(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            WorkRequestServiceCopyTextToWORequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Batch form of setSLA, taking an ArrayOfWorkRequestServiceSetSLARequestDTO and returning a
    // WorkRequestServiceSetSLAReplyCollectionDTO. The multipleSetSLA wrapper class name and local
    // name must match each other's operation. A mismatch breaks marshalling of the request before
    // anything reaches the service.
    @WebMethod
    @RequestWrapper(localName = "multipleSetSLA", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleSetSLA")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "multipleSetSLAResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleSetSLAResponse")
    public WorkRequestServiceSetSLAReplyCollectionDTO multipleSetSLA(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            ArrayOfWorkRequestServiceSetSLARequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Batch read. Its Java signature is identical to multipleReadWithPartialResults: same context,
    // same ArrayOfWorkRequestServiceReadRequestDTO, same WorkRequestServiceReadReplyCollectionDTO.
    // Swapping one call for the other still compiles but sends a different wrapper element, so the
    // operation invoked changes without any type error to flag it.
    @WebMethod
    @RequestWrapper(localName = "multipleRead", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleRead")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "multipleReadResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleReadResponse")
    public WorkRequestServiceReadReplyCollectionDTO multipleRead(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            ArrayOfWorkRequestServiceReadRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Batch form of showRepresentative. The ArrayOfWorkRequestServiceShowRepresentativeRequestDTO
    // and the context go in the multipleShowRepresentative wrapper. The out element of the
    // matching response is unmarshalled into a
    // WorkRequestServiceShowRepresentativeReplyCollectionDTO.
    @WebMethod
    @RequestWrapper(localName = "multipleShowRepresentative", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleShowRepresentative")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "multipleShowRepresentativeResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleShowRepresentativeResponse")
    public WorkRequestServiceShowRepresentativeReplyCollectionDTO multipleShowRepresentative(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            ArrayOfWorkRequestServiceShowRepresentativeRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Single-item autoAllocation, sending a WorkRequestServiceAutoAllocationRequestDTO and
    // returning a WorkRequestServiceAutoAllocationReplyDTO. Its batch counterpart is
    // multipleAutoAllocation, which differs only in the ArrayOf request wrapper and the collection
    // reply type.
    @WebMethod
    @RequestWrapper(localName = "autoAllocation", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.AutoAllocation")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "autoAllocationResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.AutoAllocationResponse")
    public WorkRequestServiceAutoAllocationReplyDTO autoAllocation(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            WorkRequestServiceAutoAllocationRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Single-request retrieval with only the usual two parameters. Unlike retrieve and
    // retrieveViaRefCodes, it sends no requiredAttributes or restartInfo element, and it returns a
    // single WorkRequestServiceRetrieveRepresentativeReplyDTO rather than a collection. No batch
    // form of this operation is declared.
    @WebMethod
    @RequestWrapper(localName = "retrieveRepresentative", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.RetrieveRepresentative")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "retrieveRepresentativeResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.RetrieveRepresentativeResponse")
    public WorkRequestServiceRetrieveRepresentativeReplyDTO retrieveRepresentative(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            WorkRequestServiceRetrieveRepresentativeRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Single-item delete, sending one WorkRequestServiceDeleteRequestDTO and returning one
    // WorkRequestServiceDeleteReplyDTO. To delete several items under one context, multipleDelete
    // takes the ArrayOf wrapper and returns a reply collection in a single exchange.
    @WebMethod
    @RequestWrapper(localName = "delete", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.Delete")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "deleteResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.DeleteResponse")
    public WorkRequestServiceDeleteReplyDTO delete(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            WorkRequestServiceDeleteRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Batch form of copyTextToWO. An ArrayOfWorkRequestServiceCopyTextToWORequestDTO is sent next
    // to the context. The multipleCopyTextToWOResponse out element becomes a
    // WorkRequestServiceCopyTextToWOReplyCollectionDTO.
    @WebMethod
    @RequestWrapper(localName = "multipleCopyTextToWO", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleCopyTextToWO")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "multipleCopyTextToWOResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleCopyTextToWOResponse")
    public WorkRequestServiceCopyTextToWOReplyCollectionDTO multipleCopyTextToWO(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            ArrayOfWorkRequestServiceCopyTextToWORequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Single-item read. One WorkRequestServiceReadRequestDTO is marshalled into the read wrapper,
    // and the reply arrives as a WorkRequestServiceReadReplyDTO. Both multipleRead and
    // multipleReadWithPartialResults accept the batch form of this request, so one list of request
    // DTOs can feed either of them.
    @WebMethod
    @RequestWrapper(localName = "read", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.Read")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "readResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.ReadResponse")
    public WorkRequestServiceReadReplyDTO read(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            WorkRequestServiceReadRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Batch fetchDefaultRisks. It shares its exact Java signature with
    // multipleFetchDefaultRisksWithPartialResults, and only the wrapper local names differ. The
    // method name is therefore the only thing selecting which operation runs.
    @WebMethod
    @RequestWrapper(localName = "multipleFetchDefaultRisks", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleFetchDefaultRisks")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "multipleFetchDefaultRisksResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleFetchDefaultRisksResponse")
    public WorkRequestServiceFetchDefaultRisksReplyCollectionDTO multipleFetchDefaultRisks(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            ArrayOfWorkRequestServiceFetchDefaultRisksRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Single-item batchCreateEst. Despite the name, it takes one
    // WorkRequestServiceBatchCreateEstRequestDTO and returns one
    // WorkRequestServiceBatchCreateEstReplyDTO. The ArrayOf form is taken by
    // multipleBatchCreateEst, declared further down.
    @WebMethod
    @RequestWrapper(localName = "batchCreateEst", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.BatchCreateEst")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "batchCreateEstResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.BatchCreateEstResponse")
    public WorkRequestServiceBatchCreateEstReplyDTO batchCreateEst(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            WorkRequestServiceBatchCreateEstRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Single-item reallocatePriority, sending a WorkRequestServiceReallocatePriorityRequestDTO and
    // reading a WorkRequestServiceReallocatePriorityReplyDTO from the out element.
    // multipleReallocatePriority is its batch counterpart under the same namespace.
    @WebMethod
    @RequestWrapper(localName = "reallocatePriority", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.ReallocatePriority")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "reallocatePriorityResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.ReallocatePriorityResponse")
    public WorkRequestServiceReallocatePriorityReplyDTO reallocatePriority(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            WorkRequestServiceReallocatePriorityRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Batch form of reallocatePriority. The context is sent once for the whole
    // ArrayOfWorkRequestServiceReallocatePriorityRequestDTO. The result is a
    // WorkRequestServiceReallocatePriorityReplyCollectionDTO from the
    // multipleReallocatePriorityResponse wrapper.
    @WebMethod
    @RequestWrapper(localName = "multipleReallocatePriority", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleReallocatePriority")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "multipleReallocatePriorityResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleReallocatePriorityResponse")
    public WorkRequestServiceReallocatePriorityReplyCollectionDTO multipleReallocatePriority(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            ArrayOfWorkRequestServiceReallocatePriorityRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Batch form of close, taking an ArrayOfWorkRequestServiceCloseRequestDTO and returning a
    // WorkRequestServiceCloseReplyCollectionDTO. The request and response wrapper names follow the
    // same pattern as the other batch operations: the method name, and the method name plus
    // Response.
    @WebMethod
    @RequestWrapper(localName = "multipleClose", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleClose")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "multipleCloseResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleCloseResponse")
    public WorkRequestServiceCloseReplyCollectionDTO multipleClose(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            ArrayOfWorkRequestServiceCloseRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Same Java signature as multipleRead, but it sends the multipleReadWithPartialResults wrapper
    // and expects the matching response wrapper. Whatever the two operations do differently
    // happens in the service. The client sees the same WorkRequestServiceReadReplyCollectionDTO
    // type from both calls.
    @WebMethod
    @RequestWrapper(localName = "multipleReadWithPartialResults", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleReadWithPartialResults")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "multipleReadWithPartialResultsResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleReadWithPartialResultsResponse")
    public WorkRequestServiceReadReplyCollectionDTO multipleReadWithPartialResults(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            ArrayOfWorkRequestServiceReadRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Batch form of autoAllocation. An ArrayOfWorkRequestServiceAutoAllocationRequestDTO goes with
    // the context, and a WorkRequestServiceAutoAllocationReplyCollectionDTO comes back. A declared
    // fault raises EnterpriseServiceOperationException for the call as a whole.
    @WebMethod
    @RequestWrapper(localName = "multipleAutoAllocation", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleAutoAllocation")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "multipleAutoAllocationResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleAutoAllocationResponse")
    public WorkRequestServiceAutoAllocationReplyCollectionDTO multipleAutoAllocation(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            ArrayOfWorkRequestServiceAutoAllocationRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Batch form of show, sending an ArrayOfWorkRequestServiceShowRequestDTO under the
    // multipleShow wrapper. The out element is unmarshalled into a
    // WorkRequestServiceShowReplyCollectionDTO.
    @WebMethod
    @RequestWrapper(localName = "multipleShow", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleShow")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "multipleShowResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleShowResponse")
    public WorkRequestServiceShowReplyCollectionDTO multipleShow(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            ArrayOfWorkRequestServiceShowRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Single-item modify. One WorkRequestServiceModifyRequestDTO is sent and one
    // WorkRequestServiceModifyReplyDTO is returned. multipleModify takes the ArrayOf form of the
    // same request type when several items share a context.
    @WebMethod
    @RequestWrapper(localName = "modify", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.Modify")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "modifyResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.ModifyResponse")
    public WorkRequestServiceModifyReplyDTO modify(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            WorkRequestServiceModifyRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Single-item create, sending a WorkRequestServiceCreateRequestDTO and returning a
    // WorkRequestServiceCreateReplyDTO. Like every other operation here, it requires the
    // OperationContext as its first element of the create wrapper, ahead of the request payload.
    @WebMethod
    @RequestWrapper(localName = "create", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.Create")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "createResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.CreateResponse")
    public WorkRequestServiceCreateReplyDTO create(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            WorkRequestServiceCreateRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Batch form of batchCreateEst. It takes an ArrayOfWorkRequestServiceBatchCreateEstRequestDTO
    // and returns a WorkRequestServiceBatchCreateEstReplyCollectionDTO. The wrapper local names
    // are multipleBatchCreateEst and multipleBatchCreateEstResponse.
    @WebMethod
    @RequestWrapper(localName = "multipleBatchCreateEst", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleBatchCreateEst")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "multipleBatchCreateEstResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleBatchCreateEstResponse")
    public WorkRequestServiceBatchCreateEstReplyCollectionDTO multipleBatchCreateEst(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            ArrayOfWorkRequestServiceBatchCreateEstRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Identical Java signature to multipleFetchDefaultRisks: the same
    // ArrayOfWorkRequestServiceFetchDefaultRisksRequestDTO in and the same reply collection type
    // out. Only the multipleFetchDefaultRisksWithPartialResults wrapper names route the call to
    // this operation instead of the other.
    @WebMethod
    @RequestWrapper(localName = "multipleFetchDefaultRisksWithPartialResults", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleFetchDefaultRisksWithPartialResults")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "multipleFetchDefaultRisksWithPartialResultsResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleFetchDefaultRisksWithPartialResultsResponse")
    public WorkRequestServiceFetchDefaultRisksReplyCollectionDTO multipleFetchDefaultRisksWithPartialResults(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            ArrayOfWorkRequestServiceFetchDefaultRisksRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Batch form of cancel. The ArrayOfWorkRequestServiceCancelRequestDTO is sent under one
    // context, and the multipleCancelResponse out element becomes a
    // WorkRequestServiceCancelReplyCollectionDTO.
    @WebMethod
    @RequestWrapper(localName = "multipleCancel", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleCancel")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "multipleCancelResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleCancelResponse")
    public WorkRequestServiceCancelReplyCollectionDTO multipleCancel(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            ArrayOfWorkRequestServiceCancelRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Batch form of modify, taking an ArrayOfWorkRequestServiceModifyRequestDTO and returning a
    // WorkRequestServiceModifyReplyCollectionDTO. Service faults surface as
    // EnterpriseServiceOperationException, like every other method in this interface.
    @WebMethod
    @RequestWrapper(localName = "multipleModify", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleModify")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "multipleModifyResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleModifyResponse")
    public WorkRequestServiceModifyReplyCollectionDTO multipleModify(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            ArrayOfWorkRequestServiceModifyRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Single-item resetSLA, sending a WorkRequestServiceResetSLARequestDTO and returning a
    // WorkRequestServiceResetSLAReplyDTO. It is separate from setSLA, with its own request and
    // reply DTO types and its own wrapper names. multipleResetSLA is its batch counterpart.
    @WebMethod
    @RequestWrapper(localName = "resetSLA", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.ResetSLA")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "resetSLAResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.ResetSLAResponse")
    public WorkRequestServiceResetSLAReplyDTO resetSLA(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            WorkRequestServiceResetSLARequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Single-item fetchDefaultRisks, sending one WorkRequestServiceFetchDefaultRisksRequestDTO and
    // returning one WorkRequestServiceFetchDefaultRisksReplyDTO. Two batch operations accept the
    // ArrayOf form of this request type.
    @WebMethod
    @RequestWrapper(localName = "fetchDefaultRisks", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.FetchDefaultRisks")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "fetchDefaultRisksResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.FetchDefaultRisksResponse")
    public WorkRequestServiceFetchDefaultRisksReplyDTO fetchDefaultRisks(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            WorkRequestServiceFetchDefaultRisksRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Single-request retrieval that returns a collection. After the context and request DTO, the
    // retrieve wrapper also carries a WorkRequestServiceRetrieveRequiredAttributesDTO and a
    // restartInfo string, each as its own element in the same namespace. Its shape matches
    // retrieveViaRefCodes, apart from the request and attribute DTO types.
    @WebMethod
    @RequestWrapper(localName = "retrieve", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.Retrieve")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "retrieveResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.RetrieveResponse")
    public WorkRequestServiceRetrieveReplyCollectionDTO retrieve(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            WorkRequestServiceRetrieveRequestDTO requestParameters,
            @WebParam(name = "requiredAttributes", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            WorkRequestServiceRetrieveRequiredAttributesDTO requiredAttributes,
            @WebParam(name = "restartInfo", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            String restartInfo
    ) throws EnterpriseServiceOperationException;

    // Batch form of reopen. An ArrayOfWorkRequestServiceReopenRequestDTO is sent with the context,
    // and the reply is a WorkRequestServiceReopenReplyCollectionDTO taken from the
    // multipleReopenResponse out element.
    @WebMethod
    @RequestWrapper(localName = "multipleReopen", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleReopen")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "multipleReopenResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleReopenResponse")
    public WorkRequestServiceReopenReplyCollectionDTO multipleReopen(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            ArrayOfWorkRequestServiceReopenRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Batch form of createRepresentative. It takes an
    // ArrayOfWorkRequestServiceCreateRepresentativeRequestDTO and returns a
    // WorkRequestServiceCreateRepresentativeReplyCollectionDTO under the
    // multipleCreateRepresentative wrapper pair.
    @WebMethod
    @RequestWrapper(localName = "multipleCreateRepresentative", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleCreateRepresentative")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "multipleCreateRepresentativeResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleCreateRepresentativeResponse")
    public WorkRequestServiceCreateRepresentativeReplyCollectionDTO multipleCreateRepresentative(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            ArrayOfWorkRequestServiceCreateRepresentativeRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Single-item showRepresentative, sending one WorkRequestServiceShowRepresentativeRequestDTO
    // and returning one WorkRequestServiceShowRepresentativeReplyDTO. multipleShowRepresentative
    // is the batch counterpart, with a collection reply.
    @WebMethod
    @RequestWrapper(localName = "showRepresentative", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.ShowRepresentative")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "showRepresentativeResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.ShowRepresentativeResponse")
    public WorkRequestServiceShowRepresentativeReplyDTO showRepresentative(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            WorkRequestServiceShowRepresentativeRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Single-item reopen, sending a WorkRequestServiceReopenRequestDTO and reading a
    // WorkRequestServiceReopenReplyDTO from the out element of reopenResponse. multipleReopen
    // takes the ArrayOf form of the same request type.
    @WebMethod
    @RequestWrapper(localName = "reopen", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.Reopen")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "reopenResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.ReopenResponse")
    public WorkRequestServiceReopenReplyDTO reopen(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            WorkRequestServiceReopenRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Batch form of resetSLA. The ArrayOfWorkRequestServiceResetSLARequestDTO travels with a
    // single context, and the out element of multipleResetSLAResponse becomes a
    // WorkRequestServiceResetSLAReplyCollectionDTO.
    @WebMethod
    @RequestWrapper(localName = "multipleResetSLA", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleResetSLA")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "multipleResetSLAResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.MultipleResetSLAResponse")
    public WorkRequestServiceResetSLAReplyCollectionDTO multipleResetSLA(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            ArrayOfWorkRequestServiceResetSLARequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;

    // Single-item createRepresentative, sending one
    // WorkRequestServiceCreateRepresentativeRequestDTO and returning one
    // WorkRequestServiceCreateRepresentativeReplyDTO. Its batch counterpart,
    // multipleCreateRepresentative, uses the ArrayOf wrapper and a collection reply.
    @WebMethod
    @RequestWrapper(localName = "createRepresentative", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.CreateRepresentative")
    @WebResult(name = "out", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
    @ResponseWrapper(localName = "createRepresentativeResponse", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workrequest.CreateRepresentativeResponse")
    public WorkRequestServiceCreateRepresentativeReplyDTO createRepresentative(
            @WebParam(name = "context", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            OperationContext context,
            @WebParam(name = "requestParameters", targetNamespace = "http://workrequest.ellipse.enterpriseservice.mincom.com")
            WorkRequestServiceCreateRepresentativeRequestDTO requestParameters
    ) throws EnterpriseServiceOperationException;
}

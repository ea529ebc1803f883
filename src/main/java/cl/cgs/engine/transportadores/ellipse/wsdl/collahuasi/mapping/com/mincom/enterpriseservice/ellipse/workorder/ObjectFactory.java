/*
 * Gives the XML binding runtime a registry of the request, reply, wrapper, collection and
 * required-attribute classes of the work-order service mapping, and gives callers one place to
 * build new instances of them. Each create method that takes no argument is a single call to a
 * public no-argument constructor, so each call returns a new, unshared object and the factory
 * holds no mutable state. Single-operation types mostly sit in pairs of wrapper and DTO, while
 * types prefixed Multiple usually sit beside an ArrayOf wrapper or a reply collection. The tail of
 * the class covers the remaining array, required-attribute and map-entry types. The only shared
 * value is a constant qualified name, which the one element-declaration method uses to wrap an
 * operation exception in a JAXBElement.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.exception.EnterpriseServiceOperationException;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Marks the class as the JAXB registry for this package. When a context is built from the package
 * name, the runtime loads this class and reads the return type of each factory method to learn
 * which classes to bind. It reads the element declaration at the bottom to map a global element
 * name to a type. Removing a factory method can therefore drop its class from such a context
 * unless another bound class refers to it.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Namespace and local name of the only global element this registry declares. Both strings
     * must stay identical to the namespace and name in the element-declaration annotation at the
     * bottom; otherwise the name the runtime registers and the name carried by the built
     * JAXBElement diverge. QName is immutable, so one static instance serves every call.
     */
    private final static QName _EnterpriseServiceOperationException_QNAME = new QName("http://workorder.ellipse.enterpriseservice.mincom.com", "EnterpriseServiceOperationException");

    /**
     * Kept public and argument-free so that both callers and the binding runtime can instantiate
     * the registry. With no instance fields, any two instances behave identically, and one
     * instance can be reused for any number of calls.
     */
    public ObjectFactory() {
    }

    /**
     * The map type has a nested Entry class whose own factory, createAnyType2AnyTypeMapEntry, sits
     * near the end of the class. This method constructs only the outer map object, so entries must
     * be built through that separate method.
     */
    public AnyType2AnyTypeMap createAnyType2AnyTypeMap() {
        return new AnyType2AnyTypeMap();
    }

    /**
     * A type prefixed Multiple is named after the operation that follows the prefix, and its
     * factory is usually followed by the ArrayOf...RequestDTO factory for the same operation. The
     * single-item request DTO for this duration change comes from
     * createWorkOrderServiceModifyWorkOrderDurationRequestDTO further down.
     */
    public MultipleModifyWorkOrderDuration createMultipleModifyWorkOrderDuration() {
        return new MultipleModifyWorkOrderDuration();
    }

    /**
     * Each call yields a separate wrapper, so two batches built side by side never share an
     * instance, and changing one leaves the other untouched.
     */
    public ArrayOfWorkOrderServiceModifyWorkOrderDurationRequestDTO createArrayOfWorkOrderServiceModifyWorkOrderDurationRequestDTO() {
        return new ArrayOfWorkOrderServiceModifyWorkOrderDurationRequestDTO();
    }

    /**
     * Batch counterpart by name of the object from createCreate. The single request DTO and this
     * batch's array wrapper share the name stem WorkOrderServiceCreateRequestDTO, which is how the
     * factories of one operation can be found across the class.
     */
    public MultipleCreate createMultipleCreate() {
        return new MultipleCreate();
    }

    /**
     * Request-side array wrapper for the batch create. Its reply-side counterparts are
     * WorkOrderServiceCreateReplyCollectionDTO and ArrayOfWorkOrderServiceCreateReplyDTO, each
     * built by its own factory.
     */
    public ArrayOfWorkOrderServiceCreateRequestDTO createArrayOfWorkOrderServiceCreateRequestDTO() {
        return new ArrayOfWorkOrderServiceCreateRequestDTO();
    }

    /**
     * Bulk is part of the operation name itself, so this is the Multiple prefix applied to
     * BulkCloseWorkOrder, whose single wrapper comes from createBulkCloseWorkOrder. Both factories
     * exist and return unrelated objects.
     */
    public MultipleBulkCloseWorkOrder createMultipleBulkCloseWorkOrder() {
        return new MultipleBulkCloseWorkOrder();
    }

    public ArrayOfWorkOrderServiceBulkCloseWorkOrderRequestDTO createArrayOfWorkOrderServiceBulkCloseWorkOrderRequestDTO() {
        return new ArrayOfWorkOrderServiceBulkCloseWorkOrderRequestDTO();
    }

    /**
     * Single-operation pairs run wrapper first, request DTO second. The batch form of this
     * operation is built by createMultipleRecordWorkProgress together with its ArrayOf wrapper.
     */
    public RecordWorkProgress createRecordWorkProgress() {
        return new RecordWorkProgress();
    }

    /**
     * A RequiredAttributesDTO for this same operation has a separate factory in the tail of the
     * class. Building this request DTO does not build that one.
     */
    public WorkOrderServiceRecordWorkProgressRequestDTO createWorkOrderServiceRecordWorkProgressRequestDTO() {
        return new WorkOrderServiceRecordWorkProgressRequestDTO();
    }

    /**
     * The per-item request DTO for this batch comes from
     * createWorkOrderServiceUpdateUserStatusRequestDTO further down, not from the array factory
     * that follows.
     */
    public MultipleUpdateUserStatus createMultipleUpdateUserStatus() {
        return new MultipleUpdateUserStatus();
    }

    public ArrayOfWorkOrderServiceUpdateUserStatusRequestDTO createArrayOfWorkOrderServiceUpdateUserStatusRequestDTO() {
        return new ArrayOfWorkOrderServiceUpdateUserStatusRequestDTO();
    }

    /**
     * Authorise has four entry points here: this single wrapper, the batch from
     * createMultipleAuthorise, and the replies from createAuthoriseResponse and
     * createMultipleAuthoriseResponse. Each is constructed independently of the others.
     */
    public Authorise createAuthorise() {
        return new Authorise();
    }

    public WorkOrderServiceAuthoriseRequestDTO createWorkOrderServiceAuthoriseRequestDTO() {
        return new WorkOrderServiceAuthoriseRequestDTO();
    }

    /**
     * Batch form by name of UnscheduleWorkOrder. The single wrapper and its request DTO have their
     * own factories further down.
     */
    public MultipleUnscheduleWorkOrder createMultipleUnscheduleWorkOrder() {
        return new MultipleUnscheduleWorkOrder();
    }

    public ArrayOfWorkOrderServiceUnscheduleWorkOrderRequestDTO createArrayOfWorkOrderServiceUnscheduleWorkOrderRequestDTO() {
        return new ArrayOfWorkOrderServiceUnscheduleWorkOrderRequestDTO();
    }

    /**
     * First reply-side pair. A Multiple...Response type is followed by a ReplyCollectionDTO, while
     * most single responses, such as ReopenResponse just below, are followed by a plain ReplyDTO.
     * Matching the suffix tells which reply class goes with a given response name.
     */
    public MultipleBulkReScheduleWorkOrderResponse createMultipleBulkReScheduleWorkOrderResponse() {
        return new MultipleBulkReScheduleWorkOrderResponse();
    }

    public WorkOrderServiceBulkReScheduleWorkOrderReplyCollectionDTO createWorkOrderServiceBulkReScheduleWorkOrderReplyCollectionDTO() {
        return new WorkOrderServiceBulkReScheduleWorkOrderReplyCollectionDTO();
    }

    /**
     * Reply for the single reopen operation. The batch replies use
     * WorkOrderServiceReopenReplyCollectionDTO and ArrayOfWorkOrderServiceReopenReplyDTO, which
     * are built by their own factories.
     */
    public ReopenResponse createReopenResponse() {
        return new ReopenResponse();
    }

    public WorkOrderServiceReopenReplyDTO createWorkOrderServiceReopenReplyDTO() {
        return new WorkOrderServiceReopenReplyDTO();
    }

    public MultipleDeleteResponse createMultipleDeleteResponse() {
        return new MultipleDeleteResponse();
    }

    /**
     * Collection reply for batched deletes. The element-level array wrapper,
     * ArrayOfWorkOrderServiceDeleteReplyDTO, has its own factory in the tail section.
     */
    public WorkOrderServiceDeleteReplyCollectionDTO createWorkOrderServiceDeleteReplyCollectionDTO() {
        return new WorkOrderServiceDeleteReplyCollectionDTO();
    }

    /**
     * Single show reply. The batch show reply pairs with WorkOrderServiceShowReplyCollectionDTO
     * beside createMultipleShowResponse.
     */
    public ShowResponse createShowResponse() {
        return new ShowResponse();
    }

    public WorkOrderServiceShowReplyDTO createWorkOrderServiceShowReplyDTO() {
        return new WorkOrderServiceShowReplyDTO();
    }

    public MultipleCompleteResponse createMultipleCompleteResponse() {
        return new MultipleCompleteResponse();
    }

    public WorkOrderServiceCompleteReplyCollectionDTO createWorkOrderServiceCompleteReplyCollectionDTO() {
        return new WorkOrderServiceCompleteReplyCollectionDTO();
    }

    /**
     * The capital S in ReSchedule is part of the class names, and Java names are case-sensitive.
     * The factory name, the wrapper and the request DTO all keep that exact spelling, and any
     * reference must match it.
     */
    public BulkReScheduleWorkOrder createBulkReScheduleWorkOrder() {
        return new BulkReScheduleWorkOrder();
    }

    public WorkOrderServiceBulkReScheduleWorkOrderRequestDTO createWorkOrderServiceBulkReScheduleWorkOrderRequestDTO() {
        return new WorkOrderServiceBulkReScheduleWorkOrderRequestDTO();
    }

    /**
     * Batch reply for GenerateBPU, following the Multiple...Response pattern with a collection
     * DTO. The single reply comes from createGenerateBPUResponse.
     */
    public MultipleGenerateBPUResponse createMultipleGenerateBPUResponse() {
        return new MultipleGenerateBPUResponse();
    }

    public WorkOrderServiceGenerateBPUReplyCollectionDTO createWorkOrderServiceGenerateBPUReplyCollectionDTO() {
        return new WorkOrderServiceGenerateBPUReplyCollectionDTO();
    }

    /**
     * RetrieveTaskResources exists here only in single form: there are factories for a wrapper, a
     * request DTO, a response, a reply DTO and a RequiredAttributesDTO, but none for a Multiple
     * type.
     */
    public RetrieveTaskResources createRetrieveTaskResources() {
        return new RetrieveTaskResources();
    }

    public WorkOrderServiceRetrieveTaskResourcesRequestDTO createWorkOrderServiceRetrieveTaskResourcesRequestDTO() {
        return new WorkOrderServiceRetrieveTaskResourcesRequestDTO();
    }

    /**
     * Single assignment wrapper. Its batch form, createMultipleAssignToIndividual, sits much
     * further down, and neither factory refers to the other.
     */
    public AssignToIndividual createAssignToIndividual() {
        return new AssignToIndividual();
    }

    public WorkOrderServiceAssignToIndividualRequestDTO createWorkOrderServiceAssignToIndividualRequestDTO() {
        return new WorkOrderServiceAssignToIndividualRequestDTO();
    }

    /**
     * Batch complete request type. Its per-item DTO factory is
     * createWorkOrderServiceCompleteRequestDTO, near createComplete.
     */
    public MultipleComplete createMultipleComplete() {
        return new MultipleComplete();
    }

    public ArrayOfWorkOrderServiceCompleteRequestDTO createArrayOfWorkOrderServiceCompleteRequestDTO() {
        return new ArrayOfWorkOrderServiceCompleteRequestDTO();
    }

    public MultipleGenerateBPU createMultipleGenerateBPU() {
        return new MultipleGenerateBPU();
    }

    public ArrayOfWorkOrderServiceGenerateBPURequestDTO createArrayOfWorkOrderServiceGenerateBPURequestDTO() {
        return new ArrayOfWorkOrderServiceGenerateBPURequestDTO();
    }

    /**
     * Batch account change. The single wrapper createChangeAccount and this object are separate
     * types, even though they share the ChangeAccount stem.
     */
    public MultipleChangeAccount createMultipleChangeAccount() {
        return new MultipleChangeAccount();
    }

    public ArrayOfWorkOrderServiceChangeAccountRequestDTO createArrayOfWorkOrderServiceChangeAccountRequestDTO() {
        return new ArrayOfWorkOrderServiceChangeAccountRequestDTO();
    }

    /**
     * Batch reply for job-card printing. The single reply is built by createPrintJobCardResponse.
     */
    public MultiplePrintJobCardResponse createMultiplePrintJobCardResponse() {
        return new MultiplePrintJobCardResponse();
    }

    public WorkOrderServicePrintJobCardReplyCollectionDTO createWorkOrderServicePrintJobCardReplyCollectionDTO() {
        return new WorkOrderServicePrintJobCardReplyCollectionDTO();
    }

    /**
     * Factory names are create followed by the simple class name, so the class Create yields
     * createCreate. The doubled word follows the same rule as the rest of the class.
     */
    public Create createCreate() {
        return new Create();
    }

    public WorkOrderServiceCreateRequestDTO createWorkOrderServiceCreateRequestDTO() {
        return new WorkOrderServiceCreateRequestDTO();
    }

    /**
     * Here the response pair comes before the request pair. The order of methods has no effect,
     * because each method only constructs its own type and none calls another.
     */
    public FetchDefaultRisksResponse createFetchDefaultRisksResponse() {
        return new FetchDefaultRisksResponse();
    }

    public WorkOrderServiceFetchDefaultRisksReplyDTO createWorkOrderServiceFetchDefaultRisksReplyDTO() {
        return new WorkOrderServiceFetchDefaultRisksReplyDTO();
    }

    /**
     * Single request wrapper for fetching default risks. Its request DTO also has a
     * RequiredAttributesDTO factory in the tail.
     */
    public FetchDefaultRisks createFetchDefaultRisks() {
        return new FetchDefaultRisks();
    }

    public WorkOrderServiceFetchDefaultRisksRequestDTO createWorkOrderServiceFetchDefaultRisksRequestDTO() {
        return new WorkOrderServiceFetchDefaultRisksRequestDTO();
    }

    /**
     * RetrieveWorkOrderDuration exists only in single form: there is a wrapper, a request DTO, a
     * response, a reply DTO and a RequiredAttributesDTO, and no Multiple type.
     */
    public RetrieveWorkOrderDuration createRetrieveWorkOrderDuration() {
        return new RetrieveWorkOrderDuration();
    }

    public WorkOrderServiceRetrieveWorkOrderDurationRequestDTO createWorkOrderServiceRetrieveWorkOrderDurationRequestDTO() {
        return new WorkOrderServiceRetrieveWorkOrderDurationRequestDTO();
    }

    /**
     * Batch schedule reply, paired with its collection DTO.
     */
    public MultipleScheduleResponse createMultipleScheduleResponse() {
        return new MultipleScheduleResponse();
    }

    public WorkOrderServiceScheduleReplyCollectionDTO createWorkOrderServiceScheduleReplyCollectionDTO() {
        return new WorkOrderServiceScheduleReplyCollectionDTO();
    }

    /**
     * Single finalise wrapper. The required-attribute DTO for the same operation,
     * createWorkOrderServiceFinaliseRequiredAttributesDTO, opens the tail section.
     */
    public Finalise createFinalise() {
        return new Finalise();
    }

    public WorkOrderServiceFinaliseRequestDTO createWorkOrderServiceFinaliseRequestDTO() {
        return new WorkOrderServiceFinaliseRequestDTO();
    }

    /**
     * This is the only factory for the default-risk reply collection, placed beside the plain
     * batch response. createMultipleFetchDefaultRisksWithPartialResultsResponse has no collection
     * factory beside it.
     */
    public MultipleFetchDefaultRisksResponse createMultipleFetchDefaultRisksResponse() {
        return new MultipleFetchDefaultRisksResponse();
    }

    public WorkOrderServiceFetchDefaultRisksReplyCollectionDTO createWorkOrderServiceFetchDefaultRisksReplyCollectionDTO() {
        return new WorkOrderServiceFetchDefaultRisksReplyCollectionDTO();
    }

    /**
     * Batch delete request type. Its array wrapper follows, and the single delete pair is
     * createDelete with createWorkOrderServiceDeleteRequestDTO.
     */
    public MultipleDelete createMultipleDelete() {
        return new MultipleDelete();
    }

    public ArrayOfWorkOrderServiceDeleteRequestDTO createArrayOfWorkOrderServiceDeleteRequestDTO() {
        return new ArrayOfWorkOrderServiceDeleteRequestDTO();
    }

    /**
     * The work-order duration family has create, modify and delete forms, each with single and
     * Multiple variants, while the retrieve form is single only. Each variant has its own wrapper
     * and DTO factories.
     */
    public MultipleDeleteWorkOrderDuration createMultipleDeleteWorkOrderDuration() {
        return new MultipleDeleteWorkOrderDuration();
    }

    public ArrayOfWorkOrderServiceDeleteWorkOrderDurationRequestDTO createArrayOfWorkOrderServiceDeleteWorkOrderDurationRequestDTO() {
        return new ArrayOfWorkOrderServiceDeleteWorkOrderDurationRequestDTO();
    }

    /**
     * RetrieveWOUStatusHistory exists only in single form. Its response, reply DTO and
     * RequiredAttributesDTO factories appear further down.
     */
    public RetrieveWOUStatusHistory createRetrieveWOUStatusHistory() {
        return new RetrieveWOUStatusHistory();
    }

    public WorkOrderServiceRetrieveWOUStatusHistoryRequestDTO createWorkOrderServiceRetrieveWOUStatusHistoryRequestDTO() {
        return new WorkOrderServiceRetrieveWOUStatusHistoryRequestDTO();
    }

    /**
     * Batch reply for individual assignment, paired with its collection DTO.
     */
    public MultipleAssignToIndividualResponse createMultipleAssignToIndividualResponse() {
        return new MultipleAssignToIndividualResponse();
    }

    public WorkOrderServiceAssignToIndividualReplyCollectionDTO createWorkOrderServiceAssignToIndividualReplyCollectionDTO() {
        return new WorkOrderServiceAssignToIndividualReplyCollectionDTO();
    }

    public MultipleFinaliseResponse createMultipleFinaliseResponse() {
        return new MultipleFinaliseResponse();
    }

    public WorkOrderServiceFinaliseReplyCollectionDTO createWorkOrderServiceFinaliseReplyCollectionDTO() {
        return new WorkOrderServiceFinaliseReplyCollectionDTO();
    }

    /**
     * Batch form by name of DetailObjectNew. The word New belongs to the class name and is kept
     * exactly in the factory name.
     */
    public MultipleDetailObjectNew createMultipleDetailObjectNew() {
        return new MultipleDetailObjectNew();
    }

    public ArrayOfWorkOrderServiceDetailObjectNewRequestDTO createArrayOfWorkOrderServiceDetailObjectNewRequestDTO() {
        return new ArrayOfWorkOrderServiceDetailObjectNewRequestDTO();
    }

    /**
     * Three factories serve this retrieval: wrapper, request DTO and a RequiredAttributesDTO
     * placed right beside them, whereas most required-attribute factories sit in the tail. Its
     * response pairs with a reply collection, not a single reply DTO.
     */
    public RetrieveViaRefCodes createRetrieveViaRefCodes() {
        return new RetrieveViaRefCodes();
    }

    public WorkOrderServiceRetrieveViaRefCodesRequestDTO createWorkOrderServiceRetrieveViaRefCodesRequestDTO() {
        return new WorkOrderServiceRetrieveViaRefCodesRequestDTO();
    }

    public WorkOrderServiceRetrieveViaRefCodesRequiredAttributesDTO createWorkOrderServiceRetrieveViaRefCodesRequiredAttributesDTO() {
        return new WorkOrderServiceRetrieveViaRefCodesRequiredAttributesDTO();
    }

    /**
     * Single account-change wrapper. Its reply comes from createChangeAccountResponse, and the
     * batch reply from createMultipleChangeAccountResponse.
     */
    public ChangeAccount createChangeAccount() {
        return new ChangeAccount();
    }

    public WorkOrderServiceChangeAccountRequestDTO createWorkOrderServiceChangeAccountRequestDTO() {
        return new WorkOrderServiceChangeAccountRequestDTO();
    }

    /**
     * Defer is one of the few operations whose request pair and response pair sit next to each
     * other. Their relative order has no effect on the runtime.
     */
    public Defer createDefer() {
        return new Defer();
    }

    public WorkOrderServiceDeferRequestDTO createWorkOrderServiceDeferRequestDTO() {
        return new WorkOrderServiceDeferRequestDTO();
    }

    public DeferResponse createDeferResponse() {
        return new DeferResponse();
    }

    public WorkOrderServiceDeferReplyDTO createWorkOrderServiceDeferReplyDTO() {
        return new WorkOrderServiceDeferReplyDTO();
    }

    /**
     * A second batch read type, MultipleReadWithPartialResults, also exists. Both are plain
     * objects here, and nothing in this factory ties one to the other.
     */
    public MultipleRead createMultipleRead() {
        return new MultipleRead();
    }

    /**
     * This is the only ArrayOfWorkOrderServiceReadRequestDTO factory.
     * createMultipleReadWithPartialResults has no array factory beside it.
     */
    public ArrayOfWorkOrderServiceReadRequestDTO createArrayOfWorkOrderServiceReadRequestDTO() {
        return new ArrayOfWorkOrderServiceReadRequestDTO();
    }

    public MultipleCreateResponse createMultipleCreateResponse() {
        return new MultipleCreateResponse();
    }

    public WorkOrderServiceCreateReplyCollectionDTO createWorkOrderServiceCreateReplyCollectionDTO() {
        return new WorkOrderServiceCreateReplyCollectionDTO();
    }

    /**
     * createDelete only constructs a Delete object. The verb in the class name names the service
     * operation the object stands for; this factory does nothing beyond calling the constructor.
     */
    public Delete createDelete() {
        return new Delete();
    }

    public WorkOrderServiceDeleteRequestDTO createWorkOrderServiceDeleteRequestDTO() {
        return new WorkOrderServiceDeleteRequestDTO();
    }

    /**
     * Single authorise reply, paired with its reply DTO.
     */
    public AuthoriseResponse createAuthoriseResponse() {
        return new AuthoriseResponse();
    }

    public WorkOrderServiceAuthoriseReplyDTO createWorkOrderServiceAuthoriseReplyDTO() {
        return new WorkOrderServiceAuthoriseReplyDTO();
    }

    /**
     * Reply for the single duration retrieval. There is no batch reply for it, because no Multiple
     * retrieval type exists.
     */
    public RetrieveWorkOrderDurationResponse createRetrieveWorkOrderDurationResponse() {
        return new RetrieveWorkOrderDurationResponse();
    }

    public WorkOrderServiceRetrieveWorkOrderDurationReplyDTO createWorkOrderServiceRetrieveWorkOrderDurationReplyDTO() {
        return new WorkOrderServiceRetrieveWorkOrderDurationReplyDTO();
    }

    /**
     * Batch match request type. Its per-item DTO is built by createWorkOrderServiceMatchRequestDTO
     * beside createMatch.
     */
    public MultipleMatch createMultipleMatch() {
        return new MultipleMatch();
    }

    public ArrayOfWorkOrderServiceMatchRequestDTO createArrayOfWorkOrderServiceMatchRequestDTO() {
        return new ArrayOfWorkOrderServiceMatchRequestDTO();
    }

    public RecordWorkProgressResponse createRecordWorkProgressResponse() {
        return new RecordWorkProgressResponse();
    }

    public WorkOrderServiceRecordWorkProgressReplyDTO createWorkOrderServiceRecordWorkProgressReplyDTO() {
        return new WorkOrderServiceRecordWorkProgressReplyDTO();
    }

    /**
     * Batch authorise request type. The matching collection reply is built by
     * createMultipleAuthoriseResponse and createWorkOrderServiceAuthoriseReplyCollectionDTO.
     */
    public MultipleAuthorise createMultipleAuthorise() {
        return new MultipleAuthorise();
    }

    public ArrayOfWorkOrderServiceAuthoriseRequestDTO createArrayOfWorkOrderServiceAuthoriseRequestDTO() {
        return new ArrayOfWorkOrderServiceAuthoriseRequestDTO();
    }

    public MultipleBulkCloseWorkOrderResponse createMultipleBulkCloseWorkOrderResponse() {
        return new MultipleBulkCloseWorkOrderResponse();
    }

    public WorkOrderServiceBulkCloseWorkOrderReplyCollectionDTO createWorkOrderServiceBulkCloseWorkOrderReplyCollectionDTO() {
        return new WorkOrderServiceBulkCloseWorkOrderReplyCollectionDTO();
    }

    /**
     * Batch cancel reply. The single cancel reply pairs with WorkOrderServiceCancelReplyDTO
     * further down.
     */
    public MultipleCancelResponse createMultipleCancelResponse() {
        return new MultipleCancelResponse();
    }

    public WorkOrderServiceCancelReplyCollectionDTO createWorkOrderServiceCancelReplyCollectionDTO() {
        return new WorkOrderServiceCancelReplyCollectionDTO();
    }

    /**
     * Although the operation name says Bulk, this single response pairs with a plain ReplyDTO.
     * Only the Multiple prefix switches a reply to a collection.
     */
    public BulkCloseWorkOrderResponse createBulkCloseWorkOrderResponse() {
        return new BulkCloseWorkOrderResponse();
    }

    public WorkOrderServiceBulkCloseWorkOrderReplyDTO createWorkOrderServiceBulkCloseWorkOrderReplyDTO() {
        return new WorkOrderServiceBulkCloseWorkOrderReplyDTO();
    }

    /**
     * Single standard-job merge wrapper. Its batch form and the batch reply have separate
     * factories further down.
     */
    public MergeStdJob createMergeStdJob() {
        return new MergeStdJob();
    }

    public WorkOrderServiceMergeStdJobRequestDTO createWorkOrderServiceMergeStdJobRequestDTO() {
        return new WorkOrderServiceMergeStdJobRequestDTO();
    }

    /**
     * Single estimate-update wrapper. A RequiredAttributesDTO for it is built in the tail.
     */
    public UpdateEstimates createUpdateEstimates() {
        return new UpdateEstimates();
    }

    public WorkOrderServiceUpdateEstimatesRequestDTO createWorkOrderServiceUpdateEstimatesRequestDTO() {
        return new WorkOrderServiceUpdateEstimatesRequestDTO();
    }

    /**
     * Batch modify reply, paired with its collection DTO.
     */
    public MultipleModifyResponse createMultipleModifyResponse() {
        return new MultipleModifyResponse();
    }

    public WorkOrderServiceModifyReplyCollectionDTO createWorkOrderServiceModifyReplyCollectionDTO() {
        return new WorkOrderServiceModifyReplyCollectionDTO();
    }

    /**
     * This partial-results variant sits beside the only
     * ArrayOfWorkOrderServiceFetchDefaultRisksRequestDTO factory. createMultipleFetchDefaultRisks
     * further down has no array factory beside it.
     */
    public MultipleFetchDefaultRisksWithPartialResults createMultipleFetchDefaultRisksWithPartialResults() {
        return new MultipleFetchDefaultRisksWithPartialResults();
    }

    public ArrayOfWorkOrderServiceFetchDefaultRisksRequestDTO createArrayOfWorkOrderServiceFetchDefaultRisksRequestDTO() {
        return new ArrayOfWorkOrderServiceFetchDefaultRisksRequestDTO();
    }

    /**
     * Single duration-creation wrapper. The matching batch is built by
     * createMultipleCreateWorkOrderDuration.
     */
    public CreateWorkOrderDuration createCreateWorkOrderDuration() {
        return new CreateWorkOrderDuration();
    }

    public WorkOrderServiceCreateWorkOrderDurationRequestDTO createWorkOrderServiceCreateWorkOrderDurationRequestDTO() {
        return new WorkOrderServiceCreateWorkOrderDurationRequestDTO();
    }

    /**
     * Batch standard-job merge, followed by its array wrapper.
     */
    public MultipleMergeStdJob createMultipleMergeStdJob() {
        return new MultipleMergeStdJob();
    }

    public ArrayOfWorkOrderServiceMergeStdJobRequestDTO createArrayOfWorkOrderServiceMergeStdJobRequestDTO() {
        return new ArrayOfWorkOrderServiceMergeStdJobRequestDTO();
    }

    /**
     * Single unschedule wrapper. The Multiple form was built near the top of the class.
     */
    public UnscheduleWorkOrder createUnscheduleWorkOrder() {
        return new UnscheduleWorkOrder();
    }

    public WorkOrderServiceUnscheduleWorkOrderRequestDTO createWorkOrderServiceUnscheduleWorkOrderRequestDTO() {
        return new WorkOrderServiceUnscheduleWorkOrderRequestDTO();
    }

    public MultipleReopenResponse createMultipleReopenResponse() {
        return new MultipleReopenResponse();
    }

    public WorkOrderServiceReopenReplyCollectionDTO createWorkOrderServiceReopenReplyCollectionDTO() {
        return new WorkOrderServiceReopenReplyCollectionDTO();
    }

    /**
     * Single unschedule reply, paired with its reply DTO.
     */
    public UnscheduleWorkOrderResponse createUnscheduleWorkOrderResponse() {
        return new UnscheduleWorkOrderResponse();
    }

    public WorkOrderServiceUnscheduleWorkOrderReplyDTO createWorkOrderServiceUnscheduleWorkOrderReplyDTO() {
        return new WorkOrderServiceUnscheduleWorkOrderReplyDTO();
    }

    /**
     * Batch job-card print request, followed by its array wrapper.
     */
    public MultiplePrintJobCard createMultiplePrintJobCard() {
        return new MultiplePrintJobCard();
    }

    public ArrayOfWorkOrderServicePrintJobCardRequestDTO createArrayOfWorkOrderServicePrintJobCardRequestDTO() {
        return new ArrayOfWorkOrderServicePrintJobCardRequestDTO();
    }

    /**
     * Single modify reply. The single modify request pair is createModify with
     * createWorkOrderServiceModifyRequestDTO.
     */
    public ModifyResponse createModifyResponse() {
        return new ModifyResponse();
    }

    public WorkOrderServiceModifyReplyDTO createWorkOrderServiceModifyReplyDTO() {
        return new WorkOrderServiceModifyReplyDTO();
    }

    public UpdateUserStatus createUpdateUserStatus() {
        return new UpdateUserStatus();
    }

    public WorkOrderServiceUpdateUserStatusRequestDTO createWorkOrderServiceUpdateUserStatusRequestDTO() {
        return new WorkOrderServiceUpdateUserStatusRequestDTO();
    }

    /**
     * Batch auto-requisition reply. Its element array wrapper,
     * ArrayOfWorkOrderServiceAutoRequisitionReplyDTO, is built in the tail.
     */
    public MultipleAutoRequisitionResponse createMultipleAutoRequisitionResponse() {
        return new MultipleAutoRequisitionResponse();
    }

    public WorkOrderServiceAutoRequisitionReplyCollectionDTO createWorkOrderServiceAutoRequisitionReplyCollectionDTO() {
        return new WorkOrderServiceAutoRequisitionReplyCollectionDTO();
    }

    public MultipleFinalise createMultipleFinalise() {
        return new MultipleFinalise();
    }

    public ArrayOfWorkOrderServiceFinaliseRequestDTO createArrayOfWorkOrderServiceFinaliseRequestDTO() {
        return new ArrayOfWorkOrderServiceFinaliseRequestDTO();
    }

    /**
     * Single duration-modify reply, paired with its reply DTO.
     */
    public ModifyWorkOrderDurationResponse createModifyWorkOrderDurationResponse() {
        return new ModifyWorkOrderDurationResponse();
    }

    public WorkOrderServiceModifyWorkOrderDurationReplyDTO createWorkOrderServiceModifyWorkOrderDurationReplyDTO() {
        return new WorkOrderServiceModifyWorkOrderDurationReplyDTO();
    }

    /**
     * Single DetailObjectNew wrapper and request DTO. The batch form was built earlier by
     * createMultipleDetailObjectNew.
     */
    public DetailObjectNew createDetailObjectNew() {
        return new DetailObjectNew();
    }

    public WorkOrderServiceDetailObjectNewRequestDTO createWorkOrderServiceDetailObjectNewRequestDTO() {
        return new WorkOrderServiceDetailObjectNewRequestDTO();
    }

    public MultipleAutoRequisition createMultipleAutoRequisition() {
        return new MultipleAutoRequisition();
    }

    public ArrayOfWorkOrderServiceAutoRequisitionRequestDTO createArrayOfWorkOrderServiceAutoRequisitionRequestDTO() {
        return new ArrayOfWorkOrderServiceAutoRequisitionRequestDTO();
    }

    /**
     * RetrieveContrCosts exists only in single form. Its request wrapper,
     * createRetrieveContrCosts, sits well below its response.
     */
    public RetrieveContrCostsResponse createRetrieveContrCostsResponse() {
        return new RetrieveContrCostsResponse();
    }

    public WorkOrderServiceRetrieveContrCostsReplyDTO createWorkOrderServiceRetrieveContrCostsReplyDTO() {
        return new WorkOrderServiceRetrieveContrCostsReplyDTO();
    }

    /**
     * Single show wrapper. The batch form is createMultipleShow with
     * ArrayOfWorkOrderServiceShowRequestDTO.
     */
    public Show createShow() {
        return new Show();
    }

    public WorkOrderServiceShowRequestDTO createWorkOrderServiceShowRequestDTO() {
        return new WorkOrderServiceShowRequestDTO();
    }

    /**
     * Single cancel wrapper and request DTO. A RequiredAttributesDTO for cancel has its own
     * factory in the tail.
     */
    public Cancel createCancel() {
        return new Cancel();
    }

    public WorkOrderServiceCancelRequestDTO createWorkOrderServiceCancelRequestDTO() {
        return new WorkOrderServiceCancelRequestDTO();
    }

    public MultipleDetailObjectNewResponse createMultipleDetailObjectNewResponse() {
        return new MultipleDetailObjectNewResponse();
    }

    public WorkOrderServiceDetailObjectNewReplyCollectionDTO createWorkOrderServiceDetailObjectNewReplyCollectionDTO() {
        return new WorkOrderServiceDetailObjectNewReplyCollectionDTO();
    }

    /**
     * Batch estimate-update request, followed by its array wrapper.
     */
    public MultipleUpdateEstimates createMultipleUpdateEstimates() {
        return new MultipleUpdateEstimates();
    }

    public ArrayOfWorkOrderServiceUpdateEstimatesRequestDTO createArrayOfWorkOrderServiceUpdateEstimatesRequestDTO() {
        return new ArrayOfWorkOrderServiceUpdateEstimatesRequestDTO();
    }

    /**
     * Batch schedule request. The single request pair is createSchedule with
     * createWorkOrderServiceScheduleRequestDTO.
     */
    public MultipleSchedule createMultipleSchedule() {
        return new MultipleSchedule();
    }

    public ArrayOfWorkOrderServiceScheduleRequestDTO createArrayOfWorkOrderServiceScheduleRequestDTO() {
        return new ArrayOfWorkOrderServiceScheduleRequestDTO();
    }

    public ChangeAccountResponse createChangeAccountResponse() {
        return new ChangeAccountResponse();
    }

    public WorkOrderServiceChangeAccountReplyDTO createWorkOrderServiceChangeAccountReplyDTO() {
        return new WorkOrderServiceChangeAccountReplyDTO();
    }

    public MultipleMatchResponse createMultipleMatchResponse() {
        return new MultipleMatchResponse();
    }

    public WorkOrderServiceMatchReplyCollectionDTO createWorkOrderServiceMatchReplyCollectionDTO() {
        return new WorkOrderServiceMatchReplyCollectionDTO();
    }

    /**
     * Single create reply, paired with its reply DTO.
     */
    public CreateResponse createCreateResponse() {
        return new CreateResponse();
    }

    public WorkOrderServiceCreateReplyDTO createWorkOrderServiceCreateReplyDTO() {
        return new WorkOrderServiceCreateReplyDTO();
    }

    /**
     * Single reply for the bulk reschedule, which again pairs with a ReplyDTO despite the Bulk in
     * its name.
     */
    public BulkReScheduleWorkOrderResponse createBulkReScheduleWorkOrderResponse() {
        return new BulkReScheduleWorkOrderResponse();
    }

    public WorkOrderServiceBulkReScheduleWorkOrderReplyDTO createWorkOrderServiceBulkReScheduleWorkOrderReplyDTO() {
        return new WorkOrderServiceBulkReScheduleWorkOrderReplyDTO();
    }

    /**
     * Single job-card print wrapper and request DTO.
     */
    public PrintJobCard createPrintJobCard() {
        return new PrintJobCard();
    }

    public WorkOrderServicePrintJobCardRequestDTO createWorkOrderServicePrintJobCardRequestDTO() {
        return new WorkOrderServicePrintJobCardRequestDTO();
    }

    /**
     * Single read reply DTO. The only read reply collection factory sits beside
     * createMultipleReadWithPartialResultsResponse, and createMultipleReadResponse has no
     * collection factory beside it.
     */
    public ReadResponse createReadResponse() {
        return new ReadResponse();
    }

    public WorkOrderServiceReadReplyDTO createWorkOrderServiceReadReplyDTO() {
        return new WorkOrderServiceReadReplyDTO();
    }

    public MultipleRecordWorkProgressResponse createMultipleRecordWorkProgressResponse() {
        return new MultipleRecordWorkProgressResponse();
    }

    public WorkOrderServiceRecordWorkProgressReplyCollectionDTO createWorkOrderServiceRecordWorkProgressReplyCollectionDTO() {
        return new WorkOrderServiceRecordWorkProgressReplyCollectionDTO();
    }

    /**
     * Single GenerateBPU reply, paired with its reply DTO.
     */
    public GenerateBPUResponse createGenerateBPUResponse() {
        return new GenerateBPUResponse();
    }

    public WorkOrderServiceGenerateBPUReplyDTO createWorkOrderServiceGenerateBPUReplyDTO() {
        return new WorkOrderServiceGenerateBPUReplyDTO();
    }

    /**
     * Batch duration creation, followed by its array wrapper.
     */
    public MultipleCreateWorkOrderDuration createMultipleCreateWorkOrderDuration() {
        return new MultipleCreateWorkOrderDuration();
    }

    public ArrayOfWorkOrderServiceCreateWorkOrderDurationRequestDTO createArrayOfWorkOrderServiceCreateWorkOrderDurationRequestDTO() {
        return new ArrayOfWorkOrderServiceCreateWorkOrderDurationRequestDTO();
    }

    /**
     * Batch form of the bulk reschedule, again keeping the ReSchedule spelling in every name.
     */
    public MultipleBulkReScheduleWorkOrder createMultipleBulkReScheduleWorkOrder() {
        return new MultipleBulkReScheduleWorkOrder();
    }

    public ArrayOfWorkOrderServiceBulkReScheduleWorkOrderRequestDTO createArrayOfWorkOrderServiceBulkReScheduleWorkOrderRequestDTO() {
        return new ArrayOfWorkOrderServiceBulkReScheduleWorkOrderRequestDTO();
    }

    /**
     * Single duration-creation reply, paired with its reply DTO.
     */
    public CreateWorkOrderDurationResponse createCreateWorkOrderDurationResponse() {
        return new CreateWorkOrderDurationResponse();
    }

    public WorkOrderServiceCreateWorkOrderDurationReplyDTO createWorkOrderServiceCreateWorkOrderDurationReplyDTO() {
        return new WorkOrderServiceCreateWorkOrderDurationReplyDTO();
    }

    public MultipleUpdateUserStatusResponse createMultipleUpdateUserStatusResponse() {
        return new MultipleUpdateUserStatusResponse();
    }

    public WorkOrderServiceUpdateUserStatusReplyCollectionDTO createWorkOrderServiceUpdateUserStatusReplyCollectionDTO() {
        return new WorkOrderServiceUpdateUserStatusReplyCollectionDTO();
    }

    /**
     * Single auto-requisition reply, paired with its reply DTO.
     */
    public AutoRequisitionResponse createAutoRequisitionResponse() {
        return new AutoRequisitionResponse();
    }

    public WorkOrderServiceAutoRequisitionReplyDTO createWorkOrderServiceAutoRequisitionReplyDTO() {
        return new WorkOrderServiceAutoRequisitionReplyDTO();
    }

    /**
     * Single GenerateBPU request wrapper and DTO. The batch form was built earlier by
     * createMultipleGenerateBPU.
     */
    public GenerateBPU createGenerateBPU() {
        return new GenerateBPU();
    }

    public WorkOrderServiceGenerateBPURequestDTO createWorkOrderServiceGenerateBPURequestDTO() {
        return new WorkOrderServiceGenerateBPURequestDTO();
    }

    /**
     * Single duration-deletion wrapper and request DTO.
     */
    public DeleteWorkOrderDuration createDeleteWorkOrderDuration() {
        return new DeleteWorkOrderDuration();
    }

    public WorkOrderServiceDeleteWorkOrderDurationRequestDTO createWorkOrderServiceDeleteWorkOrderDurationRequestDTO() {
        return new WorkOrderServiceDeleteWorkOrderDurationRequestDTO();
    }

    public MultipleUpdateEstimatesResponse createMultipleUpdateEstimatesResponse() {
        return new MultipleUpdateEstimatesResponse();
    }

    public WorkOrderServiceUpdateEstimatesReplyCollectionDTO createWorkOrderServiceUpdateEstimatesReplyCollectionDTO() {
        return new WorkOrderServiceUpdateEstimatesReplyCollectionDTO();
    }

    /**
     * Single auto-requisition wrapper and request DTO. A RequiredAttributesDTO for this operation
     * is built in the tail.
     */
    public AutoRequisition createAutoRequisition() {
        return new AutoRequisition();
    }

    public WorkOrderServiceAutoRequisitionRequestDTO createWorkOrderServiceAutoRequisitionRequestDTO() {
        return new WorkOrderServiceAutoRequisitionRequestDTO();
    }

    /**
     * Batch cancel request, followed by its array wrapper.
     */
    public MultipleCancel createMultipleCancel() {
        return new MultipleCancel();
    }

    public ArrayOfWorkOrderServiceCancelRequestDTO createArrayOfWorkOrderServiceCancelRequestDTO() {
        return new ArrayOfWorkOrderServiceCancelRequestDTO();
    }

    /**
     * Batch modify request, followed by its array wrapper.
     */
    public MultipleModify createMultipleModify() {
        return new MultipleModify();
    }

    public ArrayOfWorkOrderServiceModifyRequestDTO createArrayOfWorkOrderServiceModifyRequestDTO() {
        return new ArrayOfWorkOrderServiceModifyRequestDTO();
    }

    /**
     * Single complete reply, paired with its reply DTO.
     */
    public CompleteResponse createCompleteResponse() {
        return new CompleteResponse();
    }

    public WorkOrderServiceCompleteReplyDTO createWorkOrderServiceCompleteReplyDTO() {
        return new WorkOrderServiceCompleteReplyDTO();
    }

    public UpdateEstimatesResponse createUpdateEstimatesResponse() {
        return new UpdateEstimatesResponse();
    }

    public WorkOrderServiceUpdateEstimatesReplyDTO createWorkOrderServiceUpdateEstimatesReplyDTO() {
        return new WorkOrderServiceUpdateEstimatesReplyDTO();
    }

    /**
     * Batch reopen request, followed by its array wrapper.
     */
    public MultipleReopen createMultipleReopen() {
        return new MultipleReopen();
    }

    public ArrayOfWorkOrderServiceReopenRequestDTO createArrayOfWorkOrderServiceReopenRequestDTO() {
        return new ArrayOfWorkOrderServiceReopenRequestDTO();
    }

    /**
     * Single match wrapper and request DTO.
     */
    public Match createMatch() {
        return new Match();
    }

    public WorkOrderServiceMatchRequestDTO createWorkOrderServiceMatchRequestDTO() {
        return new WorkOrderServiceMatchRequestDTO();
    }

    public MultipleMergeStdJobResponse createMultipleMergeStdJobResponse() {
        return new MultipleMergeStdJobResponse();
    }

    public WorkOrderServiceMergeStdJobReplyCollectionDTO createWorkOrderServiceMergeStdJobReplyCollectionDTO() {
        return new WorkOrderServiceMergeStdJobReplyCollectionDTO();
    }

    /**
     * This partial-results response type is followed by the read reply collection DTO, the only
     * factory for that collection type.
     */
    public MultipleReadWithPartialResultsResponse createMultipleReadWithPartialResultsResponse() {
        return new MultipleReadWithPartialResultsResponse();
    }

    public WorkOrderServiceReadReplyCollectionDTO createWorkOrderServiceReadReplyCollectionDTO() {
        return new WorkOrderServiceReadReplyCollectionDTO();
    }

    /**
     * Single reopen wrapper and request DTO.
     */
    public Reopen createReopen() {
        return new Reopen();
    }

    public WorkOrderServiceReopenRequestDTO createWorkOrderServiceReopenRequestDTO() {
        return new WorkOrderServiceReopenRequestDTO();
    }

    /**
     * Batch show reply. The element array wrapper, ArrayOfWorkOrderServiceShowReplyDTO, is built
     * at the start of the tail.
     */
    public MultipleShowResponse createMultipleShowResponse() {
        return new MultipleShowResponse();
    }

    public WorkOrderServiceShowReplyCollectionDTO createWorkOrderServiceShowReplyCollectionDTO() {
        return new WorkOrderServiceShowReplyCollectionDTO();
    }

    public FinaliseResponse createFinaliseResponse() {
        return new FinaliseResponse();
    }

    public WorkOrderServiceFinaliseReplyDTO createWorkOrderServiceFinaliseReplyDTO() {
        return new WorkOrderServiceFinaliseReplyDTO();
    }

    public UpdateUserStatusResponse createUpdateUserStatusResponse() {
        return new UpdateUserStatusResponse();
    }

    public WorkOrderServiceUpdateUserStatusReplyDTO createWorkOrderServiceUpdateUserStatusReplyDTO() {
        return new WorkOrderServiceUpdateUserStatusReplyDTO();
    }

    /**
     * Batch defer request, followed by its array wrapper.
     */
    public MultipleDefer createMultipleDefer() {
        return new MultipleDefer();
    }

    public ArrayOfWorkOrderServiceDeferRequestDTO createArrayOfWorkOrderServiceDeferRequestDTO() {
        return new ArrayOfWorkOrderServiceDeferRequestDTO();
    }

    public MultipleCreateWorkOrderDurationResponse createMultipleCreateWorkOrderDurationResponse() {
        return new MultipleCreateWorkOrderDurationResponse();
    }

    public WorkOrderServiceCreateWorkOrderDurationReplyCollectionDTO createWorkOrderServiceCreateWorkOrderDurationReplyCollectionDTO() {
        return new WorkOrderServiceCreateWorkOrderDurationReplyCollectionDTO();
    }

    /**
     * One of three read responses, alongside ReadResponse and
     * MultipleReadWithPartialResultsResponse. This factory stands alone, with no reply DTO or
     * collection factory beside it.
     */
    public MultipleReadResponse createMultipleReadResponse() {
        return new MultipleReadResponse();
    }

    /**
     * Batch duration-deletion reply, paired with its collection DTO.
     */
    public MultipleDeleteWorkOrderDurationResponse createMultipleDeleteWorkOrderDurationResponse() {
        return new MultipleDeleteWorkOrderDurationResponse();
    }

    public WorkOrderServiceDeleteWorkOrderDurationReplyCollectionDTO createWorkOrderServiceDeleteWorkOrderDurationReplyCollectionDTO() {
        return new WorkOrderServiceDeleteWorkOrderDurationReplyCollectionDTO();
    }

    /**
     * Single cancel reply, paired with its reply DTO.
     */
    public CancelResponse createCancelResponse() {
        return new CancelResponse();
    }

    public WorkOrderServiceCancelReplyDTO createWorkOrderServiceCancelReplyDTO() {
        return new WorkOrderServiceCancelReplyDTO();
    }

    /**
     * Single match reply, paired with its reply DTO.
     */
    public MatchResponse createMatchResponse() {
        return new MatchResponse();
    }

    public WorkOrderServiceMatchReplyDTO createWorkOrderServiceMatchReplyDTO() {
        return new WorkOrderServiceMatchReplyDTO();
    }

    /**
     * Single complete wrapper and request DTO.
     */
    public Complete createComplete() {
        return new Complete();
    }

    public WorkOrderServiceCompleteRequestDTO createWorkOrderServiceCompleteRequestDTO() {
        return new WorkOrderServiceCompleteRequestDTO();
    }

    /**
     * Single read wrapper and request DTO. A RequiredAttributesDTO for read is built in the tail.
     */
    public Read createRead() {
        return new Read();
    }

    public WorkOrderServiceReadRequestDTO createWorkOrderServiceReadRequestDTO() {
        return new WorkOrderServiceReadRequestDTO();
    }

    /**
     * Batch assignment request, followed by its array wrapper.
     */
    public MultipleAssignToIndividual createMultipleAssignToIndividual() {
        return new MultipleAssignToIndividual();
    }

    public ArrayOfWorkOrderServiceAssignToIndividualRequestDTO createArrayOfWorkOrderServiceAssignToIndividualRequestDTO() {
        return new ArrayOfWorkOrderServiceAssignToIndividualRequestDTO();
    }

    /**
     * The plain default-risk batch has no array factory beside it. The only
     * ArrayOfWorkOrderServiceFetchDefaultRisksRequestDTO factory sits next to the partial-results
     * variant.
     */
    public MultipleFetchDefaultRisks createMultipleFetchDefaultRisks() {
        return new MultipleFetchDefaultRisks();
    }

    public MultipleModifyWorkOrderDurationResponse createMultipleModifyWorkOrderDurationResponse() {
        return new MultipleModifyWorkOrderDurationResponse();
    }

    public WorkOrderServiceModifyWorkOrderDurationReplyCollectionDTO createWorkOrderServiceModifyWorkOrderDurationReplyCollectionDTO() {
        return new WorkOrderServiceModifyWorkOrderDurationReplyCollectionDTO();
    }

    /**
     * Single schedule reply, paired with its reply DTO.
     */
    public ScheduleResponse createScheduleResponse() {
        return new ScheduleResponse();
    }

    public WorkOrderServiceScheduleReplyDTO createWorkOrderServiceScheduleReplyDTO() {
        return new WorkOrderServiceScheduleReplyDTO();
    }

    public MultipleAuthoriseResponse createMultipleAuthoriseResponse() {
        return new MultipleAuthoriseResponse();
    }

    public WorkOrderServiceAuthoriseReplyCollectionDTO createWorkOrderServiceAuthoriseReplyCollectionDTO() {
        return new WorkOrderServiceAuthoriseReplyCollectionDTO();
    }

    /**
     * Single job-card print reply, paired with its reply DTO.
     */
    public PrintJobCardResponse createPrintJobCardResponse() {
        return new PrintJobCardResponse();
    }

    public WorkOrderServicePrintJobCardReplyDTO createWorkOrderServicePrintJobCardReplyDTO() {
        return new WorkOrderServicePrintJobCardReplyDTO();
    }

    /**
     * Request-side wrapper and DTO for RetrieveContrCosts. Its response pair was built earlier in
     * the class.
     */
    public RetrieveContrCosts createRetrieveContrCosts() {
        return new RetrieveContrCosts();
    }

    public WorkOrderServiceRetrieveContrCostsRequestDTO createWorkOrderServiceRetrieveContrCostsRequestDTO() {
        return new WorkOrderServiceRetrieveContrCostsRequestDTO();
    }

    public MultipleChangeAccountResponse createMultipleChangeAccountResponse() {
        return new MultipleChangeAccountResponse();
    }

    public WorkOrderServiceChangeAccountReplyCollectionDTO createWorkOrderServiceChangeAccountReplyCollectionDTO() {
        return new WorkOrderServiceChangeAccountReplyCollectionDTO();
    }

    /**
     * Reply side of RetrieveWOUStatusHistory, paired with a single reply DTO.
     */
    public RetrieveWOUStatusHistoryResponse createRetrieveWOUStatusHistoryResponse() {
        return new RetrieveWOUStatusHistoryResponse();
    }

    public WorkOrderServiceRetrieveWOUStatusHistoryReplyDTO createWorkOrderServiceRetrieveWOUStatusHistoryReplyDTO() {
        return new WorkOrderServiceRetrieveWOUStatusHistoryReplyDTO();
    }

    /**
     * The partial-results default-risk response stands alone here. The default-risk reply
     * collection factory appears once, beside createMultipleFetchDefaultRisksResponse.
     */
    public MultipleFetchDefaultRisksWithPartialResultsResponse createMultipleFetchDefaultRisksWithPartialResultsResponse() {
        return new MultipleFetchDefaultRisksWithPartialResultsResponse();
    }

    /**
     * The partial-results read batch has no array factory beside it. The only
     * ArrayOfWorkOrderServiceReadRequestDTO factory sits next to createMultipleRead.
     */
    public MultipleReadWithPartialResults createMultipleReadWithPartialResults() {
        return new MultipleReadWithPartialResults();
    }

    /**
     * Batch work-progress request, followed by its array wrapper.
     */
    public MultipleRecordWorkProgress createMultipleRecordWorkProgress() {
        return new MultipleRecordWorkProgress();
    }

    public ArrayOfWorkOrderServiceRecordWorkProgressRequestDTO createArrayOfWorkOrderServiceRecordWorkProgressRequestDTO() {
        return new ArrayOfWorkOrderServiceRecordWorkProgressRequestDTO();
    }

    /**
     * Single task-resource reply, paired with its reply DTO.
     */
    public RetrieveTaskResourcesResponse createRetrieveTaskResourcesResponse() {
        return new RetrieveTaskResourcesResponse();
    }

    public WorkOrderServiceRetrieveTaskResourcesReplyDTO createWorkOrderServiceRetrieveTaskResourcesReplyDTO() {
        return new WorkOrderServiceRetrieveTaskResourcesReplyDTO();
    }

    /**
     * Batch show request, followed by its array wrapper.
     */
    public MultipleShow createMultipleShow() {
        return new MultipleShow();
    }

    public ArrayOfWorkOrderServiceShowRequestDTO createArrayOfWorkOrderServiceShowRequestDTO() {
        return new ArrayOfWorkOrderServiceShowRequestDTO();
    }

    /**
     * Single modify wrapper and request DTO.
     */
    public Modify createModify() {
        return new Modify();
    }

    public WorkOrderServiceModifyRequestDTO createWorkOrderServiceModifyRequestDTO() {
        return new WorkOrderServiceModifyRequestDTO();
    }

    /**
     * Unlike most single responses, the retrieve response pairs with a ReplyCollectionDTO. The
     * per-item WorkOrderServiceRetrieveReplyDTO and its array wrapper are built in the tail.
     */
    public RetrieveResponse createRetrieveResponse() {
        return new RetrieveResponse();
    }

    public WorkOrderServiceRetrieveReplyCollectionDTO createWorkOrderServiceRetrieveReplyCollectionDTO() {
        return new WorkOrderServiceRetrieveReplyCollectionDTO();
    }

    public DeleteWorkOrderDurationResponse createDeleteWorkOrderDurationResponse() {
        return new DeleteWorkOrderDurationResponse();
    }

    public WorkOrderServiceDeleteWorkOrderDurationReplyDTO createWorkOrderServiceDeleteWorkOrderDurationReplyDTO() {
        return new WorkOrderServiceDeleteWorkOrderDurationReplyDTO();
    }

    /**
     * Single duration-modify wrapper and request DTO. The batch form was built at the top of the
     * class.
     */
    public ModifyWorkOrderDuration createModifyWorkOrderDuration() {
        return new ModifyWorkOrderDuration();
    }

    public WorkOrderServiceModifyWorkOrderDurationRequestDTO createWorkOrderServiceModifyWorkOrderDurationRequestDTO() {
        return new WorkOrderServiceModifyWorkOrderDurationRequestDTO();
    }

    public MergeStdJobResponse createMergeStdJobResponse() {
        return new MergeStdJobResponse();
    }

    public WorkOrderServiceMergeStdJobReplyDTO createWorkOrderServiceMergeStdJobReplyDTO() {
        return new WorkOrderServiceMergeStdJobReplyDTO();
    }

    /**
     * The response to the reference-code retrieval also pairs with a collection DTO rather than a
     * single reply. Its per-item reply DTO and array wrapper are built in the tail.
     */
    public RetrieveViaRefCodesResponse createRetrieveViaRefCodesResponse() {
        return new RetrieveViaRefCodesResponse();
    }

    public WorkOrderServiceRetrieveViaRefCodesReplyCollectionDTO createWorkOrderServiceRetrieveViaRefCodesReplyCollectionDTO() {
        return new WorkOrderServiceRetrieveViaRefCodesReplyCollectionDTO();
    }

    public DetailObjectNewResponse createDetailObjectNewResponse() {
        return new DetailObjectNewResponse();
    }

    public WorkOrderServiceDetailObjectNewReplyDTO createWorkOrderServiceDetailObjectNewReplyDTO() {
        return new WorkOrderServiceDetailObjectNewReplyDTO();
    }

    public DeleteResponse createDeleteResponse() {
        return new DeleteResponse();
    }

    public WorkOrderServiceDeleteReplyDTO createWorkOrderServiceDeleteReplyDTO() {
        return new WorkOrderServiceDeleteReplyDTO();
    }

    /**
     * Single schedule wrapper and request DTO.
     */
    public Schedule createSchedule() {
        return new Schedule();
    }

    public WorkOrderServiceScheduleRequestDTO createWorkOrderServiceScheduleRequestDTO() {
        return new WorkOrderServiceScheduleRequestDTO();
    }

    public AssignToIndividualResponse createAssignToIndividualResponse() {
        return new AssignToIndividualResponse();
    }

    public WorkOrderServiceAssignToIndividualReplyDTO createWorkOrderServiceAssignToIndividualReplyDTO() {
        return new WorkOrderServiceAssignToIndividualReplyDTO();
    }

    public MultipleUnscheduleWorkOrderResponse createMultipleUnscheduleWorkOrderResponse() {
        return new MultipleUnscheduleWorkOrderResponse();
    }

    public WorkOrderServiceUnscheduleWorkOrderReplyCollectionDTO createWorkOrderServiceUnscheduleWorkOrderReplyCollectionDTO() {
        return new WorkOrderServiceUnscheduleWorkOrderReplyCollectionDTO();
    }

    /**
     * Retrieve has three factories here: wrapper, request DTO and RequiredAttributesDTO, the last
     * placed beside them rather than in the tail.
     */
    public Retrieve createRetrieve() {
        return new Retrieve();
    }

    public WorkOrderServiceRetrieveRequestDTO createWorkOrderServiceRetrieveRequestDTO() {
        return new WorkOrderServiceRetrieveRequestDTO();
    }

    public WorkOrderServiceRetrieveRequiredAttributesDTO createWorkOrderServiceRetrieveRequiredAttributesDTO() {
        return new WorkOrderServiceRetrieveRequiredAttributesDTO();
    }

    /**
     * Single bulk-close wrapper and request DTO. Its RequiredAttributesDTO comes right after the
     * tail begins.
     */
    public BulkCloseWorkOrder createBulkCloseWorkOrder() {
        return new BulkCloseWorkOrder();
    }

    public WorkOrderServiceBulkCloseWorkOrderRequestDTO createWorkOrderServiceBulkCloseWorkOrderRequestDTO() {
        return new WorkOrderServiceBulkCloseWorkOrderRequestDTO();
    }

    /**
     * Batch defer reply, paired with its collection DTO.
     */
    public MultipleDeferResponse createMultipleDeferResponse() {
        return new MultipleDeferResponse();
    }

    public WorkOrderServiceDeferReplyCollectionDTO createWorkOrderServiceDeferReplyCollectionDTO() {
        return new WorkOrderServiceDeferReplyCollectionDTO();
    }

    /**
     * The tail section begins here. It holds RequiredAttributesDTO and ArrayOf...ReplyDTO
     * factories that are not beside their operation's wrapper, in an order that matches no
     * operation grouping; each still constructs its own type alone.
     */
    public WorkOrderServiceFinaliseRequiredAttributesDTO createWorkOrderServiceFinaliseRequiredAttributesDTO() {
        return new WorkOrderServiceFinaliseRequiredAttributesDTO();
    }

    public WorkOrderServiceBulkCloseWorkOrderRequiredAttributesDTO createWorkOrderServiceBulkCloseWorkOrderRequiredAttributesDTO() {
        return new WorkOrderServiceBulkCloseWorkOrderRequiredAttributesDTO();
    }

    /**
     * Array wrapper for show replies. It is distinct from WorkOrderServiceShowReplyCollectionDTO,
     * which has its own factory.
     */
    public ArrayOfWorkOrderServiceShowReplyDTO createArrayOfWorkOrderServiceShowReplyDTO() {
        return new ArrayOfWorkOrderServiceShowReplyDTO();
    }

    public WorkOrderServiceMatchRequiredAttributesDTO createWorkOrderServiceMatchRequiredAttributesDTO() {
        return new WorkOrderServiceMatchRequiredAttributesDTO();
    }

    /**
     * Per-item retrieve reply DTO, the element counterpart by name of the collection that
     * RetrieveResponse pairs with.
     */
    public WorkOrderServiceRetrieveReplyDTO createWorkOrderServiceRetrieveReplyDTO() {
        return new WorkOrderServiceRetrieveReplyDTO();
    }

    public ArrayOfWorkOrderServiceDeferReplyDTO createArrayOfWorkOrderServiceDeferReplyDTO() {
        return new ArrayOfWorkOrderServiceDeferReplyDTO();
    }

    /**
     * Per-item reply DTO for the reference-code retrieval, matching its collection by name.
     */
    public WorkOrderServiceRetrieveViaRefCodesReplyDTO createWorkOrderServiceRetrieveViaRefCodesReplyDTO() {
        return new WorkOrderServiceRetrieveViaRefCodesReplyDTO();
    }

    public ArrayOfWorkOrderServiceDeleteReplyDTO createArrayOfWorkOrderServiceDeleteReplyDTO() {
        return new ArrayOfWorkOrderServiceDeleteReplyDTO();
    }

    public WorkOrderServiceAutoRequisitionRequiredAttributesDTO createWorkOrderServiceAutoRequisitionRequiredAttributesDTO() {
        return new WorkOrderServiceAutoRequisitionRequiredAttributesDTO();
    }

    public ArrayOfWorkOrderServiceCancelReplyDTO createArrayOfWorkOrderServiceCancelReplyDTO() {
        return new ArrayOfWorkOrderServiceCancelReplyDTO();
    }

    public WorkOrderServiceRetrieveTaskResourcesRequiredAttributesDTO createWorkOrderServiceRetrieveTaskResourcesRequiredAttributesDTO() {
        return new WorkOrderServiceRetrieveTaskResourcesRequiredAttributesDTO();
    }

    public ArrayOfWorkOrderServiceGenerateBPUReplyDTO createArrayOfWorkOrderServiceGenerateBPUReplyDTO() {
        return new ArrayOfWorkOrderServiceGenerateBPUReplyDTO();
    }

    public ArrayOfWorkOrderServiceReadReplyDTO createArrayOfWorkOrderServiceReadReplyDTO() {
        return new ArrayOfWorkOrderServiceReadReplyDTO();
    }

    public ArrayOfWorkOrderServiceRetrieveViaRefCodesReplyDTO createArrayOfWorkOrderServiceRetrieveViaRefCodesReplyDTO() {
        return new ArrayOfWorkOrderServiceRetrieveViaRefCodesReplyDTO();
    }

    /**
     * Required-attribute DTO for authorise. It is built separately from
     * WorkOrderServiceAuthoriseRequestDTO, and neither factory links one to the other.
     */
    public WorkOrderServiceAuthoriseRequiredAttributesDTO createWorkOrderServiceAuthoriseRequiredAttributesDTO() {
        return new WorkOrderServiceAuthoriseRequiredAttributesDTO();
    }

    public WorkOrderServiceUpdateUserStatusRequiredAttributesDTO createWorkOrderServiceUpdateUserStatusRequiredAttributesDTO() {
        return new WorkOrderServiceUpdateUserStatusRequiredAttributesDTO();
    }

    public ArrayOfWorkOrderServiceAutoRequisitionReplyDTO createArrayOfWorkOrderServiceAutoRequisitionReplyDTO() {
        return new ArrayOfWorkOrderServiceAutoRequisitionReplyDTO();
    }

    /**
     * Required-attribute DTO for the single-only duration retrieval.
     */
    public WorkOrderServiceRetrieveWorkOrderDurationRequiredAttributesDTO createWorkOrderServiceRetrieveWorkOrderDurationRequiredAttributesDTO() {
        return new WorkOrderServiceRetrieveWorkOrderDurationRequiredAttributesDTO();
    }

    public ArrayOfWorkOrderServiceCompleteReplyDTO createArrayOfWorkOrderServiceCompleteReplyDTO() {
        return new ArrayOfWorkOrderServiceCompleteReplyDTO();
    }

    public WorkOrderServiceRecordWorkProgressRequiredAttributesDTO createWorkOrderServiceRecordWorkProgressRequiredAttributesDTO() {
        return new WorkOrderServiceRecordWorkProgressRequiredAttributesDTO();
    }

    public ArrayOfWorkOrderServiceScheduleReplyDTO createArrayOfWorkOrderServiceScheduleReplyDTO() {
        return new ArrayOfWorkOrderServiceScheduleReplyDTO();
    }

    public ArrayOfWorkOrderServiceBulkReScheduleWorkOrderReplyDTO createArrayOfWorkOrderServiceBulkReScheduleWorkOrderReplyDTO() {
        return new ArrayOfWorkOrderServiceBulkReScheduleWorkOrderReplyDTO();
    }

    public WorkOrderServiceFetchDefaultRisksRequiredAttributesDTO createWorkOrderServiceFetchDefaultRisksRequiredAttributesDTO() {
        return new WorkOrderServiceFetchDefaultRisksRequiredAttributesDTO();
    }

    public WorkOrderServiceRetrieveWOUStatusHistoryRequiredAttributesDTO createWorkOrderServiceRetrieveWOUStatusHistoryRequiredAttributesDTO() {
        return new WorkOrderServiceRetrieveWOUStatusHistoryRequiredAttributesDTO();
    }

    public ArrayOfWorkOrderServiceChangeAccountReplyDTO createArrayOfWorkOrderServiceChangeAccountReplyDTO() {
        return new ArrayOfWorkOrderServiceChangeAccountReplyDTO();
    }

    public ArrayOfWorkOrderServiceFetchDefaultRisksReplyDTO createArrayOfWorkOrderServiceFetchDefaultRisksReplyDTO() {
        return new ArrayOfWorkOrderServiceFetchDefaultRisksReplyDTO();
    }

    public WorkOrderServiceCreateWorkOrderDurationRequiredAttributesDTO createWorkOrderServiceCreateWorkOrderDurationRequiredAttributesDTO() {
        return new WorkOrderServiceCreateWorkOrderDurationRequiredAttributesDTO();
    }

    public ArrayOfWorkOrderServiceCreateReplyDTO createArrayOfWorkOrderServiceCreateReplyDTO() {
        return new ArrayOfWorkOrderServiceCreateReplyDTO();
    }

    public ArrayOfWorkOrderServiceRecordWorkProgressReplyDTO createArrayOfWorkOrderServiceRecordWorkProgressReplyDTO() {
        return new ArrayOfWorkOrderServiceRecordWorkProgressReplyDTO();
    }

    public ArrayOfWorkOrderServiceDeleteWorkOrderDurationReplyDTO createArrayOfWorkOrderServiceDeleteWorkOrderDurationReplyDTO() {
        return new ArrayOfWorkOrderServiceDeleteWorkOrderDurationReplyDTO();
    }

    public ArrayOfWorkOrderServicePrintJobCardReplyDTO createArrayOfWorkOrderServicePrintJobCardReplyDTO() {
        return new ArrayOfWorkOrderServicePrintJobCardReplyDTO();
    }

    public ArrayOfWorkOrderServiceMatchReplyDTO createArrayOfWorkOrderServiceMatchReplyDTO() {
        return new ArrayOfWorkOrderServiceMatchReplyDTO();
    }

    /**
     * Required-attribute DTO for delete. Delete, cancel, complete and change-account each have one
     * here.
     */
    public WorkOrderServiceDeleteRequiredAttributesDTO createWorkOrderServiceDeleteRequiredAttributesDTO() {
        return new WorkOrderServiceDeleteRequiredAttributesDTO();
    }

    public WorkOrderServiceChangeAccountRequiredAttributesDTO createWorkOrderServiceChangeAccountRequiredAttributesDTO() {
        return new WorkOrderServiceChangeAccountRequiredAttributesDTO();
    }

    public WorkOrderServiceCompleteRequiredAttributesDTO createWorkOrderServiceCompleteRequiredAttributesDTO() {
        return new WorkOrderServiceCompleteRequiredAttributesDTO();
    }

    public WorkOrderServiceDeleteWorkOrderDurationRequiredAttributesDTO createWorkOrderServiceDeleteWorkOrderDurationRequiredAttributesDTO() {
        return new WorkOrderServiceDeleteWorkOrderDurationRequiredAttributesDTO();
    }

    public ArrayOfWorkOrderServiceAssignToIndividualReplyDTO createArrayOfWorkOrderServiceAssignToIndividualReplyDTO() {
        return new ArrayOfWorkOrderServiceAssignToIndividualReplyDTO();
    }

    public ArrayOfWorkOrderServiceCreateWorkOrderDurationReplyDTO createArrayOfWorkOrderServiceCreateWorkOrderDurationReplyDTO() {
        return new ArrayOfWorkOrderServiceCreateWorkOrderDurationReplyDTO();
    }

    public ArrayOfWorkOrderServiceAuthoriseReplyDTO createArrayOfWorkOrderServiceAuthoriseReplyDTO() {
        return new ArrayOfWorkOrderServiceAuthoriseReplyDTO();
    }

    public ArrayOfWorkOrderServiceFinaliseReplyDTO createArrayOfWorkOrderServiceFinaliseReplyDTO() {
        return new ArrayOfWorkOrderServiceFinaliseReplyDTO();
    }

    public WorkOrderServiceReopenRequiredAttributesDTO createWorkOrderServiceReopenRequiredAttributesDTO() {
        return new WorkOrderServiceReopenRequiredAttributesDTO();
    }

    public WorkOrderServiceCancelRequiredAttributesDTO createWorkOrderServiceCancelRequiredAttributesDTO() {
        return new WorkOrderServiceCancelRequiredAttributesDTO();
    }

    public ArrayOfWorkOrderServiceRetrieveReplyDTO createArrayOfWorkOrderServiceRetrieveReplyDTO() {
        return new ArrayOfWorkOrderServiceRetrieveReplyDTO();
    }

    public WorkOrderServiceMergeStdJobRequiredAttributesDTO createWorkOrderServiceMergeStdJobRequiredAttributesDTO() {
        return new WorkOrderServiceMergeStdJobRequiredAttributesDTO();
    }

    public WorkOrderServiceShowRequiredAttributesDTO createWorkOrderServiceShowRequiredAttributesDTO() {
        return new WorkOrderServiceShowRequiredAttributesDTO();
    }

    /**
     * Required-attribute DTO for create, distinct from the request DTO built by
     * createWorkOrderServiceCreateRequestDTO.
     */
    public WorkOrderServiceCreateRequiredAttributesDTO createWorkOrderServiceCreateRequiredAttributesDTO() {
        return new WorkOrderServiceCreateRequiredAttributesDTO();
    }

    public ArrayOfWorkOrderServiceDetailObjectNewReplyDTO createArrayOfWorkOrderServiceDetailObjectNewReplyDTO() {
        return new ArrayOfWorkOrderServiceDetailObjectNewReplyDTO();
    }

    public ArrayOfWorkOrderServiceUpdateEstimatesReplyDTO createArrayOfWorkOrderServiceUpdateEstimatesReplyDTO() {
        return new ArrayOfWorkOrderServiceUpdateEstimatesReplyDTO();
    }

    public WorkOrderServiceModifyRequiredAttributesDTO createWorkOrderServiceModifyRequiredAttributesDTO() {
        return new WorkOrderServiceModifyRequiredAttributesDTO();
    }

    public WorkOrderServiceReadRequiredAttributesDTO createWorkOrderServiceReadRequiredAttributesDTO() {
        return new WorkOrderServiceReadRequiredAttributesDTO();
    }

    public WorkOrderServiceAssignToIndividualRequiredAttributesDTO createWorkOrderServiceAssignToIndividualRequiredAttributesDTO() {
        return new WorkOrderServiceAssignToIndividualRequiredAttributesDTO();
    }

    public WorkOrderServiceRetrieveContrCostsRequiredAttributesDTO createWorkOrderServiceRetrieveContrCostsRequiredAttributesDTO() {
        return new WorkOrderServiceRetrieveContrCostsRequiredAttributesDTO();
    }

    public WorkOrderServicePrintJobCardRequiredAttributesDTO createWorkOrderServicePrintJobCardRequiredAttributesDTO() {
        return new WorkOrderServicePrintJobCardRequiredAttributesDTO();
    }

    public ArrayOfWorkOrderServiceUpdateUserStatusReplyDTO createArrayOfWorkOrderServiceUpdateUserStatusReplyDTO() {
        return new ArrayOfWorkOrderServiceUpdateUserStatusReplyDTO();
    }

    public ArrayOfWorkOrderServiceBulkCloseWorkOrderReplyDTO createArrayOfWorkOrderServiceBulkCloseWorkOrderReplyDTO() {
        return new ArrayOfWorkOrderServiceBulkCloseWorkOrderReplyDTO();
    }

    public WorkOrderServiceScheduleRequiredAttributesDTO createWorkOrderServiceScheduleRequiredAttributesDTO() {
        return new WorkOrderServiceScheduleRequiredAttributesDTO();
    }

    public ArrayOfWorkOrderServiceReopenReplyDTO createArrayOfWorkOrderServiceReopenReplyDTO() {
        return new ArrayOfWorkOrderServiceReopenReplyDTO();
    }

    public ArrayOfWorkOrderServiceModifyReplyDTO createArrayOfWorkOrderServiceModifyReplyDTO() {
        return new ArrayOfWorkOrderServiceModifyReplyDTO();
    }

    public WorkOrderServiceGenerateBPURequiredAttributesDTO createWorkOrderServiceGenerateBPURequiredAttributesDTO() {
        return new WorkOrderServiceGenerateBPURequiredAttributesDTO();
    }

    public WorkOrderServiceUpdateEstimatesRequiredAttributesDTO createWorkOrderServiceUpdateEstimatesRequiredAttributesDTO() {
        return new WorkOrderServiceUpdateEstimatesRequiredAttributesDTO();
    }

    public WorkOrderServiceUnscheduleWorkOrderRequiredAttributesDTO createWorkOrderServiceUnscheduleWorkOrderRequiredAttributesDTO() {
        return new WorkOrderServiceUnscheduleWorkOrderRequiredAttributesDTO();
    }

    public WorkOrderServiceBulkReScheduleWorkOrderRequiredAttributesDTO createWorkOrderServiceBulkReScheduleWorkOrderRequiredAttributesDTO() {
        return new WorkOrderServiceBulkReScheduleWorkOrderRequiredAttributesDTO();
    }

    /**
     * The only string-list wrapper here. Its name ties it to no single operation.
     */
    public ArrayOfString createArrayOfString() {
        return new ArrayOfString();
    }

    public WorkOrderServiceDeferRequiredAttributesDTO createWorkOrderServiceDeferRequiredAttributesDTO() {
        return new WorkOrderServiceDeferRequiredAttributesDTO();
    }

    public ArrayOfWorkOrderServiceUnscheduleWorkOrderReplyDTO createArrayOfWorkOrderServiceUnscheduleWorkOrderReplyDTO() {
        return new ArrayOfWorkOrderServiceUnscheduleWorkOrderReplyDTO();
    }

    public WorkOrderServiceModifyWorkOrderDurationRequiredAttributesDTO createWorkOrderServiceModifyWorkOrderDurationRequiredAttributesDTO() {
        return new WorkOrderServiceModifyWorkOrderDurationRequiredAttributesDTO();
    }

    public WorkOrderServiceDetailObjectNewRequiredAttributesDTO createWorkOrderServiceDetailObjectNewRequiredAttributesDTO() {
        return new WorkOrderServiceDetailObjectNewRequiredAttributesDTO();
    }

    public ArrayOfWorkOrderServiceMergeStdJobReplyDTO createArrayOfWorkOrderServiceMergeStdJobReplyDTO() {
        return new ArrayOfWorkOrderServiceMergeStdJobReplyDTO();
    }

    public ArrayOfWorkOrderServiceModifyWorkOrderDurationReplyDTO createArrayOfWorkOrderServiceModifyWorkOrderDurationReplyDTO() {
        return new ArrayOfWorkOrderServiceModifyWorkOrderDurationReplyDTO();
    }

    /**
     * The method name joins the outer and inner class names because a Java method name cannot
     * contain a dot. The expression new AnyType2AnyTypeMap.Entry() compiles without an enclosing
     * instance only if Entry is a static nested class.
     */
    public AnyType2AnyTypeMap.Entry createAnyType2AnyTypeMapEntry() {
        return new AnyType2AnyTypeMap.Entry();
    }

    /**
     * Maps the global element EnterpriseServiceOperationException in the work-order namespace to
     * the exception type imported from the separate exception package. Wrapping a value in
     * JAXBElement gives it an element name, which the marshaller needs for a root element when the
     * class itself declares none.
     */
    @XmlElementDecl(namespace = "http://workorder.ellipse.enterpriseservice.mincom.com", name = "EnterpriseServiceOperationException")
    public JAXBElement<EnterpriseServiceOperationException> createEnterpriseServiceOperationException(EnterpriseServiceOperationException value) {
        // Builds the element from the shared QName, the exception class as declared type, and the
        // given value. A null scope makes the JAXBElement constructor fall back to global scope,
        // and a null value yields an element whose isNil reports true.
        return new JAXBElement<EnterpriseServiceOperationException>(_EnterpriseServiceOperationException_QNAME, EnterpriseServiceOperationException.class, null, value);
    }

}

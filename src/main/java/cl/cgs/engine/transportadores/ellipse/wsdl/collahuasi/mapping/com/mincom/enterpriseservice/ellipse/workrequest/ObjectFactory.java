package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * A JAXBContext built on this package finds the element declarations and the classes it may
 * instantiate by scanning this registry. Any class or element that the schema types refer to but
 * that has no factory method here may be unknown to the context. Removing a create method can
 * break unmarshalling even if no application code calls it.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _EnterpriseServiceOperationException_QNAME = new QName("http://workrequest.ellipse.enterpriseservice.mincom.com", "EnterpriseServiceOperationException");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link AnyType2AnyTypeMap }
     *
     */
    public AnyType2AnyTypeMap createAnyType2AnyTypeMap() {
        // The map starts empty. This factory never adds entries to it.
        return new AnyType2AnyTypeMap();
    }

    /**
     * Create an instance of {@link MultipleCreate }
     *
     */
    public MultipleCreate createMultipleCreate() {
        // Operations come in pairs. One is a wrapper such as MultipleCreate for the SOAP body
        // element, and the other is a DTO or ArrayOf holder for its payload. Both need a factory
        // method here so the context knows how to build either side.
        return new MultipleCreate();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceCreateRequestDTO }
     *
     */
    public ArrayOfWorkRequestServiceCreateRequestDTO createArrayOfWorkRequestServiceCreateRequestDTO() {
        // The ArrayOf holders start empty. Callers add request DTOs after creating them. An empty
        // holder is still a valid object for marshalling.
        return new ArrayOfWorkRequestServiceCreateRequestDTO();
    }

    /**
     * Create an instance of {@link DetailObjectNew }
     *
     */
    public DetailObjectNew createDetailObjectNew() {
        return new DetailObjectNew();
    }

    /**
     * Create an instance of {@link WorkRequestServiceDetailObjectNewRequestDTO }
     *
     */
    public WorkRequestServiceDetailObjectNewRequestDTO createWorkRequestServiceDetailObjectNewRequestDTO() {
        return new WorkRequestServiceDetailObjectNewRequestDTO();
    }

    /**
     * Create an instance of {@link ReopenResponse }
     *
     */
    public ReopenResponse createReopenResponse() {
        // Response wrappers such as this one are normally filled during unmarshalling. Creating
        // one by hand gives an object with no reply set.
        return new ReopenResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceReopenReplyDTO }
     *
     */
    public WorkRequestServiceReopenReplyDTO createWorkRequestServiceReopenReplyDTO() {
        return new WorkRequestServiceReopenReplyDTO();
    }

    /**
     * Create an instance of {@link MultipleDetailObjectNewResponse }
     *
     */
    public MultipleDetailObjectNewResponse createMultipleDetailObjectNewResponse() {
        return new MultipleDetailObjectNewResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceDetailObjectNewReplyCollectionDTO }
     *
     */
    public WorkRequestServiceDetailObjectNewReplyCollectionDTO createWorkRequestServiceDetailObjectNewReplyCollectionDTO() {
        // The ReplyCollection DTOs are what the Multiple operations return, one per batch call.
        // Per-item results sit inside them, so their order follows whatever the reply carries.
        return new WorkRequestServiceDetailObjectNewReplyCollectionDTO();
    }

    /**
     * Create an instance of {@link Cancel }
     *
     */
    public Cancel createCancel() {
        return new Cancel();
    }

    /**
     * Create an instance of {@link WorkRequestServiceCancelRequestDTO }
     *
     */
    public WorkRequestServiceCancelRequestDTO createWorkRequestServiceCancelRequestDTO() {
        return new WorkRequestServiceCancelRequestDTO();
    }

    /**
     * Create an instance of {@link Show }
     *
     */
    public Show createShow() {
        return new Show();
    }

    /**
     * Create an instance of {@link WorkRequestServiceShowRequestDTO }
     *
     */
    public WorkRequestServiceShowRequestDTO createWorkRequestServiceShowRequestDTO() {
        return new WorkRequestServiceShowRequestDTO();
    }

    /**
     * Create an instance of {@link DeleteRepresentative }
     *
     */
    public DeleteRepresentative createDeleteRepresentative() {
        return new DeleteRepresentative();
    }

    /**
     * Create an instance of {@link WorkRequestServiceDeleteRepresentativeRequestDTO }
     *
     */
    public WorkRequestServiceDeleteRepresentativeRequestDTO createWorkRequestServiceDeleteRepresentativeRequestDTO() {
        return new WorkRequestServiceDeleteRepresentativeRequestDTO();
    }

    /**
     * Create an instance of {@link MultipleDeleteResponse }
     *
     */
    public MultipleDeleteResponse createMultipleDeleteResponse() {
        return new MultipleDeleteResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceDeleteReplyCollectionDTO }
     *
     */
    public WorkRequestServiceDeleteReplyCollectionDTO createWorkRequestServiceDeleteReplyCollectionDTO() {
        return new WorkRequestServiceDeleteReplyCollectionDTO();
    }

    /**
     * Create an instance of {@link MultipleResetSLAResponse }
     *
     */
    public MultipleResetSLAResponse createMultipleResetSLAResponse() {
        return new MultipleResetSLAResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceResetSLAReplyCollectionDTO }
     *
     */
    public WorkRequestServiceResetSLAReplyCollectionDTO createWorkRequestServiceResetSLAReplyCollectionDTO() {
        return new WorkRequestServiceResetSLAReplyCollectionDTO();
    }

    /**
     * Create an instance of {@link Close }
     *
     */
    public Close createClose() {
        return new Close();
    }

    /**
     * Create an instance of {@link WorkRequestServiceCloseRequestDTO }
     *
     */
    public WorkRequestServiceCloseRequestDTO createWorkRequestServiceCloseRequestDTO() {
        return new WorkRequestServiceCloseRequestDTO();
    }

    /**
     * Create an instance of {@link CopyTextToWO }
     *
     */
    public CopyTextToWO createCopyTextToWO() {
        return new CopyTextToWO();
    }

    /**
     * Create an instance of {@link WorkRequestServiceCopyTextToWORequestDTO }
     *
     */
    public WorkRequestServiceCopyTextToWORequestDTO createWorkRequestServiceCopyTextToWORequestDTO() {
        return new WorkRequestServiceCopyTextToWORequestDTO();
    }

    /**
     * Create an instance of {@link MultipleSetSLAResponse }
     *
     */
    public MultipleSetSLAResponse createMultipleSetSLAResponse() {
        return new MultipleSetSLAResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceSetSLAReplyCollectionDTO }
     *
     */
    public WorkRequestServiceSetSLAReplyCollectionDTO createWorkRequestServiceSetSLAReplyCollectionDTO() {
        return new WorkRequestServiceSetSLAReplyCollectionDTO();
    }

    /**
     * Create an instance of {@link ReallocatePriorityResponse }
     *
     */
    public ReallocatePriorityResponse createReallocatePriorityResponse() {
        return new ReallocatePriorityResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceReallocatePriorityReplyDTO }
     *
     */
    public WorkRequestServiceReallocatePriorityReplyDTO createWorkRequestServiceReallocatePriorityReplyDTO() {
        return new WorkRequestServiceReallocatePriorityReplyDTO();
    }

    /**
     * Create an instance of {@link MultipleSetSLA }
     *
     */
    public MultipleSetSLA createMultipleSetSLA() {
        return new MultipleSetSLA();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceSetSLARequestDTO }
     *
     */
    public ArrayOfWorkRequestServiceSetSLARequestDTO createArrayOfWorkRequestServiceSetSLARequestDTO() {
        return new ArrayOfWorkRequestServiceSetSLARequestDTO();
    }

    /**
     * Create an instance of {@link ShowResponse }
     *
     */
    public ShowResponse createShowResponse() {
        return new ShowResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceShowReplyDTO }
     *
     */
    public WorkRequestServiceShowReplyDTO createWorkRequestServiceShowReplyDTO() {
        return new WorkRequestServiceShowReplyDTO();
    }

    /**
     * Create an instance of {@link CloseResponse }
     *
     */
    public CloseResponse createCloseResponse() {
        return new CloseResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceCloseReplyDTO }
     *
     */
    public WorkRequestServiceCloseReplyDTO createWorkRequestServiceCloseReplyDTO() {
        return new WorkRequestServiceCloseReplyDTO();
    }

    /**
     * Create an instance of {@link AutoAllocation }
     *
     */
    public AutoAllocation createAutoAllocation() {
        return new AutoAllocation();
    }

    /**
     * Create an instance of {@link WorkRequestServiceAutoAllocationRequestDTO }
     *
     */
    public WorkRequestServiceAutoAllocationRequestDTO createWorkRequestServiceAutoAllocationRequestDTO() {
        return new WorkRequestServiceAutoAllocationRequestDTO();
    }

    /**
     * Create an instance of {@link CreateResponse }
     *
     */
    public CreateResponse createCreateResponse() {
        return new CreateResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceCreateReplyDTO }
     *
     */
    public WorkRequestServiceCreateReplyDTO createWorkRequestServiceCreateReplyDTO() {
        return new WorkRequestServiceCreateReplyDTO();
    }

    /**
     * Create an instance of {@link ReadResponse }
     *
     */
    public ReadResponse createReadResponse() {
        return new ReadResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceReadReplyDTO }
     *
     */
    public WorkRequestServiceReadReplyDTO createWorkRequestServiceReadReplyDTO() {
        return new WorkRequestServiceReadReplyDTO();
    }

    /**
     * Create an instance of {@link MultipleReallocatePriorityResponse }
     *
     */
    public MultipleReallocatePriorityResponse createMultipleReallocatePriorityResponse() {
        return new MultipleReallocatePriorityResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceReallocatePriorityReplyCollectionDTO }
     *
     */
    public WorkRequestServiceReallocatePriorityReplyCollectionDTO createWorkRequestServiceReallocatePriorityReplyCollectionDTO() {
        return new WorkRequestServiceReallocatePriorityReplyCollectionDTO();
    }

    /**
     * Create an instance of {@link BatchCreateEst }
     *
     */
    public BatchCreateEst createBatchCreateEst() {
        return new BatchCreateEst();
    }

    /**
     * Create an instance of {@link WorkRequestServiceBatchCreateEstRequestDTO }
     *
     */
    public WorkRequestServiceBatchCreateEstRequestDTO createWorkRequestServiceBatchCreateEstRequestDTO() {
        return new WorkRequestServiceBatchCreateEstRequestDTO();
    }

    /**
     * Create an instance of {@link ReallocatePriority }
     *
     */
    public ReallocatePriority createReallocatePriority() {
        return new ReallocatePriority();
    }

    /**
     * Create an instance of {@link WorkRequestServiceReallocatePriorityRequestDTO }
     *
     */
    public WorkRequestServiceReallocatePriorityRequestDTO createWorkRequestServiceReallocatePriorityRequestDTO() {
        return new WorkRequestServiceReallocatePriorityRequestDTO();
    }

    /**
     * Create an instance of {@link MultipleCloseResponse }
     *
     */
    public MultipleCloseResponse createMultipleCloseResponse() {
        return new MultipleCloseResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceCloseReplyCollectionDTO }
     *
     */
    public WorkRequestServiceCloseReplyCollectionDTO createWorkRequestServiceCloseReplyCollectionDTO() {
        return new WorkRequestServiceCloseReplyCollectionDTO();
    }

    /**
     * Create an instance of {@link MultipleDeleteRepresentativeResponse }
     *
     */
    public MultipleDeleteRepresentativeResponse createMultipleDeleteRepresentativeResponse() {
        return new MultipleDeleteRepresentativeResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceDeleteRepresentativeReplyCollectionDTO }
     *
     */
    public WorkRequestServiceDeleteRepresentativeReplyCollectionDTO createWorkRequestServiceDeleteRepresentativeReplyCollectionDTO() {
        return new WorkRequestServiceDeleteRepresentativeReplyCollectionDTO();
    }

    /**
     * Create an instance of {@link MultipleBatchCreateEstResponse }
     *
     */
    public MultipleBatchCreateEstResponse createMultipleBatchCreateEstResponse() {
        return new MultipleBatchCreateEstResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceBatchCreateEstReplyCollectionDTO }
     *
     */
    public WorkRequestServiceBatchCreateEstReplyCollectionDTO createWorkRequestServiceBatchCreateEstReplyCollectionDTO() {
        return new WorkRequestServiceBatchCreateEstReplyCollectionDTO();
    }

    /**
     * Create an instance of {@link Create }
     *
     */
    public Create createCreate() {
        return new Create();
    }

    /**
     * Create an instance of {@link WorkRequestServiceCreateRequestDTO }
     *
     */
    public WorkRequestServiceCreateRequestDTO createWorkRequestServiceCreateRequestDTO() {
        return new WorkRequestServiceCreateRequestDTO();
    }

    /**
     * Create an instance of {@link RetrieveRepresentativeResponse }
     *
     */
    public RetrieveRepresentativeResponse createRetrieveRepresentativeResponse() {
        return new RetrieveRepresentativeResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceRetrieveRepresentativeReplyDTO }
     *
     */
    public WorkRequestServiceRetrieveRepresentativeReplyDTO createWorkRequestServiceRetrieveRepresentativeReplyDTO() {
        return new WorkRequestServiceRetrieveRepresentativeReplyDTO();
    }

    /**
     * Create an instance of {@link MultipleModify }
     *
     */
    public MultipleModify createMultipleModify() {
        return new MultipleModify();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceModifyRequestDTO }
     *
     */
    public ArrayOfWorkRequestServiceModifyRequestDTO createArrayOfWorkRequestServiceModifyRequestDTO() {
        return new ArrayOfWorkRequestServiceModifyRequestDTO();
    }

    /**
     * Create an instance of {@link MultipleCancel }
     *
     */
    public MultipleCancel createMultipleCancel() {
        return new MultipleCancel();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceCancelRequestDTO }
     *
     */
    public ArrayOfWorkRequestServiceCancelRequestDTO createArrayOfWorkRequestServiceCancelRequestDTO() {
        return new ArrayOfWorkRequestServiceCancelRequestDTO();
    }

    /**
     * Create an instance of {@link FetchDefaultRisksResponse }
     *
     */
    public FetchDefaultRisksResponse createFetchDefaultRisksResponse() {
        return new FetchDefaultRisksResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceFetchDefaultRisksReplyDTO }
     *
     */
    public WorkRequestServiceFetchDefaultRisksReplyDTO createWorkRequestServiceFetchDefaultRisksReplyDTO() {
        return new WorkRequestServiceFetchDefaultRisksReplyDTO();
    }

    /**
     * Create an instance of {@link ResetSLA }
     *
     */
    public ResetSLA createResetSLA() {
        return new ResetSLA();
    }

    /**
     * Create an instance of {@link WorkRequestServiceResetSLARequestDTO }
     *
     */
    public WorkRequestServiceResetSLARequestDTO createWorkRequestServiceResetSLARequestDTO() {
        return new WorkRequestServiceResetSLARequestDTO();
    }

    /**
     * Create an instance of {@link SetSLAResponse }
     *
     */
    public SetSLAResponse createSetSLAResponse() {
        return new SetSLAResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceSetSLAReplyDTO }
     *
     */
    public WorkRequestServiceSetSLAReplyDTO createWorkRequestServiceSetSLAReplyDTO() {
        return new WorkRequestServiceSetSLAReplyDTO();
    }

    /**
     * Create an instance of {@link FetchDefaultRisks }
     *
     */
    public FetchDefaultRisks createFetchDefaultRisks() {
        return new FetchDefaultRisks();
    }

    /**
     * Create an instance of {@link WorkRequestServiceFetchDefaultRisksRequestDTO }
     *
     */
    public WorkRequestServiceFetchDefaultRisksRequestDTO createWorkRequestServiceFetchDefaultRisksRequestDTO() {
        return new WorkRequestServiceFetchDefaultRisksRequestDTO();
    }

    /**
     * Create an instance of {@link MultipleReopen }
     *
     */
    public MultipleReopen createMultipleReopen() {
        return new MultipleReopen();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceReopenRequestDTO }
     *
     */
    public ArrayOfWorkRequestServiceReopenRequestDTO createArrayOfWorkRequestServiceReopenRequestDTO() {
        return new ArrayOfWorkRequestServiceReopenRequestDTO();
    }

    /**
     * Create an instance of {@link MultipleShowRepresentativeResponse }
     *
     */
    public MultipleShowRepresentativeResponse createMultipleShowRepresentativeResponse() {
        return new MultipleShowRepresentativeResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceShowRepresentativeReplyCollectionDTO }
     *
     */
    public WorkRequestServiceShowRepresentativeReplyCollectionDTO createWorkRequestServiceShowRepresentativeReplyCollectionDTO() {
        return new WorkRequestServiceShowRepresentativeReplyCollectionDTO();
    }

    /**
     * Create an instance of {@link CreateRepresentativeResponse }
     *
     */
    public CreateRepresentativeResponse createCreateRepresentativeResponse() {
        return new CreateRepresentativeResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceCreateRepresentativeReplyDTO }
     *
     */
    public WorkRequestServiceCreateRepresentativeReplyDTO createWorkRequestServiceCreateRepresentativeReplyDTO() {
        return new WorkRequestServiceCreateRepresentativeReplyDTO();
    }

    /**
     * Create an instance of {@link ShowRepresentative }
     *
     */
    public ShowRepresentative createShowRepresentative() {
        return new ShowRepresentative();
    }

    /**
     * Create an instance of {@link WorkRequestServiceShowRepresentativeRequestDTO }
     *
     */
    public WorkRequestServiceShowRepresentativeRequestDTO createWorkRequestServiceShowRepresentativeRequestDTO() {
        return new WorkRequestServiceShowRepresentativeRequestDTO();
    }

    /**
     * Create an instance of {@link MultipleFetchDefaultRisksResponse }
     *
     */
    public MultipleFetchDefaultRisksResponse createMultipleFetchDefaultRisksResponse() {
        return new MultipleFetchDefaultRisksResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceFetchDefaultRisksReplyCollectionDTO }
     *
     */
    public WorkRequestServiceFetchDefaultRisksReplyCollectionDTO createWorkRequestServiceFetchDefaultRisksReplyCollectionDTO() {
        return new WorkRequestServiceFetchDefaultRisksReplyCollectionDTO();
    }

    /**
     * Create an instance of {@link AutoAllocationResponse }
     *
     */
    public AutoAllocationResponse createAutoAllocationResponse() {
        return new AutoAllocationResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceAutoAllocationReplyDTO }
     *
     */
    public WorkRequestServiceAutoAllocationReplyDTO createWorkRequestServiceAutoAllocationReplyDTO() {
        return new WorkRequestServiceAutoAllocationReplyDTO();
    }

    /**
     * Create an instance of {@link MultipleResetSLA }
     *
     */
    public MultipleResetSLA createMultipleResetSLA() {
        return new MultipleResetSLA();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceResetSLARequestDTO }
     *
     */
    public ArrayOfWorkRequestServiceResetSLARequestDTO createArrayOfWorkRequestServiceResetSLARequestDTO() {
        return new ArrayOfWorkRequestServiceResetSLARequestDTO();
    }

    /**
     * Create an instance of {@link Reopen }
     *
     */
    public Reopen createReopen() {
        return new Reopen();
    }

    /**
     * Create an instance of {@link WorkRequestServiceReopenRequestDTO }
     *
     */
    public WorkRequestServiceReopenRequestDTO createWorkRequestServiceReopenRequestDTO() {
        return new WorkRequestServiceReopenRequestDTO();
    }

    /**
     * Create an instance of {@link MultipleReadWithPartialResultsResponse }
     *
     */
    public MultipleReadWithPartialResultsResponse createMultipleReadWithPartialResultsResponse() {
        // MultipleReadWithPartialResultsResponse reuses the same reply collection type as
        // MultipleRead. No separate collection class is created for the partial-results variant.
        return new MultipleReadWithPartialResultsResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceReadReplyCollectionDTO }
     *
     */
    public WorkRequestServiceReadReplyCollectionDTO createWorkRequestServiceReadReplyCollectionDTO() {
        return new WorkRequestServiceReadReplyCollectionDTO();
    }

    /**
     * Create an instance of {@link MultipleShowResponse }
     *
     */
    public MultipleShowResponse createMultipleShowResponse() {
        return new MultipleShowResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceShowReplyCollectionDTO }
     *
     */
    public WorkRequestServiceShowReplyCollectionDTO createWorkRequestServiceShowReplyCollectionDTO() {
        return new WorkRequestServiceShowReplyCollectionDTO();
    }

    /**
     * Create an instance of {@link MultipleDelete }
     *
     */
    public MultipleDelete createMultipleDelete() {
        return new MultipleDelete();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceDeleteRequestDTO }
     *
     */
    public ArrayOfWorkRequestServiceDeleteRequestDTO createArrayOfWorkRequestServiceDeleteRequestDTO() {
        return new ArrayOfWorkRequestServiceDeleteRequestDTO();
    }

    /**
     * Create an instance of {@link CopyTextToWOResponse }
     *
     */
    public CopyTextToWOResponse createCopyTextToWOResponse() {
        return new CopyTextToWOResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceCopyTextToWOReplyDTO }
     *
     */
    public WorkRequestServiceCopyTextToWOReplyDTO createWorkRequestServiceCopyTextToWOReplyDTO() {
        return new WorkRequestServiceCopyTextToWOReplyDTO();
    }

    /**
     * Create an instance of {@link MultipleDeleteRepresentative }
     *
     */
    public MultipleDeleteRepresentative createMultipleDeleteRepresentative() {
        return new MultipleDeleteRepresentative();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceDeleteRepresentativeRequestDTO }
     *
     */
    public ArrayOfWorkRequestServiceDeleteRepresentativeRequestDTO createArrayOfWorkRequestServiceDeleteRepresentativeRequestDTO() {
        return new ArrayOfWorkRequestServiceDeleteRepresentativeRequestDTO();
    }

    /**
     * Create an instance of {@link MultipleReadResponse }
     *
     */
    public MultipleReadResponse createMultipleReadResponse() {
        // MultipleReadResponse has no matching ReplyCollection factory right after it. Its
        // collection is the WorkRequestServiceReadReplyCollectionDTO created above.
        return new MultipleReadResponse();
    }

    /**
     * Create an instance of {@link SetSLA }
     *
     */
    public SetSLA createSetSLA() {
        return new SetSLA();
    }

    /**
     * Create an instance of {@link WorkRequestServiceSetSLARequestDTO }
     *
     */
    public WorkRequestServiceSetSLARequestDTO createWorkRequestServiceSetSLARequestDTO() {
        return new WorkRequestServiceSetSLARequestDTO();
    }

    /**
     * Create an instance of {@link MultipleDetailObjectNew }
     *
     */
    public MultipleDetailObjectNew createMultipleDetailObjectNew() {
        return new MultipleDetailObjectNew();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceDetailObjectNewRequestDTO }
     *
     */
    public ArrayOfWorkRequestServiceDetailObjectNewRequestDTO createArrayOfWorkRequestServiceDetailObjectNewRequestDTO() {
        return new ArrayOfWorkRequestServiceDetailObjectNewRequestDTO();
    }

    /**
     * Create an instance of {@link RetrieveViaRefCodes }
     *
     */
    public RetrieveViaRefCodes createRetrieveViaRefCodes() {
        return new RetrieveViaRefCodes();
    }

    /**
     * Create an instance of {@link WorkRequestServiceRetrieveViaRefCodesRequestDTO }
     *
     */
    public WorkRequestServiceRetrieveViaRefCodesRequestDTO createWorkRequestServiceRetrieveViaRefCodesRequestDTO() {
        return new WorkRequestServiceRetrieveViaRefCodesRequestDTO();
    }

    /**
     * Create an instance of {@link WorkRequestServiceRetrieveViaRefCodesRequiredAttributesDTO }
     *
     */
    public WorkRequestServiceRetrieveViaRefCodesRequiredAttributesDTO createWorkRequestServiceRetrieveViaRefCodesRequiredAttributesDTO() {
        // RequiredAttributes DTOs exist alongside each request DTO. A new instance starts with
        // whatever defaults its own class sets. This factory sets no fields.
        return new WorkRequestServiceRetrieveViaRefCodesRequiredAttributesDTO();
    }

    /**
     * Create an instance of {@link CancelResponse }
     *
     */
    public CancelResponse createCancelResponse() {
        return new CancelResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceCancelReplyDTO }
     *
     */
    public WorkRequestServiceCancelReplyDTO createWorkRequestServiceCancelReplyDTO() {
        return new WorkRequestServiceCancelReplyDTO();
    }

    /**
     * Create an instance of {@link MultipleRead }
     *
     */
    public MultipleRead createMultipleRead() {
        return new MultipleRead();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceReadRequestDTO }
     *
     */
    public ArrayOfWorkRequestServiceReadRequestDTO createArrayOfWorkRequestServiceReadRequestDTO() {
        return new ArrayOfWorkRequestServiceReadRequestDTO();
    }

    /**
     * Create an instance of {@link DeleteRepresentativeResponse }
     *
     */
    public DeleteRepresentativeResponse createDeleteRepresentativeResponse() {
        return new DeleteRepresentativeResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceDeleteRepresentativeReplyDTO }
     *
     */
    public WorkRequestServiceDeleteRepresentativeReplyDTO createWorkRequestServiceDeleteRepresentativeReplyDTO() {
        return new WorkRequestServiceDeleteRepresentativeReplyDTO();
    }

    /**
     * Create an instance of {@link MultipleShowRepresentative }
     *
     */
    public MultipleShowRepresentative createMultipleShowRepresentative() {
        return new MultipleShowRepresentative();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceShowRepresentativeRequestDTO }
     *
     */
    public ArrayOfWorkRequestServiceShowRepresentativeRequestDTO createArrayOfWorkRequestServiceShowRepresentativeRequestDTO() {
        return new ArrayOfWorkRequestServiceShowRepresentativeRequestDTO();
    }

    /**
     * Create an instance of {@link MultipleCreateResponse }
     *
     */
    public MultipleCreateResponse createMultipleCreateResponse() {
        return new MultipleCreateResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceCreateReplyCollectionDTO }
     *
     */
    public WorkRequestServiceCreateReplyCollectionDTO createWorkRequestServiceCreateReplyCollectionDTO() {
        return new WorkRequestServiceCreateReplyCollectionDTO();
    }

    /**
     * Create an instance of {@link RetrieveRepresentative }
     *
     */
    public RetrieveRepresentative createRetrieveRepresentative() {
        return new RetrieveRepresentative();
    }

    /**
     * Create an instance of {@link WorkRequestServiceRetrieveRepresentativeRequestDTO }
     *
     */
    public WorkRequestServiceRetrieveRepresentativeRequestDTO createWorkRequestServiceRetrieveRepresentativeRequestDTO() {
        return new WorkRequestServiceRetrieveRepresentativeRequestDTO();
    }

    /**
     * Create an instance of {@link Delete }
     *
     */
    public Delete createDelete() {
        return new Delete();
    }

    /**
     * Create an instance of {@link WorkRequestServiceDeleteRequestDTO }
     *
     */
    public WorkRequestServiceDeleteRequestDTO createWorkRequestServiceDeleteRequestDTO() {
        return new WorkRequestServiceDeleteRequestDTO();
    }

    /**
     * Create an instance of {@link MultipleCopyTextToWO }
     *
     */
    public MultipleCopyTextToWO createMultipleCopyTextToWO() {
        return new MultipleCopyTextToWO();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceCopyTextToWORequestDTO }
     *
     */
    public ArrayOfWorkRequestServiceCopyTextToWORequestDTO createArrayOfWorkRequestServiceCopyTextToWORequestDTO() {
        return new ArrayOfWorkRequestServiceCopyTextToWORequestDTO();
    }

    /**
     * Create an instance of {@link MultipleAutoAllocationResponse }
     *
     */
    public MultipleAutoAllocationResponse createMultipleAutoAllocationResponse() {
        return new MultipleAutoAllocationResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceAutoAllocationReplyCollectionDTO }
     *
     */
    public WorkRequestServiceAutoAllocationReplyCollectionDTO createWorkRequestServiceAutoAllocationReplyCollectionDTO() {
        return new WorkRequestServiceAutoAllocationReplyCollectionDTO();
    }

    /**
     * Create an instance of {@link Read }
     *
     */
    public Read createRead() {
        return new Read();
    }

    /**
     * Create an instance of {@link WorkRequestServiceReadRequestDTO }
     *
     */
    public WorkRequestServiceReadRequestDTO createWorkRequestServiceReadRequestDTO() {
        return new WorkRequestServiceReadRequestDTO();
    }

    /**
     * Create an instance of {@link MultipleFetchDefaultRisks }
     *
     */
    public MultipleFetchDefaultRisks createMultipleFetchDefaultRisks() {
        return new MultipleFetchDefaultRisks();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceFetchDefaultRisksRequestDTO }
     *
     */
    public ArrayOfWorkRequestServiceFetchDefaultRisksRequestDTO createArrayOfWorkRequestServiceFetchDefaultRisksRequestDTO() {
        return new ArrayOfWorkRequestServiceFetchDefaultRisksRequestDTO();
    }

    /**
     * Create an instance of {@link ShowRepresentativeResponse }
     *
     */
    public ShowRepresentativeResponse createShowRepresentativeResponse() {
        return new ShowRepresentativeResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceShowRepresentativeReplyDTO }
     *
     */
    public WorkRequestServiceShowRepresentativeReplyDTO createWorkRequestServiceShowRepresentativeReplyDTO() {
        return new WorkRequestServiceShowRepresentativeReplyDTO();
    }

    /**
     * Create an instance of {@link MultipleCancelResponse }
     *
     */
    public MultipleCancelResponse createMultipleCancelResponse() {
        return new MultipleCancelResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceCancelReplyCollectionDTO }
     *
     */
    public WorkRequestServiceCancelReplyCollectionDTO createWorkRequestServiceCancelReplyCollectionDTO() {
        return new WorkRequestServiceCancelReplyCollectionDTO();
    }

    /**
     * Create an instance of {@link BatchCreateEstResponse }
     *
     */
    public BatchCreateEstResponse createBatchCreateEstResponse() {
        return new BatchCreateEstResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceBatchCreateEstReplyDTO }
     *
     */
    public WorkRequestServiceBatchCreateEstReplyDTO createWorkRequestServiceBatchCreateEstReplyDTO() {
        return new WorkRequestServiceBatchCreateEstReplyDTO();
    }

    /**
     * Create an instance of {@link ResetSLAResponse }
     *
     */
    public ResetSLAResponse createResetSLAResponse() {
        return new ResetSLAResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceResetSLAReplyDTO }
     *
     */
    public WorkRequestServiceResetSLAReplyDTO createWorkRequestServiceResetSLAReplyDTO() {
        return new WorkRequestServiceResetSLAReplyDTO();
    }

    /**
     * Create an instance of {@link MultipleClose }
     *
     */
    public MultipleClose createMultipleClose() {
        return new MultipleClose();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceCloseRequestDTO }
     *
     */
    public ArrayOfWorkRequestServiceCloseRequestDTO createArrayOfWorkRequestServiceCloseRequestDTO() {
        return new ArrayOfWorkRequestServiceCloseRequestDTO();
    }

    /**
     * Create an instance of {@link MultipleReallocatePriority }
     *
     */
    public MultipleReallocatePriority createMultipleReallocatePriority() {
        return new MultipleReallocatePriority();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceReallocatePriorityRequestDTO }
     *
     */
    public ArrayOfWorkRequestServiceReallocatePriorityRequestDTO createArrayOfWorkRequestServiceReallocatePriorityRequestDTO() {
        return new ArrayOfWorkRequestServiceReallocatePriorityRequestDTO();
    }

    /**
     * Create an instance of {@link MultipleFetchDefaultRisksWithPartialResultsResponse }
     *
     */
    public MultipleFetchDefaultRisksWithPartialResultsResponse createMultipleFetchDefaultRisksWithPartialResultsResponse() {
        // The partial-results response has no paired collection factory here. Its reply type is
        // created by the FetchDefaultRisks collection method above.
        return new MultipleFetchDefaultRisksWithPartialResultsResponse();
    }

    /**
     * Create an instance of {@link MultipleAutoAllocation }
     *
     */
    public MultipleAutoAllocation createMultipleAutoAllocation() {
        return new MultipleAutoAllocation();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceAutoAllocationRequestDTO }
     *
     */
    public ArrayOfWorkRequestServiceAutoAllocationRequestDTO createArrayOfWorkRequestServiceAutoAllocationRequestDTO() {
        return new ArrayOfWorkRequestServiceAutoAllocationRequestDTO();
    }

    /**
     * Create an instance of {@link MultipleReadWithPartialResults }
     *
     */
    public MultipleReadWithPartialResults createMultipleReadWithPartialResults() {
        // The request wrapper for MultipleReadWithPartialResults reuses
        // ArrayOfWorkRequestServiceReadRequestDTO for its items.
        return new MultipleReadWithPartialResults();
    }

    /**
     * Create an instance of {@link MultipleShow }
     *
     */
    public MultipleShow createMultipleShow() {
        return new MultipleShow();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceShowRequestDTO }
     *
     */
    public ArrayOfWorkRequestServiceShowRequestDTO createArrayOfWorkRequestServiceShowRequestDTO() {
        return new ArrayOfWorkRequestServiceShowRequestDTO();
    }

    /**
     * Create an instance of {@link Modify }
     *
     */
    public Modify createModify() {
        return new Modify();
    }

    /**
     * Create an instance of {@link WorkRequestServiceModifyRequestDTO }
     *
     */
    public WorkRequestServiceModifyRequestDTO createWorkRequestServiceModifyRequestDTO() {
        return new WorkRequestServiceModifyRequestDTO();
    }

    /**
     * Create an instance of {@link RetrieveResponse }
     *
     */
    public RetrieveResponse createRetrieveResponse() {
        // A single Retrieve returns a ReplyCollection rather than a single reply DTO. This differs
        // from Read, Show and the other single-item operations.
        return new RetrieveResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceRetrieveReplyCollectionDTO }
     *
     */
    public WorkRequestServiceRetrieveReplyCollectionDTO createWorkRequestServiceRetrieveReplyCollectionDTO() {
        return new WorkRequestServiceRetrieveReplyCollectionDTO();
    }

    /**
     * Create an instance of {@link MultipleBatchCreateEst }
     *
     */
    public MultipleBatchCreateEst createMultipleBatchCreateEst() {
        return new MultipleBatchCreateEst();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceBatchCreateEstRequestDTO }
     *
     */
    public ArrayOfWorkRequestServiceBatchCreateEstRequestDTO createArrayOfWorkRequestServiceBatchCreateEstRequestDTO() {
        return new ArrayOfWorkRequestServiceBatchCreateEstRequestDTO();
    }

    /**
     * Create an instance of {@link MultipleModifyResponse }
     *
     */
    public MultipleModifyResponse createMultipleModifyResponse() {
        return new MultipleModifyResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceModifyReplyCollectionDTO }
     *
     */
    public WorkRequestServiceModifyReplyCollectionDTO createWorkRequestServiceModifyReplyCollectionDTO() {
        return new WorkRequestServiceModifyReplyCollectionDTO();
    }

    /**
     * Create an instance of {@link MultipleFetchDefaultRisksWithPartialResults }
     *
     */
    public MultipleFetchDefaultRisksWithPartialResults createMultipleFetchDefaultRisksWithPartialResults() {
        // This is the request side of the FetchDefaultRisks partial-results call. Its items come
        // from ArrayOfWorkRequestServiceFetchDefaultRisksRequestDTO.
        return new MultipleFetchDefaultRisksWithPartialResults();
    }

    /**
     * Create an instance of {@link RetrieveViaRefCodesResponse }
     *
     */
    public RetrieveViaRefCodesResponse createRetrieveViaRefCodesResponse() {
        // RetrieveViaRefCodes also answers with a collection, matching Retrieve.
        return new RetrieveViaRefCodesResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceRetrieveViaRefCodesReplyCollectionDTO }
     *
     */
    public WorkRequestServiceRetrieveViaRefCodesReplyCollectionDTO createWorkRequestServiceRetrieveViaRefCodesReplyCollectionDTO() {
        return new WorkRequestServiceRetrieveViaRefCodesReplyCollectionDTO();
    }

    /**
     * Create an instance of {@link MultipleCreateRepresentativeResponse }
     *
     */
    public MultipleCreateRepresentativeResponse createMultipleCreateRepresentativeResponse() {
        return new MultipleCreateRepresentativeResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceCreateRepresentativeReplyCollectionDTO }
     *
     */
    public WorkRequestServiceCreateRepresentativeReplyCollectionDTO createWorkRequestServiceCreateRepresentativeReplyCollectionDTO() {
        return new WorkRequestServiceCreateRepresentativeReplyCollectionDTO();
    }

    /**
     * Create an instance of {@link DetailObjectNewResponse }
     *
     */
    public DetailObjectNewResponse createDetailObjectNewResponse() {
        return new DetailObjectNewResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceDetailObjectNewReplyDTO }
     *
     */
    public WorkRequestServiceDetailObjectNewReplyDTO createWorkRequestServiceDetailObjectNewReplyDTO() {
        return new WorkRequestServiceDetailObjectNewReplyDTO();
    }

    /**
     * Create an instance of {@link DeleteResponse }
     *
     */
    public DeleteResponse createDeleteResponse() {
        return new DeleteResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceDeleteReplyDTO }
     *
     */
    public WorkRequestServiceDeleteReplyDTO createWorkRequestServiceDeleteReplyDTO() {
        return new WorkRequestServiceDeleteReplyDTO();
    }

    /**
     * Create an instance of {@link MultipleReopenResponse }
     *
     */
    public MultipleReopenResponse createMultipleReopenResponse() {
        return new MultipleReopenResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceReopenReplyCollectionDTO }
     *
     */
    public WorkRequestServiceReopenReplyCollectionDTO createWorkRequestServiceReopenReplyCollectionDTO() {
        return new WorkRequestServiceReopenReplyCollectionDTO();
    }

    /**
     * Create an instance of {@link Retrieve }
     *
     */
    public Retrieve createRetrieve() {
        return new Retrieve();
    }

    /**
     * Create an instance of {@link WorkRequestServiceRetrieveRequestDTO }
     *
     */
    public WorkRequestServiceRetrieveRequestDTO createWorkRequestServiceRetrieveRequestDTO() {
        return new WorkRequestServiceRetrieveRequestDTO();
    }

    /**
     * Create an instance of {@link WorkRequestServiceRetrieveRequiredAttributesDTO }
     *
     */
    public WorkRequestServiceRetrieveRequiredAttributesDTO createWorkRequestServiceRetrieveRequiredAttributesDTO() {
        // This is the RequiredAttributes DTO for the Retrieve request. Every instance starts new,
        // and nothing is shared between calls.
        return new WorkRequestServiceRetrieveRequiredAttributesDTO();
    }

    /**
     * Create an instance of {@link MultipleCreateRepresentative }
     *
     */
    public MultipleCreateRepresentative createMultipleCreateRepresentative() {
        return new MultipleCreateRepresentative();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceCreateRepresentativeRequestDTO }
     *
     */
    public ArrayOfWorkRequestServiceCreateRepresentativeRequestDTO createArrayOfWorkRequestServiceCreateRepresentativeRequestDTO() {
        return new ArrayOfWorkRequestServiceCreateRepresentativeRequestDTO();
    }

    /**
     * Create an instance of {@link ModifyResponse }
     *
     */
    public ModifyResponse createModifyResponse() {
        return new ModifyResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceModifyReplyDTO }
     *
     */
    public WorkRequestServiceModifyReplyDTO createWorkRequestServiceModifyReplyDTO() {
        return new WorkRequestServiceModifyReplyDTO();
    }

    /**
     * Create an instance of {@link MultipleCopyTextToWOResponse }
     *
     */
    public MultipleCopyTextToWOResponse createMultipleCopyTextToWOResponse() {
        return new MultipleCopyTextToWOResponse();
    }

    /**
     * Create an instance of {@link WorkRequestServiceCopyTextToWOReplyCollectionDTO }
     *
     */
    public WorkRequestServiceCopyTextToWOReplyCollectionDTO createWorkRequestServiceCopyTextToWOReplyCollectionDTO() {
        return new WorkRequestServiceCopyTextToWOReplyCollectionDTO();
    }

    /**
     * Create an instance of {@link CreateRepresentative }
     *
     */
    public CreateRepresentative createCreateRepresentative() {
        return new CreateRepresentative();
    }

    /**
     * Create an instance of {@link WorkRequestServiceCreateRepresentativeRequestDTO }
     *
     */
    public WorkRequestServiceCreateRepresentativeRequestDTO createWorkRequestServiceCreateRepresentativeRequestDTO() {
        return new WorkRequestServiceCreateRepresentativeRequestDTO();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceSetSLAReplyDTO }
     *
     */
    public ArrayOfWorkRequestServiceSetSLAReplyDTO createArrayOfWorkRequestServiceSetSLAReplyDTO() {
        // The ArrayOf reply holders from here on are the item lists inside the ReplyCollection
        // DTOs. They must stay registered for nested reply content to unmarshal.
        return new ArrayOfWorkRequestServiceSetSLAReplyDTO();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceRetrieveReplyDTO }
     *
     */
    public ArrayOfWorkRequestServiceRetrieveReplyDTO createArrayOfWorkRequestServiceRetrieveReplyDTO() {
        // This holder lists the retrieve replies held inside
        // WorkRequestServiceRetrieveReplyCollectionDTO.
        return new ArrayOfWorkRequestServiceRetrieveReplyDTO();
    }

    /**
     * Create an instance of {@link WorkRequestServiceDeleteRequiredAttributesDTO }
     *
     */
    public WorkRequestServiceDeleteRequiredAttributesDTO createWorkRequestServiceDeleteRequiredAttributesDTO() {
        // Delete has a RequiredAttributes DTO like the other operations. This factory sets none of
        // its fields.
        return new WorkRequestServiceDeleteRequiredAttributesDTO();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceCreateRepresentativeReplyDTO }
     *
     */
    public ArrayOfWorkRequestServiceCreateRepresentativeReplyDTO createArrayOfWorkRequestServiceCreateRepresentativeReplyDTO() {
        return new ArrayOfWorkRequestServiceCreateRepresentativeReplyDTO();
    }

    /**
     * Create an instance of {@link WorkRequestServiceFetchDefaultRisksRequiredAttributesDTO }
     *
     */
    public WorkRequestServiceFetchDefaultRisksRequiredAttributesDTO createWorkRequestServiceFetchDefaultRisksRequiredAttributesDTO() {
        return new WorkRequestServiceFetchDefaultRisksRequiredAttributesDTO();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceDeleteRepresentativeReplyDTO }
     *
     */
    public ArrayOfWorkRequestServiceDeleteRepresentativeReplyDTO createArrayOfWorkRequestServiceDeleteRepresentativeReplyDTO() {
        return new ArrayOfWorkRequestServiceDeleteRepresentativeReplyDTO();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceFetchDefaultRisksReplyDTO }
     *
     */
    public ArrayOfWorkRequestServiceFetchDefaultRisksReplyDTO createArrayOfWorkRequestServiceFetchDefaultRisksReplyDTO() {
        return new ArrayOfWorkRequestServiceFetchDefaultRisksReplyDTO();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceCloseReplyDTO }
     *
     */
    public ArrayOfWorkRequestServiceCloseReplyDTO createArrayOfWorkRequestServiceCloseReplyDTO() {
        return new ArrayOfWorkRequestServiceCloseReplyDTO();
    }

    /**
     * Create an instance of {@link WorkRequestServiceReallocatePriorityRequiredAttributesDTO }
     *
     */
    public WorkRequestServiceReallocatePriorityRequiredAttributesDTO createWorkRequestServiceReallocatePriorityRequiredAttributesDTO() {
        return new WorkRequestServiceReallocatePriorityRequiredAttributesDTO();
    }

    /**
     * Create an instance of {@link WorkRequestServiceShowRepresentativeRequiredAttributesDTO }
     *
     */
    public WorkRequestServiceShowRepresentativeRequiredAttributesDTO createWorkRequestServiceShowRepresentativeRequiredAttributesDTO() {
        return new WorkRequestServiceShowRepresentativeRequiredAttributesDTO();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceShowReplyDTO }
     *
     */
    public ArrayOfWorkRequestServiceShowReplyDTO createArrayOfWorkRequestServiceShowReplyDTO() {
        return new ArrayOfWorkRequestServiceShowReplyDTO();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceReallocatePriorityReplyDTO }
     *
     */
    public ArrayOfWorkRequestServiceReallocatePriorityReplyDTO createArrayOfWorkRequestServiceReallocatePriorityReplyDTO() {
        return new ArrayOfWorkRequestServiceReallocatePriorityReplyDTO();
    }

    /**
     * Create an instance of {@link WorkRequestServiceCancelRequiredAttributesDTO }
     *
     */
    public WorkRequestServiceCancelRequiredAttributesDTO createWorkRequestServiceCancelRequiredAttributesDTO() {
        return new WorkRequestServiceCancelRequiredAttributesDTO();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceShowRepresentativeReplyDTO }
     *
     */
    public ArrayOfWorkRequestServiceShowRepresentativeReplyDTO createArrayOfWorkRequestServiceShowRepresentativeReplyDTO() {
        return new ArrayOfWorkRequestServiceShowRepresentativeReplyDTO();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceDeleteReplyDTO }
     *
     */
    public ArrayOfWorkRequestServiceDeleteReplyDTO createArrayOfWorkRequestServiceDeleteReplyDTO() {
        return new ArrayOfWorkRequestServiceDeleteReplyDTO();
    }

    /**
     * Create an instance of {@link WorkRequestServiceDetailObjectNewRequiredAttributesDTO }
     *
     */
    public WorkRequestServiceDetailObjectNewRequiredAttributesDTO createWorkRequestServiceDetailObjectNewRequiredAttributesDTO() {
        // DetailObjectNew follows the same request, RequiredAttributes and reply pattern as the
        // other operations.
        return new WorkRequestServiceDetailObjectNewRequiredAttributesDTO();
    }

    /**
     * Create an instance of {@link WorkRequestServiceCloseRequiredAttributesDTO }
     *
     */
    public WorkRequestServiceCloseRequiredAttributesDTO createWorkRequestServiceCloseRequiredAttributesDTO() {
        return new WorkRequestServiceCloseRequiredAttributesDTO();
    }

    /**
     * Create an instance of {@link WorkRequestServiceAutoAllocationRequiredAttributesDTO }
     *
     */
    public WorkRequestServiceAutoAllocationRequiredAttributesDTO createWorkRequestServiceAutoAllocationRequiredAttributesDTO() {
        return new WorkRequestServiceAutoAllocationRequiredAttributesDTO();
    }

    /**
     * Create an instance of {@link WorkRequestServiceReopenRequiredAttributesDTO }
     *
     */
    public WorkRequestServiceReopenRequiredAttributesDTO createWorkRequestServiceReopenRequiredAttributesDTO() {
        return new WorkRequestServiceReopenRequiredAttributesDTO();
    }

    /**
     * Create an instance of {@link WorkRequestServiceShowRequiredAttributesDTO }
     *
     */
    public WorkRequestServiceShowRequiredAttributesDTO createWorkRequestServiceShowRequiredAttributesDTO() {
        return new WorkRequestServiceShowRequiredAttributesDTO();
    }

    /**
     * Create an instance of {@link WorkRequestServiceDeleteRepresentativeRequiredAttributesDTO }
     *
     */
    public WorkRequestServiceDeleteRepresentativeRequiredAttributesDTO createWorkRequestServiceDeleteRepresentativeRequiredAttributesDTO() {
        return new WorkRequestServiceDeleteRepresentativeRequiredAttributesDTO();
    }

    /**
     * Create an instance of {@link WorkRequestServiceRetrieveViaRefCodesReplyDTO }
     *
     */
    public WorkRequestServiceRetrieveViaRefCodesReplyDTO createWorkRequestServiceRetrieveViaRefCodesReplyDTO() {
        // This is the element type held by ArrayOfWorkRequestServiceRetrieveViaRefCodesReplyDTO.
        return new WorkRequestServiceRetrieveViaRefCodesReplyDTO();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceResetSLAReplyDTO }
     *
     */
    public ArrayOfWorkRequestServiceResetSLAReplyDTO createArrayOfWorkRequestServiceResetSLAReplyDTO() {
        return new ArrayOfWorkRequestServiceResetSLAReplyDTO();
    }

    /**
     * Create an instance of {@link WorkRequestServiceCopyTextToWORequiredAttributesDTO }
     *
     */
    public WorkRequestServiceCopyTextToWORequiredAttributesDTO createWorkRequestServiceCopyTextToWORequiredAttributesDTO() {
        return new WorkRequestServiceCopyTextToWORequiredAttributesDTO();
    }

    /**
     * Create an instance of {@link WorkRequestServiceBatchCreateEstRequiredAttributesDTO }
     *
     */
    public WorkRequestServiceBatchCreateEstRequiredAttributesDTO createWorkRequestServiceBatchCreateEstRequiredAttributesDTO() {
        return new WorkRequestServiceBatchCreateEstRequiredAttributesDTO();
    }

    /**
     * Create an instance of {@link WorkRequestServiceModifyRequiredAttributesDTO }
     *
     */
    public WorkRequestServiceModifyRequiredAttributesDTO createWorkRequestServiceModifyRequiredAttributesDTO() {
        return new WorkRequestServiceModifyRequiredAttributesDTO();
    }

    /**
     * Create an instance of {@link WorkRequestServiceSetSLARequiredAttributesDTO }
     *
     */
    public WorkRequestServiceSetSLARequiredAttributesDTO createWorkRequestServiceSetSLARequiredAttributesDTO() {
        return new WorkRequestServiceSetSLARequiredAttributesDTO();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceRetrieveViaRefCodesReplyDTO }
     *
     */
    public ArrayOfWorkRequestServiceRetrieveViaRefCodesReplyDTO createArrayOfWorkRequestServiceRetrieveViaRefCodesReplyDTO() {
        // This holder lists the replies held inside the RetrieveViaRefCodes reply collection.
        return new ArrayOfWorkRequestServiceRetrieveViaRefCodesReplyDTO();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceCancelReplyDTO }
     *
     */
    public ArrayOfWorkRequestServiceCancelReplyDTO createArrayOfWorkRequestServiceCancelReplyDTO() {
        return new ArrayOfWorkRequestServiceCancelReplyDTO();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceBatchCreateEstReplyDTO }
     *
     */
    public ArrayOfWorkRequestServiceBatchCreateEstReplyDTO createArrayOfWorkRequestServiceBatchCreateEstReplyDTO() {
        return new ArrayOfWorkRequestServiceBatchCreateEstReplyDTO();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceCreateReplyDTO }
     *
     */
    public ArrayOfWorkRequestServiceCreateReplyDTO createArrayOfWorkRequestServiceCreateReplyDTO() {
        return new ArrayOfWorkRequestServiceCreateReplyDTO();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceAutoAllocationReplyDTO }
     *
     */
    public ArrayOfWorkRequestServiceAutoAllocationReplyDTO createArrayOfWorkRequestServiceAutoAllocationReplyDTO() {
        return new ArrayOfWorkRequestServiceAutoAllocationReplyDTO();
    }

    /**
     * Create an instance of {@link WorkRequestServiceRetrieveReplyDTO }
     *
     */
    public WorkRequestServiceRetrieveReplyDTO createWorkRequestServiceRetrieveReplyDTO() {
        // This single retrieve reply DTO is the element type held by
        // ArrayOfWorkRequestServiceRetrieveReplyDTO.
        return new WorkRequestServiceRetrieveReplyDTO();
    }

    /**
     * Create an instance of {@link WorkRequestServiceRetrieveRepresentativeRequiredAttributesDTO }
     *
     */
    public WorkRequestServiceRetrieveRepresentativeRequiredAttributesDTO createWorkRequestServiceRetrieveRepresentativeRequiredAttributesDTO() {
        return new WorkRequestServiceRetrieveRepresentativeRequiredAttributesDTO();
    }

    /**
     * Create an instance of {@link WorkRequestServiceCreateRepresentativeRequiredAttributesDTO }
     *
     */
    public WorkRequestServiceCreateRepresentativeRequiredAttributesDTO createWorkRequestServiceCreateRepresentativeRequiredAttributesDTO() {
        return new WorkRequestServiceCreateRepresentativeRequiredAttributesDTO();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceModifyReplyDTO }
     *
     */
    public ArrayOfWorkRequestServiceModifyReplyDTO createArrayOfWorkRequestServiceModifyReplyDTO() {
        return new ArrayOfWorkRequestServiceModifyReplyDTO();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceCopyTextToWOReplyDTO }
     *
     */
    public ArrayOfWorkRequestServiceCopyTextToWOReplyDTO createArrayOfWorkRequestServiceCopyTextToWOReplyDTO() {
        return new ArrayOfWorkRequestServiceCopyTextToWOReplyDTO();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceDetailObjectNewReplyDTO }
     *
     */
    public ArrayOfWorkRequestServiceDetailObjectNewReplyDTO createArrayOfWorkRequestServiceDetailObjectNewReplyDTO() {
        return new ArrayOfWorkRequestServiceDetailObjectNewReplyDTO();
    }

    /**
     * Create an instance of {@link WorkRequestServiceResetSLARequiredAttributesDTO }
     *
     */
    public WorkRequestServiceResetSLARequiredAttributesDTO createWorkRequestServiceResetSLARequiredAttributesDTO() {
        return new WorkRequestServiceResetSLARequiredAttributesDTO();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceReopenReplyDTO }
     *
     */
    public ArrayOfWorkRequestServiceReopenReplyDTO createArrayOfWorkRequestServiceReopenReplyDTO() {
        return new ArrayOfWorkRequestServiceReopenReplyDTO();
    }

    /**
     * Create an instance of {@link ArrayOfWorkRequestServiceReadReplyDTO }
     *
     */
    public ArrayOfWorkRequestServiceReadReplyDTO createArrayOfWorkRequestServiceReadReplyDTO() {
        return new ArrayOfWorkRequestServiceReadReplyDTO();
    }

    /**
     * Create an instance of {@link WorkRequestServiceReadRequiredAttributesDTO }
     *
     */
    public WorkRequestServiceReadRequiredAttributesDTO createWorkRequestServiceReadRequiredAttributesDTO() {
        // The Read request's RequiredAttributes DTO is likewise created apart from its request DTO
        // and must be attached by the caller.
        return new WorkRequestServiceReadRequiredAttributesDTO();
    }

    /**
     * Create an instance of {@link WorkRequestServiceCreateRequiredAttributesDTO }
     *
     */
    public WorkRequestServiceCreateRequiredAttributesDTO createWorkRequestServiceCreateRequiredAttributesDTO() {
        // The Create request's RequiredAttributes DTO is created separately from the request DTO.
        // A caller must attach it to the request explicitly.
        return new WorkRequestServiceCreateRequiredAttributesDTO();
    }

    /**
     * Create an instance of {@link AnyType2AnyTypeMap.Entry }
     *
     */
    public AnyType2AnyTypeMap.Entry createAnyType2AnyTypeMapEntry() {
        // Entry is a nested type of AnyType2AnyTypeMap. The method name joins the two names
        // because Java cannot overload on return type alone. Each entry is created separately, so
        // a map built through this factory starts empty and entries are added one by one.
        return new AnyType2AnyTypeMap.Entry();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.exception.EnterpriseServiceOperationException }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://workrequest.ellipse.enterpriseservice.mincom.com", name = "EnterpriseServiceOperationException")
    public JAXBElement<cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.exception.EnterpriseServiceOperationException> createEnterpriseServiceOperationException(cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.exception.EnterpriseServiceOperationException value) {
        // The third argument is the scope class. Passing null makes this a global element
        // declaration, not one local to a type. The declared type passed as the second argument
        // must be the exception class itself. A JAXBContext uses it to pick the mapping when it
        // marshals the wrapped value. A null value is still wrapped, so the element exists even
        // with no content.
        return new JAXBElement<cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.exception.EnterpriseServiceOperationException>(_EnterpriseServiceOperationException_QNAME, cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.exception.EnterpriseServiceOperationException.class, null, value);
    }

}

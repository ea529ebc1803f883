package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Represents work order activities such as creation, cancellation and scheduling.<p>A work order is used to plan, execute and record the different tasks that are carried out by officers and/or contractors. Work orders can be planned either in a manual/independent fashion or automatically created as a result of the preventive maintenance process or the Inspection and Monitoring process. Work orders are typically created for any kind of repair, maintenance or inspection work, project enhancement or general services from the asset record as well as preventive maintenance and inspection.<p>The Work Order Enterprise Service exposes the work order on a task level. A work order can consist of one or more task and records the actual work performed.<p>The main function of the Work Order Enterprise Service is to create, maintain and delete work order records as well as scheduling or recording the task progress details. There are also functions for retrieving, modifying and matching work orders.
 * 
 */
@WebService(name = "WorkOrder", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
@XmlSeeAlso({
    // The unqualified name resolves to the ObjectFactory in this interface's own package. The
    // other factories below must stay fully qualified, because Java cannot import two classes with
    // the same simple name, and importing any of them would hide this one.
    ObjectFactory.class,
    cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ellipse.attribute.ObjectFactory.class,
    cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.ObjectFactory.class,
    cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.ObjectFactory.class,
    cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.exception.ObjectFactory.class,
    cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.ObjectFactory.class
})
public interface WorkOrder {


    /**
     * Updates or modifies WorkOrderDuration details on Ellipse.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceModifyWorkOrderDurationReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "multipleModifyWorkOrderDuration", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleModifyWorkOrderDuration")
    @ResponseWrapper(localName = "multipleModifyWorkOrderDurationResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleModifyWorkOrderDurationResponse")
    public WorkOrderServiceModifyWorkOrderDurationReplyCollectionDTO multipleModifyWorkOrderDuration(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        ArrayOfWorkOrderServiceModifyWorkOrderDurationRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Closes the selected work orders if the job costs for a job have already been reported to the asset management team via the day end process.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceBulkCloseWorkOrderReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "multipleBulkCloseWorkOrder", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleBulkCloseWorkOrder")
    @ResponseWrapper(localName = "multipleBulkCloseWorkOrderResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleBulkCloseWorkOrderResponse")
    public WorkOrderServiceBulkCloseWorkOrderReplyCollectionDTO multipleBulkCloseWorkOrder(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        ArrayOfWorkOrderServiceBulkCloseWorkOrderRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Creates a new work order on Ellipse.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceCreateReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "multipleCreate", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleCreate")
    @ResponseWrapper(localName = "multipleCreateResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleCreateResponse")
    public WorkOrderServiceCreateReplyCollectionDTO multipleCreate(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        ArrayOfWorkOrderServiceCreateRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Maintains the material requirement of the specified Work Order in the Reorder interface file or the reorder database file.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceAutoRequisitionReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "multipleAutoRequisition", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleAutoRequisition")
    @ResponseWrapper(localName = "multipleAutoRequisitionResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleAutoRequisitionResponse")
    public WorkOrderServiceAutoRequisitionReplyCollectionDTO multipleAutoRequisition(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        ArrayOfWorkOrderServiceAutoRequisitionRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Returns a new DetailObject and its associated data
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceDetailObjectNewReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "detailObjectNew", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.DetailObjectNew")
    @ResponseWrapper(localName = "detailObjectNewResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.DetailObjectNewResponse")
    public WorkOrderServiceDetailObjectNewReplyDTO detailObjectNew(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceDetailObjectNewRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Records the work progress of the specified work order.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceRecordWorkProgressReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "recordWorkProgress", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.RecordWorkProgress")
    @ResponseWrapper(localName = "recordWorkProgressResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.RecordWorkProgressResponse")
    public WorkOrderServiceRecordWorkProgressReplyDTO recordWorkProgress(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceRecordWorkProgressRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Updates the status of the specified Work Order to the specified Status.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceUpdateUserStatusReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "multipleUpdateUserStatus", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleUpdateUserStatus")
    @ResponseWrapper(localName = "multipleUpdateUserStatusResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleUpdateUserStatusResponse")
    public WorkOrderServiceUpdateUserStatusReplyCollectionDTO multipleUpdateUserStatus(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        ArrayOfWorkOrderServiceUpdateUserStatusRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Authorises the work order on the Authorised records in the Authorise file.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceAuthoriseReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "authorise", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.Authorise")
    @ResponseWrapper(localName = "authoriseResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.AuthoriseResponse")
    public WorkOrderServiceAuthoriseReplyDTO authorise(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceAuthoriseRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Inhibits the booking of a work order to a calendar. This will make the unscheduled work order available on the backlog.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceUnscheduleWorkOrderReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "multipleUnscheduleWorkOrder", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleUnscheduleWorkOrder")
    @ResponseWrapper(localName = "multipleUnscheduleWorkOrderResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleUnscheduleWorkOrderResponse")
    public WorkOrderServiceUnscheduleWorkOrderReplyCollectionDTO multipleUnscheduleWorkOrder(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        ArrayOfWorkOrderServiceUnscheduleWorkOrderRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Returns all matching work order records based on the criteria and returns some details of the primary records.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceShowReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "show", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.Show")
    @ResponseWrapper(localName = "showResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.ShowResponse")
    public WorkOrderServiceShowReplyDTO show(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceShowRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Cancels an assigned task of a work order. If all tasks are cancelled the status is changed to C.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceCancelReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "cancel", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.Cancel")
    @ResponseWrapper(localName = "cancelResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.CancelResponse")
    public WorkOrderServiceCancelReplyDTO cancel(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceCancelRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Updates the assigned estimated details of the specified task on the work order for the relevant cost elements.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceUpdateEstimatesReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "multipleUpdateEstimates", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleUpdateEstimates")
    @ResponseWrapper(localName = "multipleUpdateEstimatesResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleUpdateEstimatesResponse")
    public WorkOrderServiceUpdateEstimatesReplyCollectionDTO multipleUpdateEstimates(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        ArrayOfWorkOrderServiceUpdateEstimatesRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Immediately books the specified work order to the calendar.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceScheduleReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "multipleSchedule", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleSchedule")
    @ResponseWrapper(localName = "multipleScheduleResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleScheduleResponse")
    public WorkOrderServiceScheduleReplyCollectionDTO multipleSchedule(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        ArrayOfWorkOrderServiceScheduleRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Generates the job card for the specified work order on Ellipse.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServicePrintJobCardReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "printJobCard", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.PrintJobCard")
    @ResponseWrapper(localName = "printJobCardResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.PrintJobCardResponse")
    public WorkOrderServicePrintJobCardReplyDTO printJobCard(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServicePrintJobCardRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Reschedules the selected work order.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceBulkReScheduleWorkOrderReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "bulkReScheduleWorkOrder", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.BulkReScheduleWorkOrder")
    @ResponseWrapper(localName = "bulkReScheduleWorkOrderResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.BulkReScheduleWorkOrderResponse")
    public WorkOrderServiceBulkReScheduleWorkOrderReplyDTO bulkReScheduleWorkOrder(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceBulkReScheduleWorkOrderRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Creates a new WorkOrderDuration on Ellipse.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceCreateWorkOrderDurationReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "multipleCreateWorkOrderDuration", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleCreateWorkOrderDuration")
    @ResponseWrapper(localName = "multipleCreateWorkOrderDurationResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleCreateWorkOrderDurationResponse")
    public WorkOrderServiceCreateWorkOrderDurationReplyCollectionDTO multipleCreateWorkOrderDuration(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        ArrayOfWorkOrderServiceCreateWorkOrderDurationRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Schedules the selected work orders if the job costs for a job have already been reported to the asset management team via the day end process.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceBulkReScheduleWorkOrderReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "multipleBulkReScheduleWorkOrder", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleBulkReScheduleWorkOrder")
    @ResponseWrapper(localName = "multipleBulkReScheduleWorkOrderResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleBulkReScheduleWorkOrderResponse")
    public WorkOrderServiceBulkReScheduleWorkOrderReplyCollectionDTO multipleBulkReScheduleWorkOrder(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        ArrayOfWorkOrderServiceBulkReScheduleWorkOrderRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Returns all the task resources for an individually specified work order.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceRetrieveTaskResourcesReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "retrieveTaskResources", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.RetrieveTaskResources")
    @ResponseWrapper(localName = "retrieveTaskResourcesResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.RetrieveTaskResourcesResponse")
    public WorkOrderServiceRetrieveTaskResourcesReplyDTO retrieveTaskResources(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceRetrieveTaskResourcesRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * This service changes the assignment of a work order task to a specific scheduler or to NULL.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceAssignToIndividualReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "assignToIndividual", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.AssignToIndividual")
    @ResponseWrapper(localName = "assignToIndividualResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.AssignToIndividualResponse")
    public WorkOrderServiceAssignToIndividualReplyDTO assignToIndividual(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceAssignToIndividualRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Updates the actual details of the specified task on the work order.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceCompleteReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "multipleComplete", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleComplete")
    @ResponseWrapper(localName = "multipleCompleteResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleCompleteResponse")
    public WorkOrderServiceCompleteReplyCollectionDTO multipleComplete(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        ArrayOfWorkOrderServiceCompleteRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Produces the Budget Preparation report and copy of the work order details to the work order archive file.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceGenerateBPUReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "generateBPU", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.GenerateBPU")
    @ResponseWrapper(localName = "generateBPUResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.GenerateBPUResponse")
    public WorkOrderServiceGenerateBPUReplyDTO generateBPU(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceGenerateBPURequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Updates the cost element of the specified task on the work order having the relevant cost elements with a valid operation expense account other than probably capital accounts.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceChangeAccountReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "multipleChangeAccount", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleChangeAccount")
    @ResponseWrapper(localName = "multipleChangeAccountResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleChangeAccountResponse")
    public WorkOrderServiceChangeAccountReplyCollectionDTO multipleChangeAccount(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        ArrayOfWorkOrderServiceChangeAccountRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Produces the Budget Preparation report and copy of the work order details to the work order archive file.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceGenerateBPUReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "multipleGenerateBPU", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleGenerateBPU")
    @ResponseWrapper(localName = "multipleGenerateBPUResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleGenerateBPUResponse")
    public WorkOrderServiceGenerateBPUReplyCollectionDTO multipleGenerateBPU(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        ArrayOfWorkOrderServiceGenerateBPURequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Creates a new work order on Ellipse.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceCreateReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "create", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.Create")
    @ResponseWrapper(localName = "createResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.CreateResponse")
    public WorkOrderServiceCreateReplyDTO create(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceCreateRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Deletes a work order duration from the system.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceDeleteWorkOrderDurationReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "deleteWorkOrderDuration", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.DeleteWorkOrderDuration")
    @ResponseWrapper(localName = "deleteWorkOrderDurationResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.DeleteWorkOrderDurationResponse")
    public WorkOrderServiceDeleteWorkOrderDurationReplyDTO deleteWorkOrderDuration(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceDeleteWorkOrderDurationRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Maintains the material requirement of the specified Work Order in the Reorder interface file or the reorder database file.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceAutoRequisitionReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "autoRequisition", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.AutoRequisition")
    @ResponseWrapper(localName = "autoRequisitionResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.AutoRequisitionResponse")
    public WorkOrderServiceAutoRequisitionReplyDTO autoRequisition(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceAutoRequisitionRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Cancels the selected work orders.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceCancelReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "multipleCancel", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleCancel")
    @ResponseWrapper(localName = "multipleCancelResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleCancelResponse")
    public WorkOrderServiceCancelReplyCollectionDTO multipleCancel(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        ArrayOfWorkOrderServiceCancelRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Updates or modifies work order details on Ellipse.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceModifyReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "multipleModify", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleModify")
    @ResponseWrapper(localName = "multipleModifyResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleModifyResponse")
    public WorkOrderServiceModifyReplyCollectionDTO multipleModify(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        ArrayOfWorkOrderServiceModifyRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Returns the default risk source codes and risk level for a work order in a table.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceFetchDefaultRisksReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "fetchDefaultRisks", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.FetchDefaultRisks")
    @ResponseWrapper(localName = "fetchDefaultRisksResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.FetchDefaultRisksResponse")
    public WorkOrderServiceFetchDefaultRisksReplyDTO fetchDefaultRisks(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceFetchDefaultRisksRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Returns a set of WorkOrderDuration containing only the primary key details for all WorkOrderDurations for the specified criteria.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceRetrieveWorkOrderDurationReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "retrieveWorkOrderDuration", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.RetrieveWorkOrderDuration")
    @ResponseWrapper(localName = "retrieveWorkOrderDurationResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.RetrieveWorkOrderDurationResponse")
    public WorkOrderServiceRetrieveWorkOrderDurationReplyDTO retrieveWorkOrderDuration(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceRetrieveWorkOrderDurationRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Reopens a list of work order.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceReopenReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "multipleReopen", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleReopen")
    @ResponseWrapper(localName = "multipleReopenResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleReopenResponse")
    public WorkOrderServiceReopenReplyCollectionDTO multipleReopen(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        ArrayOfWorkOrderServiceReopenRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Finalises a list of work orders.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceFinaliseReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "multipleFinalise", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleFinalise")
    @ResponseWrapper(localName = "multipleFinaliseResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleFinaliseResponse")
    public WorkOrderServiceFinaliseReplyCollectionDTO multipleFinalise(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        ArrayOfWorkOrderServiceFinaliseRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Matches the work order and work order tasks with a given tag number and/or serial number in the Equipment file.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceMatchReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "match", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.Match")
    @ResponseWrapper(localName = "matchResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MatchResponse")
    public WorkOrderServiceMatchReplyDTO match(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceMatchRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Reopens a work order.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceReopenReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "reopen", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.Reopen")
    @ResponseWrapper(localName = "reopenResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.ReopenResponse")
    public WorkOrderServiceReopenReplyDTO reopen(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceReopenRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Deletes a list of work orders setups from the system.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceDeleteReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "multipleDelete", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleDelete")
    @ResponseWrapper(localName = "multipleDeleteResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleDeleteResponse")
    public WorkOrderServiceDeleteReplyCollectionDTO multipleDelete(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        ArrayOfWorkOrderServiceDeleteRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Deletes a list of work order duration from the system.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceDeleteWorkOrderDurationReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "multipleDeleteWorkOrderDuration", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleDeleteWorkOrderDuration")
    @ResponseWrapper(localName = "multipleDeleteWorkOrderDurationResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleDeleteWorkOrderDurationResponse")
    public WorkOrderServiceDeleteWorkOrderDurationReplyCollectionDTO multipleDeleteWorkOrderDuration(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        ArrayOfWorkOrderServiceDeleteWorkOrderDurationRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Prevents the specified work order from being booked to the calendar.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceDeferReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "multipleDefer", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleDefer")
    @ResponseWrapper(localName = "multipleDeferResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleDeferResponse")
    public WorkOrderServiceDeferReplyCollectionDTO multipleDefer(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        ArrayOfWorkOrderServiceDeferRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Returns the multiple WOU status for a work order in the Work Order Status History database file.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceRetrieveWOUStatusHistoryReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "retrieveWOUStatusHistory", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.RetrieveWOUStatusHistory")
    @ResponseWrapper(localName = "retrieveWOUStatusHistoryResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.RetrieveWOUStatusHistoryResponse")
    public WorkOrderServiceRetrieveWOUStatusHistoryReplyDTO retrieveWOUStatusHistory(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceRetrieveWOUStatusHistoryRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Returns an array of new DetailObject's and its associated data
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceDetailObjectNewReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "multipleDetailObjectNew", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleDetailObjectNew")
    @ResponseWrapper(localName = "multipleDetailObjectNewResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleDetailObjectNewResponse")
    public WorkOrderServiceDetailObjectNewReplyCollectionDTO multipleDetailObjectNew(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        ArrayOfWorkOrderServiceDetailObjectNewRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Returns multiple work orders using one or more Reference codes.
     * 
     * @param requestParameters
     * @param requiredAttributes
     * @param context
     * @param restartInfo
     * @return
     *     returns WorkOrderServiceRetrieveViaRefCodesReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "retrieveViaRefCodes", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.RetrieveViaRefCodes")
    @ResponseWrapper(localName = "retrieveViaRefCodesResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.RetrieveViaRefCodesResponse")
    public WorkOrderServiceRetrieveViaRefCodesReplyCollectionDTO retrieveViaRefCodes(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceRetrieveViaRefCodesRequestDTO requestParameters,
        @WebParam(name = "requiredAttributes", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceRetrieveViaRefCodesRequiredAttributesDTO requiredAttributes,
        @WebParam(name = "restartInfo", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        String restartInfo)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Updates the cost element of the specified task on the work order having the relevant cost elements with a valid operation expense account other than probably capital accounts.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceChangeAccountReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "changeAccount", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.ChangeAccount")
    @ResponseWrapper(localName = "changeAccountResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.ChangeAccountResponse")
    public WorkOrderServiceChangeAccountReplyDTO changeAccount(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceChangeAccountRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Prevents the specified work order from being booked to the calendar.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceDeferReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "defer", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.Defer")
    @ResponseWrapper(localName = "deferResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.DeferResponse")
    public WorkOrderServiceDeferReplyDTO defer(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceDeferRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Returns the details of the current work order record and details of the created work order tasks
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceReadReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "multipleRead", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleRead")
    @ResponseWrapper(localName = "multipleReadResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleReadResponse")
    public WorkOrderServiceReadReplyCollectionDTO multipleRead(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        ArrayOfWorkOrderServiceReadRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Updates the actual details of the specified task on the work order.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceCompleteReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "complete", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.Complete")
    @ResponseWrapper(localName = "completeResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.CompleteResponse")
    public WorkOrderServiceCompleteReplyDTO complete(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceCompleteRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Deletes a work order from the system.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceDeleteReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "delete", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.Delete")
    @ResponseWrapper(localName = "deleteResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.DeleteResponse")
    public WorkOrderServiceDeleteReplyDTO delete(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceDeleteRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Returns the details of the current work order record.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceReadReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "read", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.Read")
    @ResponseWrapper(localName = "readResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.ReadResponse")
    public WorkOrderServiceReadReplyDTO read(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceReadRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * This service changes the assignment of a work order task to a specific scheduler or to NULL.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceAssignToIndividualReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "multipleAssignToIndividual", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleAssignToIndividual")
    @ResponseWrapper(localName = "multipleAssignToIndividualResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleAssignToIndividualResponse")
    public WorkOrderServiceAssignToIndividualReplyCollectionDTO multipleAssignToIndividual(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        ArrayOfWorkOrderServiceAssignToIndividualRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Returns the default risk source codes and risk level for a list of work order.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceFetchDefaultRisksReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "multipleFetchDefaultRisks", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleFetchDefaultRisks")
    @ResponseWrapper(localName = "multipleFetchDefaultRisksResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleFetchDefaultRisksResponse")
    public WorkOrderServiceFetchDefaultRisksReplyCollectionDTO multipleFetchDefaultRisks(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        ArrayOfWorkOrderServiceFetchDefaultRisksRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Matches the work order and work order tasks with a given tag number and/or serial number in the Equipment file.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceMatchReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "multipleMatch", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleMatch")
    @ResponseWrapper(localName = "multipleMatchResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleMatchResponse")
    public WorkOrderServiceMatchReplyCollectionDTO multipleMatch(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        ArrayOfWorkOrderServiceMatchRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Authorises a list of  work orders on the Authorised records in the Authorise file.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceAuthoriseReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "multipleAuthorise", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleAuthorise")
    @ResponseWrapper(localName = "multipleAuthoriseResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleAuthoriseResponse")
    public WorkOrderServiceAuthoriseReplyCollectionDTO multipleAuthorise(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        ArrayOfWorkOrderServiceAuthoriseRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Returns the Contract Cost records associated with a work order for all cost elements
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceRetrieveContrCostsReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "retrieveContrCosts", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.RetrieveContrCosts")
    @ResponseWrapper(localName = "retrieveContrCostsResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.RetrieveContrCostsResponse")
    public WorkOrderServiceRetrieveContrCostsReplyDTO retrieveContrCosts(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceRetrieveContrCostsRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Copies information of one work order to the target work order.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceMergeStdJobReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "mergeStdJob", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MergeStdJob")
    @ResponseWrapper(localName = "mergeStdJobResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MergeStdJobResponse")
    public WorkOrderServiceMergeStdJobReplyDTO mergeStdJob(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceMergeStdJobRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Returns the details of the current work order record and details of the created work order tasks
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceReadReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "multipleReadWithPartialResults", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleReadWithPartialResults")
    @ResponseWrapper(localName = "multipleReadWithPartialResultsResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleReadWithPartialResultsResponse")
    public WorkOrderServiceReadReplyCollectionDTO multipleReadWithPartialResults(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        ArrayOfWorkOrderServiceReadRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Records the work progress of a list of work orders.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceRecordWorkProgressReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "multipleRecordWorkProgress", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleRecordWorkProgress")
    @ResponseWrapper(localName = "multipleRecordWorkProgressResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleRecordWorkProgressResponse")
    public WorkOrderServiceRecordWorkProgressReplyCollectionDTO multipleRecordWorkProgress(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        ArrayOfWorkOrderServiceRecordWorkProgressRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Returns a set of WorkOrderDetail containing only the primary key details for all WorkOrderDetails for the specified criteria.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceShowReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "multipleShow", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleShow")
    @ResponseWrapper(localName = "multipleShowResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleShowResponse")
    public WorkOrderServiceShowReplyCollectionDTO multipleShow(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        ArrayOfWorkOrderServiceShowRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Updates or modifies work order details on Ellipse.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceModifyReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "modify", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.Modify")
    @ResponseWrapper(localName = "modifyResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.ModifyResponse")
    public WorkOrderServiceModifyReplyDTO modify(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceModifyRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Updates the assigned estimated details of the specified task on the work order for the relevant cost elements.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceUpdateEstimatesReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "updateEstimates", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.UpdateEstimates")
    @ResponseWrapper(localName = "updateEstimatesResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.UpdateEstimatesResponse")
    public WorkOrderServiceUpdateEstimatesReplyDTO updateEstimates(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceUpdateEstimatesRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Updates a work order duration details on Ellipse.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceModifyWorkOrderDurationReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "modifyWorkOrderDuration", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.ModifyWorkOrderDuration")
    @ResponseWrapper(localName = "modifyWorkOrderDurationResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.ModifyWorkOrderDurationResponse")
    public WorkOrderServiceModifyWorkOrderDurationReplyDTO modifyWorkOrderDuration(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceModifyWorkOrderDurationRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Creates a new WorkOrderDuration on Ellipse.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceCreateWorkOrderDurationReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "createWorkOrderDuration", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.CreateWorkOrderDuration")
    @ResponseWrapper(localName = "createWorkOrderDurationResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.CreateWorkOrderDurationResponse")
    public WorkOrderServiceCreateWorkOrderDurationReplyDTO createWorkOrderDuration(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceCreateWorkOrderDurationRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Returns the default risk source codes and risk level for a list of work order, including any partial results and messages.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceFetchDefaultRisksReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "multipleFetchDefaultRisksWithPartialResults", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleFetchDefaultRisksWithPartialResults")
    @ResponseWrapper(localName = "multipleFetchDefaultRisksWithPartialResultsResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleFetchDefaultRisksWithPartialResultsResponse")
    public WorkOrderServiceFetchDefaultRisksReplyCollectionDTO multipleFetchDefaultRisksWithPartialResults(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        ArrayOfWorkOrderServiceFetchDefaultRisksRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Copies information for multiple work orders to their respective target work order.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceMergeStdJobReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "multipleMergeStdJob", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleMergeStdJob")
    @ResponseWrapper(localName = "multipleMergeStdJobResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultipleMergeStdJobResponse")
    public WorkOrderServiceMergeStdJobReplyCollectionDTO multipleMergeStdJob(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        ArrayOfWorkOrderServiceMergeStdJobRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Inhibits the booking of a work order to a calendar. This will make the unscheduled work order available on the backlog.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceUnscheduleWorkOrderReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "unscheduleWorkOrder", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.UnscheduleWorkOrder")
    @ResponseWrapper(localName = "unscheduleWorkOrderResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.UnscheduleWorkOrderResponse")
    public WorkOrderServiceUnscheduleWorkOrderReplyDTO unscheduleWorkOrder(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceUnscheduleWorkOrderRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Immediately books the specified work order to the calendar.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceScheduleReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "schedule", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.Schedule")
    @ResponseWrapper(localName = "scheduleResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.ScheduleResponse")
    public WorkOrderServiceScheduleReplyDTO schedule(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceScheduleRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Returns a set of WorkOrderDetail containing only the primary key details for all WorkOrderDetails for the specified criteria.
     * 
     * @param requestParameters
     * @param requiredAttributes
     * @param context
     * @param restartInfo
     * @return
     *     returns WorkOrderServiceRetrieveReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "retrieve", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.Retrieve")
    @ResponseWrapper(localName = "retrieveResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.RetrieveResponse")
    public WorkOrderServiceRetrieveReplyCollectionDTO retrieve(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceRetrieveRequestDTO requestParameters,
        @WebParam(name = "requiredAttributes", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceRetrieveRequiredAttributesDTO requiredAttributes,
        @WebParam(name = "restartInfo", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        String restartInfo)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Closes the selected work orders if the job costs for a job have already been reported to the asset management team via the day end process.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceBulkCloseWorkOrderReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "bulkCloseWorkOrder", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.BulkCloseWorkOrder")
    @ResponseWrapper(localName = "bulkCloseWorkOrderResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.BulkCloseWorkOrderResponse")
    public WorkOrderServiceBulkCloseWorkOrderReplyDTO bulkCloseWorkOrder(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceBulkCloseWorkOrderRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Generates job cards for the list of specified work order on Ellipse, including any partial results and messages.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServicePrintJobCardReplyCollectionDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "multiplePrintJobCard", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultiplePrintJobCard")
    @ResponseWrapper(localName = "multiplePrintJobCardResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.MultiplePrintJobCardResponse")
    public WorkOrderServicePrintJobCardReplyCollectionDTO multiplePrintJobCard(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        ArrayOfWorkOrderServicePrintJobCardRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Updates the status of the specified Work Order to the specified Status.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceUpdateUserStatusReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "updateUserStatus", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.UpdateUserStatus")
    @ResponseWrapper(localName = "updateUserStatusResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.UpdateUserStatusResponse")
    public WorkOrderServiceUpdateUserStatusReplyDTO updateUserStatus(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceUpdateUserStatusRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

    /**
     * Finalises a work order.
     * 
     * @param requestParameters
     * @param context
     * @return
     *     returns WorkOrderServiceFinaliseReplyDTO
     * @throws EnterpriseServiceOperationException
     */
    @WebMethod
    @WebResult(name = "out", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
    @RequestWrapper(localName = "finalise", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.Finalise")
    @ResponseWrapper(localName = "finaliseResponse", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com", className = "com.mincom.enterpriseservice.ellipse.workorder.FinaliseResponse")
    public WorkOrderServiceFinaliseReplyDTO finalise(
        @WebParam(name = "context", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        OperationContext context,
        @WebParam(name = "requestParameters", targetNamespace = "http://workorder.ellipse.enterpriseservice.mincom.com")
        WorkOrderServiceFinaliseRequestDTO requestParameters)
        throws EnterpriseServiceOperationException
    ;

}

/*
 * Maps the AbstractDTO schema type to a JAXB class whose own content is a single optional
 * customAttributes element of type ArrayOfAttribute. Field access is used, so JAXB reads and
 * writes the protected field directly during marshalling and unmarshalling, and
 * getCustomAttributes and setCustomAttributes serve calling code only. The @XmlSeeAlso list pulls
 * the work-order request classes and AbstractReplyDTO into any JAXBContext created from this
 * class, so a context built for this one type can also handle those. Nothing is validated or
 * copied: the object holds exactly the last reference set or unmarshalled.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ellipse.attribute.ArrayOfAttribute;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceAssignToIndividualRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceAuthoriseRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceAutoRequisitionRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceBulkCloseWorkOrderRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceBulkReScheduleWorkOrderRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceCancelRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceChangeAccountRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceCompleteRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceCreateRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceCreateWorkOrderDurationRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceDeferRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceDeleteRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceDeleteWorkOrderDurationRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceDetailObjectNewRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceFetchDefaultRisksRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceFinaliseRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceGenerateBPURequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceMatchRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceMergeStdJobRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceModifyRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceModifyWorkOrderDurationRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServicePrintJobCardRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceReadRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceRecordWorkProgressRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceReopenRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceRetrieveContrCostsRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceRetrieveRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceRetrieveTaskResourcesRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceRetrieveViaRefCodesRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceRetrieveWOUStatusHistoryRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceRetrieveWorkOrderDurationRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceScheduleRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceShowRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceUnscheduleWorkOrderRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceUpdateEstimatesRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceUpdateUserStatusRequestDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para AbstractDTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AbstractDTO", propOrder = {
    "customAttributes"
})
@XmlSeeAlso({
    // Every class named here is bound whenever AbstractDTO is bound, even though no code in this
    // class refers to them. A JAXBContext created only from AbstractDTO can therefore resolve
    // their schema type names, for example when an element's xsi:type attribute names one of them
    // during unmarshalling. Removing an entry means that class must be registered with the context
    // some other way, or documents using its type will no longer map to it. Adding a new request
    // type works the same way: list it here or pass it to the context directly.
    WorkOrderServiceRecordWorkProgressRequestDTO.class,
    WorkOrderServiceAuthoriseRequestDTO.class,
    WorkOrderServiceBulkReScheduleWorkOrderRequestDTO.class,
    WorkOrderServiceRetrieveTaskResourcesRequestDTO.class,
    WorkOrderServiceAssignToIndividualRequestDTO.class,
    WorkOrderServiceCreateRequestDTO.class,
    WorkOrderServiceFetchDefaultRisksRequestDTO.class,
    WorkOrderServiceRetrieveWorkOrderDurationRequestDTO.class,
    WorkOrderServiceFinaliseRequestDTO.class,
    WorkOrderServiceRetrieveWOUStatusHistoryRequestDTO.class,
    WorkOrderServiceRetrieveViaRefCodesRequestDTO.class,
    WorkOrderServiceChangeAccountRequestDTO.class,
    WorkOrderServiceDeferRequestDTO.class,
    WorkOrderServiceDeleteRequestDTO.class,
    WorkOrderServiceMergeStdJobRequestDTO.class,
    WorkOrderServiceUpdateEstimatesRequestDTO.class,
    WorkOrderServiceCreateWorkOrderDurationRequestDTO.class,
    WorkOrderServiceUnscheduleWorkOrderRequestDTO.class,
    WorkOrderServiceUpdateUserStatusRequestDTO.class,
    WorkOrderServiceDetailObjectNewRequestDTO.class,
    WorkOrderServiceShowRequestDTO.class,
    WorkOrderServiceCancelRequestDTO.class,
    WorkOrderServicePrintJobCardRequestDTO.class,
    WorkOrderServiceGenerateBPURequestDTO.class,
    WorkOrderServiceDeleteWorkOrderDurationRequestDTO.class,
    WorkOrderServiceAutoRequisitionRequestDTO.class,
    WorkOrderServiceMatchRequestDTO.class,
    WorkOrderServiceReopenRequestDTO.class,
    WorkOrderServiceCompleteRequestDTO.class,
    WorkOrderServiceReadRequestDTO.class,
    WorkOrderServiceRetrieveContrCostsRequestDTO.class,
    WorkOrderServiceModifyRequestDTO.class,
    WorkOrderServiceModifyWorkOrderDurationRequestDTO.class,
    WorkOrderServiceScheduleRequestDTO.class,
    WorkOrderServiceRetrieveRequestDTO.class,
    WorkOrderServiceBulkCloseWorkOrderRequestDTO.class,
    AbstractReplyDTO.class
})
public class AbstractDTO {

    // This is the only element this type contributes, so it is the sole entry in propOrder. In the
    // XML it is written before the content of any type that extends this one. It starts as null.
    // There is no @XmlElement and so no nillable setting, which means JAXB leaves the element out
    // entirely when the field is null. An unmarshalled document without the element leaves the
    // field null rather than holding an empty ArrayOfAttribute.
    protected ArrayOfAttribute customAttributes;

    /**
     * Obtiene el valor de la propiedad customAttributes.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfAttribute }
     *     
     */
    public ArrayOfAttribute getCustomAttributes() {
        // Returns the stored reference itself, not a copy, and it may be null. Changes made to the
        // returned ArrayOfAttribute therefore show up in this DTO and in anything later marshalled
        // from it. Callers that read attributes must handle null when the element was absent or
        // never set.
        return customAttributes;
    }

    /**
     * Define el valor de la propiedad customAttributes.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfAttribute }
     *     
     */
    public void setCustomAttributes(ArrayOfAttribute value) {
        // Stores the given reference as is, with no copy and no null check; passing null removes
        // the element from the next marshalled output. The same ArrayOfAttribute is then shared
        // with the caller, so later changes made by either side affect both.
        this.customAttributes = value;
    }

}

/*
 * Maps the AbstractReplyCollectionDTO schema type to a JAXB class whose own content is one
 * optional collectionRestartPoint string. JAXB binds the protected field directly, so the getter
 * and setter are for calling code only. Any JAXBContext created from this class also takes in the
 * work-order reply collection classes named in @XmlSeeAlso. The string is held exactly as received
 * or set, with no parsing, trimming or checking, and a null value leaves the element out of the
 * marshalled XML.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceAssignToIndividualReplyCollectionDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceAuthoriseReplyCollectionDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceAutoRequisitionReplyCollectionDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceBulkCloseWorkOrderReplyCollectionDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceBulkReScheduleWorkOrderReplyCollectionDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceCancelReplyCollectionDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceChangeAccountReplyCollectionDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceCompleteReplyCollectionDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceCreateReplyCollectionDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceCreateWorkOrderDurationReplyCollectionDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceDeferReplyCollectionDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceDeleteReplyCollectionDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceDeleteWorkOrderDurationReplyCollectionDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceDetailObjectNewReplyCollectionDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceFetchDefaultRisksReplyCollectionDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceFinaliseReplyCollectionDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceGenerateBPUReplyCollectionDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceMatchReplyCollectionDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceMergeStdJobReplyCollectionDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceModifyReplyCollectionDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceModifyWorkOrderDurationReplyCollectionDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServicePrintJobCardReplyCollectionDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceReadReplyCollectionDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceRecordWorkProgressReplyCollectionDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceReopenReplyCollectionDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceRetrieveReplyCollectionDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceRetrieveViaRefCodesReplyCollectionDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceScheduleReplyCollectionDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceShowReplyCollectionDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceUnscheduleWorkOrderReplyCollectionDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceUpdateEstimatesReplyCollectionDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceUpdateUserStatusReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para AbstractReplyCollectionDTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AbstractReplyCollectionDTO", propOrder = {
    "collectionRestartPoint"
})
@XmlSeeAlso({
    // Every class named here becomes known to a JAXBContext built from AbstractReplyCollectionDTO,
    // which lets unmarshalling map an xsi:type naming one of their schema types to that class.
    // This set differs from the request classes listed on AbstractDTO. For instance, no
    // RetrieveTaskResources, RetrieveWorkOrderDuration, RetrieveWOUStatusHistory or
    // RetrieveContrCosts reply collection class appears here, so this annotation does not pull any
    // such class into the context. A new reply collection type must be listed here or registered
    // with the context directly.
    WorkOrderServiceBulkReScheduleWorkOrderReplyCollectionDTO.class,
    WorkOrderServiceDeleteReplyCollectionDTO.class,
    WorkOrderServiceCompleteReplyCollectionDTO.class,
    WorkOrderServiceGenerateBPUReplyCollectionDTO.class,
    WorkOrderServicePrintJobCardReplyCollectionDTO.class,
    WorkOrderServiceScheduleReplyCollectionDTO.class,
    WorkOrderServiceFetchDefaultRisksReplyCollectionDTO.class,
    WorkOrderServiceAssignToIndividualReplyCollectionDTO.class,
    WorkOrderServiceFinaliseReplyCollectionDTO.class,
    WorkOrderServiceCreateReplyCollectionDTO.class,
    WorkOrderServiceBulkCloseWorkOrderReplyCollectionDTO.class,
    WorkOrderServiceCancelReplyCollectionDTO.class,
    WorkOrderServiceModifyReplyCollectionDTO.class,
    WorkOrderServiceReopenReplyCollectionDTO.class,
    WorkOrderServiceAutoRequisitionReplyCollectionDTO.class,
    WorkOrderServiceDetailObjectNewReplyCollectionDTO.class,
    WorkOrderServiceMatchReplyCollectionDTO.class,
    WorkOrderServiceRecordWorkProgressReplyCollectionDTO.class,
    WorkOrderServiceUpdateUserStatusReplyCollectionDTO.class,
    WorkOrderServiceUpdateEstimatesReplyCollectionDTO.class,
    WorkOrderServiceMergeStdJobReplyCollectionDTO.class,
    WorkOrderServiceReadReplyCollectionDTO.class,
    WorkOrderServiceShowReplyCollectionDTO.class,
    WorkOrderServiceCreateWorkOrderDurationReplyCollectionDTO.class,
    WorkOrderServiceDeleteWorkOrderDurationReplyCollectionDTO.class,
    WorkOrderServiceModifyWorkOrderDurationReplyCollectionDTO.class,
    WorkOrderServiceAuthoriseReplyCollectionDTO.class,
    WorkOrderServiceChangeAccountReplyCollectionDTO.class,
    WorkOrderServiceRetrieveReplyCollectionDTO.class,
    WorkOrderServiceRetrieveViaRefCodesReplyCollectionDTO.class,
    WorkOrderServiceUnscheduleWorkOrderReplyCollectionDTO.class,
    WorkOrderServiceDeferReplyCollectionDTO.class
})
public class AbstractReplyCollectionDTO {

    // This is the sole element of this type, so in document order it comes ahead of anything a
    // derived type adds. It is a plain String with no format rule in this code, and its value is
    // kept exactly as it appears in the XML. When the element is absent after unmarshalling, the
    // field stays null. There is no nillable setting, so a null field produces no element at all
    // when marshalled.
    protected String collectionRestartPoint;

    /**
     * Obtiene el valor de la propiedad collectionRestartPoint.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCollectionRestartPoint() {
        // Returns the stored string, which is null if the element was absent or never set. No
        // default is substituted, so callers must check for null before using the value.
        return collectionRestartPoint;
    }

    /**
     * Define el valor de la propiedad collectionRestartPoint.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCollectionRestartPoint(String value) {
        // Replaces the stored value with no checking; passing null drops the element from the next
        // marshalled output. Strings are immutable, so unlike the customAttributes reference on
        // AbstractDTO, this value shares no mutable state with the caller.
        this.collectionRestartPoint = value;
    }

}

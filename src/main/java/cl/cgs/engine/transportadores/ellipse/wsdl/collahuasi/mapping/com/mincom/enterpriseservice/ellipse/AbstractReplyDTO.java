/*
 * Defines the common JAXB-bound base type for Ellipse service replies, mapped to the XML type
 * AbstractReplyDTO and extending AbstractDTO. Its one field, warningsAndInformation, is read and
 * written by JAXB directly through field access, while the getter and setter hand calling code
 * that same reference. The @XmlSeeAlso list registers the work-order reply subclasses with any
 * JAXBContext built from this class. A reply declared as this base type can therefore be
 * unmarshalled into the concrete subclass named by its xsi:type attribute.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceAssignToIndividualReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceAuthoriseReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceAutoRequisitionReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceBulkCloseWorkOrderReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceBulkReScheduleWorkOrderReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceCancelReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceChangeAccountReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceCompleteReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceCreateReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceCreateWorkOrderDurationReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceDeferReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceDeleteReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceDeleteWorkOrderDurationReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceDetailObjectNewReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceFetchDefaultRisksReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceFinaliseReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceGenerateBPUReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceMatchReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceMergeStdJobReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceModifyReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceModifyWorkOrderDurationReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServicePrintJobCardReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceReadReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceRecordWorkProgressReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceReopenReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceRetrieveContrCostsReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceRetrieveReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceRetrieveTaskResourcesReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceRetrieveViaRefCodesReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceRetrieveWOUStatusHistoryReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceRetrieveWorkOrderDurationReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceScheduleReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceShowReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceUnscheduleWorkOrderReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceUpdateEstimatesReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceUpdateUserStatusReplyDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Clase estandar de respuesta para servicios ellipse
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AbstractReplyDTO", propOrder = {
    "warningsAndInformation"
})
@XmlSeeAlso({
    // Each concrete reply type that may arrive in place of this base type must be listed here. A
    // subclass left out is not registered in a context created from this class alone, so its
    // xsi:type cannot be resolved to it and its extra elements are not bound. The order of the
    // entries has no effect on binding. Because these classes extend this type, in the XML its
    // warningsAndInformation element comes after whatever AbstractDTO contributes and before each
    // subclass's own elements.
    WorkOrderServiceReopenReplyDTO.class,
    WorkOrderServiceShowReplyDTO.class,
    WorkOrderServiceFetchDefaultRisksReplyDTO.class,
    WorkOrderServiceDeferReplyDTO.class,
    WorkOrderServiceAuthoriseReplyDTO.class,
    WorkOrderServiceRetrieveWorkOrderDurationReplyDTO.class,
    WorkOrderServiceRecordWorkProgressReplyDTO.class,
    WorkOrderServiceBulkCloseWorkOrderReplyDTO.class,
    WorkOrderServiceUnscheduleWorkOrderReplyDTO.class,
    WorkOrderServiceModifyReplyDTO.class,
    WorkOrderServiceModifyWorkOrderDurationReplyDTO.class,
    WorkOrderServiceRetrieveContrCostsReplyDTO.class,
    WorkOrderServiceChangeAccountReplyDTO.class,
    WorkOrderServiceCreateReplyDTO.class,
    WorkOrderServiceBulkReScheduleWorkOrderReplyDTO.class,
    WorkOrderServiceReadReplyDTO.class,
    WorkOrderServiceGenerateBPUReplyDTO.class,
    WorkOrderServiceCreateWorkOrderDurationReplyDTO.class,
    WorkOrderServiceAutoRequisitionReplyDTO.class,
    WorkOrderServiceCompleteReplyDTO.class,
    WorkOrderServiceUpdateEstimatesReplyDTO.class,
    WorkOrderServiceFinaliseReplyDTO.class,
    WorkOrderServiceUpdateUserStatusReplyDTO.class,
    WorkOrderServiceCancelReplyDTO.class,
    WorkOrderServiceMatchReplyDTO.class,
    WorkOrderServiceScheduleReplyDTO.class,
    WorkOrderServicePrintJobCardReplyDTO.class,
    WorkOrderServiceRetrieveWOUStatusHistoryReplyDTO.class,
    WorkOrderServiceRetrieveTaskResourcesReplyDTO.class,
    WorkOrderServiceDeleteWorkOrderDurationReplyDTO.class,
    WorkOrderServiceMergeStdJobReplyDTO.class,
    WorkOrderServiceDetailObjectNewReplyDTO.class,
    WorkOrderServiceDeleteReplyDTO.class,
    WorkOrderServiceAssignToIndividualReplyDTO.class,
    WorkOrderServiceRetrieveReplyDTO.class,
    WorkOrderServiceRetrieveViaRefCodesReplyDTO.class
})
public class AbstractReplyDTO
    extends AbstractDTO
{

    // The element name warningsAndInformation is taken from the field name, because field access
    // is used and no @XmlElement overrides it. It is the only entry in propOrder, so renaming the
    // field without changing propOrder makes JAXB reject the class when the context is built. It
    // stays null when the incoming reply has no such element, and a null value is left out when
    // the object is marshalled.
    protected ArrayOfWarningMessageDTO warningsAndInformation;

    /**
     * Obtiene el valor de la propiedad warningsAndInformation.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfWarningMessageDTO }
     *
     */
    public ArrayOfWarningMessageDTO getWarningsAndInformation() {
        // Returns the stored reference itself, not a copy, so changes made to the returned
        // ArrayOfWarningMessageDTO are seen by this reply. Callers must handle null, which is what
        // an unmarshalled reply without that element holds.
        return warningsAndInformation;
    }

    /**
     * Define el valor de la propiedad warningsAndInformation.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfWarningMessageDTO }
     *
     */
    public void setWarningsAndInformation(ArrayOfWarningMessageDTO value) {
        // Replaces the whole wrapper in one step, with no null check or validation. Passing null
        // clears it, and the element is then omitted on the next marshal.
        this.warningsAndInformation = value;
    }

}

/*
 * Declares an empty JAXB-bound base type, mapped to the XML type AbstractRequiredAttributesDTO,
 * that holds no data of its own and links the work-order required-attributes classes under one
 * type. With field access and no fields, it adds no elements to the XML, and the subclasses supply
 * all content. Its @XmlSeeAlso list makes each of those subclasses known to any JAXBContext built
 * from this base. An element declared with this type can therefore be unmarshalled into the
 * concrete class named by its xsi:type attribute.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceAssignToIndividualRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceAuthoriseRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceAutoRequisitionRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceBulkCloseWorkOrderRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceBulkReScheduleWorkOrderRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceCancelRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceChangeAccountRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceCompleteRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceCreateRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceCreateWorkOrderDurationRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceDeferRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceDeleteRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceDeleteWorkOrderDurationRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceDetailObjectNewRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceFetchDefaultRisksRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceFinaliseRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceGenerateBPURequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceMatchRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceMergeStdJobRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceModifyRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceModifyWorkOrderDurationRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServicePrintJobCardRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceReadRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceRecordWorkProgressRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceReopenRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceRetrieveContrCostsRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceRetrieveRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceRetrieveTaskResourcesRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceRetrieveViaRefCodesRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceRetrieveWOUStatusHistoryRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceRetrieveWorkOrderDurationRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceScheduleRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceShowRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceUnscheduleWorkOrderRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceUpdateEstimatesRequiredAttributesDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceUpdateUserStatusRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * No propOrder is given because there are no properties to order. If a field is added here, it
 * becomes an element that every listed subclass inherits and that comes before each subclass's own
 * elements in the XML. With field access, such a field is bound even without a getter or setter.
 * The class is public and concrete with the default constructor, so JAXB can instantiate it
 * directly. An element of this type without xsi:type therefore yields an empty instance of this
 * class rather than a subclass.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AbstractRequiredAttributesDTO")
@XmlSeeAlso({
    // Every class that can stand in for this base type must be listed here. One left out is not
    // registered by a context built from this class, its xsi:type cannot then be mapped to it, and
    // its elements are not bound. Entry order has no effect, and each entry needs its matching
    // import above. JAXB also adds the classes these entries reference, so each listed operation's
    // full type graph becomes reachable from this single class.
    WorkOrderServiceRetrieveViaRefCodesRequiredAttributesDTO.class,
    WorkOrderServiceRetrieveRequiredAttributesDTO.class,
    WorkOrderServiceFinaliseRequiredAttributesDTO.class,
    WorkOrderServiceBulkCloseWorkOrderRequiredAttributesDTO.class,
    WorkOrderServiceMatchRequiredAttributesDTO.class,
    WorkOrderServiceAutoRequisitionRequiredAttributesDTO.class,
    WorkOrderServiceRetrieveTaskResourcesRequiredAttributesDTO.class,
    WorkOrderServiceAuthoriseRequiredAttributesDTO.class,
    WorkOrderServiceUpdateUserStatusRequiredAttributesDTO.class,
    WorkOrderServiceRetrieveWorkOrderDurationRequiredAttributesDTO.class,
    WorkOrderServiceRecordWorkProgressRequiredAttributesDTO.class,
    WorkOrderServiceFetchDefaultRisksRequiredAttributesDTO.class,
    WorkOrderServiceRetrieveWOUStatusHistoryRequiredAttributesDTO.class,
    WorkOrderServiceCreateWorkOrderDurationRequiredAttributesDTO.class,
    WorkOrderServiceDeleteRequiredAttributesDTO.class,
    WorkOrderServiceChangeAccountRequiredAttributesDTO.class,
    WorkOrderServiceCompleteRequiredAttributesDTO.class,
    WorkOrderServiceDeleteWorkOrderDurationRequiredAttributesDTO.class,
    WorkOrderServiceReopenRequiredAttributesDTO.class,
    WorkOrderServiceCancelRequiredAttributesDTO.class,
    WorkOrderServiceMergeStdJobRequiredAttributesDTO.class,
    WorkOrderServiceShowRequiredAttributesDTO.class,
    WorkOrderServiceCreateRequiredAttributesDTO.class,
    WorkOrderServiceModifyRequiredAttributesDTO.class,
    WorkOrderServiceReadRequiredAttributesDTO.class,
    WorkOrderServiceAssignToIndividualRequiredAttributesDTO.class,
    WorkOrderServiceRetrieveContrCostsRequiredAttributesDTO.class,
    WorkOrderServicePrintJobCardRequiredAttributesDTO.class,
    WorkOrderServiceScheduleRequiredAttributesDTO.class,
    WorkOrderServiceGenerateBPURequiredAttributesDTO.class,
    WorkOrderServiceUpdateEstimatesRequiredAttributesDTO.class,
    WorkOrderServiceUnscheduleWorkOrderRequiredAttributesDTO.class,
    WorkOrderServiceBulkReScheduleWorkOrderRequiredAttributesDTO.class,
    WorkOrderServiceDeferRequiredAttributesDTO.class,
    WorkOrderServiceModifyWorkOrderDurationRequiredAttributesDTO.class,
    WorkOrderServiceDetailObjectNewRequiredAttributesDTO.class
})
public class AbstractRequiredAttributesDTO {


}

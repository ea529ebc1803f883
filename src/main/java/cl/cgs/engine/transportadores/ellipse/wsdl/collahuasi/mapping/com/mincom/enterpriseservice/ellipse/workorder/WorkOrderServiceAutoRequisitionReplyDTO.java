package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceAutoRequisitionReplyDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceAutoRequisitionReplyDTO", propOrder = { "districtCode", "requisitionSeqNo",
		"workOrder", "workOrderTask" })
public class WorkOrderServiceAutoRequisitionReplyDTO extends AbstractReplyDTO {

	// Field names must match propOrder exactly for FIELD-access binding to work.
	protected String districtCode;
	// This is the only list-valued field in this reply, so one reply can carry several sequence
	// numbers. It is null when the element is absent, so check for null before iterating.
	protected ArrayOfString requisitionSeqNo;
	protected WorkOrderDTO workOrder;
	// The task is a String next to the nested work order. Both are filled independently of each
	// other.
	protected String workOrderTask;

	/**
	 * Obtiene el valor de la propiedad districtCode.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getDistrictCode() {
		return districtCode;
	}

	/**
	 * Define el valor de la propiedad districtCode.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setDistrictCode(String value) {
		this.districtCode = value;
	}

	/**
	 * Obtiene el valor de la propiedad requisitionSeqNo.
	 * 
	 * @return possible object is
	 *         {@link ArrayOfString }
	 *     
	 */
	public ArrayOfString getRequisitionSeqNo() {
		return requisitionSeqNo;
	}

	/**
	 * Define el valor de la propiedad requisitionSeqNo.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ArrayOfString }
	 *     
	 */
	public void setRequisitionSeqNo(ArrayOfString value) {
		// The ArrayOfString wrapper is stored by reference, so changes made through it later are
		// visible here.
		this.requisitionSeqNo = value;
	}

	/**
	 * Obtiene el valor de la propiedad workOrder.
	 * 
	 * @return possible object is
	 *         {@link WorkOrderDTO }
	 *     
	 */
	public WorkOrderDTO getWorkOrder() {
		return workOrder;
	}

	/**
	 * Define el valor de la propiedad workOrder.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link WorkOrderDTO }
	 *     
	 */
	public void setWorkOrder(WorkOrderDTO value) {
		this.workOrder = value;
	}

	/**
	 * Obtiene el valor de la propiedad workOrderTask.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getWorkOrderTask() {
		return workOrderTask;
	}

	/**
	 * Define el valor de la propiedad workOrderTask.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setWorkOrderTask(String value) {
		this.workOrderTask = value;
	}

}

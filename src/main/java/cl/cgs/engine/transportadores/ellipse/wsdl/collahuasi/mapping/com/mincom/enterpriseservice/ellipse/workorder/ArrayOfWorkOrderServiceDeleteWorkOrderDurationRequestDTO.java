/*
 * Carries WorkOrderServiceDeleteWorkOrderDurationRequestDTO items for JAXB as a single list mapped
 * to a repeated element.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceDeleteWorkOrderDurationRequestDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceDeleteWorkOrderDurationRequestDTO", propOrder = {"workOrderServiceDeleteWorkOrderDurationRequestDTO"})
public class ArrayOfWorkOrderServiceDeleteWorkOrderDurationRequestDTO {

	// nillable makes null items legal both ways: they marshal as xsi:nil elements, and nil
	// elements unmarshal back to null, which keeps positions intact.
	@XmlElement(name = "WorkOrderServiceDeleteWorkOrderDurationRequestDTO", nillable = true)
	protected List<WorkOrderServiceDeleteWorkOrderDurationRequestDTO> workOrderServiceDeleteWorkOrderDurationRequestDTO;

	// There is no setter, so callers build the list by adding to the instance returned here, which
	// is created empty on the first call.
	public List<WorkOrderServiceDeleteWorkOrderDurationRequestDTO> getWorkOrderServiceDeleteWorkOrderDurationRequestDTO() {
		if (workOrderServiceDeleteWorkOrderDurationRequestDTO == null) {
			workOrderServiceDeleteWorkOrderDurationRequestDTO = new ArrayList<WorkOrderServiceDeleteWorkOrderDurationRequestDTO>();
		}
		return this.workOrderServiceDeleteWorkOrderDurationRequestDTO;
	}

}

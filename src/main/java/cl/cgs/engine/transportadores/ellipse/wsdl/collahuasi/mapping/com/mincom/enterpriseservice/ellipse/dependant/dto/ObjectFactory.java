/*
 * Builds empty instances of DTOs and their array wrappers, one method per type, each calling a
 * no-argument constructor. The @XmlRegistry marker lets JAXB find this factory when it builds a
 * context for the package.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	/**
	 * JAXB creates the registry reflectively, so this public no-argument constructor must remain.
	 */
	public ObjectFactory() {
	}

	public WOUserStatHistDTO createWOUserStatHistDTO() {
		return new WOUserStatHistDTO();
	}

	public MatchedCanDTO createMatchedCanDTO() {
		return new MatchedCanDTO();
	}

	public DurationsDTO createDurationsDTO() {
		return new DurationsDTO();
	}

	/**
	 * Wrapper lists start null; the first getter call creates and stores an empty list.
	 */
	public ArrayOfMatchedCanDTO createArrayOfMatchedCanDTO() {
		return new ArrayOfMatchedCanDTO();
	}

	public ContractorCostsDTO createContractorCostsDTO() {
		return new ContractorCostsDTO();
	}

	public ArrayOfDurationsDTO createArrayOfDurationsDTO() {
		return new ArrayOfDurationsDTO();
	}

	public TaskResourcesDTO createTaskResourcesDTO() {
		return new TaskResourcesDTO();
	}

	public ArrayOfWOUserStatHistDTO createArrayOfWOUserStatHistDTO() {
		return new ArrayOfWOUserStatHistDTO();
	}

	public WorkOrderDTO createWorkOrderDTO() {
		return new WorkOrderDTO();
	}

	public ArrayOfContractorCostsDTO createArrayOfContractorCostsDTO() {
		return new ArrayOfContractorCostsDTO();
	}

	public ArrayOfTaskResourcesDTO createArrayOfTaskResourcesDTO() {
		return new ArrayOfTaskResourcesDTO();
	}

}

package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para WorkRequestServiceRetrieveRequestDTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceRetrieveRequestDTO", propOrder = { "sla", "slaFailureCode", "activityClass",
		"addrSearchMethod", "assignPerson", "classification", "contactId", "custPOItemNoRef", "custPONoRef",
		"customerNo", "employee", "equipmentNo", "equipmentRef", "estimateNo", "location", "ownerId", "priorityCode",
		"programCode", "region", "requestId", "requestType", "requestorId", "requisitionSearchMethod",
		"searchBusinessName", "searchCityTown", "searchCountyShire", "searchEmailAddress", "searchFirstName",
		"searchGISRef", "searchMethod", "searchPhoneArea", "searchPhoneNo", "searchPostCode", "searchRaisedFromDate",
		"searchRaisedToDate", "searchRepresentative", "searchRequiredFromDate", "searchRequiredToDate",
		"searchRequisitionType", "searchState", "searchStreetName", "searchStreetNo", "searchStreetPosition",
		"searchStreetType", "searchSuburb", "searchSurname", "sourceReference", "standardJob", "standardJobDistrict",
		"status", "userStatus", "workGroup" })
public class WorkRequestServiceRetrieveRequestDTO extends AbstractDTO {

	// JAXB binds every field directly because of XmlAccessType.FIELD, so the getters and setters
	// are never consulted during marshalling; renaming or retyping a field changes the wire format
	// even if the accessor names stay the same.
	@XmlElement(name = "SLA")
	protected String sla;
	// Same reason as SLA: the explicit name keeps the element spelled "SLAFailureCode" instead of
	// the field-derived "slaFailureCode".
	@XmlElement(name = "SLAFailureCode")
	protected String slaFailureCode;
	// This field and every later one has no XmlElement, so its element name is the field name
	// exactly as written; a rename here changes the XML element and breaks matching with the
	// service schema.
	protected String activityClass;
	protected String addrSearchMethod;
	protected String assignPerson;
	protected String classification;
	protected String contactId;
	protected String custPOItemNoRef;
	protected String custPONoRef;
	protected String customerNo;
	protected String employee;
	protected String equipmentNo;
	protected String equipmentRef;
	protected String estimateNo;
	protected String location;
	protected String ownerId;
	protected String priorityCode;
	protected String programCode;
	protected String region;
	// Like the other criteria, requestId is only a String here; no format, length or presence
	// check happens in this class, so any validation falls to the caller or the service.
	protected String requestId;
	protected String requestType;
	protected String requestorId;
	protected String requisitionSearchMethod;
	protected String searchBusinessName;
	protected String searchCityTown;
	protected String searchCountyShire;
	protected String searchEmailAddress;
	protected String searchFirstName;
	protected String searchGISRef;
	protected String searchMethod;
	protected String searchPhoneArea;
	protected String searchPhoneNo;
	protected String searchPostCode;
	// The date search bounds are carried as Strings, not date types, so JAXB passes them through
	// unparsed; the text format must already match what the service accepts.
	protected String searchRaisedFromDate;
	// Nothing here checks that the raised "to" date is on or after the "from" date; a reversed
	// range is sent as given.
	protected String searchRaisedToDate;
	protected String searchRepresentative;
	// The required-date range behaves like the raised-date range: unparsed text, no ordering check
	// between from and to.
	protected String searchRequiredFromDate;
	protected String searchRequiredToDate;
	protected String searchRequisitionType;
	protected String searchState;
	protected String searchStreetName;
	protected String searchStreetNo;
	protected String searchStreetPosition;
	protected String searchStreetType;
	protected String searchSuburb;
	protected String searchSurname;
	protected String sourceReference;
	protected String standardJob;
	protected String standardJobDistrict;
	protected String status;
	protected String userStatus;
	protected String workGroup;

	/**
	 * Obtiene el valor de la propiedad sla.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSLA() {
		// Returns the stored reference as is; null means the SLA criterion was never set.
		return sla;
	}

	/**
	 * Define el valor de la propiedad sla.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSLA(String value) {
		// Stores the value without trimming or validation; passing null clears the criterion so
		// the element is left out of the request.
		this.sla = value;
	}

	/**
	 * Obtiene el valor de la propiedad slaFailureCode.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSLAFailureCode() {
		return slaFailureCode;
	}

	/**
	 * Define el valor de la propiedad slaFailureCode.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSLAFailureCode(String value) {
		this.slaFailureCode = value;
	}

	/**
	 * Obtiene el valor de la propiedad activityClass.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getActivityClass() {
		return activityClass;
	}

	/**
	 * Define el valor de la propiedad activityClass.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setActivityClass(String value) {
		this.activityClass = value;
	}

	/**
	 * Obtiene el valor de la propiedad addrSearchMethod.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAddrSearchMethod() {
		return addrSearchMethod;
	}

	/**
	 * Define el valor de la propiedad addrSearchMethod.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAddrSearchMethod(String value) {
		this.addrSearchMethod = value;
	}

	/**
	 * Obtiene el valor de la propiedad assignPerson.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAssignPerson() {
		return assignPerson;
	}

	/**
	 * Define el valor de la propiedad assignPerson.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAssignPerson(String value) {
		this.assignPerson = value;
	}

	/**
	 * Obtiene el valor de la propiedad classification.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getClassification() {
		return classification;
	}

	/**
	 * Define el valor de la propiedad classification.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setClassification(String value) {
		this.classification = value;
	}

	/**
	 * Obtiene el valor de la propiedad contactId.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getContactId() {
		return contactId;
	}

	/**
	 * Define el valor de la propiedad contactId.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setContactId(String value) {
		this.contactId = value;
	}

	/**
	 * Obtiene el valor de la propiedad custPOItemNoRef.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCustPOItemNoRef() {
		return custPOItemNoRef;
	}

	/**
	 * Define el valor de la propiedad custPOItemNoRef.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCustPOItemNoRef(String value) {
		this.custPOItemNoRef = value;
	}

	/**
	 * Obtiene el valor de la propiedad custPONoRef.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCustPONoRef() {
		return custPONoRef;
	}

	/**
	 * Define el valor de la propiedad custPONoRef.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCustPONoRef(String value) {
		this.custPONoRef = value;
	}

	/**
	 * Obtiene el valor de la propiedad customerNo.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCustomerNo() {
		return customerNo;
	}

	/**
	 * Define el valor de la propiedad customerNo.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCustomerNo(String value) {
		this.customerNo = value;
	}

	/**
	 * Obtiene el valor de la propiedad employee.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEmployee() {
		return employee;
	}

	/**
	 * Define el valor de la propiedad employee.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEmployee(String value) {
		this.employee = value;
	}

	/**
	 * Obtiene el valor de la propiedad equipmentNo.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEquipmentNo() {
		return equipmentNo;
	}

	/**
	 * Define el valor de la propiedad equipmentNo.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEquipmentNo(String value) {
		this.equipmentNo = value;
	}

	/**
	 * Obtiene el valor de la propiedad equipmentRef.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEquipmentRef() {
		return equipmentRef;
	}

	/**
	 * Define el valor de la propiedad equipmentRef.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEquipmentRef(String value) {
		this.equipmentRef = value;
	}

	/**
	 * Obtiene el valor de la propiedad estimateNo.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEstimateNo() {
		return estimateNo;
	}

	/**
	 * Define el valor de la propiedad estimateNo.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEstimateNo(String value) {
		this.estimateNo = value;
	}

	/**
	 * Obtiene el valor de la propiedad location.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLocation() {
		return location;
	}

	/**
	 * Define el valor de la propiedad location.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLocation(String value) {
		this.location = value;
	}

	/**
	 * Obtiene el valor de la propiedad ownerId.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOwnerId() {
		return ownerId;
	}

	/**
	 * Define el valor de la propiedad ownerId.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setOwnerId(String value) {
		this.ownerId = value;
	}

	/**
	 * Obtiene el valor de la propiedad priorityCode.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPriorityCode() {
		return priorityCode;
	}

	/**
	 * Define el valor de la propiedad priorityCode.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPriorityCode(String value) {
		this.priorityCode = value;
	}

	/**
	 * Obtiene el valor de la propiedad programCode.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getProgramCode() {
		return programCode;
	}

	/**
	 * Define el valor de la propiedad programCode.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setProgramCode(String value) {
		this.programCode = value;
	}

	/**
	 * Obtiene el valor de la propiedad region.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRegion() {
		return region;
	}

	/**
	 * Define el valor de la propiedad region.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRegion(String value) {
		this.region = value;
	}

	/**
	 * Obtiene el valor de la propiedad requestId.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRequestId() {
		return requestId;
	}

	/**
	 * Define el valor de la propiedad requestId.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRequestId(String value) {
		this.requestId = value;
	}

	/**
	 * Obtiene el valor de la propiedad requestType.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRequestType() {
		return requestType;
	}

	/**
	 * Define el valor de la propiedad requestType.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRequestType(String value) {
		this.requestType = value;
	}

	/**
	 * Obtiene el valor de la propiedad requestorId.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRequestorId() {
		return requestorId;
	}

	/**
	 * Define el valor de la propiedad requestorId.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRequestorId(String value) {
		this.requestorId = value;
	}

	/**
	 * Obtiene el valor de la propiedad requisitionSearchMethod.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRequisitionSearchMethod() {
		return requisitionSearchMethod;
	}

	/**
	 * Define el valor de la propiedad requisitionSearchMethod.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRequisitionSearchMethod(String value) {
		this.requisitionSearchMethod = value;
	}

	/**
	 * Obtiene el valor de la propiedad searchBusinessName.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSearchBusinessName() {
		return searchBusinessName;
	}

	/**
	 * Define el valor de la propiedad searchBusinessName.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSearchBusinessName(String value) {
		this.searchBusinessName = value;
	}

	/**
	 * Obtiene el valor de la propiedad searchCityTown.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSearchCityTown() {
		return searchCityTown;
	}

	/**
	 * Define el valor de la propiedad searchCityTown.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSearchCityTown(String value) {
		this.searchCityTown = value;
	}

	/**
	 * Obtiene el valor de la propiedad searchCountyShire.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSearchCountyShire() {
		return searchCountyShire;
	}

	/**
	 * Define el valor de la propiedad searchCountyShire.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSearchCountyShire(String value) {
		this.searchCountyShire = value;
	}

	/**
	 * Obtiene el valor de la propiedad searchEmailAddress.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSearchEmailAddress() {
		return searchEmailAddress;
	}

	/**
	 * Define el valor de la propiedad searchEmailAddress.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSearchEmailAddress(String value) {
		this.searchEmailAddress = value;
	}

	/**
	 * Obtiene el valor de la propiedad searchFirstName.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSearchFirstName() {
		return searchFirstName;
	}

	/**
	 * Define el valor de la propiedad searchFirstName.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSearchFirstName(String value) {
		this.searchFirstName = value;
	}

	/**
	 * Obtiene el valor de la propiedad searchGISRef.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSearchGISRef() {
		return searchGISRef;
	}

	/**
	 * Define el valor de la propiedad searchGISRef.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSearchGISRef(String value) {
		this.searchGISRef = value;
	}

	/**
	 * Obtiene el valor de la propiedad searchMethod.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSearchMethod() {
		return searchMethod;
	}

	/**
	 * Define el valor de la propiedad searchMethod.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSearchMethod(String value) {
		this.searchMethod = value;
	}

	/**
	 * Obtiene el valor de la propiedad searchPhoneArea.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSearchPhoneArea() {
		return searchPhoneArea;
	}

	/**
	 * Define el valor de la propiedad searchPhoneArea.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSearchPhoneArea(String value) {
		this.searchPhoneArea = value;
	}

	/**
	 * Obtiene el valor de la propiedad searchPhoneNo.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSearchPhoneNo() {
		return searchPhoneNo;
	}

	/**
	 * Define el valor de la propiedad searchPhoneNo.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSearchPhoneNo(String value) {
		this.searchPhoneNo = value;
	}

	/**
	 * Obtiene el valor de la propiedad searchPostCode.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSearchPostCode() {
		return searchPostCode;
	}

	/**
	 * Define el valor de la propiedad searchPostCode.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSearchPostCode(String value) {
		this.searchPostCode = value;
	}

	/**
	 * Obtiene el valor de la propiedad searchRaisedFromDate.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSearchRaisedFromDate() {
		return searchRaisedFromDate;
	}

	/**
	 * Define el valor de la propiedad searchRaisedFromDate.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSearchRaisedFromDate(String value) {
		this.searchRaisedFromDate = value;
	}

	/**
	 * Obtiene el valor de la propiedad searchRaisedToDate.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSearchRaisedToDate() {
		return searchRaisedToDate;
	}

	/**
	 * Define el valor de la propiedad searchRaisedToDate.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSearchRaisedToDate(String value) {
		this.searchRaisedToDate = value;
	}

	/**
	 * Obtiene el valor de la propiedad searchRepresentative.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSearchRepresentative() {
		return searchRepresentative;
	}

	/**
	 * Define el valor de la propiedad searchRepresentative.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSearchRepresentative(String value) {
		this.searchRepresentative = value;
	}

	/**
	 * Obtiene el valor de la propiedad searchRequiredFromDate.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSearchRequiredFromDate() {
		return searchRequiredFromDate;
	}

	/**
	 * Define el valor de la propiedad searchRequiredFromDate.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSearchRequiredFromDate(String value) {
		this.searchRequiredFromDate = value;
	}

	/**
	 * Obtiene el valor de la propiedad searchRequiredToDate.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSearchRequiredToDate() {
		return searchRequiredToDate;
	}

	/**
	 * Define el valor de la propiedad searchRequiredToDate.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSearchRequiredToDate(String value) {
		this.searchRequiredToDate = value;
	}

	/**
	 * Obtiene el valor de la propiedad searchRequisitionType.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSearchRequisitionType() {
		return searchRequisitionType;
	}

	/**
	 * Define el valor de la propiedad searchRequisitionType.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSearchRequisitionType(String value) {
		this.searchRequisitionType = value;
	}

	/**
	 * Obtiene el valor de la propiedad searchState.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSearchState() {
		return searchState;
	}

	/**
	 * Define el valor de la propiedad searchState.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSearchState(String value) {
		this.searchState = value;
	}

	/**
	 * Obtiene el valor de la propiedad searchStreetName.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSearchStreetName() {
		return searchStreetName;
	}

	/**
	 * Define el valor de la propiedad searchStreetName.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSearchStreetName(String value) {
		this.searchStreetName = value;
	}

	/**
	 * Obtiene el valor de la propiedad searchStreetNo.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSearchStreetNo() {
		return searchStreetNo;
	}

	/**
	 * Define el valor de la propiedad searchStreetNo.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSearchStreetNo(String value) {
		this.searchStreetNo = value;
	}

	/**
	 * Obtiene el valor de la propiedad searchStreetPosition.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSearchStreetPosition() {
		return searchStreetPosition;
	}

	/**
	 * Define el valor de la propiedad searchStreetPosition.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSearchStreetPosition(String value) {
		this.searchStreetPosition = value;
	}

	/**
	 * Obtiene el valor de la propiedad searchStreetType.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSearchStreetType() {
		return searchStreetType;
	}

	/**
	 * Define el valor de la propiedad searchStreetType.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSearchStreetType(String value) {
		this.searchStreetType = value;
	}

	/**
	 * Obtiene el valor de la propiedad searchSuburb.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSearchSuburb() {
		return searchSuburb;
	}

	/**
	 * Define el valor de la propiedad searchSuburb.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSearchSuburb(String value) {
		this.searchSuburb = value;
	}

	/**
	 * Obtiene el valor de la propiedad searchSurname.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSearchSurname() {
		return searchSurname;
	}

	/**
	 * Define el valor de la propiedad searchSurname.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSearchSurname(String value) {
		this.searchSurname = value;
	}

	/**
	 * Obtiene el valor de la propiedad sourceReference.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSourceReference() {
		return sourceReference;
	}

	/**
	 * Define el valor de la propiedad sourceReference.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSourceReference(String value) {
		this.sourceReference = value;
	}

	/**
	 * Obtiene el valor de la propiedad standardJob.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStandardJob() {
		return standardJob;
	}

	/**
	 * Define el valor de la propiedad standardJob.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStandardJob(String value) {
		this.standardJob = value;
	}

	/**
	 * Obtiene el valor de la propiedad standardJobDistrict.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStandardJobDistrict() {
		return standardJobDistrict;
	}

	/**
	 * Define el valor de la propiedad standardJobDistrict.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStandardJobDistrict(String value) {
		this.standardJobDistrict = value;
	}

	/**
	 * Obtiene el valor de la propiedad status.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Define el valor de la propiedad status.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStatus(String value) {
		this.status = value;
	}

	/**
	 * Obtiene el valor de la propiedad userStatus.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUserStatus() {
		return userStatus;
	}

	/**
	 * Define el valor de la propiedad userStatus.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUserStatus(String value) {
		this.userStatus = value;
	}

	/**
	 * Obtiene el valor de la propiedad workGroup.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getWorkGroup() {
		return workGroup;
	}

	/**
	 * Define el valor de la propiedad workGroup.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setWorkGroup(String value) {
		this.workGroup = value;
	}

}

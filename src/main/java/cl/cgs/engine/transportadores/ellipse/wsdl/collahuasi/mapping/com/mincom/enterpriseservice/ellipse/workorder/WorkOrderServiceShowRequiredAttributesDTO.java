/*
 * Holds sixty-seven string values for a JAXB-bound XML type, each reachable through a plain getter
 * and setter pair. Field access is set at class level, so the marshaller reads the protected
 * fields and the unmarshaller writes them directly by reflection, and the accessor methods play no
 * part in converting to or from XML. Element order on the wire comes from the propOrder list,
 * which is in case-sensitive string order rather than any order of meaning. No method reads
 * another or depends on call order, and every field starts null and stays null until it is set or
 * filled from an incoming element. The class relies on the implicit public no-argument
 * constructor, which JAXB needs to create instances when unmarshalling, so adding a constructor
 * with parameters would also require declaring a no-argument one.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The name attribute fixes the schema type name apart from the Java class name, so renaming the
 * class leaves the XML unchanged. Each propOrder entry must match a field name exactly, and a
 * renamed, added or removed field that is not mirrored here makes JAXB context creation fail with
 * an annotation error. The list is in plain ascending string order, for instance returnCompCode,
 * returnCompModCode, returnCompletedBy, because uppercase C (67) and M (77) sort before lowercase
 * l (108).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceShowRequiredAttributesDTO", propOrder = {
    "returnAccountCode",
    "returnAccountCodeDescription",
    "returnAssignPerson",
    "returnAssignPersonDescription",
    "returnAuthsdBy",
    "returnAuthsdByDescription",
    "returnCompCode",
    "returnCompCodeDescription",
    "returnCompModCode",
    "returnCompModCodeDescription",
    "returnCompletedBy",
    "returnCompletedByDescription",
    "returnCompletedCode",
    "returnCompletedCodeDescription",
    "returnCrew",
    "returnCrewDescription",
    "returnEquipmentLocation",
    "returnEquipmentLocationDescription",
    "returnEquipmentNo",
    "returnEquipmentNoDescription1",
    "returnEquipmentNoDescription2",
    "returnEquipmentRef",
    "returnEquipmentStatus",
    "returnEquipmentStatusDescription",
    "returnJobCodeDescription1",
    "returnJobCodeDescription10",
    "returnJobCodeDescription2",
    "returnJobCodeDescription3",
    "returnJobCodeDescription4",
    "returnJobCodeDescription5",
    "returnJobCodeDescription6",
    "returnJobCodeDescription7",
    "returnJobCodeDescription8",
    "returnJobCodeDescription9",
    "returnLocation",
    "returnLocationDescription",
    "returnLocationFr",
    "returnLocationFrDescription",
    "returnLocnSpecialNeedsDescription",
    "returnMaintenanceType",
    "returnMaintenanceTypeDescription",
    "returnMsssStatusInd",
    "returnOrigDocType",
    "returnOrigDocTypeDescription",
    "returnOrigPriority",
    "returnOrigPriorityDescription",
    "returnOriginatorId",
    "returnOriginatorIdDescription",
    "returnParentWo",
    "returnParentWorkOrderDescription",
    "returnPlanPriorityDescription",
    "returnProjectNo",
    "returnProjectNoDescription",
    "returnRelatedWo",
    "returnRelatedWorkOrderDescription",
    "returnRequestDescription",
    "returnRequestId",
    "returnUnitOfWork",
    "returnUnitOfWorkDescription",
    "returnWorkGroup",
    "returnWorkGroupDescription",
    "returnWorkOrderStatusM",
    "returnWorkOrderStatusMDescription",
    "returnWorkOrderStatusU",
    "returnWorkOrderStatusUDescription",
    "returnWorkOrderType",
    "returnWorkOrderTypeDescription"
})
public class WorkOrderServiceShowRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // With field access and no element annotation, the field name itself becomes the XML element
    // name, so renaming this field changes the message format as well as the propOrder entry. The
    // value is kept as whatever text was given, unvalidated and untrimmed, and null here means the
    // element is left out when marshalling.
    protected String returnAccountCode;
    // Each code field is followed by its Description field because the longer name sorts directly
    // after its own prefix. The pairing exists only through names and order, and nothing in the
    // class keeps the two values consistent.
    protected String returnAccountCodeDescription;
    protected String returnAssignPerson;
    protected String returnAssignPersonDescription;
    // The stem is written as Authsd, and the getter and setter keep that exact spelling, so any
    // renaming must touch the field, the propOrder entry and both accessors together.
    protected String returnAuthsdBy;
    protected String returnAuthsdByDescription;
    protected String returnCompCode;
    protected String returnCompCodeDescription;
    protected String returnCompModCode;
    protected String returnCompModCodeDescription;
    // returnCompletedBy follows returnCompModCodeDescription, not returnCompCode, because after
    // the shared prefix returnComp the comparison is by character code. A new Comp-prefixed field
    // has to find its slot by the same rule.
    protected String returnCompletedBy;
    protected String returnCompletedByDescription;
    protected String returnCompletedCode;
    protected String returnCompletedCodeDescription;
    protected String returnCrew;
    protected String returnCrewDescription;
    // returnEquipmentLocation sorts ahead of returnEquipmentNo because L (76) precedes N (78), so
    // the location pair is written before the number fields.
    protected String returnEquipmentLocation;
    protected String returnEquipmentLocationDescription;
    // The equipment number has two description slots, Description1 and Description2, instead of
    // the single Description used elsewhere. returnEquipmentRef then sorts after both because N
    // (78) is less than R (82).
    protected String returnEquipmentNo;
    protected String returnEquipmentNoDescription1;
    protected String returnEquipmentNoDescription2;
    protected String returnEquipmentRef;
    protected String returnEquipmentStatus;
    protected String returnEquipmentStatusDescription;
    // Ten job code description slots exist with no matching code field in this class. Comparing
    // returnJobCodeDescription10 with returnJobCodeDescription2 stops at the first differing
    // character, 1 versus 2, so slot 10 sorts straight after slot 1 and the XML order is 1, 10, 2,
    // 3 through 9.
    protected String returnJobCodeDescription1;
    protected String returnJobCodeDescription10;
    protected String returnJobCodeDescription2;
    protected String returnJobCodeDescription3;
    protected String returnJobCodeDescription4;
    protected String returnJobCodeDescription5;
    protected String returnJobCodeDescription6;
    protected String returnJobCodeDescription7;
    protected String returnJobCodeDescription8;
    protected String returnJobCodeDescription9;
    protected String returnLocation;
    protected String returnLocationDescription;
    // returnLocationFr comes after returnLocationDescription since D (68) sorts before F (70).
    // returnLocnSpecialNeedsDescription follows it because a precedes n after the shared returnLoc
    // prefix.
    protected String returnLocationFr;
    protected String returnLocationFrDescription;
    protected String returnLocnSpecialNeedsDescription;
    // The maintenance type pair sits between the location fields and returnMsssStatusInd because
    // Ma sorts before Ms.
    protected String returnMaintenanceType;
    protected String returnMaintenanceTypeDescription;
    // returnMsssStatusInd has no Description partner, so it stands alone between the maintenance
    // type pair and the original document type pair.
    protected String returnMsssStatusInd;
    protected String returnOrigDocType;
    protected String returnOrigDocTypeDescription;
    // returnOrigPriority sorts before returnOriginatorId although both begin with returnOrig,
    // because the next characters are P (80) and i (105).
    protected String returnOrigPriority;
    protected String returnOrigPriorityDescription;
    protected String returnOriginatorId;
    protected String returnOriginatorIdDescription;
    // The parent and related work order pairs use different stems, Wo for the code and WorkOrder
    // for the description. They stay adjacent in the XML only because returnParentWo is a prefix
    // of returnParentWorkOrderDescription, and the shorter string sorts first.
    protected String returnParentWo;
    protected String returnParentWorkOrderDescription;
    // returnPlanPriorityDescription is a description with no code field beside it.
    protected String returnPlanPriorityDescription;
    protected String returnProjectNo;
    protected String returnProjectNoDescription;
    protected String returnRelatedWo;
    protected String returnRelatedWorkOrderDescription;
    // Here the description comes before its identifier, since returnRequestDescription sorts
    // before returnRequestId with D (68) below I (73). The code-then-description order seen
    // elsewhere is a side effect of sorting, not something the class relies on.
    protected String returnRequestDescription;
    protected String returnRequestId;
    // Sorting puts the UnitOfWork pair before WorkGroup and the WorkOrder fields last. U (85) is
    // below W (87), and after the shared prefix returnWork, G (71) is below O (79).
    protected String returnUnitOfWork;
    protected String returnUnitOfWorkDescription;
    protected String returnWorkGroup;
    protected String returnWorkGroupDescription;
    // The M and U status pairs are separate fields with the suffixes exactly as written, and M
    // sorts before U.
    protected String returnWorkOrderStatusM;
    protected String returnWorkOrderStatusMDescription;
    protected String returnWorkOrderStatusU;
    protected String returnWorkOrderStatusUDescription;
    protected String returnWorkOrderType;
    protected String returnWorkOrderTypeDescription;

    // Returns the field as stored, which is null when neither a setter call nor an unmarshalled
    // element has supplied it. Because of field access, JAXB does not call this method when
    // marshalling.
    public String getReturnAccountCode() {
        return returnAccountCode;
    }

    // Stores the given reference without checks, and passing null clears the value so the element
    // is dropped from the next marshalled document. Because unmarshalling writes the field
    // directly, any logic added here would not run for incoming XML.
    public void setReturnAccountCode(String value) {
        this.returnAccountCode = value;
    }

    public String getReturnAccountCodeDescription() {
        return returnAccountCodeDescription;
    }

    public void setReturnAccountCodeDescription(String value) {
        this.returnAccountCodeDescription = value;
    }

    public String getReturnAssignPerson() {
        return returnAssignPerson;
    }

    public void setReturnAssignPerson(String value) {
        this.returnAssignPerson = value;
    }

    public String getReturnAssignPersonDescription() {
        return returnAssignPersonDescription;
    }

    public void setReturnAssignPersonDescription(String value) {
        this.returnAssignPersonDescription = value;
    }

    public String getReturnAuthsdBy() {
        return returnAuthsdBy;
    }

    public void setReturnAuthsdBy(String value) {
        this.returnAuthsdBy = value;
    }

    public String getReturnAuthsdByDescription() {
        return returnAuthsdByDescription;
    }

    public void setReturnAuthsdByDescription(String value) {
        this.returnAuthsdByDescription = value;
    }

    public String getReturnCompCode() {
        return returnCompCode;
    }

    public void setReturnCompCode(String value) {
        this.returnCompCode = value;
    }

    public String getReturnCompCodeDescription() {
        return returnCompCodeDescription;
    }

    public void setReturnCompCodeDescription(String value) {
        this.returnCompCodeDescription = value;
    }

    public String getReturnCompModCode() {
        return returnCompModCode;
    }

    public void setReturnCompModCode(String value) {
        this.returnCompModCode = value;
    }

    public String getReturnCompModCodeDescription() {
        return returnCompModCodeDescription;
    }

    public void setReturnCompModCodeDescription(String value) {
        this.returnCompModCodeDescription = value;
    }

    public String getReturnCompletedBy() {
        return returnCompletedBy;
    }

    public void setReturnCompletedBy(String value) {
        this.returnCompletedBy = value;
    }

    public String getReturnCompletedByDescription() {
        return returnCompletedByDescription;
    }

    public void setReturnCompletedByDescription(String value) {
        this.returnCompletedByDescription = value;
    }

    public String getReturnCompletedCode() {
        return returnCompletedCode;
    }

    public void setReturnCompletedCode(String value) {
        this.returnCompletedCode = value;
    }

    public String getReturnCompletedCodeDescription() {
        return returnCompletedCodeDescription;
    }

    public void setReturnCompletedCodeDescription(String value) {
        this.returnCompletedCodeDescription = value;
    }

    public String getReturnCrew() {
        return returnCrew;
    }

    public void setReturnCrew(String value) {
        this.returnCrew = value;
    }

    public String getReturnCrewDescription() {
        return returnCrewDescription;
    }

    public void setReturnCrewDescription(String value) {
        this.returnCrewDescription = value;
    }

    public String getReturnEquipmentLocation() {
        return returnEquipmentLocation;
    }

    public void setReturnEquipmentLocation(String value) {
        this.returnEquipmentLocation = value;
    }

    public String getReturnEquipmentLocationDescription() {
        return returnEquipmentLocationDescription;
    }

    public void setReturnEquipmentLocationDescription(String value) {
        this.returnEquipmentLocationDescription = value;
    }

    public String getReturnEquipmentNo() {
        return returnEquipmentNo;
    }

    public void setReturnEquipmentNo(String value) {
        this.returnEquipmentNo = value;
    }

    // The two equipment number description accessors are independent, and setting one does not
    // fill or clear the other.
    public String getReturnEquipmentNoDescription1() {
        return returnEquipmentNoDescription1;
    }

    public void setReturnEquipmentNoDescription1(String value) {
        this.returnEquipmentNoDescription1 = value;
    }

    public String getReturnEquipmentNoDescription2() {
        return returnEquipmentNoDescription2;
    }

    public void setReturnEquipmentNoDescription2(String value) {
        this.returnEquipmentNoDescription2 = value;
    }

    public String getReturnEquipmentRef() {
        return returnEquipmentRef;
    }

    public void setReturnEquipmentRef(String value) {
        this.returnEquipmentRef = value;
    }

    public String getReturnEquipmentStatus() {
        return returnEquipmentStatus;
    }

    public void setReturnEquipmentStatus(String value) {
        this.returnEquipmentStatus = value;
    }

    public String getReturnEquipmentStatusDescription() {
        return returnEquipmentStatusDescription;
    }

    public void setReturnEquipmentStatusDescription(String value) {
        this.returnEquipmentStatusDescription = value;
    }

    public String getReturnJobCodeDescription1() {
        return returnJobCodeDescription1;
    }

    public void setReturnJobCodeDescription1(String value) {
        this.returnJobCodeDescription1 = value;
    }

    // Accessor placement mirrors propOrder, with slot 10 between slots 1 and 2, but the order of
    // methods has no effect on the XML.
    public String getReturnJobCodeDescription10() {
        return returnJobCodeDescription10;
    }

    public void setReturnJobCodeDescription10(String value) {
        this.returnJobCodeDescription10 = value;
    }

    public String getReturnJobCodeDescription2() {
        return returnJobCodeDescription2;
    }

    public void setReturnJobCodeDescription2(String value) {
        this.returnJobCodeDescription2 = value;
    }

    public String getReturnJobCodeDescription3() {
        return returnJobCodeDescription3;
    }

    public void setReturnJobCodeDescription3(String value) {
        this.returnJobCodeDescription3 = value;
    }

    public String getReturnJobCodeDescription4() {
        return returnJobCodeDescription4;
    }

    public void setReturnJobCodeDescription4(String value) {
        this.returnJobCodeDescription4 = value;
    }

    public String getReturnJobCodeDescription5() {
        return returnJobCodeDescription5;
    }

    public void setReturnJobCodeDescription5(String value) {
        this.returnJobCodeDescription5 = value;
    }

    public String getReturnJobCodeDescription6() {
        return returnJobCodeDescription6;
    }

    public void setReturnJobCodeDescription6(String value) {
        this.returnJobCodeDescription6 = value;
    }

    public String getReturnJobCodeDescription7() {
        return returnJobCodeDescription7;
    }

    public void setReturnJobCodeDescription7(String value) {
        this.returnJobCodeDescription7 = value;
    }

    public String getReturnJobCodeDescription8() {
        return returnJobCodeDescription8;
    }

    public void setReturnJobCodeDescription8(String value) {
        this.returnJobCodeDescription8 = value;
    }

    public String getReturnJobCodeDescription9() {
        return returnJobCodeDescription9;
    }

    public void setReturnJobCodeDescription9(String value) {
        this.returnJobCodeDescription9 = value;
    }

    public String getReturnLocation() {
        return returnLocation;
    }

    public void setReturnLocation(String value) {
        this.returnLocation = value;
    }

    public String getReturnLocationDescription() {
        return returnLocationDescription;
    }

    public void setReturnLocationDescription(String value) {
        this.returnLocationDescription = value;
    }

    public String getReturnLocationFr() {
        return returnLocationFr;
    }

    public void setReturnLocationFr(String value) {
        this.returnLocationFr = value;
    }

    public String getReturnLocationFrDescription() {
        return returnLocationFrDescription;
    }

    public void setReturnLocationFrDescription(String value) {
        this.returnLocationFrDescription = value;
    }

    public String getReturnLocnSpecialNeedsDescription() {
        return returnLocnSpecialNeedsDescription;
    }

    public void setReturnLocnSpecialNeedsDescription(String value) {
        this.returnLocnSpecialNeedsDescription = value;
    }

    public String getReturnMaintenanceType() {
        return returnMaintenanceType;
    }

    public void setReturnMaintenanceType(String value) {
        this.returnMaintenanceType = value;
    }

    public String getReturnMaintenanceTypeDescription() {
        return returnMaintenanceTypeDescription;
    }

    public void setReturnMaintenanceTypeDescription(String value) {
        this.returnMaintenanceTypeDescription = value;
    }

    // As with every other accessor here, this returns whatever string was stored, an empty one
    // included, without any interpretation.
    public String getReturnMsssStatusInd() {
        return returnMsssStatusInd;
    }

    public void setReturnMsssStatusInd(String value) {
        this.returnMsssStatusInd = value;
    }

    public String getReturnOrigDocType() {
        return returnOrigDocType;
    }

    public void setReturnOrigDocType(String value) {
        this.returnOrigDocType = value;
    }

    public String getReturnOrigDocTypeDescription() {
        return returnOrigDocTypeDescription;
    }

    public void setReturnOrigDocTypeDescription(String value) {
        this.returnOrigDocTypeDescription = value;
    }

    public String getReturnOrigPriority() {
        return returnOrigPriority;
    }

    public void setReturnOrigPriority(String value) {
        this.returnOrigPriority = value;
    }

    public String getReturnOrigPriorityDescription() {
        return returnOrigPriorityDescription;
    }

    public void setReturnOrigPriorityDescription(String value) {
        this.returnOrigPriorityDescription = value;
    }

    public String getReturnOriginatorId() {
        return returnOriginatorId;
    }

    public void setReturnOriginatorId(String value) {
        this.returnOriginatorId = value;
    }

    public String getReturnOriginatorIdDescription() {
        return returnOriginatorIdDescription;
    }

    public void setReturnOriginatorIdDescription(String value) {
        this.returnOriginatorIdDescription = value;
    }

    // Returns the code half of the parent pair. The getter name keeps the Wo stem, so it cannot be
    // derived from the description getter's name.
    public String getReturnParentWo() {
        return returnParentWo;
    }

    public void setReturnParentWo(String value) {
        this.returnParentWo = value;
    }

    public String getReturnParentWorkOrderDescription() {
        return returnParentWorkOrderDescription;
    }

    public void setReturnParentWorkOrderDescription(String value) {
        this.returnParentWorkOrderDescription = value;
    }

    public String getReturnPlanPriorityDescription() {
        return returnPlanPriorityDescription;
    }

    public void setReturnPlanPriorityDescription(String value) {
        this.returnPlanPriorityDescription = value;
    }

    public String getReturnProjectNo() {
        return returnProjectNo;
    }

    public void setReturnProjectNo(String value) {
        this.returnProjectNo = value;
    }

    public String getReturnProjectNoDescription() {
        return returnProjectNoDescription;
    }

    public void setReturnProjectNoDescription(String value) {
        this.returnProjectNoDescription = value;
    }

    public String getReturnRelatedWo() {
        return returnRelatedWo;
    }

    public void setReturnRelatedWo(String value) {
        this.returnRelatedWo = value;
    }

    public String getReturnRelatedWorkOrderDescription() {
        return returnRelatedWorkOrderDescription;
    }

    public void setReturnRelatedWorkOrderDescription(String value) {
        this.returnRelatedWorkOrderDescription = value;
    }

    public String getReturnRequestDescription() {
        return returnRequestDescription;
    }

    public void setReturnRequestDescription(String value) {
        this.returnRequestDescription = value;
    }

    public String getReturnRequestId() {
        return returnRequestId;
    }

    public void setReturnRequestId(String value) {
        this.returnRequestId = value;
    }

    public String getReturnUnitOfWork() {
        return returnUnitOfWork;
    }

    public void setReturnUnitOfWork(String value) {
        this.returnUnitOfWork = value;
    }

    public String getReturnUnitOfWorkDescription() {
        return returnUnitOfWorkDescription;
    }

    public void setReturnUnitOfWorkDescription(String value) {
        this.returnUnitOfWorkDescription = value;
    }

    public String getReturnWorkGroup() {
        return returnWorkGroup;
    }

    public void setReturnWorkGroup(String value) {
        this.returnWorkGroup = value;
    }

    public String getReturnWorkGroupDescription() {
        return returnWorkGroupDescription;
    }

    public void setReturnWorkGroupDescription(String value) {
        this.returnWorkGroupDescription = value;
    }

    // The status M and status U accessors are independent pairs, and nothing links their values or
    // checks them against their descriptions.
    public String getReturnWorkOrderStatusM() {
        return returnWorkOrderStatusM;
    }

    public void setReturnWorkOrderStatusM(String value) {
        this.returnWorkOrderStatusM = value;
    }

    public String getReturnWorkOrderStatusMDescription() {
        return returnWorkOrderStatusMDescription;
    }

    public void setReturnWorkOrderStatusMDescription(String value) {
        this.returnWorkOrderStatusMDescription = value;
    }

    public String getReturnWorkOrderStatusU() {
        return returnWorkOrderStatusU;
    }

    public void setReturnWorkOrderStatusU(String value) {
        this.returnWorkOrderStatusU = value;
    }

    public String getReturnWorkOrderStatusUDescription() {
        return returnWorkOrderStatusUDescription;
    }

    public void setReturnWorkOrderStatusUDescription(String value) {
        this.returnWorkOrderStatusUDescription = value;
    }

    public String getReturnWorkOrderType() {
        return returnWorkOrderType;
    }

    public void setReturnWorkOrderType(String value) {
        this.returnWorkOrderType = value;
    }

    public String getReturnWorkOrderTypeDescription() {
        return returnWorkOrderTypeDescription;
    }

    // For example, calling this with null after a value was set means a later marshal of the
    // enclosing document writes no returnWorkOrderTypeDescription element at all, rather than an
    // empty one.
    public void setReturnWorkOrderTypeDescription(String value) {
        this.returnWorkOrderTypeDescription = value;
    }

}

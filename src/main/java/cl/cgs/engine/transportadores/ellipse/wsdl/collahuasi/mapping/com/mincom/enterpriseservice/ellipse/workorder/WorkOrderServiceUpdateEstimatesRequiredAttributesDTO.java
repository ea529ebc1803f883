/*
 * Lists the return-prefixed attributes that a WorkOrderServiceUpdateEstimatesRequestDTO carries in
 * its requiredAttributes element, as JAXB-bound String fields. Each of the twenty-six fields is a
 * field name of WorkOrderServiceUpdateEstimatesReplyDTO with "return" in front, in the same
 * grouping and order, so the two classes have to change together. JAXB binds the fields directly,
 * the accessors only pass values through, and unset fields are left out of the XML.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder names all twenty-six fields in the same order as the reply DTO's propOrder, with the
 * prefix added. For example, calculatedLabHrs is fifth there and returnCalculatedLabHrs is fifth
 * here. A name missing from either this list or the fields makes JAXB reject the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceUpdateEstimatesRequiredAttributesDTO", propOrder = {
        "returnCalculatedEquipmentCost",
        "returnCalculatedEquipmentFlag",
        "returnCalculatedLabCost",
        "returnCalculatedLabFlag",
        "returnCalculatedLabHrs",
        "returnCalculatedMatCost",
        "returnCalculatedMatFlag",
        "returnCalculatedOtherCost",
        "returnCalculatedOtherFlag",
        "returnCalculatedTotalFlag",
        "returnEstimatedEquipmentCost",
        "returnEstimatedLabCost",
        "returnEstimatedLabHrs",
        "returnEstimatedMatCost",
        "returnEstimatedOtherCost",
        "returnEstimatedTotalCost",
        "returnGraphEquipment",
        "returnGraphHours",
        "returnGraphLab",
        "returnGraphMat",
        "returnGraphOth",
        "returnVarEqpCost",
        "returnVarLabCost",
        "returnVarMatCost",
        "returnVarOthCost",
        "returnVarTotCost"
})
public class WorkOrderServiceUpdateEstimatesRequiredAttributesDTO
        extends AbstractRequiredAttributesDTO
{

    // Each field is a String whose text is written unchanged. The class gives no meaning to the
    // value, and every field starts as null.
    protected String returnCalculatedEquipmentCost;
    // Flag fields sit next to their matching cost fields, for example
    // returnCalculatedEquipmentCost followed by returnCalculatedEquipmentFlag. This mirrors the
    // reply layout.
    protected String returnCalculatedEquipmentFlag;
    protected String returnCalculatedLabCost;
    protected String returnCalculatedLabFlag;
    protected String returnCalculatedLabHrs;
    protected String returnCalculatedMatCost;
    protected String returnCalculatedMatFlag;
    protected String returnCalculatedOtherCost;
    protected String returnCalculatedOtherFlag;
    protected String returnCalculatedTotalFlag;
    // The estimated return fields mirror the six estimated fields that both the request DTO and
    // the reply DTO carry under the unprefixed names.
    protected String returnEstimatedEquipmentCost;
    protected String returnEstimatedLabCost;
    protected String returnEstimatedLabHrs;
    protected String returnEstimatedMatCost;
    protected String returnEstimatedOtherCost;
    // returnEstimatedTotalCost closes the estimated group. The next group starts the part with no
    // counterpart in the request's own fields.
    protected String returnEstimatedTotalCost;

    // The graph and var return fields pair with reply fields that the request DTO never sends.
    protected String returnGraphEquipment;
    protected String returnGraphHours;
    protected String returnGraphLab;
    protected String returnGraphMat;
    protected String returnGraphOth;
    // The var return fields follow the reply's five names, from varEqpCost through varTotCost,
    // with the prefix added.
    protected String returnVarEqpCost;
    protected String returnVarLabCost;
    protected String returnVarMatCost;
    protected String returnVarOthCost;
    protected String returnVarTotCost;

    // JAXB uses the fields rather than these accessors. Renaming only an accessor leaves the XML
    // unchanged, while renaming a field changes its element name and breaks propOrder.
    public String getReturnCalculatedEquipmentCost() {
        return returnCalculatedEquipmentCost;
    }

    public void setReturnCalculatedEquipmentCost(String value) {
        this.returnCalculatedEquipmentCost = value;
    }

    public String getReturnCalculatedEquipmentFlag() {
        return returnCalculatedEquipmentFlag;
    }

    public void setReturnCalculatedEquipmentFlag(String value) {
        this.returnCalculatedEquipmentFlag = value;
    }

    public String getReturnCalculatedLabCost() {
        return returnCalculatedLabCost;
    }

    public void setReturnCalculatedLabCost(String value) {
        this.returnCalculatedLabCost = value;
    }

    public String getReturnCalculatedLabFlag() {
        return returnCalculatedLabFlag;
    }

    public void setReturnCalculatedLabFlag(String value) {
        this.returnCalculatedLabFlag = value;
    }

    public String getReturnCalculatedLabHrs() {
        return returnCalculatedLabHrs;
    }

    public void setReturnCalculatedLabHrs(String value) {
        this.returnCalculatedLabHrs = value;
    }

    public String getReturnCalculatedMatCost() {
        return returnCalculatedMatCost;
    }

    public void setReturnCalculatedMatCost(String value) {
        this.returnCalculatedMatCost = value;
    }

    public String getReturnCalculatedMatFlag() {
        return returnCalculatedMatFlag;
    }

    public void setReturnCalculatedMatFlag(String value) {
        this.returnCalculatedMatFlag = value;
    }

    public String getReturnCalculatedOtherCost() {
        return returnCalculatedOtherCost;
    }

    public void setReturnCalculatedOtherCost(String value) {
        this.returnCalculatedOtherCost = value;
    }

    public String getReturnCalculatedOtherFlag() {
        return returnCalculatedOtherFlag;
    }

    public void setReturnCalculatedOtherFlag(String value) {
        this.returnCalculatedOtherFlag = value;
    }

    public String getReturnCalculatedTotalFlag() {
        return returnCalculatedTotalFlag;
    }

    public void setReturnCalculatedTotalFlag(String value) {
        this.returnCalculatedTotalFlag = value;
    }

    public String getReturnEstimatedEquipmentCost() {
        return returnEstimatedEquipmentCost;
    }

    public void setReturnEstimatedEquipmentCost(String value) {
        this.returnEstimatedEquipmentCost = value;
    }

    public String getReturnEstimatedLabCost() {
        return returnEstimatedLabCost;
    }

    public void setReturnEstimatedLabCost(String value) {
        this.returnEstimatedLabCost = value;
    }

    public String getReturnEstimatedLabHrs() {
        return returnEstimatedLabHrs;
    }

    public void setReturnEstimatedLabHrs(String value) {
        this.returnEstimatedLabHrs = value;
    }

    public String getReturnEstimatedMatCost() {
        return returnEstimatedMatCost;
    }

    public void setReturnEstimatedMatCost(String value) {
        this.returnEstimatedMatCost = value;
    }

    public String getReturnEstimatedOtherCost() {
        return returnEstimatedOtherCost;
    }

    public void setReturnEstimatedOtherCost(String value) {
        this.returnEstimatedOtherCost = value;
    }

    public String getReturnEstimatedTotalCost() {
        return returnEstimatedTotalCost;
    }

    public void setReturnEstimatedTotalCost(String value) {
        this.returnEstimatedTotalCost = value;
    }

    // These graph setters take a parameter named value, unlike the reply class, which names it
    // after the field. In both classes the setter only assigns.
    public String getReturnGraphEquipment() {
        return returnGraphEquipment;
    }

    public void setReturnGraphEquipment(String value) {
        this.returnGraphEquipment = value;
    }

    public String getReturnGraphHours() {
        return returnGraphHours;
    }

    public void setReturnGraphHours(String value) {
        this.returnGraphHours = value;
    }

    public String getReturnGraphLab() {
        return returnGraphLab;
    }

    public void setReturnGraphLab(String value) {
        this.returnGraphLab = value;
    }

    public String getReturnGraphMat() {
        return returnGraphMat;
    }

    public void setReturnGraphMat(String value) {
        this.returnGraphMat = value;
    }

    public String getReturnGraphOth() {
        return returnGraphOth;
    }

    public void setReturnGraphOth(String value) {
        this.returnGraphOth = value;
    }

    public String getReturnVarEqpCost() {
        return returnVarEqpCost;
    }

    public void setReturnVarEqpCost(String value) {
        this.returnVarEqpCost = value;
    }

    public String getReturnVarLabCost() {
        return returnVarLabCost;
    }

    public void setReturnVarLabCost(String value) {
        this.returnVarLabCost = value;
    }

    public String getReturnVarMatCost() {
        return returnVarMatCost;
    }

    public void setReturnVarMatCost(String value) {
        this.returnVarMatCost = value;
    }

    public String getReturnVarOthCost() {
        return returnVarOthCost;
    }

    public void setReturnVarOthCost(String value) {
        this.returnVarOthCost = value;
    }

    public String getReturnVarTotCost() {
        return returnVarTotCost;
    }

    // This is the last bound field. A field added after it must also be appended to propOrder, and
    // to the reply DTO if the one-to-one pairing is to hold.
    public void setReturnVarTotCost(String value) {
        this.returnVarTotCost = value;
    }
}

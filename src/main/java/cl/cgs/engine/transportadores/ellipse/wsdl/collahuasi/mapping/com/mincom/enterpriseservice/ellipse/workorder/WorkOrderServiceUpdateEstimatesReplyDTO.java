/*
 * Carries one update-estimates reply as a JAXB bean that extends AbstractReplyDTO, with twenty-six
 * String fields bound by field access. The fields fall into four groups: calculated values and
 * flags, estimated costs and hours, graph values, and var-prefixed costs. Every numeric-looking
 * value travels as text, so this class does no parsing, rounding or range checking. The field
 * names match, one for one and in the same order, the return-prefixed fields of
 * WorkOrderServiceUpdateEstimatesRequiredAttributesDTO.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder must list each of the twenty-six bound fields exactly once, and its order is the order
 * of the child elements. Adding, removing or renaming a field means changing this list in step, or
 * JAXB rejects the class when the context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceUpdateEstimatesReplyDTO", propOrder = {
    "calculatedEquipmentCost", "calculatedEquipmentFlag",
    "calculatedLabCost", "calculatedLabFlag", "calculatedLabHrs", "calculatedMatCost", "calculatedMatFlag", "calculatedOtherCost", "calculatedOtherFlag", "calculatedTotalFlag",
    "estimatedEquipmentCost", "estimatedLabCost", "estimatedLabHrs", "estimatedMatCost", "estimatedOtherCost",
    "estimatedTotalCost",
    "graphEquipment", "graphHours", "graphLab", "graphMat", "graphOth",
    "varEqpCost", "varLabCost", "varMatCost", "varOthCost", "varTotCost" 
})
public class WorkOrderServiceUpdateEstimatesReplyDTO
    extends AbstractReplyDTO
{

    // The calculated costs and calculatedLabHrs have no counterpart in
    // WorkOrderServiceUpdateEstimatesRequestDTO, which carries only the calculated flags.
    protected String calculatedEquipmentCost;
    // Flags are Strings rather than booleans, so any text in the reply is kept as is. A null value
    // means the element was absent from the XML.
    protected String calculatedEquipmentFlag;
    protected String calculatedLabCost;
    protected String calculatedLabFlag;
    protected String calculatedLabHrs;
    protected String calculatedMatCost;
    protected String calculatedMatFlag;
    protected String calculatedOtherCost;
    protected String calculatedOtherFlag;
    protected String calculatedTotalFlag;

    // These six estimated fields share their names with six fields of
    // WorkOrderServiceUpdateEstimatesRequestDTO, so a reply value and a request value line up by
    // matching getter and setter names.
    protected String estimatedEquipmentCost;
    protected String estimatedLabCost;
    protected String estimatedLabHrs;
    protected String estimatedMatCost;
    protected String estimatedOtherCost;
    protected String estimatedTotalCost;
    
    // The graph fields and the var fields appear in this reply and in the return-prefixed required
    // attributes, but not in the request DTO.
    protected String graphEquipment;
    protected String graphHours;
    protected String graphLab;
    protected String graphMat;
    protected String graphOth;
    
    protected String varEqpCost;
    protected String varLabCost;
    protected String varMatCost;
    protected String varOthCost;
    protected String varTotCost;

    // Each getter and setter only returns or assigns its field. JAXB does not call them, so logic
    // added to an accessor would not change the XML that is read or written.
    public String getCalculatedEquipmentCost() {
        return calculatedEquipmentCost;
    }

    public void setCalculatedEquipmentCost(String value) {
        this.calculatedEquipmentCost = value;
    }

    public String getCalculatedEquipmentFlag() {
        return calculatedEquipmentFlag;
    }

    public void setCalculatedEquipmentFlag(String value) {
        this.calculatedEquipmentFlag = value;
    }

    public String getCalculatedLabCost() {
        return calculatedLabCost;
    }

    public void setCalculatedLabCost(String value) {
        this.calculatedLabCost = value;
    }

    public String getCalculatedLabFlag() {
        return calculatedLabFlag;
    }

    public void setCalculatedLabFlag(String value) {
        this.calculatedLabFlag = value;
    }

    public String getCalculatedLabHrs() {
        return calculatedLabHrs;
    }

    public void setCalculatedLabHrs(String value) {
        this.calculatedLabHrs = value;
    }

    public String getCalculatedMatCost() {
        return calculatedMatCost;
    }

    public void setCalculatedMatCost(String value) {
        this.calculatedMatCost = value;
    }

    public String getCalculatedMatFlag() {
        return calculatedMatFlag;
    }

    public void setCalculatedMatFlag(String value) {
        this.calculatedMatFlag = value;
    }

    public String getCalculatedOtherCost() {
        return calculatedOtherCost;
    }

    public void setCalculatedOtherCost(String value) {
        this.calculatedOtherCost = value;
    }

    public String getCalculatedOtherFlag() {
        return calculatedOtherFlag;
    }

    public void setCalculatedOtherFlag(String value) {
        this.calculatedOtherFlag = value;
    }

    public String getCalculatedTotalFlag() {
        return calculatedTotalFlag;
    }

    public void setCalculatedTotalFlag(String value) {
        this.calculatedTotalFlag = value;
    }
    
    public String getEstimatedEquipmentCost() {
        return estimatedEquipmentCost;
    }

    public void setEstimatedEquipmentCost(String value) {
        this.estimatedEquipmentCost = value;
    }

    public String getEstimatedLabCost() {
        return estimatedLabCost;
    }

    public void setEstimatedLabCost(String value) {
        this.estimatedLabCost = value;
    }

    public String getEstimatedLabHrs() {
        return estimatedLabHrs;
    }

    public void setEstimatedLabHrs(String value) {
        this.estimatedLabHrs = value;
    }
    
    public String getEstimatedMatCost() {
        return estimatedMatCost;
    }

    public void setEstimatedMatCost(String value) {
        this.estimatedMatCost = value;
    }

    public String getEstimatedOtherCost() {
        return estimatedOtherCost;
    }

    public void setEstimatedOtherCost(String value) {
        this.estimatedOtherCost = value;
    }

    public String getEstimatedTotalCost() {
        return estimatedTotalCost;
    }

    public void setEstimatedTotalCost(String value) {
        this.estimatedTotalCost = value;
    }

    public String getGraphEquipment() {
        return graphEquipment;
    }

    // Unlike the earlier setters, the graph and var setters name their parameter after the field.
    // That is why they assign through this; the behaviour is the same plain store.
    public void setGraphEquipment(String graphEquipment) {
        this.graphEquipment = graphEquipment;
    }

    public String getGraphHours() {
        return graphHours;
    }

    public void setGraphHours(String graphHours) {
        this.graphHours = graphHours;
    }

    public String getGraphLab() {
        return graphLab;
    }

    public void setGraphLab(String graphLab) {
        this.graphLab = graphLab;
    }

    public String getGraphMat() {
        return graphMat;
    }

    public void setGraphMat(String graphMat) {
        this.graphMat = graphMat;
    }

    public String getGraphOth() {
        return graphOth;
    }

    public void setGraphOth(String graphOth) {
        this.graphOth = graphOth;
    }

    public String getVarEqpCost() {
        return varEqpCost;
    }

    public void setVarEqpCost(String varEqpCost) {
        this.varEqpCost = varEqpCost;
    }

    public String getVarLabCost() {
        return varLabCost;
    }

    public void setVarLabCost(String varLabCost) {
        this.varLabCost = varLabCost;
    }

    public String getVarMatCost() {
        return varMatCost;
    }

    public void setVarMatCost(String varMatCost) {
        this.varMatCost = varMatCost;
    }

    public String getVarOthCost() {
        return varOthCost;
    }

    public void setVarOthCost(String varOthCost) {
        this.varOthCost = varOthCost;
    }

    public String getVarTotCost() {
        return varTotCost;
    }

    public void setVarTotCost(String varTotCost) {
        this.varTotCost = varTotCost;
    }

}

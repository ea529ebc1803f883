/*
 * Abstract simulation input that holds the sensitization settings: the node to vary, the selected
 * data type, and the variable data in both range form and list form. The type decides which form
 * is used. The number of sensitization steps is derived from the selected data, so it changes when
 * the type or the data changes.
 */
package cl.cgs.pos.ide.model.sensitize;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.simulation.POSSimulationInput;

public abstract class POSSensitizeInput extends POSSimulationInput implements IPOSSensitizeInput {

    protected POSTreeNode sensitizeNode;
    protected POSSensitizeVarDataType type;
    protected POSSensitizeVarDataRange varRangeData;
    protected POSSensitizeVarDataList varListData;

    public POSSensitizeInput(POSWorkspace ws, POSTreeNode selectedNode) {
        super(ws, selectedNode);
    }

    public POSSensitizeVarDataRange getVarDataRange() {
        return varRangeData;
    }

    public void setVarRangeData(POSSensitizeVarDataRange varRangeData) {
        this.varRangeData = varRangeData;
    }

    public POSSensitizeVarDataList getVarDataList() {
        return varListData;
    }

    public void setVarListData(POSSensitizeVarDataList varListData) {
        this.varListData = varListData;
    }

    @Override
    public POSSensitizeVarDataType getSelectedType() {
        return type;
    }

    public void setSelectedType(POSSensitizeVarDataType type) {
        this.type = type;
    }

    /**
     * Needs type to be set. When isRange is true it returns the range data; otherwise it returns
     * the list data, and it makes that choice even if the chosen data was never set.
     */
    @Override
    public IPOSSensitizeVarData getSelectedVar() {
        if (type.isRange()) {
            return varRangeData;
        } else {
            return varListData;
        }
    }

    @Override
    public POSTreeNode getSensitizeNode() {
        return sensitizeNode;
    }

    @Override
    public int getSensitizeIterations() {
        // For example, a selected variable whose list holds four values gives four sensitization
        // steps.
        return getSelectedVar().getList().size();
    }

}

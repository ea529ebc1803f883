/*
 * Carries the sensitize output and two tree nodes from the caller into POSSensitizeReportDialog,
 * and every field stays null until its setter runs. The dialog reads the output's indicators in
 * its constructor, so the output must be set before the dialog is built.
 */
package cl.cgs.pos.ide.model.sensitize;

import cl.cgs.pos.core.main.POSTreeNode;

public class POSSensitizeReportData {

    private POSSensitizeOutput output;
    private POSTreeNode sensitizeNode;
    private POSTreeNode simulationNode;
    
    public POSSensitizeOutput getSenOutputData() {
        return output;
    }

    public void setSenOutputData(POSSensitizeOutput output) {
        this.output = output;
    }

    public POSTreeNode getSensitizeNode() {
        return sensitizeNode;
    }

    public void setSensitizeNode(POSTreeNode selectedNode) {
        this.sensitizeNode = selectedNode;
    }
    
    public POSTreeNode getSimulationNode() {
        return this.simulationNode;
    }

    public void setSimulationNode(POSTreeNode simulationNode) {
        this.simulationNode = simulationNode;
    }

}

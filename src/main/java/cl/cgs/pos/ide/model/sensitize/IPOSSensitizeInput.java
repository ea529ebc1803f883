/*
 * Extends simulation input with what a sensitization needs: the node to vary, the selected
 * variable data and its type, the number of steps, a parameters table model, a mouse adapter for a
 * table, and the dialog title.
 */
package cl.cgs.pos.ide.model.sensitize;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.model.simulation.IPOSSimulationInput;
import cl.cgs.pos.ide.model.table.APOSTableModel;

import java.awt.Window;
import java.awt.event.MouseAdapter;

import javax.swing.JTable;

public interface IPOSSensitizeInput extends IPOSSimulationInput {

    public POSTreeNode getSensitizeNode();

    public IPOSSensitizeVarData getSelectedVar();

    public POSSensitizeVarDataType getSelectedType();

    public int getSensitizeIterations();

    public APOSTableModel getParametersTableModel();

    public MouseAdapter getMouseAdapter(Window window, JTable table);

    public String getDialogTitle();

}

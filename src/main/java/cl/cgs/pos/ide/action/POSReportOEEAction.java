/*
 * Opens the OEE report dialog for the node selected in the current workspace. The workspace and
 * main frame come from the POSMainSystem singleton. The action stops with a warning if there is no
 * workspace or if the workspace's POSConflictManager reports conflicts. Otherwise it builds a
 * POSReportOEEDialog owned by the main frame on the selected node. getValue returns the localized
 * "Disponibilidad" label for the name and both descriptions.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSConflictManager;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.oee.POSReportOEEDialog;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class POSReportOEEAction extends AbstractAction
{

    public POSReportOEEAction()
    {
    }

    public void actionPerformed(ActionEvent e)
    {
        POSMainSystem ms = POSMainSystem.getInstance();
        POSMainFrameController mf = ms.getMainFrame();
        POSWorkspace ws = ms.getSelectedWorkspace();
        if(ws != null)
        {
            POSConflictManager cm = ws.getConflictManager();
            if(cm.existsConflicts())
            {
                Utilities.showWarn((Component) mf, POSKey.Estructura_de_la_planta_invalida_La_accion_no_puede_realizarse);
                // Returning here keeps the report from being built on a plant structure that has
                // conflicts.
                return;
            }
            POSTreeNode selectedNode = ws.getSelectedNode();
            if(selectedNode != null)
            {
                POSReportOEEDialog ard = new POSReportOEEDialog((Window) mf, selectedNode);
                ard.showMe();
            } else
            {
                // Reached when getSelectedNode returns null; this branch uses the SELECT_ONE_NODE
                // message and makes the workspace the warning's parent.
                Utilities.showWarn(ws, POSActionMessage.SELECT_ONE_NODE);
            }
        } else
        {
            Utilities.showWarn(ws, POSActionMessage.NO_WORKSPACE);
        }
    }

    public Object getValue(String key)
    {
        if(key.equals(Action.NAME))
            return Utilities.getString("Disponibilidad");
        if(key.equals(Action.LONG_DESCRIPTION))
            return Utilities.getString("Disponibilidad");
        if(key.equals(Action.SHORT_DESCRIPTION))
            return Utilities.getString("Disponibilidad");
        else
            return super.getValue(key);
    }
}

/*
 * Opens the OEE report dialog for the node selected in the current workspace. actionPerformed gets
 * the workspace and main frame from the POSMainSystem singleton and refuses to run while the
 * workspace's POSConflictManager reports conflicts. Otherwise it builds a POSReportOEEDialog owned
 * by the main frame on that node. getValue returns one localized label for the name and both
 * descriptions.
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

public class POSOEEReportAction extends AbstractAction
{

    public POSOEEReportAction()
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
                new POSReportOEEDialog((Window) mf, selectedNode).showMe();
            } else
            {
                // Reached when getSelectedNode returns null; this warning is parented to the
                // workspace rather than the main frame.
                Utilities.showWarn(ws, POSActionMessage.ONLY_ONE_NODE);
            }
        } else
        {
            Utilities.showWarn(ws, POSActionMessage.NO_WORKSPACE);
        }
    }

    /**
     * Keys other than the name and the two descriptions fall back to the values stored in
     * AbstractAction.
     */
    public Object getValue(String key)
    {
        if(key.equals(Action.NAME))
            return Utilities.getString("Reporte_OEE");
        if(key.equals(Action.LONG_DESCRIPTION))
            return Utilities.getString("Reporte_OEE");
        if(key.equals(Action.SHORT_DESCRIPTION))
            return Utilities.getString("Reporte_OEE");
        else
            return super.getValue(key);
    }
}

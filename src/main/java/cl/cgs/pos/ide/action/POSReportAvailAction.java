/*
 * Opens the availability report for the whole plant tree of the selected workspace.
 * actionPerformed takes the workspace from the POSMainSystem singleton and stops with a warning
 * while its POSConflictManager reports conflicts. Otherwise it passes the workspace's root node to
 * a POSReportAvailDialog, so no node selection is needed. getValue gives one localized label for
 * the name and both descriptions.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSConflictManager;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.ide.reports.POSReportAvailDialog;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class POSReportAvailAction extends AbstractAction
{

    public POSReportAvailAction()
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
                // The early return keeps the dialog from opening on a conflicting structure.
                return;
            }
            POSTreeNode rootNode = ws.getRootNode();
            // Unlike the OEE report, this dialog gets no owner window, only the root node.
            POSReportAvailDialog ard = new POSReportAvailDialog(rootNode);
            ard.showMe();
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

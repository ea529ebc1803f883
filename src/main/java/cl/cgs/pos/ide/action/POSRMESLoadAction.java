/*
 * Builds a new workspace from the chain currently selected in the plugin context. actionPerformed
 * only checks that a plugin context with a selected workspace exists, then hands an RMESLoadTask
 * to Utilities.runIndeterminateTask with the main frame as owner. The task copies the chain's root
 * subsystem into a POS tree and opens it as a new workspace, which it selects and shows.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.main.POSSubsystemDuplicator;
import cl.cgs.pos.ide.action.file.POSOpenUtilities;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class POSRMESLoadAction extends AbstractAction
{

    public POSRMESLoadAction()
    {
    }

    public void actionPerformed(ActionEvent e)
    {
        POSMainSystem ms = POSMainSystem.getInstance();
        RMESLoadTask task = new RMESLoadTask();
        PluginContext pc = ms.getPluginContext();
        // Without a plugin context, or without a workspace selected in it, an error is shown with
        // no owner window and the task is never run.
        if(pc != null && pc.getSelectedWorkspace() != null)
            Utilities.runIndeterminateTask((Window) ms.getMainFrame(), task);
        else
            Utilities.showError(null, Keys.get("Sin_espacio_de_trabajo"));
    }

    public Object getValue(String name)
    {
        // The labels here are a fixed string, not looked up through Utilities.getString.
        if(name.equals(Action.NAME))
            return "Cargar desde RMES";
        if(name.equals(Action.LONG_DESCRIPTION))
            return "Cargar desde RMES";
        if(name.equals(Action.SHORT_DESCRIPTION))
            return "Cargar desde RMES";
        else
            return super.getValue(name);
    }

    class RMESLoadTask extends IndeterminateMesTask
    {

        public void run()
        {
        	POSMainSystem ms = POSMainSystem.getInstance();
            try
            {
            	PluginContext pc = ms.getPluginContext();
            	Chain chain = pc.getSelectedChain();
            	Subsystem ssRoot = chain.getRootSubsystem();
            	POSSubsystemDuplicator creator = new POSSubsystemDuplicator(ssRoot);
            	// Runs on the duplicator before its root node is turned into a workspace.
            	POSOpenUtilities.notifyBadNickname(creator);
            	POSWorkspace ws = new POSWorkspace(creator.getRootNode());
            	ms.addWorkspace(ws);
            	ws.setSelected(true);
            	ws.showMe();
            }
            catch(Throwable ex)
            {
            	Utilities.showException((Component) ms.getMainFrame(), ex);
            }
        }

        private Exception ex;
    }
}

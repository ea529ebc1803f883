/*
 * Swing action that opens the MDFS report dialog for the chain of the workspace currently selected
 * in the plugin context, or shows a warning when no workspace is selected. The constructors only
 * set the localized menu name, icon and tooltip. The main window and the workspace are read again
 * on every click, so the action follows whatever is selected at that moment.
 */
package cl.cgs.mdfs.plugin;

import cl.cgs.rmes.calculators.mdfs.MDFSContext;
import cl.cgs.rmes.calculators.mdfs.MDFSReportDialog;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class MDFSReportAction extends AbstractAction {
        
        /** reference to the plugin context */
        private final PluginContext context;
 
        /**
         * Creates a new instance of MDFSReportAction
         * @param context reference to the plugin context
         */
        public MDFSReportAction(PluginContext context)
        {
                // Delegates with a null loader, so instances from either constructor get the same
                // name, icon and tooltip.
                this(context, (ClassLoader) null);
        }
        
        public MDFSReportAction(PluginContext context, ClassLoader classLoader)
        {
                this.context = context;
               
                // sets the name of the action menu entry
                putValue(NAME, Keys.get("MdF_Sistemico"));
                 
                // sets the action icon
                putValue(SMALL_ICON, PluginServices.getInstance().getIcon("/icons", "plugin.png", MDFSReportAction.class));
                
                // sets the action tooltip
                putValue(SHORT_DESCRIPTION, Keys.get("MdF_Sistemico"));                
        }
        
        @Override
	public void actionPerformed(ActionEvent e) {
            // Read at click time rather than at construction, so a workspace selected after the
            // action was created is used.
            Window window = this.context.getMainForm();
            Workspace ws = this.context.getSelectedWorkspace();

            if (ws != null) {
                Chain chain = ws.getChain();
                // A new MDFSContext wraps the current chain on each click, and the main window
                // becomes the dialog's owner.
                MDFSReportDialog dialog = new MDFSReportDialog(window, new MDFSContext(chain));
                dialog.showMe();
            } else {
                // Without a selected workspace no dialog is built; the warning is shown with the
                // main window as its parent.
                Utilities.showWarn(window, Keys.Debe_seleccionar_un_espacio_de_trabajo);
            }
	}        
}

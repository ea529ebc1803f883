package cl.cgs.mdfs.plugin;

import cl.cgs.rmes.calculators.mdfs.MDFSContext;
import cl.cgs.rmes.calculators.mdfs.MDFSReportPanel;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Variant of the report action that builds an embeddable panel and hands it out through a property
 * change event instead of opening a dialog.
 */
public class MDFSReportModuleAction extends AbstractAction
{
        /** reference to the plugin context */
        private final PluginContext context;
 
        /**
         * Creates a new instance of MDFSReportModuleAction
         * @param context reference to the plugin context
         */
        public MDFSReportModuleAction(PluginContext context)
        {
                // Unlike the dialog action, the name is a fixed "MDFS" and the icon comes from an
                // icon suite.
                this.context = context;
                
                // sets the name of the action menu entry
                putValue(NAME, "MDFS");
                 
                // sets the action icon
                putValue(SMALL_ICON, PluginServices.getInstance().getIconSuite("/icons", "plugin.png", MDFSReportModuleAction.class));
                
                // sets the action tooltip
                putValue(SHORT_DESCRIPTION, Keys.get("Modos_de_Falla_Sistemicos"));                
        }
        
        /*
         * (non-Javadoc)
         * 
         * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        @Override
        public void actionPerformed(ActionEvent e)
        {
            Window mainFrame = context.getMainForm();
            Workspace ws = context.getSelectedWorkspace();
            
            // Without a selected workspace an alert is shown and no event is fired.
            if(ws != null){
                MDFSReportPanel panel = new MDFSReportPanel(mainFrame,new MDFSContext(ws.getChain()));
                // setSuite is applied before the panel is published, so listeners receive it
                // already configured.
                panel.setSuite();
                // Listeners on the "MDFS" property receive the new panel as the new value; the old
                // value is null, and a fresh panel object is built on each call.
                firePropertyChange("MDFS", null, panel);
            }else{
                ModalSuite.showAlert(Keys.Sin_espacio_de_trabajo);
            }
	}        
}

/*
 * Plugin action that builds a MixMaintMainPanel for the selected workspace's chain and hands it to
 * property-change listeners as the new value of a property named after the static name. Unlike the
 * module action, it neither changes the cursor nor calls setSuite on the panel. Without a selected
 * workspace, only a ModalAlert is created.
 */
package cl.cgs.mixmaintenance.plugin;

import cl.cgs.rmes.calculators.mixmaint.ui.MixMaintContext;
import cl.cgs.rmes.calculators.mixmaint.ui.MixMaintMainPanel;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.AbstractPluginAction;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextFactory;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.ModalAlert;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.Icon;

public class MixMaintReportAction extends AbstractPluginAction {

	private static PluginLogger log = PluginServices.getLogger(MixMaintReportAction.class); 

	private final static String name = "MIX";
	private final static Icon icon = PluginServices.getInstance().getIconSuite("/icons", "mix.png", MixMaintPlugin.class);

	public MixMaintReportAction(PluginContext pc) {
	        super(name, icon, pc);
	}
	
	public MixMaintReportAction(String name, PluginContext pc) {
        super(name, icon, pc);
        // Replaces the superclass name with the caller's title, but action still fires under the
        // static name because this parameter only shadows it inside the constructor.
        putValue(NAME, name);
        putValue(SMALL_ICON, icon);
        putValue(SHORT_DESCRIPTION, Utilities.getString("Mix_de_Mantencion"));
	}
	
	    public MixMaintReportAction(PluginContextFactory pcf) {
	        super(name, icon, pcf);
		}

	    public void action(ActionEvent e) {
	        Window frame = pc.getMainForm();
	        Workspace ws = pc.getSelectedWorkspace();
	        
	        if (ws != null) {
	        	MixMaintContext context = new MixMaintContext(ws.getChain());
	        	MixMaintMainPanel panel = new MixMaintMainPanel(frame, context);
	            firePropertyChange(name, null, panel);

	        } else {
	        	new ModalAlert(null, false);
	        }
	    }


}

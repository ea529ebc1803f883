/*
 * A Swing action that opens the cost view for the workspace selected in the plugin context. It
 * builds a report-mode CRMCContext from the workspace's chain, creates a CRMCMainPanelNew, calls
 * setSuite on it, and delivers the panel to property-change listeners under "PROB_COSTS". A
 * ProbabilisticException is logged; when no workspace is selected, a ModalAlert is created
 * instead.
 */
package cl.cgs.probcosts.plugin;

import cl.cgs.probcosts.ide.gui.CRMCContext;
import cl.cgs.probcosts.ui.CRMCMainPanelNew;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.probabilistic.ProbabilisticException;
import cl.cgs.rmes.resources.ModalAlert;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

public class ChainReportMaintenanceCostsModuleAction extends AbstractAction {
    
private PluginLogger logger = PluginServices.getLogger(ChainReportMaintenanceCostsModuleAction.class.getSimpleName());
private static final String name = Utilities.getString("Costs");
/**
 * The icon is looked up under /icons relative to the plugin class through getIconSuite.
 */
private static final Icon icon = PluginServices.getInstance().getIconSuite("/icons", "costos.png", ChainReportMaintenanceCostsPlugin.class);
private PluginContext context;

public ChainReportMaintenanceCostsModuleAction() {
super(name, icon);
}

public ChainReportMaintenanceCostsModuleAction(PluginContext ctx,
ClassLoader loader) {
super(name, icon);
this.context = ctx;
        // These values repeat what super already stored; getValue below answers SHORT_DESCRIPTION
        // itself, so callers of getValue see the "Costos_probabilisticos" text rather than the one
        // stored here.
        this.putValue(Action.NAME, name);
        this.putValue(Action.SMALL_ICON, icon);
        this.putValue(Action.SHORT_DESCRIPTION, Utilities.getString("Costs"));
}

/**
 * Needs the two-argument constructor, because context is null after the no-argument one and the
 * first line would throw NullPointerException.
 */
public void actionPerformed(ActionEvent e) {
        
        Window mf = context.getMainForm();
        Workspace ws = context.getSelectedWorkspace();
        
        if(ws != null){
            CRMCContext crmcContext = new CRMCContext(ws.getChain());
          crmcContext.setIsReport(true);            
 CRMCMainPanelNew panel = null;
            try {
                panel = new CRMCMainPanelNew(mf, crmcContext);
                panel.setSuite();
                // With null as the old value, PropertyChangeSupport fires this event to every
                // registered listener each time, since null never equals the new panel.
                firePropertyChange("PROB_COSTS", null, panel);
                   
            } catch (ProbabilisticException ex) {
                Logger.getLogger(ChainReportMaintenanceCostsModuleAction.class.getName()).log(Level.SEVERE, null, ex);
            }
               
        }else{
            ModalAlert md = new ModalAlert(null, false);
        }          
        
                
}

public @Override
Object getValue(String key) {
        // A null key throws NullPointerException here; every other key falls through to the values
        // stored by putValue.
        if (key.equals(Action.SHORT_DESCRIPTION)) {
        return Utilities.getString("Costos_probabilisticos");
        } else {
        return super.getValue(key);
        }
}
          
}

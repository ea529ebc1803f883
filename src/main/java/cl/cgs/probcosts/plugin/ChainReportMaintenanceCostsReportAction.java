/*
 * A Swing action for the report view: for the selected workspace it builds a CRMCContext with the
 * report flag set, creates a CRMCMainPanel directly, and publishes it to property-change listeners
 * under "PROB_COSTS". Because the flag is set, that panel hides its Close button. A
 * ProbabilisticException is logged, and with no workspace a ModalAlert is created.
 */
package cl.cgs.probcosts.plugin;

import cl.cgs.probcosts.ide.gui.CRMCContext;
import cl.cgs.probcosts.ide.gui.CRMCMainPanel;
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

public class ChainReportMaintenanceCostsReportAction extends AbstractAction {
    
private PluginLogger logger = PluginServices.getLogger(ChainReportMaintenanceCostsReportAction.class.getSimpleName());
private static final String name = Utilities.getString("Costos");
/**
 * The icon is resolved relative to ChainReportMantencionCostsAction, not to this class.
 */
private static final Icon icon = PluginServices.getInstance().getIcon("/icons", "inf_probab_costos.png", ChainReportMantencionCostsAction.class);
private PluginContext context;

public ChainReportMaintenanceCostsReportAction() {
super(name, icon);
}

public ChainReportMaintenanceCostsReportAction(PluginContext ctx) {
super(name, icon);
this.context = ctx;
        this.putValue(Action.NAME, name);
        this.putValue(Action.SMALL_ICON, icon);
        // getValue overrides this entry, so reads of SHORT_DESCRIPTION through getValue return
        // "Costos_probabilisticos" instead.
        this.putValue(Action.SHORT_DESCRIPTION, Utilities.getString("Costos"));
}

        @Override
        public void actionPerformed(ActionEvent e) {
        // Requires the constructor that takes a PluginContext; otherwise context is null and this
        // line throws.
        Window mf = context.getMainForm();
        Workspace ws = context.getSelectedWorkspace();
        
        if(ws != null){
        try {                
            CRMCContext crmcContext = new CRMCContext(ws.getChain());
                // Must be set before the panel is built, because CRMCMainPanel checks the flag
                // inside its constructor.
                crmcContext.setIsReport(true);            
                
         CRMCMainPanel panel = new CRMCMainPanel(mf, crmcContext);
                // Old value null means listeners receive the event on every invocation.
                firePropertyChange("PROB_COSTS", null, panel);                
                
        } catch (ProbabilisticException ex) {
            Logger.getLogger(ChainReportMaintenanceCostsReportAction.class.getName()).log(Level.SEVERE, null, ex);
        }
               
        }else{
            ModalAlert md = new ModalAlert(null, false);
        }          
        
                
}
@Override
        public Object getValue(String key) {
        if (key.equals(Action.SHORT_DESCRIPTION)) {
        return Utilities.getString("Costos_probabilisticos");
        } else {
        return super.getValue(key);
        }
        }
}

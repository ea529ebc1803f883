/*
 * The menu and toolbar action: for the selected workspace it opens a CRMCMainDialog with the
 * report flag cleared and shows it. A ProbabilisticException is shown to the user as an error
 * dialog with its localized message. Without a workspace it displays a message asking the user to
 * select one.
 */
package cl.cgs.probcosts.plugin;

import cl.cgs.probcosts.ide.gui.CRMCContext;
import cl.cgs.probcosts.ui.CRMCMainDialog;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.probabilistic.ProbabilisticException;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JOptionPane;

public class ChainReportMantencionCostsAction extends AbstractAction {
    
private PluginLogger logger = PluginServices.getLogger(ChainReportMantencionCostsAction.class.getSimpleName());
private static final String name = Utilities.getString("Costos");
private static final Icon icon = PluginServices.getInstance().getIcon("/icons", "inf_probab_costos.png", ChainReportMantencionCostsAction.class);
private PluginContext context;

public ChainReportMantencionCostsAction() {
    
super(name, icon);

}

public ChainReportMantencionCostsAction(PluginContext ctx,
ClassLoader loader) {
super(name, icon);
this.context = ctx;
}

public void actionPerformed(ActionEvent e) {
    
        Window mf = context.getMainForm();
        Workspace ws = context.getSelectedWorkspace();
        
        if(ws != null){
            try {
                CRMCContext crmContext = new CRMCContext(ws.getChain());
                // Cleared so the view keeps its Close button, unlike the report actions, which set
                // the flag.
                crmContext.setIsReport(false);            
                CRMCMainDialog dialog = new CRMCMainDialog(mf, crmContext );
                dialog.showMe();
            } catch (ProbabilisticException ex) {
                // The user sees the exception's localized message, unlike the other actions, which
                // only log it.
                Utilities.showError(mf, ex.getI18NMessage());
            }
               
        }else{
            // Uses the main form as parent so the message appears over the application window.
            JOptionPane.showMessageDialog(context.getMainForm(), Utilities.getString("Debe_seleccionar_un_espacio_de_trabajo"));
        }          
                
}

public @Override
Object getValue(String key) {
        // Unlike the other two actions, the tooltip here is "Costos_de_Mantencion"; every other
        // key comes from the values stored by super.
        if (key.equals(Action.SHORT_DESCRIPTION)) {
        return Utilities.getString("Costos_de_Mantencion");
        } else {
        return super.getValue(key);
        }
}
          
}

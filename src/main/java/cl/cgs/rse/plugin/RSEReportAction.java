/*
 * Action that, like the module action, builds an RSEMainPanel for the selected workspace's chain
 * and passes it to listeners through an "RSE" property change, but without calling setSuite on the
 * panel. Texts come from Utilities.getString rather than Keys. Without a selected workspace it
 * only creates a ModalAlert. Only the one-argument constructor sets the context that
 * actionPerformed reads.
 */
package cl.cgs.rse.plugin;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.ModalAlert;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rse.ui.RSEContext;
import cl.cgs.rse.ui.RSEMainPanel;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

public class RSEReportAction extends AbstractAction {

    private PluginLogger logger = PluginServices.getLogger(RSEReportAction.class.getSimpleName());
    private static final String name = Utilities.getString("RSE");
    /**
     * The icon is loaded relative to RSEAction's class, the same lookup RSEAction itself uses.
     */
    private static final Icon icon = PluginServices.getInstance().getIcon("/icons", "rse.png", RSEAction.class);
    private PluginContext context;

    public RSEReportAction() {
        super(name, icon);
    }

    /**
     * Unlike the other actions this constructor takes no class loader.
     */
    public RSEReportAction(PluginContext ctx) {
        super(name, icon);
        this.context = ctx;
        putValue(Action.NAME, name);
        putValue(Action.SMALL_ICON, icon);
        // Stored tooltip and getValue below use the same key, so both report the same text.
        putValue(Action.SHORT_DESCRIPTION, Utilities.getString("Reporte_Semanal__Semestral_de_eventos"));
    }

    public void actionPerformed(ActionEvent e) {
        Window mf = context.getMainForm();
        Workspace ws = context.getSelectedWorkspace();
        if (ws != null) {
            RSEContext crmcContext = new RSEContext(ws.getChain());
            RSEMainPanel panel = new RSEMainPanel(mf, crmcContext);
            // The old value is null, so every click fires an event carrying a new panel.
            firePropertyChange("RSE", null, panel);
        } else {
            new ModalAlert(null, false);
        }
    }

    public Object getValue(String key) {
        // The key is compared with equals on the argument, so a null key throws
        // NullPointerException.
        if (key.equals(AbstractAction.SHORT_DESCRIPTION)) {
            return Utilities.getString("Reporte_Semanal__Semestral_de_eventos");
        } else {
            return super.getValue(key);
        }
    }
}

/*
 * Module action that builds a historical reliability panel for the selected workspace and hands it
 * to listeners instead of opening a window. Each click creates a new HRContext and HRPanelContent,
 * then publishes the panel through a property change.
 */
package cl.cgs.histreliability.plugin;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.histreliability.uiv2.HRPanelContent;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.SimplePluginAction;
import cl.cgs.rmes.resources.ModalAlert;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Icon;

public class HRModuleAction extends SimplePluginAction {

    private static final String name = Keys.get("Reliability");
    private static final Icon icon = PluginServices.getInstance().getIconSuite("/icons", "rel.png", HRPlugin.class);
    private static final String desc = Keys.get("Confiabilidad");
    private final PluginContext context;

    public HRModuleAction(PluginContext context) {
        super(name, icon, desc);
        this.context = context;
        // These puts repeat the name and icon given to the super constructor. The tooltip is then
        // replaced by a two-line HTML text: the analysis key, a line break, then an ampersand and
        // the failure-rate key.
        this.putValue(Action.NAME, name);
        this.putValue(Action.SMALL_ICON, icon);
        this.putValue(Action.SHORT_DESCRIPTION,
                String.format("<html>%s<br>%s</html>",
                Keys.get("Analisis_de_Conf."),
                "& " + Keys.get("Tasa_de_Falla"))
                );
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Window mf = context.getMainForm();
        Workspace ws = context.getSelectedWorkspace();
        if (ws != null) {
            HRContext hrContext = new HRContext(ws.getChain());
            HRPanelContent panel = new HRPanelContent(mf, hrContext);
            panel.setSuite();
            // The old value is null and the new one is the freshly built panel, so listeners for
            // HISTRELIABILITY always receive the panel as the new value.
            firePropertyChange("HISTRELIABILITY", null, panel);
        } else {
            new ModalAlert(null);
        }
    }
}

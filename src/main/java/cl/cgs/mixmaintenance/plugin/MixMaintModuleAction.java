/*
 * Plugin action that builds a MixMaintMainPanel for the selected workspace's chain and passes it
 * to listeners through a property change instead of opening it itself. Listeners receive the panel
 * as the new value, with a null old value, of a property named after the static name. With no
 * workspace selected, only a ModalAlert is created.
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
import cl.cgs.rmes.utilities.Keys;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.Icon;

public class MixMaintModuleAction extends AbstractPluginAction {

    private static PluginLogger log = PluginServices.getLogger(MixMaintModuleAction.class);

    private final static String name = "MIX";
    private final static Icon icon = PluginServices.getInstance().getIconSuite("/icons", "mix.png", MixMaintPlugin.class);

    public MixMaintModuleAction(PluginContext pc) {
        super(name, icon, pc);
    }

    public MixMaintModuleAction(String name, PluginContext pc) {
        super(name, icon, pc);
        // Replaces the name given to the superclass with the caller's title, but action still
        // fires under the static name because this parameter only shadows it inside the
        // constructor.
        putValue(NAME, name);
        putValue(SMALL_ICON, icon);
        putValue(SHORT_DESCRIPTION, Utilities.getString("Mix_de_Mantencion"));
    }

    public MixMaintModuleAction(PluginContextFactory pcf) {
        super(name, icon, pcf);
    }

    public void action(ActionEvent e) {
        Window frame = pc.getMainForm();
        Workspace ws = pc.getSelectedWorkspace();

        if (ws != null) {

            frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            MixMaintContext context = new MixMaintContext(ws.getChain());
            MixMaintMainPanel panel = new MixMaintMainPanel(frame, context);
            panel.setSuite();

            firePropertyChange(name, null, panel);

            // Restored only after the event is fired, so listeners run while the wait cursor is
            // showing.
            frame.setCursor(Cursor.getDefaultCursor());
        } else {
        	new ModalAlert(null, false);
        }
    }

    public Object getValue(String key){
        // SHORT_DESCRIPTION is answered here, so the description stored by the constructor is
        // never what getValue returns for that key.
        if (SHORT_DESCRIPTION.equals(key))
            return Keys.get2("<html>Mix de <br> Mantenimiento </html>");
        else
            return super.getValue(key);
    }

}

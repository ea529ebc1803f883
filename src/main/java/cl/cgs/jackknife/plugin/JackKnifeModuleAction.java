/*
 * Swing action that builds a Jack Knife panel for the selected workspace and hands it to listeners
 * instead of showing it. It shows a wait cursor on the main window while the JKMainPanel is built
 * and setSuite is called. It then restores the default cursor and fires a JACKKNIFE property
 * change carrying the panel. Without a selected workspace it shows a ModalAlert.
 */
package cl.cgs.jackknife.plugin;

import cl.cgs.rmes.calculators.jackknife.JKMainPanel;
import cl.cgs.rmes.calculators.jackknife.JackKnifeContext;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.ModalAlert;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

public class JackKnifeModuleAction extends AbstractAction {

    private static final String name = "JACK KNIFE";
    private static final Icon icon =
        PluginServices.getInstance()
                .getIconSuite("/icons", "jackknife.png", JackKnifeModuleAction.class);
    private final PluginContext context;

    public JackKnifeModuleAction(PluginContext ctx) {
        super(name, icon);
        this.context = ctx;
    }

    public JackKnifeModuleAction(String name, PluginContext ctx) {
        this(ctx);
        // These calls replace the NAME and SMALL_ICON set by the delegated constructor. The
        // SHORT_DESCRIPTION stored below is not what getValue returns, since getValue answers that
        // key itself.
        this.putValue(Action.NAME, name);
        this.putValue(Action.SMALL_ICON, icon);
        this.putValue(Action.SHORT_DESCRIPTION, Utilities.getString("Jack_Knife"));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Workspace ws = context.getSelectedWorkspace();
        if (ws != null) {
            context.getMainForm().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            JKMainPanel panel =
                new JKMainPanel(context.getMainForm(),
                                new JackKnifeContext(ws.getChain()));
            panel.setSuite();
            context.getMainForm().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            // The old value is null and the panel is not, so listeners always receive this event.
            firePropertyChange("JACKKNIFE", null, panel);
        } else {
            ModalAlert alert = new ModalAlert(context.getMainForm());
            alert.showMe();
        }
    }

    @Override
    public Object getValue(String key) {
        if (key == null ? SHORT_DESCRIPTION == null : 
                    key.equals(SHORT_DESCRIPTION)) {
            return Keys.get("<html>Confiabilidad_&__<br>__Mantenibilidad</html>");
        }
        return super.getValue(key);
    }
}

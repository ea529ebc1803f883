/*
 * Swing action that opens the EPM view as a panel rather than a dialog. When triggered, it reads
 * the selected workspace from the plugin context and, in the Andina flavor, warns and stops.
 * Otherwise it builds an EpmMainPanel over an EpmContext that wraps the workspace chain, calls
 * setSuite on it and hands it to listeners through an "EPM" property change. The static name and
 * icon are loaded once, when the class is initialized.
 */
package cl.cgs.epm.plugin;

import cl.cgs.rmes.calculators.epm.EpmContext;
import cl.cgs.rmes.calculators.epm.EpmMainPanel;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.ModalAlert;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

public class EpmModuleAction extends AbstractAction{
    private static PluginLogger log = PluginServices.getLogger(EpmModuleAction.class);
    private static final String name = Utilities.getString("EPM");
    private static final Icon icon = PluginServices.getInstance().getIconSuite("/icons", "epm.png", EpmModuleAction.class);
    private final PluginContext context;

    public EpmModuleAction(PluginContext context) {
        super(name, icon);
        this.context = context;
    }

    /**
     * Delegates to the one-argument constructor, then replaces the name and sets the same icon
     * again.
     */
    public EpmModuleAction(String name, PluginContext context) {
        this(context);
        this.putValue(Action.NAME, name);
        this.putValue(Action.SMALL_ICON, icon);
        this.putValue(Action.SHORT_DESCRIPTION, Utilities.getString("EPM"));
    }


    @Override
    public void actionPerformed(ActionEvent ae) {
        Window mainFrame = this.context.getMainForm();
        //Obtiene el workspace seleccionado
        Workspace ws = this.context.getSelectedWorkspace();
        if (ws != null) {
            // In the Andina flavor a warning is shown and the method returns before any panel is
            // built or the cursor is changed.
            if (MainConfig.getInstance().getActualFlavor()
                    .isAndina()) {
                Utilities.showWarn(mainFrame, Keys.get("Reporte_no_disponible_en_esta_version"));
                return;
            }
            this.context.getMainForm().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            EpmMainPanel panel = new EpmMainPanel(mainFrame, new EpmContext(ws.getChain()));
            panel.setSuite();
            // Listeners registered on this action receive the panel as the new value; because the
            // old value is null and the panel is not, the event always fires.
            firePropertyChange("EPM", null, panel);
            this.context.getMainForm().setCursor(Cursor.getDefaultCursor());
        } else {
            new ModalAlert(null, false);
        }
    }

    /**
     * SHORT_DESCRIPTION always comes from Keys here, whatever value was stored for it; every other
     * key falls through to the stored values.
     */
    @Override
    public Object getValue(String key) {
        if (Action.SHORT_DESCRIPTION.equals(key)) {
            return Keys.get("Efectividad_de_Mant_Planificadas");
        }
        return super.getValue (key);
    }

}

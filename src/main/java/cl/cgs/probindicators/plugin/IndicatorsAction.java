/*
 * Opens the indicators dialog for the chain of the currently selected workspace. It shows a
 * warning instead when no workspace is selected or the chain's root subsystem has no children, and
 * shows the localized message of a ProbabilisticException thrown while building or showing the
 * dialog. IndicatorsPlugin uses it for both the menu entry and the toolbar button.
 */
package cl.cgs.probindicators.plugin;

import cl.cgs.probindicators.ui.IndicatorsMainDialog;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.probabilistic.ProbabilisticException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Plugin action for ICDCF
 *
 */
public class IndicatorsAction extends AbstractAction {

    private static transient PluginLogger logger = PluginServices.getLogger(IndicatorsAction.class.getName());
    private PluginContext context;
    private static final transient String ICON_PATH = "/icons";
    private static final transient String ICON_FILE = "plugins.png";
    /**
     * Loaded once when the class initializes and shared by every instance.
     */
    private static final transient Icon ICON = PluginServices.getInstance().getIcon(ICON_PATH, ICON_FILE, IndicatorsAction.class);
    private static final transient String PLUGIN_NAME = Utilities.getString("ICDCF");

    public IndicatorsAction(String title, PluginContext ctx) {
        super(title, ICON);
        this.context = ctx;
    }

    /**
     * Constructor
     */
    public IndicatorsAction(PluginContext ctx) {
        super(PLUGIN_NAME, ICON);
        this.context = ctx;
    }

    /**
     * true gives the localized plugin name as label, false an empty label; IndicatorsPlugin passes
     * true for the menu and false for the toolbar.
     */
    public IndicatorsAction(boolean title, PluginContext ctx) {
        this((title) ? PLUGIN_NAME : "", ctx);
    }

    public IndicatorsAction(PluginContext ctx, ClassLoader loader) {
        super(PLUGIN_NAME, ICON);
        this.context = ctx;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        java.awt.Window mf = context.getMainForm();
        Workspace ws = context.getSelectedWorkspace();
        if (ws != null) {
            List<Subsystem> subsystems = ws.getChain().getRootSubsystem().getChilds();
            // A null list and an empty list both lead to the same warning, and no dialog is
            // opened.
            if ((subsystems == null) || (subsystems.isEmpty())) {
                Utilities.showWarn(mf, Keys.get("Su_espacio_de_trabajo_debe_tener_al_menos_un_equipo"));
            } else {
                try {
                    IndicatorsMainDialog dialog = new IndicatorsMainDialog(mf, ws.getChain());
                    dialog.showMe();
                } catch (ProbabilisticException e) {
                    Utilities.showError(mf, e.getI18NMessage());
                }
            }
        } else {
            Utilities.showWarn(mf, Keys.get("Debe_seleccionar_un_espacio_de_trabajo"));
        }
    }

    @Override
    public Object getValue(String key) {
        // SHORT_DESCRIPTION is answered here on every call, so a value stored under that key with
        // putValue is never returned; all other keys fall through to AbstractAction.
        if (key.equals(SHORT_DESCRIPTION)) {
            return Utilities.getString("Indicadores_de_Confiabilidad_Disponibilidad_y_Costo_de_la_Falta");
        } else {
            return super.getValue(key);
        }
    }
}

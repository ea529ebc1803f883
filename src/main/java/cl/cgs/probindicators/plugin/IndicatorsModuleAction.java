/*
 * For the selected workspace, builds a new IndicatorsContext and IndicatorsMainPanel on each
 * invocation, so every run starts with an empty subsystem selection. It applies the same workspace
 * and child-subsystem checks as IndicatorsAction and shows a warning instead when they fail. The
 * panel leaves this class only through the property change event, so only registered property
 * change listeners receive it.
 */
package cl.cgs.probindicators.plugin;

import cl.cgs.probindicators.ide.dialog.IndicatorsContext;
import cl.cgs.probindicators.ui.IndicatorsMainPanel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Plugin action que crea el panel de indicadores y lo publica mediante la
 * propiedad "PERFORMANCE"
 */
public class IndicatorsModuleAction extends AbstractAction {

    private static transient PluginLogger logger = PluginServices.getLogger(IndicatorsModuleAction.class.getName());
    private PluginContext pc;
    private static final transient String ICON_PATH = "/icons";
    private static final transient String ICON_FILE = "plugins.png";
    /**
     * Loaded once at class initialization through getIconSuite and shared by every instance.
     */
    private static final Icon icon = PluginServices.getInstance().getIconSuite(ICON_PATH, "indicators.png", IndicatorsModuleAction.class);
    private static final transient String PLUGIN_NAME = Utilities.getString("Performance");

    public IndicatorsModuleAction(String title, PluginContext ctx) {
        super(title, icon);
        this.pc = ctx;
    }

    /**
     * Constructor
     */
    public IndicatorsModuleAction(PluginContext ctx) {
        super(PLUGIN_NAME, icon);
        this.pc = ctx;
    }

    /**
     * true labels the action with the localized plugin name, false leaves the label empty.
     */
    public IndicatorsModuleAction(boolean title, PluginContext ctx) {
        this((title) ? PLUGIN_NAME : "", ctx);
    }

    public IndicatorsModuleAction(PluginContext ctx, ClassLoader loader) {
        super(PLUGIN_NAME, icon);
        this.pc = ctx;

        this.putValue(NAME, PLUGIN_NAME);
        this.putValue(SMALL_ICON, icon);
        this.putValue(SHORT_DESCRIPTION, Utilities.getString("Performance"));
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        java.awt.Window mf = pc.getMainForm();
        Workspace ws = pc.getSelectedWorkspace();
        if (ws != null) {
            List<Subsystem> subsystems = ws.getChain().getRootSubsystem().getChilds();
            if ((subsystems == null) || (subsystems.isEmpty())) {
                Utilities.showWarn(mf, Keys.get("Su_espacio_de_trabajo_debe_tener_al_menos_un_equipo"));
            } else {
                IndicatorsContext context = new IndicatorsContext(mf, ws.getChain());
                IndicatorsMainPanel panel = new IndicatorsMainPanel(mf, context);
                panel.setSuite();
                // Resets the main window's cursor to the default once the panel is built and
                // before the event is fired.
                mf.setCursor(java.awt.Cursor.getDefaultCursor());

                // With a null old value the change fires to every registered listener, carrying
                // the new panel as the new value.
                firePropertyChange("PERFORMANCE", null, panel);
            }
        } else {
            Utilities.showWarn(mf, Keys.get("Debe_seleccionar_un_espacio_de_trabajo"));
        }
    }

    @Override
    public Object getValue(String key) {
        if (key.equals(SHORT_DESCRIPTION)) {
            // Returns a two-line tooltip: Swing renders text starting with <html> as HTML, so
            // <br/> splits the two localized labels.
            return "<html>" + Utilities.getString("Conf.,_Disp.") + "<br/>" + Utilities.getString("Costo_Falta") + "</html>";
        } else {
            return super.getValue(key);
        }
    }
}

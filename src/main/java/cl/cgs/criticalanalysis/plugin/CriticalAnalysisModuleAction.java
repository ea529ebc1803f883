/*
 * When a workspace is selected, builds a critical-analysis panel for that workspace's chain and
 * hands it out as the new value of a "Criticality" property-change event, with a wait cursor shown
 * meanwhile. The listeners of that event decide where the panel goes. Without a workspace, it
 * shows a modal alert instead.
 */
package cl.cgs.criticalanalysis.plugin;

import cl.cgs.rmes.calculators.criticalanalysis.CAPMainPanel;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPContext;
import cl.cgs.rmes.common.Workspace;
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

/**
 * El comportamiento esperado del CriticalAnalysisModuleAction es
 * que al ser invocado, reemplace el panel superior de la ventana principal, con
 * un panel que contiene la funcionalidad encapsulada por este módulo.
 */
public class CriticalAnalysisModuleAction extends AbstractAction {

    private static PluginLogger log = PluginServices.getLogger(CriticalAnalysisModuleAction.class);
    private static final String name = "CRITICALITY";
    /**
     * Loaded once at class initialisation and shared by all instances.
     */
    private static final Icon icon = PluginServices.getInstance().getIconSuite("/icons", "critical.png", CriticalAnalysisModuleAction.class);
    private final PluginContext context;

    public CriticalAnalysisModuleAction(PluginContext ctx) {
        super(name, icon);
        context = ctx;
    }

    /**
     * Replaces the default "CRITICALITY" name with the given one. The SHORT_DESCRIPTION stored
     * here is not what getValue returns for that key.
     */
    public CriticalAnalysisModuleAction(String name, PluginContext ctx) {
        this(ctx);
        putValue(Action.NAME, name);
        putValue(Action.SMALL_ICON, icon);
        putValue(Action.SHORT_DESCRIPTION, Utilities.getString("Analisis_de_criticidad"));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Window mainFrame = context.getMainForm();
        Workspace ws = context.getSelectedWorkspace();
        if (ws != null) {
            // The wait cursor is set before the panel is built and reset after the event is fired,
            // so it covers both panel creation and the listeners' handling.
            context.getMainForm().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            CAPContext capContext = new CAPContext(ws.getChain());
            CAPMainPanel panel = new CAPMainPanel(mainFrame, capContext);
            panel.setSuite();
            // Because the old value is null, registered listeners receive the event whatever the
            // panel is. The panel travels only as the event's new value.
            firePropertyChange("Criticality", null, panel);
            context.getMainForm().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        } else {
            // The alert is created with no owner window.
            new ModalAlert(null, false);
        }
    }

    @Override
    public Object getValue(String key) {
        // This HTML text, passed through Keys.get2, overrides any stored SHORT_DESCRIPTION,
        // including the one set by the two-argument constructor.
        if (SHORT_DESCRIPTION.equals(key)) {
            return Keys.get2("<html>" + "Analisis de" + "  <br> " + "Bloques Criticos" + "</html>");
        } else {
            return super.getValue(key);
        }
    }
}

/*
 * Swing action for the report slot. It creates the maintenance policy main panel for the current
 * workspace and publishes it to listeners as the new value of a MAINPOLICY property change.
 * actionPerformed checks neither the selected equipment nor calls setSuite. showModifierInterface
 * does both, and fires MAIN_POLICY instead.
 */
package cl.cgs.mainpolicy.plugin;

import cl.cgs.mainpolicy.ui.MainPolicyContext;
import cl.cgs.mainpolicy.ui.MainPolicyMainPanel;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.ModalAlert;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

public class MainPolicyReportAction extends AbstractAction {

    private static transient PluginLogger logger = PluginServices.getLogger(MainPolicyReportAction.class);
    private PluginContext context;
    /**
     * Action's icon and name.
     */
    private static final transient Icon icon = PluginServices.getInstance().getIconSuite("/icons", "policy.png", MainPolicyPlugin.class);
    /**
     * Label taken from the "POLITICA" resource key when the class loads.
     */
    private static final transient String name = Utilities.getString("POLITICA");

    /**
     * The title passed to super is replaced with the shared name; the tooltip is stored as a plain
     * value because this class does not override getValue.
     */
    public MainPolicyReportAction(String title, PluginContext ctx) {
        super(title, icon);
        this.context = ctx;
        putValue(Action.NAME, name);
        putValue(Action.SMALL_ICON, icon);
        putValue(Action.SHORT_DESCRIPTION, Utilities.getString("Main_Policy"));
    }

    /**
     * The form MainPolicyPlugin.getReportAction uses.
     */
    public MainPolicyReportAction(PluginContext ctx) {
        super(name, icon);
        this.context = ctx;
    }

    public MainPolicyReportAction(PluginContext ctx, ClassLoader classLoader) {
        super(name, icon);
        this.context = ctx;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The main form is fetched before the workspace check and becomes the panel's owner.
        Window mf = context.getMainForm();
        Workspace ws = context.getSelectedWorkspace();

        if (ws != null) {
            MainPolicyContext mpContext = new MainPolicyContext(context);
            MainPolicyMainPanel panel = new MainPolicyMainPanel(mf, mpContext);
            // The old value is null, so listeners always receive the new panel.
            firePropertyChange("MAINPOLICY", null, panel);
        } else {
            // Built only when no workspace is selected, with no owner window.
            new ModalAlert(null, false);
        }
    }

    private void showModifierInterface() {
        try {

            Subsystem machine = context.getSelectedMachine();
            // A selected subsystem that is not an Equipment gets no message.
            if (machine instanceof Equipment) {
                Equipment equipment = (Equipment) machine;
                // Imported data must exist and carry a distribution before the panel is built;
                // otherwise an info message is shown.
                if (equipment.getImportedData() != null && equipment.getImportedData().getDistribution() != null) {
                    MainPolicyContext mpContext = new MainPolicyContext(context);
                    MainPolicyMainPanel panel = new MainPolicyMainPanel(context.getMainForm(), mpContext);
                    panel.setSuite();
                    firePropertyChange("MAIN_POLICY", null, panel);
                } else {
                    Utilities.showInfo(context.getMainForm(), Keys.El_equipo_no_cuenta_con_datos_historicos_suficientes_para_determinar_una_distribucion);
                }
            }
        } catch (PluginContextException ex) {
            Utilities.showException(context.getMainForm(), ex);
        }
    }
}

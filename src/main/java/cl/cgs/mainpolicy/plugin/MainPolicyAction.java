/*
 * Swing action that opens the maintenance policy dialog for the selected equipment.
 * actionPerformed first checks for a workspace and then for a single selected machine.
 * showModifierInterface then requires an Equipment whose imported data carries a distribution.
 * Failed checks show a warning, info or exception message. Only when all checks pass is a
 * MainPolicyDialog built over a fresh MainPolicyContext and shown.
 */
package cl.cgs.mainpolicy.plugin;

import cl.cgs.mainpolicy.ui.MainPolicyContext;
import cl.cgs.mainpolicy.ui.MainPolicyDialog;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.MultipleMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

public class MainPolicyAction extends AbstractAction {

    private static transient PluginLogger logger = PluginServices.getLogger(MainPolicyAction.class);
    private PluginContext context;
    /**
     * Action's icon and name.
     */
    private static final transient Icon icon = PluginServices.getInstance().getIcon("/icons", "main_policy.png", MainPolicyPlugin.class);
    /**
     * Resolved once when the class loads and shared by every constructor that takes no title.
     */
    private static final transient String name = Utilities.getString("Main_Policy");

    /**
     * The given title becomes the action's name; the icon is the shared one.
     */
    public MainPolicyAction(String title, PluginContext ctx) {
        super(title, icon);
        this.context = ctx;
    }

    public MainPolicyAction(PluginContext ctx) {
        super(name, icon);
        this.context = ctx;
    }

    /**
     * This is the form MainPolicyPlugin calls for both menu and toolbar, so each slot gets its own
     * instance.
     */
    public MainPolicyAction(PluginContext ctx, ClassLoader classLoader) {
        super(name, icon);
        this.context = ctx;
    }

    public void actionPerformed(ActionEvent e) {

        Window mf = context.getMainForm();
        Workspace ws = context.getSelectedWorkspace();

        if (ws != null) {

            try {
                Subsystem ss = context.getSelectedMachine();
                // A group selection is treated like no selection: both get the same warning.
                if (ss != null && !(ss instanceof MultipleMachine)) {

                    // Reads the selected machine again from the context rather than reusing ss.
                    showModifierInterface();
                } else {
                    Utilities.showWarn(context.getMainForm(), Keys.Seleccione_un_equipo);
                }
            } catch (PluginContextException ex) {
                Utilities.showException(mf, ex);
            }

        } else {
            Utilities.showWarn(mf, Keys.Sin_espacio_de_trabajo);
        }
        
    }
    
    private void showModifierInterface() {
        try {
            Subsystem machine = context.getSelectedMachine();
            // A selected subsystem that is not an Equipment gets no message at all.
            if (machine instanceof Equipment) {
                Equipment equipment = (Equipment) machine;
                // Imported data is tested for null first, so the distribution lookup runs only on
                // existing data.
                if (equipment.getImportedData() != null && equipment.getImportedData().getDistribution() != null) {
                    MainPolicyContext mainpContext = new MainPolicyContext(context);
                    MainPolicyDialog dlg = new MainPolicyDialog(mainpContext, equipment);
                    dlg.showMe();
                } else {
                    Utilities.showInfo(context.getMainForm(), Keys.El_equipo_no_cuenta_con_datos_historicos_suficientes_para_determinar_una_distribucion);
                }
            }
        } catch (PluginContextException ex) {
            Utilities.showException(context.getMainForm(), ex);
        }

    }
    
    @Override
    public Object getValue(String key) {
        // Only the tooltip is looked up on every call; all other keys fall back to the values the
        // constructors stored.
        if (key.equals(Action.SHORT_DESCRIPTION)) {
            return Utilities.getString("Main_Policy_tooltip");
        } else {
            return super.getValue(key);
        }
    }
}

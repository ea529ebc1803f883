/*
 * Hosts the OPM wizard as a modeless dialog whose steps share one CardLayout: the Do step, the Mp
 * step and the optimize step. Each step panel receives this dialog as its
 * NextPrevControllerWindow. siguiente and anterior move the panelShow counter and switch the
 * visible card. Whether the Do step exists is read from OpmDataController's configuration both at
 * construction and when going back, so the wizard starts at step 3 when Do is not allowed. Going
 * from Mp to optimize asks for confirmation, then runs RulesTask before the optimize table is
 * updated.
 */
package cl.cgs.opm.ide.dialog.main;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.task.rules.RulesTask;
import cl.cgs.opm.ide.panels.newpanels.structure.optionspanel.NextPrevControllerWindow;
import cl.cgs.opm.ide.panels.newpanels.windows.definedo.OpmDefineDoMainPanel;
import cl.cgs.opm.ide.panels.newpanels.windows.definemp.OpmDefineMpMainPanel;
import cl.cgs.opm.ide.panels.newpanels.windows.optimizar.OpmOptimizeMainPanel;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.text.SimpleDateFormat;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Asistente de OPM abierto desde el plugin: define las detenciones operacionales (si estan
 * permitidas), las mantenciones preventivas y, tras generar el plan con las reglas, la
 * optimizacion. The shared OPM data (OpmDataController, OPMDataManager) must be initialised
 * before it is built.
 */
public class OpmNewMainDialog extends JDialog implements NextPrevControllerWindow {

    private static final long serialVersionUID = 1L;

    /** Date format of the OPM tables and exports. */
    public static final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

    /** Background of the assignment panels. */
    public static final Color MediumGray = new Color(200, 200, 200);

    private static OPMSystem original;

    private final PluginContext context;
    /**
     * The same CardLayout instance backs mainPanel and every show call; cards are found by each
     * panel's getKey string, so the names used in add and show must match.
     */
    private final CardLayout layout = new CardLayout();
    private final JPanel mainPanel = new JPanel(layout);
    private final OpmDefineDoMainPanel doPanel;
    private final OpmDefineMpMainPanel mpPanel;
    private final OpmOptimizeMainPanel optimizePanel;
    /** 2 Do, 3 Mp, 4 optimize, as the step numbers shown in the titles. */
    private int panelShow;

    /** The system the assistant works on. */
    public static void setOriginal(OPMSystem system) {
        original = system;
    }

    public OpmNewMainDialog(PluginContext context) {
        // The owner is the plugin's main form, and the dialog is modeless, so the main form stays
        // usable while the wizard is open.
        super(context.getMainForm(), Keys.get("PSIM"), Dialog.ModalityType.MODELESS);
        this.context = context;
        // Each panel gets this dialog as its controller, which is why the panels must be built in
        // the constructor after context is set.
        doPanel = new OpmDefineDoMainPanel(this);
        mpPanel = new OpmDefineMpMainPanel(this);
        optimizePanel = new OpmOptimizeMainPanel(this);
        mainPanel.add(doPanel, doPanel.getKey());
        mainPanel.add(mpPanel, mpPanel.getKey());
        mainPanel.add(optimizePanel, optimizePanel.getKey());
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(mainPanel, BorderLayout.CENTER);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Chooses the first step: with Do allowed, panelShow is 2 and the Do card shows; otherwise
        // it is 3 and the Mp panel is refreshed before its card is shown, the same order used
        // every time the Mp card appears.
        if (OpmDataController.getConfiguration().isDoAllowed()) {
            panelShow = 2;
            layout.show(mainPanel, doPanel.getKey());
        } else {
            panelShow = 3;
            mpPanel.refreshPanel();
            layout.show(mainPanel, mpPanel.getKey());
        }
    }

    public void showMe() {
        // The size is fixed at 1100 by 750 before centring, so the centring uses the final size.
        setSize(1100, 750);
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    @Override
    public void siguiente() {
        // Step 2 always advances to Mp, and step 3 advances only on confirmation. Step 4 has no
        // next step, so the call does nothing there.
        if (panelShow == 2) {
            panelShow = 3;
            mpPanel.refreshPanel();
            layout.show(mainPanel, mpPanel.getKey());
        } else if (panelShow == 3) {
            int result = JOptionPane.showConfirmDialog(this, OPMKeys.ProcederSimulacion, Keys.get("Confirmacion"),
                    JOptionPane.OK_CANCEL_OPTION);
            if (result == JOptionPane.OK_OPTION) {
                // The rules task is started before the optimize card is shown and its table
                // updated. On Cancel or closing the confirmation, none of this runs and panelShow
                // stays 3.
                Utilities.runIndeterminateTask(this, new RulesTask());
                panelShow = 4;
                layout.show(mainPanel, optimizePanel.getKey());
                optimizePanel.updateTable();
            }
        }
    }

    @Override
    public void anterior() {
        // From 4 the wizard returns to Mp. From 3 it returns to Do only when the configuration
        // allows Do; with Do disabled, step 3 is the first step and the call does nothing. Each
        // target panel is refreshed before it is shown.
        if (panelShow == 4) {
            panelShow = 3;
            mpPanel.refreshPanel();
            layout.show(mainPanel, mpPanel.getKey());
        } else if (panelShow == 3 && OpmDataController.getConfiguration().isDoAllowed()) {
            panelShow = 2;
            doPanel.refreshPanel();
            layout.show(mainPanel, doPanel.getKey());
        }
    }
}

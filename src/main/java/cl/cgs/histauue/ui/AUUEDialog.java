/*
 * Shows a modal dialog that hosts an AUUEPanel built from the given AUUEContext and adds a close
 * button to the panel's report area. The constructor builds the panel. showMe then sizes and
 * centres the dialog before displaying it. main opens a named project and shows the dialog for its
 * workspace chain.
 */
package cl.cgs.histauue.ui;

import cl.cgs.rmes.actions.dialog.DialogDisposeAction;
import cl.cgs.rmes.calculators.auuehist.AUUEContext;
import cl.cgs.rmes.calculators.auuehist.AUUEPanel;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.StorageManagerUtils;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;

public class AUUEDialog extends JDialog {

    private static final transient PluginLogger log = PluginServices.getLogger(AUUEDialog.class);

    private final AUUEContext context;
    private AUUEPanel panel;

    public AUUEDialog(Window parent, AUUEContext context) {
        // Application modality blocks input to the application's other windows while the dialog is
        // visible.
        super(parent, Keys.get("Disponibilidad/Utilizacion/UtilizacionEfectiva"), Dialog.ModalityType.APPLICATION_MODAL);

        this.context = context;

        // pack runs before the panel is added, so the size set later in showMe is what determines
        // the final dimensions.
        initComponents();
        initValues();
    }

    private void initValues() {
        panel = new AUUEPanel(this, this.context);
        add(panel);

        // The button disposes this dialog, matching the DISPOSE_ON_CLOSE behaviour of the window's
        // close control.
        panel.getPanelReport().getPanelBottomRight().add(new JButton(new DialogDisposeAction(this)));
    }

    public void showMe() {
        Dimension dimension = Utilities.getCompatibilitySize();

        setSize(dimension);
        // Passing null centres the dialog on the screen.
        setLocationRelativeTo(null);

        // For a modal dialog this call blocks until the dialog is hidden or disposed.
        setVisible(true);
    }

    public static void main(String[] args) {
        try {
            Workspace ws = StorageManagerUtils.openProject("flota_camiones").getWorkspace();

            AUUEContext context = new AUUEContext(ws.getChain());
            AUUEDialog dialog = new AUUEDialog(null, context);

            dialog.showMe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initComponents() {
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        pack();
    }
}

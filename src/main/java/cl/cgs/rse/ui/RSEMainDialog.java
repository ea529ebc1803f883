/*
 * Modal application dialog that hosts one RSEMainPanel, built from this dialog and the shared
 * RSEContext, in a horizontal BoxLayout. The constructor sets the layout and icon before adding
 * the panel and binding the close key. showMe packs the dialog, then sets it to the large
 * plugin-dialog size, centres it and blocks until it is disposed.
 */
package cl.cgs.rse.ui;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.listeners.dialog.ListenerDialogCloseActionListener;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.WindowConstants;

public class RSEMainDialog extends JDialog {
    private static PluginLogger logger = PluginServices.getLogger(RSEMainDialog.class.getSimpleName());
    
    public RSEMainDialog(Window window, RSEContext context) {
        super(window, Keys.get("Reporte_Semestral_Mensual"), Dialog.ModalityType.APPLICATION_MODAL);
        initComponents();
        initI18NResources();
        // The panel gets this dialog as its owner along with the same context passed in by the
        // caller.
        RSEMainPanel panel = new RSEMainPanel(this, context);

        this.add(panel);
        
        UtilitiesGUI.registerCloseKey(this, new ListenerDialogCloseActionListener(this));
    }
    
    private void initI18NResources() {
        this.setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
    }
        
    public void showMe() {
        this.pack();
        // The fixed large size replaces the packed preferred size.
        this.setSize(Utilities.getLargeSizeForPluginDialog());
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    private void initComponents() {
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        this.getContentPane().setLayout(new BoxLayout(this.getContentPane(), BoxLayout.LINE_AXIS));
        this.pack();
    }
}

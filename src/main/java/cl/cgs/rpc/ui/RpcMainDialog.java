/*
 * Hosts the periodic reliability report workflow in an application-modal dialog that wraps a
 * single RpcMainPanel sharing the caller's RpcContext. The constructor builds the dialog and
 * registers its close handling, and showMe then sizes, centres and shows it.
 */
package cl.cgs.rpc.ui;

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

public class RpcMainDialog extends JDialog {

    public RpcMainDialog(Window window, RpcContext context) {
        super(window, Keys.get("Reporte_Periodico_de_Confiabilidad"), 
                Dialog.ModalityType.APPLICATION_MODAL);
        
        initComponents();
        
        setIconImage(new ImageIcon(getClass().getResource("/icons/16x16/mes.png"))
                .getImage());
        
        // The dialog passes itself as the panel's window, so the panel's close button disposes
        // this dialog.
        add(new RpcMainPanel(this, context));
        
        UtilitiesGUI.registerCloseKey(this, 
                new ListenerDialogCloseActionListener(this));
    }

    public void showMe() {
        setSize(Utilities.getCompatibilitySize());
        setLocationRelativeTo(null);
        // Because the modality is APPLICATION_MODAL, this call blocks until the dialog is closed.
        setVisible(true);
    }

    private void initComponents() {
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new BoxLayout(getContentPane(), 
                BoxLayout.LINE_AXIS));
        pack();
    }
}

/*
 * Wraps CRMCMainPanelNew in an application-modal dialog titled with the maintenance-cost key and
 * sharing the caller's context. The constructor sets the layout, icon and close key, and showMe
 * sizes, centers and opens it.
 */
package cl.cgs.probcosts.ui;

import cl.cgs.probcosts.ide.gui.CRMCContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.probabilistic.ProbabilisticException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.listeners.dialog.ListenerDialogCloseActionListener;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;

public class CRMCMainDialog extends JDialog {
    
    private static PluginLogger   logger  = PluginServices.getLogger(CRMCMainDialog.class.getSimpleName());

    public CRMCMainDialog(Window window,CRMCContext context) throws ProbabilisticException {
        // Application-modal, so every other window of the application is blocked while it is open.
        super(window,Keys.Costos_de_Mantencion,Dialog.ModalityType.APPLICATION_MODAL);
        initComponents();
        initI18NResources();
        CRMCMainPanelNew panel = new CRMCMainPanelNew(this,context);
        add(panel);
        // Binds the close key to a listener that closes this dialog.
        UtilitiesGUI.registerCloseKey(this, new ListenerDialogCloseActionListener(this));
    }
    
    private void initI18NResources() {
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
    }
    
    public void showMe(){
        // pack, get centered and show dialog.
        pack();
        // The fixed size set after pack replaces the packed size.
        setSize(Utilities.getCompatibilitySize());
        setLocationRelativeTo(null);
        // For this modal dialog setVisible(true) blocks the caller until the dialog is closed,
        // after which DISPOSE_ON_CLOSE disposes it.
        setVisible(true);        
          
    }        

    private void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.LINE_AXIS));
        pack();
    }

}

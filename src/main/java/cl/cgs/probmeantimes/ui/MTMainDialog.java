/*
 * Shows the mean-times panel for a chain in a modal window. The constructor builds an MTMainPanel
 * around a context made from the chain, adds a dispose button to the panel's button row and
 * registers a close key. showMe then sizes the window, centres it and opens it.
 */
package cl.cgs.probmeantimes.ui;

import cl.cgs.probmeantimes.ide.dialog.MTConstants;
import cl.cgs.probmeantimes.ide.dialog.MTContext;
import cl.cgs.rmes.actions.dialog.DialogDisposeAction;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.plugins.PluginContextException;
import cl.cgs.rmes.probabilistic.ProbabilisticException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.listeners.dialog.ListenerDialogCloseActionListener;

import java.awt.Window;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;

public class MTMainDialog extends JDialog implements MTConstants {
    
    /**
     * The order of calls matters here. initComponents packs before the panel is added, and the
     * size actually used on screen comes later from showMe, not from pack.
     */
    public MTMainDialog(Window w, Chain chain) throws PluginContextException, ProbabilisticException {
        super(w, Utilities.getString("Mean_Times"), ModalityType.APPLICATION_MODAL);
        initComponents();
        MTMainPanel panel = new MTMainPanel(this, new MTContext(chain));
        panel.getPanelButtons().add(new JButton(new DialogDisposeAction(this)));
        add(panel);
        initValues();
        // Se registra la accion
        UtilitiesGUI.registerCloseKey(this, new ListenerDialogCloseActionListener(this));

    }
    
      
    private void initValues() {
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
    }

    
    /**
     * Muestra este dialog
     */
    public void showMe() {
        setSize(Utilities.getCompatibilitySize());
        setLocationRelativeTo(null);
        // The dialog is application modal, so this call blocks until the dialog is closed or
        // disposed.
        setVisible(true);
    }

    
     private void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }
}

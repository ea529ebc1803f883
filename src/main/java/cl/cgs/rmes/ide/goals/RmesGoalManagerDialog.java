/*
 * Application-modal window holding one RmesGoalManagerPanel built for the chain and manager.
 * showMe blocks until the window is closed, which lets the selection dialogs refresh their lists
 * right after it returns.
 */
package cl.cgs.rmes.ide.goals;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;

/**
 * Modal window around the goal manager panel of one chain.
 */
public class RmesGoalManagerDialog extends JDialog {

    private final RmesGoalManagerPanel panel;

    public RmesGoalManagerDialog(Window window, Chain chain, RmesGoalManager manager) {
        super(window, Keys.Metas, Dialog.ModalityType.APPLICATION_MODAL);
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.LINE_AXIS));
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        panel = new RmesGoalManagerPanel(this, chain, manager);
        add(panel);
        pack();
    }

    public void showMe() {
        // Replaces the size pack computed in the constructor with the large plugin size, centred
        // on the screen.
        setSize(Utilities.getLargeSizeForPluginDialog());
        setLocationRelativeTo(null);
        setVisible(true);
    }
}

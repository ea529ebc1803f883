/*
 * Shows a given Ishikawa diagram panel inside a scroll pane, in an application-modal dialog with a
 * single close button. The caller builds the dialog and then calls showMe.
 */
package cl.cgs.critialfailuremode.gui;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.sytenix.ishikawa.diagrama.JPanelIshikawa;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Read-only view of the Ishikawa diagram of a failure mode of an action plan.
 */
public class CfmApViewIshikawaDialog extends JDialog {

    public CfmApViewIshikawaDialog(Window parent, JPanelIshikawa panelIshikawa) {
        super(parent, Dialog.ModalityType.APPLICATION_MODAL);
        setTitle(Keys.get("Ishikawa"));
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(panelIshikawa), BorderLayout.CENTER);
        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton buttonClose = new JButton(Keys.get("Cerrar"));
        // Close disposes the dialog, which also ends the modal wait in showMe.
        buttonClose.addActionListener(e -> dispose());
        panelButtons.add(buttonClose);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
    }

    /**
     * Size and position are set here, not in the constructor. Passing null centres the dialog on
     * the screen, and setVisible blocks the caller until the dialog is closed, because it is
     * modal.
     */
    public void showMe() {
        setSize(Utilities.get1280x680());
        setLocationRelativeTo(null);
        setVisible(true);
    }
}

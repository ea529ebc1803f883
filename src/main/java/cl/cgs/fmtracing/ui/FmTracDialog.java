/*
 * Hosts the failure-mode tracing panel in an application-modal dialog titled FmTracKeys.TITLE. It
 * builds the layout first, then creates the panel with the shared context and adds a close button
 * to the panel's right button bar.
 */
package cl.cgs.fmtracing.ui;

import cl.cgs.rmes.actions.dialog.DialogCloseAction;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;

public class FmTracDialog extends JDialog {

    /**
     * Shared with the panel, which reads and writes the selections and intervals stored in it.
     */
    private final FmTracContext context;
    private FmTracPanel panel;

    public FmTracDialog(Window window, FmTracContext context) {
        super(window, FmTracKeys.TITLE, Dialog.ModalityType.APPLICATION_MODAL);
        this.context = context;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
    }

    private void initValues() {
        // The dialog itself is passed as the owner window for the panel's child dialogs.
        panel = new FmTracPanel(this, context);
        add(panel);
        // Added after the panel's own calculate and export buttons, so close appears last in the
        // right-aligned bar.
        panel.getPanelButtonsRight().add(new JButton(new DialogCloseAction(this)));
    }

    public void showMe() {
        // Fixed size; a null argument centres the dialog on the screen, and because it is
        // application modal, setVisible blocks until it closes.
        setSize(1100, 760);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private void initComponents() {
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.LINE_AXIS));
        pack();
    }

}

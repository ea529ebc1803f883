/*
 * Builds the application-modal RelPro dialog. An empty horizontal content panel is laid out first,
 * then a RelProMainPanel is added to it, with a close button placed in that panel's calculate-card
 * button row. showMe sizes, centers and opens the dialog.
 */
package cl.cgs.relpro.ui;

import cl.cgs.relpro.model.RelProContext;
import cl.cgs.rmes.actions.dialog.DialogDisposeAction;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class RelProMainDialog extends JDialog {

    private final Window window;
    private final RelProContext context;
    private JPanel panelContent;

    public RelProMainDialog(Window window, RelProContext context) {
        super(window, "RelPro", Dialog.ModalityType.APPLICATION_MODAL);
        this.window = window;
        this.context = context;
        // initComponents must run first because initValues adds to panelContent, which
        // initComponents creates.
        initComponents();
        initValues();
    }

    private void initValues() {
        RelProMainPanel panel = new RelProMainPanel(this, context);
        panel.getPanelButtons().add(new JButton(new DialogDisposeAction(this)));
        panelContent.add(panel);
    }

    public void showMe() {
        this.setSize(Utilities.getCompatibilitySize());
        // A null argument centers the dialog on the screen, and because the dialog is modal,
        // setVisible blocks until it is closed.
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    private void initComponents() {
        panelContent = new JPanel();
        this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.Y_AXIS));
        panelContent.setLayout(new BoxLayout(panelContent, BoxLayout.X_AXIS));
        this.getContentPane().add(panelContent);
        this.pack();
    }
}

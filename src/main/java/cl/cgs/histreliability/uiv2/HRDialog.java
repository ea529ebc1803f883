/*
 * Application-modal window that hosts an HRPanelContent for the context and adds close buttons
 * according to the context version. Version 0 gets one button on the main panel. Version 1 gets
 * one on the main panel and one on the compare panel. Any other version gets no close button,
 * leaving only the window frame's close, which disposes the dialog. showMe sizes it to 1100 × 700
 * and centers it on the screen.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.rmes.actions.dialog.DialogDisposeAction;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;

public class HRDialog extends JDialog {

    private final Window window;
    private final HRContext context;

    public HRDialog(Window window, HRContext context) {
        super(window, Keys.get("Confiabilidad_Historica"), Dialog.ModalityType.APPLICATION_MODAL);
        this.window = window;
        this.context = context;
        initComponents();
        initValues();
    }

    private void initValues() {
        HRPanelContent panel = new HRPanelContent(this, context);
        add(panel);
        // Each added button carries its own DialogDisposeAction bound to this dialog, so any of
        // them closes the whole window.
        if (context.getVersion() == 0) {
            panel.getPanelMain().getPanelButtonsRight().add(new JButton(new DialogDisposeAction(this)));
        } else
        if (context.getVersion() == 1) {
            panel.getPanelMain().getPanelButtonsRight().add(new JButton(new DialogDisposeAction(this)));
            panel.getPanelCompare().getPanelButtonsRight().add(new JButton(new DialogDisposeAction(this)));
        }
    }

    public void showMe() {
        setSize(1100, 700);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private void initComponents() {
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.LINE_AXIS));
        pack();
    }
}

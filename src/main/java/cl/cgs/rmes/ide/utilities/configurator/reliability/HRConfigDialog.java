/*
 * Edits the reliability configuration of a chain in a modal dialog that hosts an HRConfigPanel.
 * The panel works on a duplicate of the manager passed in, so the caller's object is left
 * unchanged. OK saves the duplicate for the chain through HRConfigManagerLoader and sets isOk,
 * while Close clears the manager and leaves isOk false. Callers use showMe, then isOk and
 * getManager.
 */
package cl.cgs.rmes.ide.utilities.configurator.reliability;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class HRConfigDialog extends JDialog {
    // <editor-fold defaultstate="collapsed" desc=" Administración ">

    private Window window;
    private Chain chain;
    private HRConfigManager manager;
    private HRConfigPanel panel;
    private boolean ok = false;

    public HRConfigDialog(Window window, Chain chain, HRConfigManager original) {
        super(window, Keys.get("Configuracion"), Dialog.ModalityType.APPLICATION_MODAL);
        this.chain = chain;
        // The copy is what gets edited, so cancelling leaves the caller's manager untouched.
        this.manager = original.duplicate();
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        this.buttonOk.setText(Keys.Aceptar);
        this.buttonClose.setText(Keys.Cerrar);
    }

    private void initValues() {
        // The panel gets the same manager instance this dialog holds, so its edits are what OK
        // saves.
        this.panel = new HRConfigPanel(this, chain, manager);
        panelCenter.add(this.panel);
    }

    public void showMe() {
        this.setSize(800, 600);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    public void gotoNode(Subsystem ss) {
        // Forwards to the panel, which initValues creates during construction.
        panel.gotoNode(ss);
    }

    public HRConfigManager getManager() {
        // Returns the edited copy, or null after Close.
        return manager;
    }

    public void setManager(HRConfigManager manager) {
        // Replaces only this dialog's reference; the panel keeps the manager it was given at
        // construction.
        this.manager = manager;
    }
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc=" Gui Boostrap ">
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonClose;
    private JButton buttonOk;
    private JPanel panelButtons;
    private JPanel panelCenter;
    // End of variables declaration//GEN-END:variables

    private void initComponents() {

        panelCenter = new JPanel();
        panelButtons = new JPanel();
        buttonOk = new JButton();
        buttonClose = new JButton();

        // A frame close disposes the dialog without saving; ok stays false but, unlike Close, the
        // manager is not cleared.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));
        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelButtons.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }

    private void buttonCloseActionPerformed(ActionEvent evt) {
        // Dropping the copy makes getManager return null after a cancel.
        this.manager = null;
        this.ok = false;
        dispose();
    }

    private void buttonOkActionPerformed(ActionEvent evt) {
        HRConfigManagerLoader loader = new HRConfigManagerLoader();
        // The edited copy is saved for this chain before success is flagged; the manager passed to
        // the constructor is not updated.
        loader.saveManager(chain, this.manager);
        this.ok = true;
        dispose();
    }
    // </editor-fold>
}

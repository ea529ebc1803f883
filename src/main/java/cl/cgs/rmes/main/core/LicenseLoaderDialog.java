/*
 * Modal dialog that wraps a LicenseLoaderPanel built from the license error, where the user can
 * load a license. The dialog closes when the panel fires LICENCEAPROVED or when Cancel is pressed.
 * getStartSystem then reports the panel's decision to the start loop.
 */
package cl.cgs.rmes.main.core;

import cl.cgs.rmes.actions.dialog.DialogDisposeAction;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class LicenseLoaderDialog extends javax.swing.JDialog {

    LicenseLoaderPanel panel;

    public LicenseLoaderDialog(Exception ex) {
        // A null owner with application modality blocks the whole application, so showMe returns
        // only after the dialog is disposed.
        super(null, Keys.Archivo_de_licencia, Dialog.ModalityType.APPLICATION_MODAL);
        initComponents();
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());

        panel = new LicenseLoaderPanel(ex);
        panel.getPanelButtons().add(new JButton(new DialogDisposeAction(this, Keys.Cancelar)));

        //add listener for aproved button
        panel.addPropertyChangeListener("LICENCEAPROVED", new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                LicenseLoaderDialog.this.dispose();
            }
        });

        add(panel);
    }

    public void showMe() {
        setSize(850, 600);
        setLocationRelativeTo(null);
        setVisible(true);

    }

    /**
     * Read after showMe returns; startSystem in MainCore exits the process when this is false.
     */
    public boolean getStartSystem() {
        return panel.getStartSystem();
    }

    private void initComponents() {

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Gestor de Licencia");
        setFocusCycleRoot(false);
        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.LINE_AXIS));

        pack();
    }
}

/*
 * Modal dialog that collects a plan name and accepts it only when it is non-empty and not already
 * known to the manager. The caller opens it with showMe, which blocks until the dialog is
 * disposed, and then reads isOk and getUserName. The OK button and the Enter key go through the
 * same validation, while the close button or the window's close box leave ok false and userName
 * null.
 */
package cl.cgs.pos.ide.model.maintenance;

import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Diálogo que pide el nombre de un nuevo plan de mantenimiento.
 */
public class POSMaintenancePlanAddDialog extends JDialog {
    /**
     * Used only to check name uniqueness through exists.
     */
    private POSMaintenancePlanManager manager;
    /**
     * Set true only by a successful OK; stays false on close.
     */
    private boolean ok = false;
    /**
     * Holds the accepted name; null until OK succeeds.
     */
    private String userName;
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonClose;
    private JButton buttonOk;
    private JLabel labelName;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JTextField textName;
    // End of variables declaration//GEN-END:variables
    
    /** Creates new form POSMaintenancePlanAddDialog */
    public POSMaintenancePlanAddDialog(Window parent, POSMaintenancePlanManager manager) {
        super(parent, POSKey.Agregar, Dialog.ModalityType.DOCUMENT_MODAL);
        this.manager = manager;
        // initComponents must run first, since initI18NResources sets texts on the labels and
        // buttons it creates, replacing the angle-bracket placeholder texts.
        initComponents();
        initI18NResources();
    }

    private void initI18NResources() {
        labelName.setText(POSKey.Nombre);
        buttonOk.setText(POSKey.Aceptar);
        buttonClose.setText(POSKey.Cerrar);
    }

    /**
     * Shows itself.
     */
    public void showMe(){
        pack();
        // A null argument centres the dialog on the screen rather than on the owner.
        setLocationRelativeTo(null);
        // For a modal dialog this call blocks until dispose, so callers can read the result right
        // after showMe.
        setVisible(true);
    }

    public boolean isOk(){ return ok; }

    public String getUserName(){ return userName; }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {
        panelCenter = new JPanel();
        labelName = new JLabel();
        textName = new JTextField();
        panelButtons = new JPanel();
        buttonOk = new JButton();
        buttonClose = new JButton();

        // Closing with the window's close box disposes the dialog without touching ok, so it
        // reports a cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelName.setText("<Nombre>");
        // The fixed 100x14 size keeps the label from resizing with its text.
        labelName.setMaximumSize(new java.awt.Dimension(100, 14));
        labelName.setMinimumSize(new java.awt.Dimension(100, 14));
        labelName.setPreferredSize(new java.awt.Dimension(100, 14));
        panelCenter.add(labelName);

        textName.setColumns(20);
        textName.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                textNameKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                textNameKeyReleased(evt);
            }
        });
        panelCenter.add(textName);

        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelButtons.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        ok = false;
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonOkActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
        String name = textName.getText();
        // isEmpty checks length only, so a blank name such as "  " passes this test unless the
        // manager already has it; on rejection the dialog stays open for another try.
        if (name.isEmpty() || manager.exists(name)) {
            Utilities.showError(this, Utilities.getString("El_nombre_ya_existe_o_es_erroneo"));
        } else {
            userName = name;
            ok = true;
            dispose();
        }
    }//GEN-LAST:event_buttonOkActionPerformed

    private void textNameKeyReleased(KeyEvent evt) {//GEN-FIRST:event_textNameKeyReleased
        
    }//GEN-LAST:event_textNameKeyReleased

    private void textNameKeyPressed(KeyEvent evt) {//GEN-FIRST:event_textNameKeyPressed
        // Enter reuses the OK handler with a null event, which that handler never reads.
        if (java.awt.event.KeyEvent.VK_ENTER == evt.getKeyCode()) {
            buttonOkActionPerformed(null);
        }
    }//GEN-LAST:event_textNameKeyPressed
    
}

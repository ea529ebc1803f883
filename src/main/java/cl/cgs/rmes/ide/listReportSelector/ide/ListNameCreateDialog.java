/*
 * A modal dialog that asks the user for a new list name and reports whether it was confirmed. The
 * OK button starts disabled and is turned on or off after each key release in the text field,
 * depending on whether the field is empty. OK stores the typed text and sets the flag. Close
 * clears both. Because the dialog is application modal, showMe returns only after one of these
 * disposes it, so callers should read isOk and getText after showMe.
 */
package cl.cgs.rmes.ide.listReportSelector.ide;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.JDialog;

public class ListNameCreateDialog extends JDialog {

    /**
     * Holds the confirmed name; it stays null until OK is pressed and is reset to null by Close.
     */
    private String listName;
    /**
     * Stays false unless OK was pressed, including when the window is closed from its title bar,
     * since that path never touches this field.
     */
    private boolean isOk;
    
    /**
     * Creates the dialog with no owner window.
     */
    public ListNameCreateDialog() {
        this(null);
    }
    
    public ListNameCreateDialog(Window window) {
        // The modality chosen here is what makes setVisible in showMe block until dispose is
        // called.
        super(window, Keys.get("Crear_lista"),Dialog.ModalityType.APPLICATION_MODAL);
        // initComponents must run first because the label and buttons set just below are created
        // there.
        initComponents();
        labelName.setText(Utilities.getString("Nombre_de_la_Lista")+": ");
        buttonOk.setText(Keys.Aceptar);
        buttonClose.setText(Keys.Cerrar);
    }
    
    public String getText() {
        return listName;
    }
    
    public boolean isOk() {
        return isOk;
    }
    
    public void showMe() {
        // Fixed 400 by 100 size replaces the size computed by pack, and a null reference centers
        // the dialog on the screen.
        setSize(400, 100);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCenter = new javax.swing.JPanel();
        labelName = new javax.swing.JLabel();
        textField = new javax.swing.JTextField();
        buttonsPanel = new javax.swing.JPanel();
        buttonOk = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setMaximumSize(new java.awt.Dimension(1000, 1000));
        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));

        labelName.setText("<Nombre_de_la_lista:>");
        panelCenter.add(labelName);

        textField.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 20));
        textField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                textFieldKeyReleased(evt);
            }
        });
        panelCenter.add(textField);

        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        buttonsPanel.setPreferredSize(new java.awt.Dimension(300, 40));
        buttonsPanel.setRequestFocusEnabled(false);
        buttonsPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonOk.setText("Aceptar");
        // Disabled so an empty name cannot be confirmed before anything is typed.
        buttonOk.setEnabled(false);
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        buttonsPanel.add(buttonOk);

        buttonClose.setText("Cerrar");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        buttonsPanel.add(buttonClose);

        getContentPane().add(buttonsPanel, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        isOk = false;
        // Cleared so a caller reading getText after Close gets null rather than stale text.
        listName = null;
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
        isOk = true;
        listName = textField.getText();
        dispose();
    }//GEN-LAST:event_buttonOkActionPerformed

    private void textFieldKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_textFieldKeyReleased
        // Only emptiness is checked, so a name made only of spaces, such as " ", still enables OK.
        boolean enableButton = !textField.getText().isEmpty();
        buttonOk.setEnabled(enableButton);
    }//GEN-LAST:event_textFieldKeyReleased

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonOk;
    private javax.swing.JPanel buttonsPanel;
    private javax.swing.JLabel labelName;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JTextField textField;
    // End of variables declaration//GEN-END:variables
}

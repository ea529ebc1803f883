/*
 * Modal dialog that asks for a new project name, starting from the current one, and checks it
 * against the names already taken. Enter and the accept button run okAction, while Escape and the
 * cancel button run closeAction. Both dispose the dialog, so showMe returns once the user decides
 * and the caller then reads isOk and getInput. The unchanged name is accepted as is. A blank name,
 * or one holding any of \ / : * ? " < > |, is refused with the hint as the warning, and so is a
 * name already in the list.
 */
package cl.cgs.rmes.storage;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.UtilitiesGUI;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class StorageRenameDialog extends JDialog {

    private final Window window;
    private final String name;
    private final List<String> names;
    private boolean inputOk = true;
    /**
     * Stays false unless okAction accepts a name, so every way of leaving without accepting
     * reports not ok.
     */
    private boolean ok = false;
    /**
     * Holds the last text okAction read, or null after cancelling.
     */
    private String inputName = null;
    private JPanel BottonPanel;
    private JButton btnAceptar;
    private JButton btnCancelar;
    private JPanel hintPanel;
    private JLabel labelHint;
    private JPanel mainPanel;
    private JTextField textInputName;
    private JPanel textPanel;

    public StorageRenameDialog(Window window, String name, List<String> names) {
        // APPLICATION_MODAL blocks the application's other windows while the dialog is showing.
        super(window, Keys.get2("Renombrar"), Dialog.ModalityType.APPLICATION_MODAL);
        this.window = window;
        this.name = name;
        this.names = names;

        initComponents();
        initValues();
    }

    private void initValues() {
        inputName = name;
        textInputName.setText(inputName);
        // The current name starts selected, so typing replaces it as a whole.
        textInputName.selectAll();
        // The hint text is shown only; okAction refuses blank names and names a folder can't take.
        labelHint.setText("Sólo Caracteres alfanuméricos y \".\"");
        btnAceptar.setText(Keys.Aceptar);
        btnCancelar.setText(Keys.Cancelar);

        // Both shortcuts are bound on the content pane, so Enter and Escape work wherever focus
        // sits inside the dialog.
        UtilitiesGUI.addShortcut((JComponent) getContentPane(), new SimpleAction("", "ok_action", "ENTER") {

            public void actionPerformed(ActionEvent e) {
                okAction();
            }
        });


        UtilitiesGUI.addShortcut((JComponent) getContentPane(), new SimpleAction("", "close_action", "ESCAPE") {

            public void actionPerformed(ActionEvent e) {
                closeAction();
            }
        });
    }

    public void showMe() {

        setSize(Utilities.adjustSize(350, 160, 0.8, 0.8));
        // A null argument centres the dialog on the screen.
        setLocationRelativeTo(null);
        // For this modal dialog, the call returns only after okAction or closeAction disposes it.
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    public String getInput() {
        return inputName;
    }

    private void okAction() {
        inputName = textInputName.getText();

        // This test runs before any other check, so the current name passes even though names
        // contains it. The text is not trimmed, so " alpha" is treated as a new name.
        if (inputName.equals(name)) {
            ok = true;
            dispose();
        } else {
            // Matching is exact and case sensitive; a new name names the project's folder, so it
            // must not be blank nor hold a character that a file name can't take.
            if (inputName.trim().isEmpty() || inputName.matches(".*[\\\\/:*?\"<>|].*")) {
                Utilities.showWarn(this, labelHint.getText());
            } else if (!names.contains(inputName)) {
                ok = true;
                dispose();
            } else {
                //el nombre ya existe
                Utilities.showWarn(this, Keys.get("El_nombre_ya_existe"));
            }
        }
    }

    private void closeAction() {
        // Clearing the input makes getInput return null after a cancel, so a caller can't mistake
        // stale text for a chosen name.
        inputName = null;
        ok = false;
        dispose();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        mainPanel = new JPanel();
        textPanel = new JPanel();
        textInputName = new JTextField();
        hintPanel = new JPanel();
        labelHint = new JLabel();
        BottonPanel = new JPanel();
        btnAceptar = new JButton();
        btnCancelar = new JButton();

        // Closing through the title bar disposes the dialog without closeAction. ok stays false,
        // but getInput keeps the initial name or the last refused text.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        mainPanel.setLayout(new BorderLayout());

        textInputName.setColumns(20);
        textPanel.add(textInputName);

        mainPanel.add(textPanel, BorderLayout.NORTH);

        labelHint.setHorizontalAlignment(SwingConstants.LEFT);
        labelHint.setText("<hint>");
        labelHint.setHorizontalTextPosition(SwingConstants.CENTER);
        hintPanel.add(labelHint);

        mainPanel.add(hintPanel, BorderLayout.CENTER);

        getContentPane().add(mainPanel, BorderLayout.CENTER);

        btnAceptar.setText("<aceptar>");
        btnAceptar.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        BottonPanel.add(btnAceptar);

        btnCancelar.setText("<cancelar>");
        btnCancelar.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        BottonPanel.add(btnCancelar);

        getContentPane().add(BottonPanel, BorderLayout.SOUTH);

        // The packed size is replaced by the setSize call in showMe.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void btnAceptarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnAceptarActionPerformed
        okAction();
    }//GEN-LAST:event_btnAceptarActionPerformed

    private void btnCancelarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        closeAction();
    }//GEN-LAST:event_btnCancelarActionPerformed
}

/*
 * Modal dialog that asks for a new project name, proposing a default built from a pattern and the
 * existing names and refusing any name already in that list. The constructor builds the layout,
 * then fills labels, the default name and keyboard shortcuts, so initComponents must run first. A
 * caller invokes showMe, which blocks until the dialog is disposed, and then reads isOk and
 * getInput. Enter and the accept button lead to okAction, Escape and the cancel button to
 * closeAction; a small main method shows the dialog with sample names.
 */
package cl.cgs.rmes.storage;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.UtilitiesGUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class StorageCreateDialog extends JDialog {

    private final Window window;
    private final String pattern;
    /**
     * Existing names; used both to build the default and to reject duplicates, by exact
     * List.contains equality.
     */
    private final List<String> names;
    private boolean inputOk = true;
    private boolean ok = false;
    /**
     * Holds the proposed default from initValues until a button or key replaces it; closing
     * through the window frame leaves that default here while ok stays false, so callers check
     * isOk first.
     */
    private String inputName = null;

    /**
     * Creates new form StorageCreateDialog
     */
    public StorageCreateDialog(Window window, String pattern,
            List<String> names) {
        // APPLICATION_MODAL blocks input to every other window of the application while the dialog
        // is shown.
        super(window, Keys.get2("Crear proyecto"), ModalityType.APPLICATION_MODAL);
        this.window = window;
        this.pattern = pattern;
        this.names = names;

        initComponents();
        initValues();
    }

    private void initValues() {
        labelName.setText(Keys.get2("Nombre"));

        inputName = Utilities.getDefaultName(pattern, names);
        textInputName.setText(inputName);
        // Selecting the whole proposed name lets the first keystroke replace it instead of
        // appending to it.
        textInputName.selectAll();

        labelHint.setText("Sólo Caracteres alfanuméricos y \".\"");

        labeError.setForeground(Color.red);
        labeError.setText("Planta ya existe");
        // The error label is prepared but hidden; duplicates are reported through a warning popup
        // in okAction instead.
        labeError.setVisible(false);

        btnAceptar.setText(Keys.Aceptar);
        btnCancelar.setText(Keys.Cancelar);

        // Enter and Escape are bound through UtilitiesGUI.addShortcut to the same handlers the two
        // buttons use.
        UtilitiesGUI.addShortcut((JComponent) getContentPane(), new SimpleAction("", "ok_action", "ENTER") {
            @Override
            public void actionPerformed(ActionEvent e) {
                okAction();
            }
        });
        UtilitiesGUI.addShortcut((JComponent) getContentPane(), new SimpleAction("", "close_action", "ESCAPE") {
            @Override
            public void actionPerformed(ActionEvent e) {
                closeAction();
            }
        });

    }

    public void showMe() {
        // The preferred 450 by 200 size is passed through Utilities.adjustSize with 0.8 factors; a
        // null reference centres the dialog on the screen.
        setSize(Utilities.adjustSize(450, 200, 0.8, 0.8));
        setLocationRelativeTo(null);
        // Because the dialog is modal, this call returns only after the dialog is disposed.
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    public String getInput() {
        return inputName;
    }

    private void okAction() {
        // The field text is taken as is, without trimming, so "Planta_1 " with a trailing space
        // does not match "Planta_1" in the list.
        inputName = textInputName.getText();
        if (!names.contains(inputName)) {
            ok = true;
            dispose();
        } else {
            // On a duplicate the dialog stays open with ok false so the user can edit the name.
            Utilities.showWarn(this, Keys.get("El_nombre_ya_existe"));
        }
    }

    private void closeAction() {
        // Clearing the name makes getInput return null after a cancel, alongside ok false.
        inputName = null;
        ok = false;
        dispose();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Layout: name label and field at the north of the main panel, hint in the centre, error
        // label at the page end, and the two buttons in a separate panel at the south of the
        // content pane; the placeholder texts are overwritten in initValues.
        mainPanel = new JPanel();
        textPanel = new JPanel();
        labelName = new JLabel();
        textInputName = new JTextField();
        hintPanel = new JPanel();
        labelHint = new JLabel();
        errorPanel = new JPanel();
        labeError = new JLabel();
        BottonPanel = new JPanel();
        btnAceptar = new JButton();
        btnCancelar = new JButton();

        // Closing through the frame only disposes the dialog, without calling closeAction.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        mainPanel.setLayout(new BorderLayout());

        textPanel.setBorder(BorderFactory.createEmptyBorder(10, 20, 10, 20));
        textPanel.setLayout(new BoxLayout(textPanel, BoxLayout.PAGE_AXIS));

        labelName.setText("<Nombre>");
        labelName.setAlignmentY(0.0F);
        textPanel.add(labelName);

        textInputName.setColumns(20);
        textInputName.setAlignmentX(0.0F);
        textPanel.add(textInputName);

        mainPanel.add(textPanel, BorderLayout.NORTH);

        labelHint.setHorizontalAlignment(SwingConstants.LEFT);
        labelHint.setText("<hint>");
        labelHint.setHorizontalTextPosition(SwingConstants.CENTER);
        hintPanel.add(labelHint);

        mainPanel.add(hintPanel, BorderLayout.CENTER);

        labeError.setText("<error>");
        errorPanel.add(labeError);

        mainPanel.add(errorPanel, BorderLayout.PAGE_END);

        getContentPane().add(mainPanel, BorderLayout.CENTER);

        btnAceptar.setText("<aceptar>");
        btnAceptar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        BottonPanel.add(btnAceptar);

        btnCancelar.setText("<cancelar>");
        btnCancelar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        BottonPanel.add(btnCancelar);

        getContentPane().add(BottonPanel, BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void btnAceptarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnAceptarActionPerformed
        okAction();
    }//GEN-LAST:event_btnAceptarActionPerformed

    private void btnCancelarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        closeAction();
    }//GEN-LAST:event_btnCancelarActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        try {
            // Switches to Nimbus when it is installed; otherwise the default look and feel stays,
            // and any failure is logged.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(StorageCreateDialog.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(StorageCreateDialog.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(StorageCreateDialog.class.getName()).log(Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            Logger.getLogger(StorageCreateDialog.class.getName()).log(Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the dialog */
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                List<String> names = new ArrayList<>();
                names.add("Planta_1");
                names.add("Planta_2");
                names.add("Planta_3");
                // Demo: three taken names and the "Planta_" pattern exercise both the default
                // proposal and the duplicate check.
                StorageCreateDialog dialog = new StorageCreateDialog(null, "Planta_", names);
                dialog.showMe();
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel BottonPanel;
    private JButton btnAceptar;
    private JButton btnCancelar;
    private JPanel errorPanel;
    private JPanel hintPanel;
    private JLabel labeError;
    private JLabel labelHint;
    private JLabel labelName;
    private JPanel mainPanel;
    private JTextField textInputName;
    private JPanel textPanel;
    // End of variables declaration//GEN-END:variables
}

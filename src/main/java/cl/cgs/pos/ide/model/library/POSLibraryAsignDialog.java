/*
 * Builds the modal dialog for choosing a behavior model, with a table in the center and
 * right-aligned OK and Close buttons along the bottom. The constructor lays out the components,
 * then sets the localized button texts, then gives Close its action. The getters expose the table
 * and buttons so POSLibraryAsignDialogModel can install its own table model and OK action before
 * showMe is called. Because the dialog is application-modal, showMe does not return until the
 * dialog is disposed.
 */
package cl.cgs.pos.ide.model.library;

import cl.cgs.pos.ide.action.POSCloseDialogAction;
import cl.cgs.pos.utilities.POSKey;

import java.awt.Dialog;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JTable;

public class POSLibraryAsignDialog extends javax.swing.JDialog {

    /**
     * Creates new form POSLibraryAsignDialog
     */
    public POSLibraryAsignDialog(java.awt.Window window) {
        // APPLICATION_MODAL blocks input to the application's other top-level windows while this
        // dialog is visible.
        super(window, POSKey.get("Asignar_Modelos_de_Comportamiento"), Dialog.ModalityType.APPLICATION_MODAL);
        // Must run first, because initI18NResources and initValues dereference the buttons created
        // here and would throw NullPointerException if called before it.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        this.buttonOk.setText(POSKey.get("Aceptar"));
        this.buttonClose.setText(POSKey.get("Cerrar"));
    }

    private void initValues() {
        this.buttonClose.setAction(new POSCloseDialogAction(this));
    }

    /**
     * The fixed 300 by 400 size replaces the size that pack chose in initComponents. A null
     * argument centers the dialog on the screen, and setVisible blocks until the modal dialog is
     * closed.
     */
    public void showMe() {
        setSize(300, 400);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    public JButton getButtonClose() {
        return buttonClose;
    }

    public JButton getButtonOk() {
        return buttonOk;
    }

    /**
     * Exposed so the controlling model can replace the placeholder table model and attach its
     * mouse listener.
     */
    public JTable getTable() {
        return table;
    }


    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel3 = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        panelContainer = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelButtons = new javax.swing.JPanel();
        buttonOk = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );

        jLabel1.setText("jLabel1");

        // Closing from the window frame disposes the dialog, which also ends the blocking
        // setVisible call in showMe.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelContainer.setLayout(new java.awt.BorderLayout());

        // Placeholder four-by-four model; POSLibraryAsignDialogModel.init replaces it with a
        // one-column model of item names.
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        jScrollPane1.setViewportView(table);

        panelContainer.add(jScrollPane1, java.awt.BorderLayout.CENTER);

        getContentPane().add(panelContainer, java.awt.BorderLayout.CENTER);

        // Right alignment keeps both buttons at the trailing edge of the bottom strip.
        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        // The bracketed placeholder texts are overwritten by initI18NResources as soon as
        // initComponents returns.
        buttonOk.setText("<Aceptar>");
        panelButtons.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        pack();
    }

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
        this.dispose();
    }

    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonOk;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelContainer;
    private javax.swing.JTable table;
}

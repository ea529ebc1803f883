/*
 * Modal dialog that shows the subsystem tree under a given root and lets the user pick one node
 * that is not equipment. A double-click on the tree and the accept button both go through
 * okAction, which validates the selected row, stores the node, sets ok and disposes the dialog.
 * The caller builds the dialog, calls showMe (which blocks until the dialog is disposed) and then
 * reads isOk and getSelectedConfiguration.
 */
package cl.cgs.mrbd.sheetloader.ide.dialog;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;

public class SelectConfigurationDialog extends JDialog {

    /**
     * True only after okAction has accepted a node; the close button and the window's close box
     * leave it false.
     */
    private boolean ok;
    private Subsystem ssRoot;
    /**
     * Stays null unless a node was accepted, so callers should check isOk before using it.
     */
    private Subsystem ssSelected;
    private TTSsModel treeModel;
    private TTObject treeTable;

    /**
     * Creates new form SelectConfigurationDialog
     */
    public SelectConfigurationDialog(Window parent, Subsystem ssRoot) {
        super(parent, Utilities.getString("Seleccione_Configuracion"), Dialog.ModalityType.APPLICATION_MODAL);
        ok = false;
        this.ssRoot = ssRoot;
        // The order matters: initComponents creates the buttons and panelCenter that
        // initI18NResources and initValues then use.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonClose.setText(Keys.Cerrar);
        buttonOk.setText(Keys.Aceptar);
    }

    private void initValues() {
        treeModel = new TTSsModel(ssRoot);
        // The tree table is backed by treeModel, so okAction can map a selected row back to its
        // Subsystem through getNodeAt.
        treeTable = new TTObject(treeModel, false);
        treeTable.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // A double-click acts like pressing accept, including the same warnings when the
                // row is invalid.
                if(e.getClickCount() == 2)
                    okAction();
            }

        });
        TTPanel ttPanel = new TTPanel(this, treeTable);
        // The panel's extra lists are hidden, leaving only the tree for picking.
        ttPanel.setListsVisible(false);
        panelCenter.add(ttPanel);
    }

    /**
     * The dialog is application-modal, so setVisible(true) blocks the caller until okAction or
     * close disposes it.
     */
    public void showMe(){
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * @return the ok
     */
    public boolean isOk() {
        return ok;
    }

    /**
     * @return the ssSelected
     */
    public Subsystem getSelectedConfiguration() {
        return ssSelected;
    }

    private void okAction() {
        // getSelectedRow gives -1 when nothing is selected, which leads to the "must select"
        // warning below.
        int selectedRow = treeTable.getSelectedRow();
        if (selectedRow >= 0) {
            Subsystem ssSelectedAux = treeModel.getNodeAt(selectedRow);
            // Equipment nodes are refused with a warning and the dialog stays open so the user can
            // pick again.
            if(!ssSelectedAux.isEquipment()) {
                ssSelected = ssSelectedAux;
                ok = true;
                dispose();
            } else {
                Utilities.showWarn(this, Keys.Seleccion_de_bloques_no_permitida);
            }
        } else {
            Utilities.showWarn(this, Keys.Debe_seleccionar_una_configuracion);
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCenter = new javax.swing.JPanel();
        panelButtons = new javax.swing.JPanel();
        buttonOk = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        // Closing from the title bar only disposes the dialog, so ok keeps its false default.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));
        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        // Placeholder text; initI18NResources replaces it after initComponents returns.
        buttonOk.setText("<Aceptar>");
        buttonOk.setMaximumSize(new java.awt.Dimension(90, 23));
        buttonOk.setMinimumSize(new java.awt.Dimension(90, 23));
        buttonOk.setPreferredSize(new java.awt.Dimension(90, 23));
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelButtons.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.setMaximumSize(new java.awt.Dimension(90, 23));
        buttonClose.setMinimumSize(new java.awt.Dimension(90, 23));
        buttonClose.setPreferredSize(new java.awt.Dimension(90, 23));
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
        okAction();
    }//GEN-LAST:event_buttonOkActionPerformed

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        // Cancelling also clears the selection, so getSelectedConfiguration returns null
        // afterwards.
        ok = false;
        ssSelected = null;
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonOk;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCenter;
    // End of variables declaration//GEN-END:variables
}

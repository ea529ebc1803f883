/*
 * Presents a modal tree table of the systems under the original data controller's subsystem,
 * filtered by three category flags and a list of preselected nodes, so the user can associate the
 * checked systems with the criterion's system. The private constructor copies the node list
 * without the criterion's own system and stores the flags. It then builds the widgets and the
 * filtered table, and initTable reads those fields, so they must be set first. The associate
 * button marks each checked system with a plan and creates an association whose kind follows the
 * criterion system's type.
 */
package cl.cgs.opm.ide.dialog.asignar.operacional;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.rules.OPMCriterio;
import cl.cgs.opm.core.elements.systems.data.rules.criterios.OPMCriterioTT;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosdo.OPMCriterioAsociateDo;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.ide.tables.filter.CategorieAndSelectedRowFilter;
import cl.cgs.opm.ide.tables.renderer.TreeCategorizePlanCellRenderer;
import cl.cgs.opm.ide.tables.treetable.TreeCategorizeTable;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.table.TableRowSorter;

public class AsignDoAsociateDialog extends Dialog {

    private TreeCategorizeTable treeTable;
    private TTPanel treePanel;

    private final OPMCriterioTT criterio;
    /**
     * Holds a copy of the caller's list without the criterion's system, and it is handed to the
     * row filter.
     */
    private final List<IMesNode> selected;
    private final boolean secundarios;
    private final boolean terciarios;
    private final boolean principales;

    private AsignDoAsociateDialog(Frame parent, boolean modal, OPMCriterioTT criterio, List<IMesNode> selected, boolean principales, boolean secundarios, boolean terciarios) {
        super(parent, OPMKeys.Asociar_Plan_De_Operaciones, modal);
        this.criterio = criterio;
        this.selected = copyNodes(selected, (IMesNode) criterio.getSystem());
        this.principales = principales;
        this.secundarios = secundarios;
        this.terciarios = terciarios;
        initComponents();
        initTable();
        i18n();
    }

    public AsignDoAsociateDialog(OPMCriterioTT criterio, List<IMesNode> selected, boolean principales, boolean secundarios, boolean terciarios) {
        // Uses a fresh Frame as owner and always opens modal.
        this(new Frame(), true, criterio, selected, principales, secundarios, terciarios);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        leftPanel = new javax.swing.JPanel();
        optionsPanel = new javax.swing.JPanel();
        asociarButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();

        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });
        leftPanel.setLayout(new java.awt.BorderLayout());

        add(leftPanel, java.awt.BorderLayout.WEST);

        optionsPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        asociarButton.setText("jButton1");
        asociarButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                asociarButtonActionPerformed(evt);
            }
        });
        optionsPanel.add(asociarButton);

        cancelButton.setText("jButton2");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });
        optionsPanel.add(cancelButton);

        add(optionsPanel, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void closeDialog(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_closeDialog
        setVisible(false);
        dispose();
    }//GEN-LAST:event_closeDialog

    private void asociarButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_asociarButtonActionPerformed
        OPMCriterio asociado;

        // The kind follows the criterion system's type: principal gives AsociatedPrincipal,
        // secundario gives AsociatedSecondary, and any other type falls through to
        // AsociatedTertiary.
        if (criterio.getSystem().getSystemType().isPrincipal()) {
            asociado = OPMCriterio.AsociatedPrincipal;
        } else if (criterio.getSystem().getSystemType().isSecundario()) {
            asociado = OPMCriterio.AsociatedSecondary;
        } else {
            asociado = OPMCriterio.AsociatedTertiary;
        }

        // Each checked node is cast to OPMSystem, so a checked node of another class throws, and
        // the created association object is not kept here. With nothing checked the loop does
        // nothing and the dialog still closes.
        for (IMesNode node : treeTable.getSelectedNodesChecked()) {
            OPMSystem system = (OPMSystem) node;
            system.setDoPlan(true);
            new OPMCriterioAsociateDo(system, criterio.getSystem(), asociado);
        }
        dispose();

    }//GEN-LAST:event_asociarButtonActionPerformed

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        // Only OK closes the dialog, while choosing cancel or closing the confirmation leaves it
        // open. The window close button, by contrast, disposes without asking.
        int dialogResult = JOptionPane.showConfirmDialog(null, OPMKeys.ConfirmarCancelar, Keys.get("Confirmacion"), JOptionPane.OK_CANCEL_OPTION);
        if (dialogResult == JOptionPane.OK_OPTION) {
            dispose();
        }
    }//GEN-LAST:event_cancelButtonActionPerformed

    /**
     * When the dialog is built through the public constructor it is modal, so setVisible(true)
     * blocks and showMe returns only after the dialog is disposed.
     */
    public void showMe() {
        setSize(Utilities.adjustSize(400, 400, 0.8, 0.8));
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private void initTable() {
        treeTable = new TreeCategorizeTable(new TTSsModel(OpmDataController.getOriginal().getAsSubsystem(), Keys.Arbol, 500), true);

        treePanel = new TTPanel(this, treeTable);

        treePanel.setAdjust(true);
        treePanel.setAdjustModeVisible(false);
        treePanel.setListsVisible(true);
        treePanel.updateColumnWidths();
        treePanel.setSize(treePanel.getPreferredSize());

        treeTable.setDefaultRenderer(IMesNode.class, new TreeCategorizePlanCellRenderer(true));

        leftPanel.add(treePanel);

        // The filter decides which rows show from the selected list and the three category flags,
        // which is why those fields are assigned before initTable runs.
        TableRowSorter sorter = new TableRowSorter<>((TTSsModel) treeTable.getTreeTableModel());
        sorter.setRowFilter(new CategorieAndSelectedRowFilter(selected, principales, secundarios, terciarios));
        treeTable.setRowSorter(sorter);

    }

    /**
     * Builds a new list, so later changes to the caller's list do not reach the filter, and drops
     * each entry equal to excluded; for example [A, S, B] with S excluded gives [A, B].
     */
    private List<IMesNode> copyNodes(List<IMesNode> original, IMesNode excluded) {
        List<IMesNode> selected = new ArrayList<>();
        for (IMesNode node : original) {
            if (!node.equals(excluded)) {
                selected.add(node);
            }
        }
        return selected;
    }

    private void i18n() {
        // Replaces the generated placeholder button texts, so it must run after initComponents.
        cancelButton.setText(OPMKeys.Cancelar);
        asociarButton.setText(OPMKeys.Asociar);
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton asociarButton;
    private javax.swing.JButton cancelButton;
    private javax.swing.JPanel leftPanel;
    private javax.swing.JPanel optionsPanel;
    // End of variables declaration//GEN-END:variables
}

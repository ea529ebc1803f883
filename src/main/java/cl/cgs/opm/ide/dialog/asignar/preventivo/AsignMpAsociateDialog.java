/*
 * Shows the subsystem tree in a modal AWT dialog, filtered by category, and lets the user check
 * nodes that should receive a preventive plan. The constructor stores the activities, the base
 * system and the filter flags, then builds the button panel, the tree table and the localized
 * labels, in that order. When the user confirms, each checked node gets one OPMCriterioAsociateMp
 * per activity, appended to the shared map from OpmDataController.getRulesMp() under the node's
 * nickname.
 */
package cl.cgs.opm.ide.dialog.asignar.preventivo;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.rules.OPMCriterio;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosmp.OPMCriterioActivity;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosmp.OPMCriterioAsociateMp;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.ide.tables.filter.CategorieRowFilter;
import cl.cgs.opm.ide.tables.renderer.TreeCategorizePlanCellRenderer;
import cl.cgs.opm.ide.tables.treetable.TreeCategorizeTable;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.resources.Utilities;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.table.TableRowSorter;

/**
 * Deprecated, use 2 Table class
 */
@Deprecated
public class AsignMpAsociateDialog extends Dialog {

    private TreeCategorizeTable treeTable;
    private TTPanel treePanel;
    private final List<IMesNode> selected;
    private final boolean secundarios;
    private final boolean principales;
    private final List<OPMCriterioActivity> criterio;
    private final OPMSystem system;

    private JButton asociarButton;
    private JButton cancelButton;
    private JPanel leftPanel;
    private JPanel optionsPanel;

    /**
     * Fields are assigned before the init calls because initTable reads principales and
     * secundarios for the row filter and initTable adds into leftPanel, which initComponents
     * creates; i18n must run last to overwrite the placeholder button texts.
     */
    private AsignMpAsociateDialog(Frame parent, boolean modal, List<OPMCriterioActivity> criterios, List<IMesNode> selected, OPMSystem base, boolean principales, boolean secundarios) {
        super(parent, OPMKeys.Asociar_Plan_De_Mantenimiento, modal);
        this.criterio = criterios;

        this.selected = copyNodes(selected, base);
        this.principales = principales;
        this.secundarios = secundarios;
        this.system = base;

        initComponents();
        initTable();
        i18n();
    }

    /**
     * Uses a new, never-shown Frame as owner and makes the dialog modal, so showMe blocks the
     * caller until the dialog is disposed.
     */
    public AsignMpAsociateDialog(List<OPMCriterioActivity> criterios, List<IMesNode> selected, OPMSystem base, boolean principales, boolean secundarios) {
        this(new Frame(), true, criterios, selected, base, principales, secundarios);

    }

    private void initComponents() {

        leftPanel = new JPanel();
        optionsPanel = new JPanel();
        asociarButton = new JButton();
        cancelButton = new JButton();

        // An AWT Dialog ignores the window close button by default; this listener is what makes
        // closing the window hide and dispose it, without the confirmation the cancel button asks
        // for.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }

        });

        leftPanel.setLayout(new BorderLayout());
        add(leftPanel, BorderLayout.WEST);

        optionsPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // Placeholder text, replaced by i18n once construction finishes.
        asociarButton.setText("jButton1");
        asociarButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                asociarButtonActionPerformed(evt);
            }

        });
        optionsPanel.add(asociarButton);

        cancelButton.setText("jButton2");
        cancelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }

        });
        optionsPanel.add(cancelButton);

        add(optionsPanel, BorderLayout.SOUTH);

        // Packs before the tree panel exists; the real size comes later from showMe.
        pack();
    }

    private void closeDialog(WindowEvent evt) {
        setVisible(false);
        dispose();
    }

    /**
     * Picks the association kind from the base system's type: principal gives AsociatedPrincipal,
     * secundario gives AsociatedSecondary, and any other type falls through to AsociatedTertiary.
     */
    private void asociarButtonActionPerformed(ActionEvent evt) {

        OPMCriterio asociado;
        if (system.getSystemType().isPrincipal()) {
            asociado = OPMCriterio.AsociatedPrincipal;
        } else if (system.getSystemType().isSecundario()) {
            asociado = OPMCriterio.AsociatedSecondary;
        } else {
            asociado = OPMCriterio.AsociatedTertiary;
        }

        for (IMesNode node : treeTable.getSelectedNodesChecked()) {

            // Creates the node's list first so the get call below never returns a missing entry
            // for this nickname.
            if (!OpmDataController.getRulesMp().containsKey(node.getNickname())) {
                OpmDataController.getRulesMp().put(node.getNickname(), new ArrayList<>());
            }

            // Each checked node receives one plan per activity, so 3 checked nodes and 2
            // activities append 6 plans; pressing the button again on the same nodes appends them
            // again rather than replacing them.
            for (OPMCriterioActivity activity : criterio) {
                system.setMpPlan(true);
                OPMCriterioAsociateMp plan = new OPMCriterioAsociateMp(system, activity, asociado);
                OpmDataController.getRulesMp().get(node.getNickname()).add(plan);
            }

        }

        // Closes without confirmation; the rules map has already been changed at this point.
        dispose();

    }

    private void cancelButtonActionPerformed(ActionEvent evt) {
        // JOptionPane.YES_OPTION and OK_OPTION share the value 0, so pressing OK disposes the
        // dialog, while Cancel or closing the prompt leaves it open.
        int result = javax.swing.JOptionPane.showConfirmDialog(null, OPMKeys.ConfirmarCancelar, cl.cgs.rmes.utilities.Keys.get("Confirmacion"), javax.swing.JOptionPane.OK_CANCEL_OPTION);
        if (result == javax.swing.JOptionPane.YES_OPTION) {
            dispose();
        }
    }

    public void showMe() {
        setSize(Utilities.adjustSize(400, 400, 0.8, 0.8));
        // Passing null centers the dialog on the screen.
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private void initTable() {

        treeTable = new TreeCategorizeTable(new TTSsModel(OpmDataController.getOriginal().getAsSubsystem(), cl.cgs.rmes.utilities.Keys.Arbol, 500), true);
        treePanel = new TTPanel(this, treeTable);

        treePanel.setAdjust(true);
        treePanel.setAdjustModeVisible(false);
        treePanel.setListsVisible(true);

        treePanel.updateColumnWidths();
        treePanel.setSize(treePanel.getPreferredSize());

        treeTable.setDefaultRenderer(IMesNode.class, new TreeCategorizePlanCellRenderer(true));

        leftPanel.add(treePanel);

        // The sorter wraps the table's own model, so rows are hidden by CategorieRowFilter
        // according to the principales and secundarios flags without changing the model.
        TableRowSorter<TTSsModel> sorter = new TableRowSorter<>((TTSsModel) treeTable.getTreeTableModel());
        sorter.setRowFilter(new CategorieRowFilter(principales, secundarios, false));
        treeTable.setRowSorter(sorter);

    }

    /**
     * Returns a new list in the same order with every element equal to excluded removed; the
     * caller's list is left as it was, and a null element in original would throw a
     * NullPointerException from the equals call.
     */
    private List<IMesNode> copyNodes(List<IMesNode> original, IMesNode excluded) {

        List<IMesNode> selected = new ArrayList();
        for (IMesNode node : original) {
            if (!node.equals(excluded)) {
                selected.add(node);
            }
        }

        return selected;
    }

    private void i18n() {
        cancelButton.setText(OPMKeys.Cancelar);
        asociarButton.setText(OPMKeys.Asociar);
    }

}

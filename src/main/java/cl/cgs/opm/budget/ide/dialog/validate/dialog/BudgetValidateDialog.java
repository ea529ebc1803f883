/*
 * Shows the tree of real and approved subsystems beside the pairing panel in a split pane. The
 * dialog's map starts as a copy of the pairings stored in BudgetDataController, and the panel
 * edits that map. Accept writes each entry back with putValidatedList and closes the dialog, while
 * cancel closes it without writing. Changes in the tree model rebuild the panel through a
 * table-model listener, and updateReview triggers the same rebuild from outside.
 */
package cl.cgs.opm.budget.ide.dialog.validate.dialog;

import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.opm.budget.data.BudgetValidatedTupleList;
import cl.cgs.opm.budget.ide.dialog.validate.panel.table.ValidateTablesListPanel;
import cl.cgs.opm.budget.table.budgetTreeTable.BudgetTreeTableModel;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * Validation of the budget against what happened: the real subsystems are checked in the tree
 * on the left, and for each one the right side pairs its real stops with the planned ones. The
 * pairings are edited on a copy and stored in the budget data only when accepted.
 */
public class BudgetValidateDialog extends JDialog {

    /**
     * putAll copies the stored references from key to list, so added or replaced keys stay in this
     * map until accept, while the lists themselves are the same objects as the stored ones.
     */
    private final HashMap<String, BudgetValidatedTupleList> map = new HashMap<String, BudgetValidatedTupleList>();
    private final ValidateTablesListPanel listPanel;

    @SuppressWarnings("unchecked")
    public BudgetValidateDialog(Subsystem realSystem, Subsystem aprobadoSystem, Chain chain) {
        // With a null owner and APPLICATION_MODAL, the dialog blocks the other windows of the
        // application, and the setVisible call in showMe does not return until the dialog closes.
        super((Dialog) null, Keys.get("Validar_Detencion"), Dialog.ModalityType.APPLICATION_MODAL);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        Map<String, BudgetValidatedTupleList> stored = BudgetDataController.getMap();
        // When there is no stored map, the dialog starts with an empty one.
        if (stored != null) {
            map.putAll(stored);
        }

        BudgetTreeTableModel treeModel = new BudgetTreeTableModel(realSystem, aprobadoSystem);
        TTObject treeTable = new TTObject(treeModel, true);
        // All rows are made checkable, so any real subsystem can be picked for review.
        treeTable.setAllCheckableModel();
        TTPanel ttPanel = new TTPanel(this, treeTable);
        listPanel = new ValidateTablesListPanel(this, realSystem, aprobadoSystem, map, treeModel, treeTable, chain);
        // Any change in the tree model, such as checking a row, rebuilds the list panel. listPanel
        // is assigned just above, so it is set before this listener can run.
        treeModel.addTableModelListener(e -> listPanel.actualizar());

        JButton buttonAccept = new JButton(Utilities.getString("Aceptar"));
        JButton buttonCancel = new JButton(Utilities.getString("Cancelar"));
        buttonAccept.addActionListener(e -> accept());
        buttonCancel.addActionListener(e -> dispose());
        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelButtons.add(buttonAccept);
        panelButtons.add(buttonCancel);

        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, ttPanel, listPanel);
        // The divider starts 300 pixels from the left, which gives the tree side that width.
        split.setDividerLocation(300);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(split, BorderLayout.CENTER);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
    }

    /**
     * Called when a pairing changed: the list of checked subsystems is rebuilt.
     */
    public void updateReview() {
        listPanel.actualizar();
    }

    private void accept() {
        // Only keys present in the dialog's map are written, so a key removed here is not removed
        // from the stored data.
        for (Map.Entry<String, BudgetValidatedTupleList> e : map.entrySet()) {
            BudgetDataController.putValidatedList(e.getKey(), e.getValue());
        }
        dispose();
    }

    public void showMe() {
        setSize(Utilities.getCompatibilitySize());
        setLocationRelativeTo(null);
        setVisible(true);
    }
}

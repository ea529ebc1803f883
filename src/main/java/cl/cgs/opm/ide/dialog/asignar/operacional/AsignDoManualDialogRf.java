/*
 * Lets the user pick equipment in a checkable tree table and edit the operational criteria
 * attached to each picked system in a side table. On construction, spareRules snapshots every
 * system's criteria list from OpmDataController.getRulesDo() into original. Each check change
 * rebuilds the table from the shared rules map, filtered by the principal and secondary flags, and
 * then setearDoPlan re-marks each checked system by whether it still has criteria. Save just
 * disposes. Close asks for confirmation, then replaces the shared map entries with the snapshot.
 * The constructor order matters: the tree must exist before the table model, which takes it as an
 * argument, and before spareRules.
 */
package cl.cgs.opm.ide.dialog.asignar.operacional;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosdo.OPMCriterioOperacional;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.ide.tables.filter.CategorieRowFilter;
import cl.cgs.opm.ide.tables.renderer.TreeDoMpPlanCellRenderer;
import cl.cgs.opm.ide.tables.rules.OperationalManualTable;
import cl.cgs.opm.ide.tables.rules.OperationalManualTableModel;
import cl.cgs.opm.ide.tables.treetable.TreeCategorizeTable;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.table.TableRowSorter;

public class AsignDoManualDialogRf extends JDialog {

    private TreeCategorizeTable treeTable;
    private TTPanel treePanel;
    private final OperationalManualTableModel model;
    private final OperationalManualTable table;
    private final JScrollPane jScrollPane1;
    /**
     * Snapshot taken once by spareRules, keyed by node nickname. The lists are new lists holding
     * the same criterion objects, so later adds or removes in the shared lists do not alter the
     * snapshot.
     */
    private final HashMap<String, List<OPMCriterioOperacional>> original = new HashMap<>();
    /**
     * Map captured when the dialog is created. listarCriterioOperacional and setearDoPlan read
     * criteria from it by system nickname.
     */
    private HashMap<String, List<OPMCriterioOperacional>> operacional = OpmDataController.getRulesDo();
    private List<OPMCriterioOperacional> opmList;
    /**
     * principales and secundarios decide which system types contribute criteria to the table and
     * are passed to the tree's row filter.
     */
    boolean principales = false;
    boolean secundarios = false;
    boolean terciarios = false;
    /**
     * Stays false until the first check event; until then, mouse releases on the tree do not
     * refresh the table.
     */
    boolean flag = false;

    public AsignDoManualDialogRf(Window window, boolean principales, boolean secundarios, boolean terciarios) {
        super(window, OPMKeys.Asignar_Manual_Plan_Operacional, Dialog.ModalityType.APPLICATION_MODAL);

        this.principales = principales;
        this.secundarios = secundarios;
        this.terciarios = terciarios;

        initComponents();
        i18n();
        initTreeTable();
        // Built after initTreeTable because the model is constructed from treeTable; reversing
        // these calls would hand it a null tree.
        model = new OperationalManualTableModel(treeTable);
        table = new OperationalManualTable(model);
        jScrollPane1 = new JScrollPane();
        jScrollPane1.setViewportView(table);
        tablePanel.add(jScrollPane1);
        addButton.setEnabled(true);
        removeButton.setEnabled(true);
        // Runs last so the tree model it checks and unchecks already exists.
        spareRules();
    }

    private void i18n() {
        addButton.setText(OPMKeys.addAction);
        removeButton.setText(OPMKeys.RemoveAction);
        asignLabel.setText(OPMKeys.AsignarDo);
        asignButton.setText(OPMKeys.Asociar);
        asociateLabel.setText(OPMKeys.AsociarEntre);
        saveButton.setText(OPMKeys.Guardar);
        closeButton.setText(OPMKeys.Cerrar);
        seleLab.setText(OPMKeys.Equipos_Seleccionados);
        // The checked-count label stays blank until the first check or refresh writes a number
        // into it.
        seleLabName.setText("");
    }

    private void initTreeTable() {

        // The tree is fed with the subsystem view of OpmDataController.getOriginal().
        treeTable = new TreeCategorizeTable(new TTSsModel(OpmDataController.getOriginal().getAsSubsystem(), Keys.Arbol, 500), true);
        treeTable.getTreeTableModel().addCheckListener(new ATTModel.CheckListener() {

            // On every check change: clear the row selection, show the number of checked nodes,
            // rebuild the criteria list, empty the table when nothing is checked, then load the
            // list and refresh the DoPlan marks.
            public void actionCheck(int row, IMesNode[] nodesArray, boolean[] checksArray) {
                flag = true;
                treeTable.getSelectionModel().clearSelection();
                seleLabName.setText("" + treeTable.getSelectedNodesChecked().size());
                opmList = listarCriterioOperacional();
                noShowRows();
                updateTable(opmList);
            }
        });

        treePanel = new TTPanel(this, treeTable);
        treePanel.setAdjust(true);
        treePanel.setAdjustModeVisible(false);
        treePanel.setListsVisible(true);
        treePanel.updateColumnWidths();
        treePanel.setSize(treePanel.getPreferredSize());
        treeTable.setDefaultRenderer(IMesNode.class, new TreeDoMpPlanCellRenderer(true));
        leftPanel.add(treePanel);

        // The sorter exists to carry the CategorieRowFilter, which is built from the principal and
        // secondary flags with false as its third argument.
        TableRowSorter sorter = new TableRowSorter<TTSsModel>((TTSsModel) treeTable.getTreeTableModel());
        sorter.setRowFilter(new CategorieRowFilter(this.principales, this.secundarios, false));
        treeTable.setRowSorter(sorter);
        // Repeats the check-listener refresh on each mouse release once flag is set, so the count
        // label and the table track the tree's current checks.
        treeTable.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseReleased(MouseEvent e) {

                if (flag) {
                    treeTable.getSelectionModel().clearSelection();
                    seleLabName.setText("" + treeTable.getSelectedNodesChecked().size());
                    opmList = listarCriterioOperacional();
                    noShowRows();
                    updateTable(opmList);
                }

            }
        });

    }

    /**
     * setearDoPlan runs after the rows are replaced so each checked system's DoPlan mark matches
     * the map state behind the new rows.
     */
    private void updateTable(List<OPMCriterioOperacional> sys) {
        model.setRows(sys);
        setearDoPlan();
    }

    /**
     * Collects, in tree order, the criteria of every checked system whose type is enabled. A
     * system with no map entry counts as an empty list. For example, suppose A is principal with
     * [c1, c2] and B is secondary with [c2, c3]. With only principales set, the result is [c1,
     * c2]. With both flags set, it is [c1, c2, c3], and c2 appears once because contains() skips
     * duplicates. Every checked node must be an OPMSystem, or the cast throws.
     */
    private List<OPMCriterioOperacional> listarCriterioOperacional() {

        List<OPMCriterioOperacional> oplist = new ArrayList<>();

        List<? extends IMesNode> selectedNodesChecked = treeTable.getSelectedNodesChecked();

        for (IMesNode mesnode : selectedNodesChecked) {
            OPMSystem opmss = (OPMSystem) mesnode;
            List<OPMCriterioOperacional> critOperacional = operacional.get(opmss.getNickName()) != null ? operacional.get(opmss.getNickName()) : new ArrayList<OPMCriterioOperacional>(0);
            for (OPMCriterioOperacional op : critOperacional) {
                if (!oplist.contains(op) && ((opmss.getSystemType().isPrincipal() && principales) || (opmss.getSystemType().isSecundario() && secundarios))) {
                    oplist.add(op);
                    model.fireTableDataChanged();
                }
            }
        }

        return oplist;

    }

    /**
     * Only clears the rows when no node is checked; otherwise it leaves the model unchanged for
     * updateTable.
     */
    private void noShowRows() {
        if (treeTable.getSelectedNodesChecked().isEmpty()) {
            model.setRowCount(0);
        }
    }

    /**
     * For each checked system, sets DoPlan true when its list in the captured map is non-null and
     * non-empty, and false when the list is missing or empty. For example, a system whose last
     * criterion was removed becomes false.
     */
    public void setearDoPlan() {

        List<? extends IMesNode> selectedNodesChecked = treeTable.getSelectedNodesChecked();
        for (IMesNode mesnode : selectedNodesChecked) {
            OPMSystem opmss = (OPMSystem) mesnode;
            List<OPMCriterioOperacional> critOperacional = operacional.get(opmss.getNickName());
            if (critOperacional != null && !critOperacional.isEmpty()) {
                opmss.setDoPlan(true);
            } else {
                opmss.setDoPlan(false);
            }
            model.fireTableDataChanged();
        }


    }

    public void showMe() {
        this.setSize(Utilities.adjustSize(1440, 960, 0.8, 0.8));
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    /**
     * Checks every node so getSelectedNodesChecked returns the whole tree, copies each existing
     * rules list into original, then unchecks everything again. Nodes with no entry in the rules
     * map get no snapshot entry.
     */
    private void spareRules() {

        treeTable.getTreeTableModel().checkAll(true);
        List<? extends IMesNode> selected = treeTable.getSelectedNodesChecked();

        for (IMesNode node : selected) {
            if (OpmDataController.getRulesDo().containsKey(node.getNickname())) {
                ArrayList<OPMCriterioOperacional> list = new ArrayList<>();
                original.put(node.getNickname(), list);

                for (OPMCriterioOperacional act : OpmDataController.getRulesDo().get(node.getNickname())) {
                    list.add(act);
                }
            }
        }
        treeTable.getTreeTableModel().checkAll(false);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        asignPanel = new javax.swing.JPanel();
        asignLabel = new javax.swing.JLabel();
        addButton = new javax.swing.JButton();
        removeButton = new javax.swing.JButton();
        seleLab = new javax.swing.JLabel();
        seleLabName = new javax.swing.JLabel();
        centerPanel = new javax.swing.JPanel();
        mainPanel = new javax.swing.JPanel();
        asociatePanel = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        asociateLabel = new javax.swing.JLabel();
        asociateOptionsPanel = new javax.swing.JPanel();
        checkBoxPanel = new javax.swing.JPanel();
        asignButton = new javax.swing.JButton();
        bottomPanel = new javax.swing.JPanel();
        optionsPanel = new javax.swing.JPanel();
        saveButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();
        tablePanel = new javax.swing.JPanel();
        leftPanel = new javax.swing.JPanel();

        // The window's close control disposes the dialog directly and does not pass through
        // closeButtonActionPerformed, so it neither asks for confirmation nor restores the
        // snapshot.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        asignLabel.setText("jLabel1"); // NOI18N
        asignPanel.add(asignLabel);

        addButton.setText("<+>"); // NOI18N
        addButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });
        asignPanel.add(addButton);

        removeButton.setText("<->"); // NOI18N
        removeButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                removeButtonActionPerformed(evt);
            }
        });
        asignPanel.add(removeButton);

        seleLab.setText("<check>");
        asignPanel.add(seleLab);

        seleLabName.setText("<checkname>");
        asignPanel.add(seleLabName);

        getContentPane().add(asignPanel, java.awt.BorderLayout.PAGE_START);

        centerPanel.setLayout(new java.awt.BorderLayout());

        mainPanel.setLayout(new java.awt.BorderLayout());

        asociatePanel.setLayout(new javax.swing.BoxLayout(asociatePanel, javax.swing.BoxLayout.Y_AXIS));

        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        asociateLabel.setText("jLabel1");
        jPanel1.add(asociateLabel);

        asociatePanel.add(jPanel1);

        asociateOptionsPanel.setLayout(new java.awt.BorderLayout());

        asociateOptionsPanel.add(checkBoxPanel, java.awt.BorderLayout.CENTER);

        asignButton.setText("<asignar>");
        // Starts disabled.
        asignButton.setEnabled(false);
        asignButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                asignButtonActionPerformed(evt);
            }
        });
        asociateOptionsPanel.add(asignButton, java.awt.BorderLayout.EAST);

        asociatePanel.add(asociateOptionsPanel);

        bottomPanel.setLayout(new javax.swing.BoxLayout(bottomPanel, javax.swing.BoxLayout.Y_AXIS));

        optionsPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        saveButton.setText("<guardar>");
        saveButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });
        optionsPanel.add(saveButton);

        closeButton.setText("<cerrar>");
        closeButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });
        optionsPanel.add(closeButton);

        bottomPanel.add(optionsPanel);

        asociatePanel.add(bottomPanel);

        mainPanel.add(asociatePanel, java.awt.BorderLayout.SOUTH);

        tablePanel.setLayout(new java.awt.BorderLayout());
        mainPanel.add(tablePanel, java.awt.BorderLayout.CENTER);

        centerPanel.add(mainPanel, java.awt.BorderLayout.CENTER);

        getContentPane().add(centerPanel, java.awt.BorderLayout.CENTER);

        leftPanel.setLayout(new java.awt.BorderLayout());
        getContentPane().add(leftPanel, java.awt.BorderLayout.WEST);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void addButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_addButtonActionPerformed

        // Shows a prompt when no tree node is checked; otherwise it adds a row through the model
        // and re-marks DoPlan on the checked systems.
        if (treeTable.getSelectedNodesChecked().isEmpty() || table.getSelectedRows() == null) {
            JOptionPane.showMessageDialog(null, Keys.Debe_seleccionar_un_equipo);
        } else {
            model.addNew();
            setearDoPlan();
            model.fireTableDataChanged();
        }
    }//GEN-LAST:event_addButtonActionPerformed

    private void removeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_removeButtonActionPerformed

        if (treeTable.getSelectedNodesChecked().isEmpty() || table.getSelectedRows() == null) {
            JOptionPane.showMessageDialog(null, Keys.Debe_seleccionar_un_equipo);
        } else {

            // The selected row indices come from the table view and are passed to the model as
            // they are.
            int[] selectedRows = table.getSelectedRows();
            model.remove(selectedRows);
            setearDoPlan();
            model.fireTableDataChanged();
        }

    }//GEN-LAST:event_removeButtonActionPerformed

    private void asignButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_asignButtonActionPerformed
    }//GEN-LAST:event_asignButtonActionPerformed

    private void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_saveButtonActionPerformed

        dispose();
    }//GEN-LAST:event_saveButtonActionPerformed

    private void closeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_closeButtonActionPerformed

        // Checks all nodes so the restore below covers every system, not just those the user has
        // checked.
        treeTable.getTreeTableModel().checkAll(true);
        List<? extends IMesNode> selected = treeTable.getSelectedNodesChecked();
        int result = JOptionPane.showConfirmDialog(null, OPMKeys.ConfirmarCancelar, Keys.get("Confirmacion"), JOptionPane.OK_CANCEL_OPTION);
        // First pass: drops every current rules entry and clears DoPlan. Second pass: puts back
        // each snapshot list and sets DoPlan true. For example, a system that had rules at open
        // gets its old list back. A system that had none at open but gained some ends with no
        // entry and DoPlan false.
        if (result == JOptionPane.OK_OPTION) {
            HashMap<String, List<OPMCriterioOperacional>> rules = OpmDataController.getRulesDo();
            for (IMesNode node : selected) {
                OPMSystem sys = (OPMSystem) node;
                if (rules.containsKey(node.getNickname())) {
                    rules.remove(node.getNickname());
                    sys.setDoPlan(false);
                }
            }
            for (IMesNode node : selected) {
                if (original.containsKey(node.getNickname())) {
                    OPMSystem sys = (OPMSystem) node;
                    rules.put(node.getNickname(), original.get(node.getNickname()));
                    sys.setDoPlan(true);
                }
            }

            dispose();
        }

        // Runs whether or not the user confirmed, so after a cancel every check in the tree has
        // been cleared, including the user's own.
        treeTable.getTreeTableModel().checkAll(false);


    }//GEN-LAST:event_closeButtonActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton addButton;
    /**
     * These components are created in initComponents and are null before it runs.
     */
    private javax.swing.JButton asignButton;
    private javax.swing.JLabel asignLabel;
    private javax.swing.JPanel asignPanel;
    private javax.swing.JLabel asociateLabel;
    private javax.swing.JPanel asociateOptionsPanel;
    private javax.swing.JPanel asociatePanel;
    private javax.swing.JPanel bottomPanel;
    private javax.swing.JPanel centerPanel;
    private javax.swing.JPanel checkBoxPanel;
    private javax.swing.JButton closeButton;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel leftPanel;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JPanel optionsPanel;
    private javax.swing.JButton removeButton;
    private javax.swing.JButton saveButton;
    private javax.swing.JLabel seleLab;
    private javax.swing.JLabel seleLabName;
    private javax.swing.JPanel tablePanel;
    // End of variables declaration//GEN-END:variables
}

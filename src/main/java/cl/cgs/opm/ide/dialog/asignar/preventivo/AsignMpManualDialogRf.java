/*
 * A modal Swing dialog for assigning preventive maintenance criteria activities by hand to systems
 * that are checked in a tree. The tree on the left lists subsystems and is filtered by the
 * principales and secundarios flags. Each check change, and after the first one each mouse release
 * on the tree, gathers the activities stored under the checked nodes' nicknames in the rules map.
 * It loads them into the table model and recomputes each checked node's mpPlan flag. When the
 * dialog is built, every existing rule list is copied into a snapshot; cancelling puts that
 * snapshot back for the checked nodes, while saving only closes.
 */
package cl.cgs.opm.ide.dialog.asignar.preventivo;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosmp.OPMCriterioActivity;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.ide.tables.filter.CategorieRowFilter;
import cl.cgs.opm.ide.tables.renderer.TreeDoMpPlanCellRenderer;
import cl.cgs.opm.ide.tables.rules.PreventiveManualTable;
import cl.cgs.opm.ide.tables.rules.PreventiveManualTableModel;
import cl.cgs.opm.ide.tables.treetable.TreeCategorizeTable;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.table.TableRowSorter;

public class AsignMpManualDialogRf extends javax.swing.JDialog {

    private TreeCategorizeTable treeTable;
    private TTPanel treePanel;
    private final PreventiveManualTableModel model;
    private final PreventiveManualTable table;
    private final JScrollPane jScrollPane1;
    /**
     * Snapshot keyed by nickname, filled once by spareRules. Each value is a new ArrayList, but it
     * holds the same activity objects as the live rules.
     */
    private final HashMap<String, List<OPMCriterioActivity>> original = new HashMap<>();
    /**
     * Rules map taken from OpmDataController.getRulesMp() when the dialog is created and looked up
     * by node nickname. A missing key counts as a node with no rules.
     */
    private HashMap<String, List<OPMCriterioActivity>> activities = OpmDataController.getRulesMp();
    /**
     * Last list built from the checked nodes. It stays null until the first refresh, and the
     * associate button reloads the table from it.
     */
    private List<OPMCriterioActivity> opmList;
    /**
     * flag turns true on the first check event. Before that, mouse releases on the tree do not
     * refresh the table.
     */
    private boolean principales = false, secundarios = false,flag=false;
    private javax.swing.JButton addButton;
    private javax.swing.JLabel asignLabel;
    private javax.swing.JPanel asignPanel;
    private javax.swing.JButton asociateButton;
    private javax.swing.JLabel asociateLabel;
    private javax.swing.JPanel asociateOptionsPanel;
    private javax.swing.JPanel asociatePanel;
    private javax.swing.JPanel bottomPanel;
    private javax.swing.JPanel centerPanel;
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

    /**
     * principales and secundarios decide which node types may contribute activities, and they are
     * also passed to the tree's row filter.
     */
    public AsignMpManualDialogRf(final Window w, boolean principales, boolean secundarios) {
        super(w, OPMKeys.Asignar_Manual_Plan_Mantencion, java.awt.Dialog.ModalityType.APPLICATION_MODAL);
        this.principales = principales;
        this.secundarios = secundarios;
        // The order matters: widgets must exist before i18n sets their text and before
        // initTreeTable adds the tree to leftPanel. The table model needs treeTable, so it is
        // built only after initTreeTable.
        initComponents();
        i18n();
        initTreeTable();
        model = new PreventiveManualTableModel(treeTable);
        table = new PreventiveManualTable(model);
        jScrollPane1 = new JScrollPane();
        jScrollPane1.setViewportView(table);
        tablePanel.add(jScrollPane1);
        addButton.setEnabled(true);
        removeButton.setEnabled(true);
        asociateButton.setEnabled(false);
        // Every node that has rules at this moment gets a snapshot, checked or not.
        spareRules();
    }

    private void i18n() {
        addButton.setText(OPMKeys.addAction);
        removeButton.setText(OPMKeys.RemoveAction);
        asignLabel.setText(OPMKeys.AsignarMp);
        asociateButton.setText(OPMKeys.Asociar);
        asociateLabel.setText(OPMKeys.AsociarEntre);
        saveButton.setText(OPMKeys.Guardar);
        closeButton.setText(OPMKeys.Cerrar);
        seleLab.setText(OPMKeys.Equipos_Seleccionados);
        seleLabName.setText("");
    }

    private void initTreeTable() {
        treeTable = new TreeCategorizeTable(
                new TTSsModel(OpmDataController.getOriginal().getAsSubsystem(), Keys.Arbol, 500), true);
        // On every check change, the label shows the count of checked nodes and the table is
        // rebuilt from their activities.
        treeTable.getTreeTableModel().addCheckListener(new ATTModel.CheckListener() {
            @Override
            public void actionCheck(int selectedCounter, IMesNode[] nodes, boolean[] checks) {
                flag=true;
                treeTable.getSelectionModel().clearSelection();
                seleLabName.setText("" + treeTable.getSelectedNodesChecked().size());
                opmList = listarCriterioActivity();
                 noShowRows();
                updateTable(opmList);
            }
        });

        treePanel = new TTPanel(this, treeTable);
        treePanel.setAdjust(true);
        treePanel.setAdjustModeVisible(false);
        treePanel.setListsVisible(false);
        treePanel.updateColumnWidths();
        treePanel.setSize(treePanel.getPreferredSize());
        treeTable.setDefaultRenderer(IMesNode.class, new TreeDoMpPlanCellRenderer(true));
        leftPanel.add(treePanel);
        // The sorter wraps the tree's TTSsModel, so the CategorieRowFilter decides which tree rows
        // are shown.
        TableRowSorter sorter = new TableRowSorter<>((TTSsModel) treeTable.getTreeTableModel());
        sorter.setRowFilter(new CategorieRowFilter(principales, secundarios, false));
        treeTable.setRowSorter(sorter);
        // After the first check event, every mouse release on the tree repeats the same refresh as
        // the check listener.
        treeTable.addMouseListener(new MouseAdapter() {
          @Override
            public void mouseReleased(MouseEvent e) {
              if(flag){
                treeTable.getSelectionModel().clearSelection();
                seleLabName.setText("" + treeTable.getSelectedNodesChecked().size());
                opmList = listarCriterioActivity();
                noShowRows();
                updateTable(opmList);
              }
            }
        });
    }

    /**
     * Rows are replaced first and the mpPlan flags are recomputed afterwards, so the flags reflect
     * the rules map at this moment.
     */
    private void updateTable(List<OPMCriterioActivity> sys) {
        model.setRows(sys);
        setearMpPlan();
    }

    /**
     * Each checked node must be an OPMSystem, or the cast fails with ClassCastException. The
     * result keeps the order of first appearance.
     */
    private List<OPMCriterioActivity> listarCriterioActivity() {
        List<OPMCriterioActivity> oplist = new ArrayList<>();
        List<? extends IMesNode> selectedNodesChecked = treeTable.getSelectedNodesChecked();
        for (IMesNode mesnode : selectedNodesChecked) {
            OPMSystem opmss = (OPMSystem) mesnode;
            // A nickname with no entry gives an empty list, so that node adds nothing.
            List<OPMCriterioActivity> critActivities = activities.get(opmss.getNickName()) != null ? activities.get(opmss.getNickName()) : new ArrayList<>(0);
            for (OPMCriterioActivity act : critActivities) {
                // Duplicates are dropped through equals. For example, with two checked principal
                // nodes holding [x, y] and [y, z] and principales true, the result is [x, y, z].
                if (!oplist.contains(act)) {
                    // The type test is repeated for each activity, so a node of a type whose flag
                    // is off adds nothing. For example, a secundario node adds nothing when
                    // secundarios is false.
                    if ((opmss.getSystemType().isPrincipal() && principales) || opmss.getSystemType().isSecundario() && secundarios) {
                        oplist.add(act);
                        model.fireTableDataChanged();
                    }
                    
                }

            }
        }
        return oplist;
    }
    /**
     * When nothing is checked, the model is emptied here, before updateTable loads the list, which
     * is empty in that case.
     */
    private void noShowRows(){
         if(treeTable.getSelectedNodesChecked().isEmpty()){
        model.setRowCount(0);
        }
    }
    
    public void checkButtons() {

    }

    
    /**
     * For each checked node, mpPlan becomes true only if its nickname maps to a non-empty list. A
     * null or empty entry gives false. Unchecked nodes keep their flag.
     */
    public void setearMpPlan() {
        List<? extends IMesNode> selectedNodesChecked = treeTable.getSelectedNodesChecked();
        for (IMesNode mesnode : selectedNodesChecked) {
            OPMSystem opmss = (OPMSystem) mesnode;
            List<OPMCriterioActivity> critActivities = activities.get(opmss.getNickName());
            if (critActivities != null && !critActivities.isEmpty()) {

                opmss.setMpPlan(true);
            } else {
                opmss.setMpPlan(false);
            }
            model.fireTableDataChanged();
        }
    }

    public void showMe() {
        // setVisible on this APPLICATION_MODAL dialog blocks the caller until the dialog is
        // disposed.
        setSize(Utilities.adjustSize(1440, 960, 0.8d, 0.8d));
        // Passing null centers the dialog on the screen.
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Reports whether any node in the rules map has an entry at all, whether it is checked or not.
     */
    public boolean hasSelection() {
        if (!activities.isEmpty()) {
            return true;
        }
        return false;
    }

    // Keeps a copy of the existing rules of all nodes so they can be restored on cancel
    private void spareRules() {
        for (String nick : OpmDataController.getRulesMp().keySet()) {
            ArrayList<OPMCriterioActivity> list = new ArrayList<>();
            original.put(nick, list);
            // Only the list is copied, not the activities in it. Later edits inside an activity
            // object also show in the snapshot.
            for (OPMCriterioActivity act : OpmDataController.getRulesMp().get(nick)) {
                list.add(act);
            }
        }
    }

   
    /**
     * Builds the layout: add, remove and the checked-count label at the top, leftPanel on the west
     * for the tree, and the table panel in the center. The associate, save and close buttons sit
     * below the table. The placeholder texts are replaced later by i18n.
     */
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
        asociateButton = new javax.swing.JButton();
        bottomPanel = new javax.swing.JPanel();
        optionsPanel = new javax.swing.JPanel();
        saveButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();
        tablePanel = new javax.swing.JPanel();
        leftPanel = new javax.swing.JPanel();

        // Closing through the window frame only disposes the dialog. It does not run the cancel
        // restore in closeButtonActionPerformed.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        asignLabel.setText("jLabel1");
        asignPanel.add(asignLabel);

        addButton.setText("<+>");
        addButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });
        asignPanel.add(addButton);

        removeButton.setText("<->");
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

        asociatePanel.setLayout(new javax.swing.BoxLayout(asociatePanel, javax.swing.BoxLayout.PAGE_AXIS));

        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        asociateLabel.setText("<hint>");
        jPanel1.add(asociateLabel);

        asociatePanel.add(jPanel1);

        asociateOptionsPanel.setLayout(new java.awt.BorderLayout());

        asociateButton.setText("<asignar>");
        asociateButton.setEnabled(false);
        asociateButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                asociateButtonActionPerformed(evt);
            }
        });
        asociateOptionsPanel.add(asociateButton, java.awt.BorderLayout.EAST);

        asociatePanel.add(asociateOptionsPanel);

        bottomPanel.setLayout(new javax.swing.BoxLayout(bottomPanel, javax.swing.BoxLayout.PAGE_AXIS));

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
    }

    private void addButtonActionPerformed(java.awt.event.ActionEvent evt) {
       // At least one node must be checked. Otherwise a message asks the user to select equipment.
       if (!treeTable.getSelectedNodesChecked().isEmpty() && this.table.getSelectedRows() != null) {
            // model.addNew() runs first so that setearMpPlan can recompute the flags from the
            // rules as they are after the add.
            this.model.addNew();
           setearMpPlan();
           this.model.fireTableDataChanged();
        } else {
            JOptionPane.showMessageDialog(null, Keys.Debe_seleccionar_un_equipo);
        }
    }

    private void removeButtonActionPerformed(java.awt.event.ActionEvent evt) {
       if (!treeTable.getSelectedNodesChecked().isEmpty() && this.table.getSelectedRows() != null) {
            // The selected row indices of the table are passed to the model as they are.
            int[] selectedRows = this.table.getSelectedRows();
            this.model.remove(selectedRows);
            setearMpPlan();
        } else {
            JOptionPane.showMessageDialog(null, Keys.Debe_seleccionar_un_equipo);
        }
    }

    private void asociateButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // The second dialog receives this same table model and the same type flags.
        AsignMpAsociateDialogRF dialog = new AsignMpAsociateDialogRF(model, principales, secundarios);
        dialog.showMe();
        // The table is reloaded from the last list gathered from the checked nodes, and the tree
        // is then refreshed to show the updated flags.
        updateTable(opmList);
        this.treeTable.update();
    }

    private void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Saving only closes the dialog. The snapshot is discarded, and the rules map keeps its
        // current content.
        this.dispose();
    }

    private void closeButtonActionPerformed(java.awt.event.ActionEvent evt) {
      List<? extends IMesNode> selected = treeTable.getSelectedNodesChecked();
        int result=0;
            // YES_OPTION and OK_OPTION share the value 0, so pressing OK passes the test below.
            result = JOptionPane.showConfirmDialog(null, OPMKeys.ConfirmarCancelar, Keys.get("Confirmacion"), JOptionPane.OK_CANCEL_OPTION);
            if (result == JOptionPane.YES_OPTION) {
            // Two passes. First every checked node's rules are dropped and its flag cleared. Then
            // the snapshot lists are put back and their flag set. A node that had no rules when the
            // dialog opened has no snapshot, so it ends up with no rules.
            HashMap<String, List<OPMCriterioActivity>> rules = OpmDataController.getRulesMp();
            // A node with no entry in the rules map keeps its mpPlan flag in this first pass.
            for (IMesNode node : selected) {
                OPMSystem sys = (OPMSystem)node;
                if (rules.containsKey(node.getNickname())) {
                    rules.remove(node.getNickname());
                    sys.setMpPlan(false);
                }
            }
            for (IMesNode node : selected) {
                if (original.containsKey(node.getNickname())) {
                    OPMSystem sys = (OPMSystem)node;
                    // The snapshot list object itself goes back into the map, and the node's flag
                    // is set even if that list is empty. Nodes that are unchecked at cancel time
                    // are not restored.
                    rules.put(node.getNickname(), original.get(node.getNickname()));
                    sys.setMpPlan(true);
                }
            }
            this.dispose();
        }
    }

}

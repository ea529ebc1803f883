/*
 * A modal dialog for picking several nodes of a chain's hierarchy, with three views of one
 * selection: a checkable tree, a searchable flat table of every node under the given root, and a
 * table of the nodes chosen so far. The tree model's check flags hold the check state that the
 * searcher's first column displays, while selectedNodes and selectedNodesHash keep the ordered
 * result. Each action (tree check, table click, popup, stored list, select-all) changes both the
 * tree check and the selection list, then fires refreshes on both tables so that they and the
 * total label stay in step. Callers build the dialog, call showMe, which blocks until the dialog
 * closes, then read isOk and getCheckedNodes.
 */
package cl.cgs.rmes.utilities.components;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.IMesChain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.ide.listReportSelector.ide.ListSelectorDialogSimple;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfMesNodes;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.SimpleMesNodeTTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.StorageManagerException;
import cl.cgs.rmes.storage.StorageManagerUtils;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.converter.StringConverter;
import cl.cgs.rmes.utilities.table.CheckCellRenderer;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.MinimalTableModel;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.RowFilter;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableRowSorter;

/**
 * Visor de subsistemas de una determinada cadena.
 */
public class MultipleSelectionDialog extends javax.swing.JDialog {

    /**
     * Root of the subtree walked in preorder to fill allNodes, so it fixes which rows the searcher
     * table offers.
     */
    private final IMesNode rootNode;
    /**
     * Supplies the tree's root subsystem and the stored node lists offered by the lists button.
     */
    private final IMesChain chain;
    /**
     * Copy of the caller's preselection, so later changes to the caller's list do not affect the
     * dialog; applied once in initValues.
     */
    private List<IMesNode> initialSelectedNodes;
    private ATTModel ttModel;
    private TTObject ttObject;
    private TableModel tableModelSearcher;
    /**
     * Row source for the searcher table: model row i of tableSearcher is allNodes.get(i), so every
     * sorted or filtered view index must go through convertRowIndexToModel before indexing here.
     */
    private List<IMesNode> allNodes;
    private SelectedNodesTableModel tableModelSelectedNodes;
    /**
     * Membership set kept alongside selectedNodes so updateSelectedNode can reject a node already
     * present without scanning the list.
     */
    private Set<IMesNode> selectedNodesHash;
    /**
     * Selected nodes in the order they were checked; these are the rows of the selected-nodes
     * table and the list returned by getCheckedNodes.
     */
    private List<IMesNode> selectedNodes;
    /**
     * Becomes true only when accept is pressed with at least one node selected; close or the
     * window button leave it false.
     */
    private boolean ok = false;

    /**
     * Uses the chain's root subsystem as the searcher root and starts with nothing selected.
     */
    public MultipleSelectionDialog(Window dialog, IMesChain chain) {
        this(dialog, chain.getRootSubsystem(), chain, Collections.EMPTY_LIST);
    }

    /**
     * Resolves the owning window from any component inside it, then delegates with an empty
     * preselection.
     */
    public MultipleSelectionDialog(Component parentComponent, IMesNode rootNode, IMesChain chain) {
        this(UtilitiesGUI.findWindow(parentComponent), rootNode, chain, Collections.EMPTY_LIST);
    }

    public MultipleSelectionDialog(Window dialog, IMesNode rootNode, IMesChain chain) {
        this(dialog, rootNode, chain, Collections.EMPTY_LIST);
    }

    public MultipleSelectionDialog(Window dialog, IMesChain chain, List<? extends IMesNode> nodes) {
        this(dialog, chain.getRootSubsystem(), chain, nodes);
    }

    public MultipleSelectionDialog(Component parentComponent, IMesNode rootNode, IMesChain chain, List<? extends IMesNode> nodes) {
        this(UtilitiesGUI.findWindow(parentComponent), rootNode, chain, nodes);
    }

    /**
     * The three init calls must run in this order: initComponents creates the widgets that
     * initI18NResources relabels and that initValues fills with models and listeners.
     */
    public MultipleSelectionDialog(Window dialog, IMesNode rootNode, IMesChain chain, List<? extends IMesNode> nodes) {
        super(dialog, Keys.get("Seleccion_Avanzada"), Dialog.ModalityType.APPLICATION_MODAL);
        this.rootNode = rootNode;
        this.chain = chain;
        this.initialSelectedNodes = new ArrayList<>(nodes);
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Replaces the placeholder texts set in initComponents with localized ones and sets the window
     * icon from the classpath resource.
     */
    private void initI18NResources() {
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        buttonOk.setText(Keys.get("Aceptar"));
        buttonClose.setText(Keys.get("Cerrar"));
        buttonLists.setText(Keys.get("Listas"));
        checkAll.setText(Keys.get("Todos"));
        // titles
        Utilities.setTitledBorderText(splitTree, Keys.get("Arbol"));
        Utilities.setTitledBorderText(splitTable, Keys.get("Buscador"));
        Utilities.setTitledBorderText(panelSelectedNodes, Keys.get("Seleccionados"));
    }

    /**
     * Builds all state and wiring: collects the nodes, builds the tree, applies the preselection,
     * then installs the searcher table, its filter and popup, and the selected-nodes table with
     * its popup.
     */
    private void initValues() {
        selectedNodesHash = new HashSet<>();
        selectedNodes = new ArrayList<>();
        allNodes = new ArrayList<>();
        // Preorder visits a parent before its children, so searcher rows follow the tree's
        // top-down order.
        rootNode.preOrden(new IMesNodeVisitor() {
            @Override
            public void visit(IMesNode node) {
                allNodes.add(node);
            }
        });
        // model tree
        ttModel = new SimpleMesNodeTTModel(chain.getRootSubsystem());
        ttObject = new TTObject(ttModel, true);
        ttObject.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        // Keeps the selection list in step when the user checks boxes in the tree itself; the
        // listener receives n nodes with matching check flags and refreshes both tables once after
        // the loop.
        ttObject.getTreeTableModel().addCheckListener(new ATTModel.CheckListener() {
            @Override
            public void actionCheck(int n, IMesNode[] nodesArray, boolean[] checksArray) {
                for (int i = 0; i < n; i++) {
                    IMesNode node = nodesArray[i];
                    boolean checked = checksArray[i];
                    updateSelectedNode(checked, node);
                }
                tableModelSearcher.fireTableDataChanged();
                tableModelSelectedNodes.fireTableDataChanged();
            }
        });
        splitTree.add(new JScrollPane(ttObject));

        // Preselected nodes are checked in the tree and appended straight to both collections, so
        // getCheckedNodes returns them before anything the user adds later.
        for (IMesNode selectedNode : initialSelectedNodes) {
            ttModel.check(selectedNode, true);
            selectedNodes.add(selectedNode);
            selectedNodesHash.add(selectedNode);
        }

        // Label format is the localized total word, a colon and the count, for example three
        // preselected nodes give the total word followed by ": 3".
        labelSelectedInfo.setText(String.format("%s: %s", Keys.get("Total"), selectedNodes.size()));

        // ------------------------------------------------
        // tabla
        // ------------------------------------------------
        tableModelSearcher = new TableModel();
        tableSearcher.setModel(tableModelSearcher);
        tableSearcher.setDefaultRenderer(Boolean.class, new CheckCellRenderer(SwingConstants.CENTER));
        tableSearcher.setDefaultRenderer(String.class, new LabelCellRenderer(new StringConverter(), SwingConstants.LEFT));
        // Single left click on column 0 toggles that node's check; double left click reveals the
        // node in the tree.
        tableSearcher.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                int vcol = tableSearcher.columnAtPoint(e.getPoint());
                int vrow = tableSearcher.rowAtPoint(e.getPoint());
                // rowAtPoint returns -1 for a click below the last row, which would otherwise fail
                // in convertRowIndexToModel.
                if (vrow < 0) {
                    return;
                }
                // The view row differs from the model row once the sorter filters; for example
                // with a filter showing 5 of 40 rows, view row 0 may be model row 17.
                int mrow = tableSearcher.convertRowIndexToModel(vrow);
                IMesNode node = allNodes.get(mrow);
                if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 1) {
                    // check
                    if (vcol == 0 && vrow >= 0) {
                        // The current check is read from the tree model, which holds the check
                        // state, then inverted in both the tree and the selection list.
                        boolean checked = ttObject.getTreeTableModel().getTTData(node).isChecked();
                        ttObject.getTreeTableModel().check(node, !checked);
                        updateSelectedNode(!checked, node);
                        // Only the clicked cell is repainted here, since only that row's check
                        // changed.
                        tableModelSearcher.fireTableCellUpdated(mrow, vcol);
                    }
                    // The selected table is refreshed on every single left click, which also
                    // updates the total label through its model listener.
                    tableModelSelectedNodes.fireTableDataChanged();
                } else if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
                    // ir al nodo
                    gotoNode(node);
                }
            }
        });
        // Preferred widths for the check, name, nickname and type columns, in that order.
        TableUtilities.widths(tableSearcher, new int[]{30, 300, 200, 100});
        tableSearcher.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

        // patron finder
        final TableRowSorter<TableModel> sorter = new TableRowSorter<>(tableModelSearcher);
        tableSearcher.setRowSorter(sorter);
        textSearch.addKeyListener(new KeyAdapter() {

            @Override
            public void keyReleased(KeyEvent e) {
                // The typed text becomes a case-insensitive regular expression tested against
                // every column of a row, so a row matches if its name, nickname, type or check
                // value contains it.
                sorter.setRowFilter(RowFilter.regexFilter("(?i)" + textSearch.getText()));
                sorter.sort();
                // Shows visible rows against total rows, for example "12 de 340" after filtering
                // 340 nodes down to 12.
                labelSearchInfo.setText(String.format("%s de %s", tableSearcher.getRowCount(), allNodes.size()));
            }
        });

        // popup
        JPopupMenu popup = new JPopupMenu();
        // Checks every selected row; each view index is converted to a model index so filtered or
        // sorted rows map to the right node.
        popup.add(new SimpleAction(Keys.get("Marcar")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                int[] vrows = tableSearcher.getSelectedRows();
                if (vrows.length > 0) {
                    for (int i = 0; i < vrows.length; i++) {
                        int mrow = tableSearcher.convertRowIndexToModel(vrows[i]);
                        IMesNode node = allNodes.get(mrow);
                        ttObject.getTreeTableModel().check(node, true);
                        updateSelectedNode(true, node);
                    }
                    // Table refreshes are fired once after the loop instead of once per row;
                    // updateUI repaints the tree so its checkboxes show the new state.
                    tableModelSearcher.fireTableDataChanged();
                    tableModelSelectedNodes.fireTableDataChanged();
                    ttObject.updateUI();
                }
            }
        });
        // Mirror of the check action: unchecks every selected row in the tree and removes it from
        // the selection list.
        popup.add(new SimpleAction(Keys.get("Desmarcar")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                int[] vrows = tableSearcher.getSelectedRows();
                if (vrows.length > 0) {
                    for (int i = 0; i < vrows.length; i++) {
                        int mrow = tableSearcher.convertRowIndexToModel(vrows[i]);
                        IMesNode node = allNodes.get(mrow);
                        ttObject.getTreeTableModel().check(node, false);
                        updateSelectedNode(false, node);
                    }
                    tableModelSearcher.fireTableDataChanged();
                    tableModelSelectedNodes.fireTableDataChanged();
                    ttObject.updateUI();
                }
            }
        });
        popup.add(new JSeparator());
        // Reveals only the lead selected row in the tree; with no selection getSelectedRow returns
        // -1 and nothing happens.
        popup.add(new SimpleAction(Keys.get("Ir")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                int vrow = tableSearcher.getSelectedRow();
                if (vrow >= 0) {
                    int mrow = tableSearcher.convertRowIndexToModel(vrow);
                    IMesNode node = allNodes.get(mrow);
                    gotoNode(node);
                }
            }
        });
        tableSearcher.setComponentPopupMenu(popup);
        // No filter is active yet, so both numbers equal allNodes.size().
        labelSearchInfo.setText(String.format("%s de %s", tableSearcher.getRowCount(), allNodes.size()));

        // table nodos seleccionados
        tableModelSelectedNodes = new SelectedNodesTableModel();
        tableSelectedNodes.setModel(tableModelSelectedNodes);
        tableSelectedNodes.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                int vrow = tableSelectedNodes.rowAtPoint(e.getPoint());
                if (vrow < 0) {
                    return;
                }
                int mrow = tableSelectedNodes.convertRowIndexToModel(vrow);
                // This table has no sorter, so the converted index equals the view index and maps
                // straight into selectedNodes.
                IMesNode node = selectedNodes.get(mrow);
                if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
                    gotoNode(node);
                }
            }
        });
        // Any refresh of the selected-nodes model recomputes the total label, which is why every
        // action ends with fireTableDataChanged on this model.
        tableModelSelectedNodes.addTableModelListener(new TableModelListener() {
            @Override
            public void tableChanged(TableModelEvent e) {
                labelSelectedInfo.setText(String.format("%s: %s", Keys.get("Total"), selectedNodes.size()));
            }
        });
        JPopupMenu popupSelectedNodes = new JPopupMenu();
        popupSelectedNodes.add(new SimpleAction(Keys.get("Quitar")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                int[] vrows = tableSelectedNodes.getSelectedRows();
                if (vrows.length > 0) {
                    // Nodes are gathered before any removal because updateSelectedNode shrinks
                    // selectedNodes, which would shift the indices of the remaining selected rows;
                    // for rows 1 and 2, removing row 1 first would make row 2 point at a different
                    // node.
                    List<IMesNode> toRemoveList = new LinkedList<>();
                    for (int i = 0; i < vrows.length; i++) {
                        int mrow = vrows[i];
                        toRemoveList.add(selectedNodes.get(mrow));
                    }
                    for (IMesNode toRemove : toRemoveList) {
                        // Each removed node is also unchecked in the tree so the tree and the
                        // searcher check column stay in step with the list.
                        updateSelectedNode(false, toRemove);
                        ttModel.check(toRemove, false);
                    }
                    ttObject.updateUI();
                    tableModelSearcher.fireTableDataChanged();
                    tableModelSelectedNodes.fireTableDataChanged();
                }
            }
        });
        popupSelectedNodes.add(new JSeparator());
        // Reveals the lead selected row of the selected-nodes table in the tree.
        popupSelectedNodes.add(new SimpleAction(Keys.get("Ir")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                int vrow = tableSelectedNodes.getSelectedRow();
                if (vrow >= 0) {
                    int mrow = tableSelectedNodes.convertRowIndexToModel(vrow);
                    IMesNode node = selectedNodes.get(mrow);
                    gotoNode(node);
                }
            }
        });
        tableSelectedNodes.setComponentPopupMenu(popupSelectedNodes);
    }

    /**
     * Adds the node on check only if the set does not already hold it, so repeated checks cannot
     * duplicate a row; on uncheck it removes from both collections, and removing an absent node
     * leaves them unchanged. Example: checking A, B, then A again leaves [A, B]; unchecking A
     * leaves [B].
     */
    private void updateSelectedNode(boolean checked, IMesNode node) {
        if (checked) {
            if (!selectedNodesHash.contains(node)) {
                selectedNodesHash.add(node);
                selectedNodes.add(node);
            }
        } else {
            selectedNodesHash.remove(node);
            selectedNodes.remove(node);
        }
    }

    /**
     * Expands the node's ancestors so it appears in the tree's visible list, then uses its index
     * there as the table row to scroll to and select across every column.
     */
    private void gotoNode(IMesNode node) {
        ttObject.expandPath(node);
        int index = ttObject.getTreeTableModel().getShowList().indexOf(node);
        Rectangle rect = ttObject.getCellRect(index, 0, false);
        ttObject.scrollRectToVisible(rect);
        // Repaint after expanding, so the new rows are laid out before the row selection is
        // applied.
        ttObject.updateUI();
        ttObject.setRowSelectionInterval(index, index);
        ttObject.setColumnSelectionInterval(0, ttObject.getColumnCount() - 1);
    }

    // api
    public void showMe() {
        // Fixed 900 by 600 size, centered on screen because the location is relative to null.
        setSize(900, 600);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    /**
     * Returns the dialog's own live list in check order, not a copy.
     */
    public List<IMesNode> getCheckedNodes() {
        return selectedNodes;
    }

    // model
    /**
     * TreeTable Model que muestra unicamente el nombre del nodo (nickname) y de
     * tipo
     */
    private class TreeTableModel extends ATTModel {

        private final StringCellManager strManager = new StringCellManager();
        private String[] shiftedColumnNames = {
            Keys.get("Nickname"),
            Keys.get("Tipo")
        };

        TreeTableModel() {
            // Root, title of the tree column and its width.
            super(rootNode, Keys.get("Subsistema"), 400);
        }

        @Override
        public Object getModelValueAt(IMesNode node, int shiftedColumn) {
            // Shifted column 0 gives the nickname; any other index gives the localized node type.
            if (shiftedColumn == 0) {
                return node.getNickname();
            } else {
                return node.getMesNodeType().getI18NName();
            }
        }

        @Override
        public void setModelValueAt(Object value, IMesNode node, int shiftedColumn) {
            // do nothing
        }

        @Override
        public ICellManager getModelCellManagerAt(IMesNode node, int shiftedColumn) {
            // One string cell manager is shared by every cell and header, which works because no
            // cell is editable.
            return strManager;
        }

        @Override
        public ICellManager getModelHeaderManagerAt(int shiftedColumn) {
            return strManager;
        }

        @Override
        public boolean isModelCellEditable(IMesNode node, int shiftedColumn) {
            return false;
        }

        @Override
        public String getModelColumnName(int shiftedColumn) {
            return shiftedColumnNames[shiftedColumn];
        }

        @Override
        public int getModelColumnWidth(int shiftedColumn) {
            return 100;
        }

        @Override
        public int getModelColumnCount() {
            return shiftedColumnNames.length;
        }

    }

    /**
     * Searcher table model: row i shows allNodes.get(i), with a check column followed by name,
     * nickname and type.
     */
    private class TableModel extends MinimalTableModel {

        private final String[] colNames = new String[]{
            "",
            Keys.get("Nombre"),
            Keys.get("Nickname"),
            Keys.get("Tipo")
        };

        @Override
        public int getRowCount() {
            return allNodes.size();
        }

        @Override
        public String[] getColumnNames() {
            return colNames;
        }

        @Override
        public Class<?> getColumnClass(int columnIndex) {
            // Column classes select the renderers installed in initValues: Boolean for the check
            // renderer, String for the label renderer.
            switch (columnIndex) {
                case 0:
                    return Boolean.class;
                case 1:
                    return String.class;
                case 2:
                    return String.class;
                case 3:
                    return String.class;
                default:
                    // Any column index outside 0 to 3 raises the column-not-supported exception.
                    throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            IMesNode node = allNodes.get(rowIndex);
            switch (columnIndex) {
                case 0:
                    // The check value is read live from the tree model, so after any tree change a
                    // table refresh is enough to show the new checks.
                    return ttObject.getTreeTableModel().getTTData(node).isChecked();
                case 1:
                    return node.getName();
                case 2:
                    return node.getNickname();
                case 3:
                    return node.getMesNodeType().getI18NName();
                default:
                    throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }

    }

    /**
     * One-column model listing the names of the selected nodes in the order they were checked; its
     * row count tracks selectedNodes directly, so it needs fireTableDataChanged after each change.
     */
    private class SelectedNodesTableModel extends AbstractTableModel {

        public SelectedNodesTableModel() {
            // pass
        }

        @Override
        public int getRowCount() {
            return selectedNodes.size();
        }

        @Override
        public int getColumnCount() {
            return 1;
        }

        @Override
        public String getColumnName(int column) {
            return Keys.get("Nombre");
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            return selectedNodes.get(rowIndex).getName();
        }

    }

    @SuppressWarnings("unchecked")
    private void initComponents() {//GEN-BEGIN:initComponents

        panelContent = new javax.swing.JPanel();
        jSplitPane1 = new javax.swing.JSplitPane();
        split = new javax.swing.JSplitPane();
        splitTree = new javax.swing.JPanel();
        splitTable = new javax.swing.JPanel();
        scroll = new javax.swing.JScrollPane();
        tableSearcher = new javax.swing.JTable();
        panelSearch = new javax.swing.JPanel();
        labelSearch = new javax.swing.JLabel();
        textSearch = new javax.swing.JTextField();
        labelSearchInfo = new javax.swing.JLabel();
        panelSelectedNodes = new javax.swing.JPanel();
        scrollSelectedNodes = new javax.swing.JScrollPane();
        tableSelectedNodes = new javax.swing.JTable();
        jPanel3 = new javax.swing.JPanel();
        labelSelectedInfo = new javax.swing.JLabel();
        filler1 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(32767, 0));
        checkAll = new javax.swing.JCheckBox();
        panelButtonsArea = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        buttonLists = new javax.swing.JButton();
        buttonOk = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelContent.setLayout(new java.awt.BorderLayout());

        // The outer divider starts 600 pixels from the left, about two thirds of the 900-pixel
        // width used by showMe.
        jSplitPane1.setDividerLocation(600);
        jSplitPane1.setOneTouchExpandable(true);

        split.setDividerLocation(300);
        split.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        split.setOneTouchExpandable(true);

        // Titled borders use an empty border only to carry a title, which initI18NResources later
        // localizes.
        splitTree.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1), "<Arbol>"));
        splitTree.setLayout(new javax.swing.BoxLayout(splitTree, javax.swing.BoxLayout.LINE_AXIS));
        split.setLeftComponent(splitTree);

        splitTable.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1), "<Buscador>"));
        splitTable.setLayout(new java.awt.BorderLayout());

        tableSearcher.setModel(new javax.swing.table.DefaultTableModel(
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
        scroll.setViewportView(tableSearcher);

        splitTable.add(scroll, java.awt.BorderLayout.CENTER);

        panelSearch.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelSearch.setText("Buscar");
        panelSearch.add(labelSearch);

        textSearch.setColumns(30);
        panelSearch.add(textSearch);

        labelSearchInfo.setText("<searchinfo>");
        panelSearch.add(labelSearchInfo);

        splitTable.add(panelSearch, java.awt.BorderLayout.SOUTH);

        split.setRightComponent(splitTable);

        jSplitPane1.setLeftComponent(split);

        panelSelectedNodes.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1), "<Seleccionados>"));
        panelSelectedNodes.setLayout(new java.awt.BorderLayout());

        tableSelectedNodes.setModel(new javax.swing.table.DefaultTableModel(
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
        scrollSelectedNodes.setViewportView(tableSelectedNodes);

        panelSelectedNodes.add(scrollSelectedNodes, java.awt.BorderLayout.CENTER);

        jPanel3.setLayout(new javax.swing.BoxLayout(jPanel3, javax.swing.BoxLayout.LINE_AXIS));

        labelSelectedInfo.setText("<selectedInfo>");
        jPanel3.add(labelSelectedInfo);
        jPanel3.add(filler1);

        checkAll.setText("<Todos>");
        checkAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkAllActionPerformed(evt);
            }
        });
        jPanel3.add(checkAll);

        panelSelectedNodes.add(jPanel3, java.awt.BorderLayout.SOUTH);

        jSplitPane1.setRightComponent(panelSelectedNodes);

        panelContent.add(jSplitPane1, java.awt.BorderLayout.CENTER);

        getContentPane().add(panelContent, java.awt.BorderLayout.CENTER);

        panelButtonsArea.setLayout(new java.awt.BorderLayout());

        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        panelButtonsArea.add(jPanel1, java.awt.BorderLayout.WEST);

        buttonLists.setText("<Listas>");
        buttonLists.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonListsActionPerformed(evt);
            }
        });
        jPanel2.add(buttonLists);

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        jPanel2.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        jPanel2.add(buttonClose);

        panelButtonsArea.add(jPanel2, java.awt.BorderLayout.EAST);

        getContentPane().add(panelButtonsArea, java.awt.BorderLayout.SOUTH);

        pack();
    }//GEN-END:initComponents

    /**
     * Refuses to close with an empty selection and shows a warning; otherwise marks the result as
     * accepted before disposing so isOk is true once showMe returns.
     */
    private void buttonOkActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
        if ((selectedNodes == null) || selectedNodes.isEmpty()) {
            Utilities.showWarn(null, Keys.get("Seleccione_al_menos_un_subsistema"));
        } else {
            ok = true;
            dispose();
        }
    }//GEN-LAST:event_buttonOkActionPerformed

    /**
     * Cancelling disposes the dialog with ok left false, so callers should ignore getCheckedNodes
     * in that case.
     */
    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        ok = false;
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    /**
     * Lets the user pick one of the chain's stored node lists; when one is accepted, its nodes are
     * checked in the tree and added to the selection, then all views are refreshed.
     */
    private void buttonListsActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonListsActionPerformed
        List<ListOfMesNodes> losList = chain.getListOfSubsystems();
        if (losList != null) {
            ListSelectorDialogSimple dialog = new ListSelectorDialogSimple(this, losList);
            dialog.showMe();
            if (dialog.isOk()) {
                ListOfMesNodes los = dialog.getSelectedLos();
                List<IMesNode> data = los.getData();
                // Clears every tree check before applying the chosen list, so the tree shows only
                // the list's nodes.
                ttObject.getTreeTableModel().checkAll(false);
                for (IMesNode node : data) {
                    ttObject.getTreeTableModel().check(node, true);
                    updateSelectedNode(true, node);
                }
                ttObject.updateUI();
                tableModelSearcher.fireTableDataChanged();
                tableModelSelectedNodes.fireTableDataChanged();
            }
        } else {
            // Shown when the chain returns null for its stored lists.
            Utilities.showInfo(this, Keys.get("Sin_listas_configuradas"));
        }
    }//GEN-LAST:event_buttonListsActionPerformed

    /**
     * Applies the select-all box's new state to every node in allNodes, both in the tree and in
     * the selection list, then refreshes all views once.
     */
    private void checkAllActionPerformed(ActionEvent evt) {

        boolean check = checkAll.isSelected();
        for (IMesNode node : allNodes) {
            ttModel.check(node, check);
            updateSelectedNode(check, node);
        }
        ttObject.updateUI();
        tableModelSearcher.fireTableDataChanged();
        tableModelSelectedNodes.fireTableDataChanged();
    }//GEN-LAST:event_checkAllActionPerformed

    /**
     * Standalone launcher on the event thread: opens a stored project by name, preselects every
     * subsystem of its chain in preorder and shows the dialog; a storage failure only prints its
     * stack trace.
     */
    public static void main(String[] args) {
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                try {
                    Workspace ws = StorageManagerUtils.openProject("flota_camiones").getWorkspace();
                    Chain chain = ws.getChain();
                    final List<Subsystem> nodes = new ArrayList<>();
                    chain.getRootSubsystem().preOrden(new ISubsystemVisitor() {
                        @Override
                        public void visit(Subsystem node) {
                            nodes.add(node);
                        }
                    });

                    MultipleSelectionDialog dialog = new MultipleSelectionDialog(null, chain, nodes);
                    dialog.showMe();
                } catch (StorageManagerException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonLists;
    private javax.swing.JButton buttonOk;
    private javax.swing.JCheckBox checkAll;
    private javax.swing.Box.Filler filler1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JSplitPane jSplitPane1;
    private javax.swing.JLabel labelSearch;
    private javax.swing.JLabel labelSearchInfo;
    private javax.swing.JLabel labelSelectedInfo;
    private javax.swing.JPanel panelButtonsArea;
    private javax.swing.JPanel panelContent;
    private javax.swing.JPanel panelSearch;
    private javax.swing.JPanel panelSelectedNodes;
    private javax.swing.JScrollPane scroll;
    private javax.swing.JScrollPane scrollSelectedNodes;
    private javax.swing.JSplitPane split;
    private javax.swing.JPanel splitTable;
    private javax.swing.JPanel splitTree;
    /**
     * Searcher table; initValues gives it TableModel, the row sorter and the check, toggle and
     * reveal popup.
     */
    private javax.swing.JTable tableSearcher;
    /**
     * Selected-nodes table; initValues gives it SelectedNodesTableModel and the remove and reveal
     * popup.
     */
    private javax.swing.JTable tableSelectedNodes;
    private javax.swing.JTextField textSearch;
    // End of variables declaration//GEN-END:variables


}

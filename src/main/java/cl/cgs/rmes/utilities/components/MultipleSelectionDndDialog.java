/*
 * Shows a modal dialog for picking many nodes out of an IMesNode hierarchy and returns the ones
 * picked. The constructor mirrors the hierarchy into TreeNodeWrapper objects and marks the
 * wrappers whose node is in the initially checked list. The tree and the search-results table act
 * as drag sources. They export wrapper lists under one private DataFlavor, and the right-hand list
 * accepts drops into a shared selection list. The "view" combo flips a shared name/nickname flag
 * that the tree labels, the table's first column and the list text all read. Only OK copies the
 * selection out as IMesNode objects into selectedNodes before disposing, which is what isOk and
 * getSelectedNodes report.
 */
package cl.cgs.rmes.utilities.components;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.main.storage.StorageOdb;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.ASimpleListModel;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.components.tree.ChangeDeepAction;
import cl.cgs.rmes.utilities.components.tree.SubsystemTreeIconManager;
import cl.cgs.rmes.utilities.table.MinimalTableModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DropMode;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.TransferHandler;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Diálogo de selección múltiple avanzada.
 */
public class MultipleSelectionDndDialog extends JDialog {

    /**
     * Nodes checked when the dialog opens; recursiceCreator tests each hierarchy node against this
     * list with contains.
     */
    private List<? extends IMesNode> initialCheckedData;
    /**
     * Root of the wrapper tree built once in the constructor; search, "search all" and "select
     * all" walk it in pre-order.
     */
    private TreeNodeWrapper rootWrapper;
    /**
     * Wrappers whose node was initially checked. The same list object becomes the
     * SelectionListModel's backing list, so later adds and removes change it too.
     */
    private List<TreeNodeWrapper> initialSelectedNodes;
    /**
     * True shows and searches by name, false by nickname; set by the view combo and read on every
     * repaint of tree, table and list.
     */
    private boolean nameSelected = true;
    /**
     * Backs the search-results table and also serves as that table's cell renderer.
     */
    private MatchesTableModel tableModelMatches;
    private SelectionListModel listModelSelection;
    private boolean ok = false;
    /**
     * Null until OK is pressed; Close sets it back to null.
     */
    private List<IMesNode> selectedNodes = null;
    /**
     * Flavor identifying a list of TreeNodeWrapper dragged inside this dialog. Support is checked
     * by reference equality against this exact instance.
     */
    private DataFlavor dataFlavorSelection
            = new DataFlavor(TreeNodeWrapperSelection.class, "TreeNodeWrapper-selection");
    /**
     * Single-element array returned by every TreeNodeWrapperSelection as its supported flavors.
     */
    private DataFlavor[] dataFlavorArray
            = new DataFlavor[]{dataFlavorSelection};

    /**
     * Creates new form MultipleSelectionDndDialog
     */
    public MultipleSelectionDndDialog(Component parentComponent,
                                      IMesNode root,
                                      List<? extends IMesNode> checkedData) {
        // Application-modal, so showMe's setVisible(true) blocks until dispose is called by OK,
        // Close or the window's close button.
        super(UtilitiesGUI.findWindow(parentComponent),
                Keys.get("Seleccion_multiple_avanzada"),
                Dialog.ModalityType.APPLICATION_MODAL);
        this.initialCheckedData = checkedData;
        this.initialSelectedNodes = new ArrayList<>();
        this.rootWrapper = new TreeNodeWrapper(root);
        // Must run before initListSelections, because it fills initialSelectedNodes, which that
        // method hands to the list model.
        this.recursiceCreator(root, rootWrapper);
        // Creates all Swing components; every init step after this one configures them and
        // replaces the placeholder models set here.
        initComponents();
        initI18NResources();
        initValues();
        // Runs before initTableMatches, but its listeners only call search later on user input, by
        // which time tableModelMatches exists.
        initSearchPanel();
        // Installs the wrapper tree model and renderer.
        initTree();
        initTableMatches();
        initListSelections();
        // Last, so the tree, the table and the list model it wires together already exist.
        initDragAndDropSelectionSupport();
    }

    // <editor-fold defaultstate="collapsed" desc="INIT VALUES">
    private void initI18NResources() {
        // Replaces the placeholder texts set in initComponents with localized ones.
        buttonOk.setText(Keys.get("Aceptar"));
        buttonClose.setText(Keys.get("Cerrar"));
        buttonSearchAll.setText(Keys.get("Buscar_todo"));
        buttonSelectAll.setText(Keys.get("Seleccionar_todos"));
        buttonSelectAll.setToolTipText(Keys.get("Seleccionar_todos_los_elementos_de_la_planta"));
        buttonClear.setText(Keys.get("Limpiar"));
        buttonClear.setToolTipText(Keys.get("Limpiar_seleccion"));
        Utilities.setTitledBorderText(panelTreeArea, Keys.get("Subsistema"));
        Utilities.setTitledBorderText(panelMatches, Keys.get("Buscar"));
        // The selection panel's title tells the user to drop items there.
        Utilities.setTitledBorderText(panelSelections, Keys.get("Arrastre_aqui_para_seleccionar"));
        labelView.setText(Keys.get("Visualizar"));
    }

    private void initValues() {
    }

    private void initSearchPanel() {
        // The combo is filled before its listener is added, so adding the first item and selecting
        // index 0 fire no search while the table model does not yet exist.
        comboSearch.removeAllItems();
        comboSearch.addItem(Keys.Nombre);
        comboSearch.addItem(Keys.Codigo);
        comboSearch.setSelectedIndex(0);
        comboSearch.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    // Choosing Keys.Nombre switches to names; any other item switches to
                    // nicknames.
                    nameSelected = e.getItem().equals(Keys.Nombre);
                    // Repaints tree, table and list because their displayed text depends on
                    // nameSelected.
                    updateForm();
                    // Re-runs the current query, since it now matches against the other field.
                    search();
                }
            }
        });
        textSearch.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Searches on every key release, so the results follow the text as it is typed.
                search();
            }
        });
    }

    private void initTree() {
        // Wrappers implement TreeNode, so they feed DefaultTreeModel directly.
        tree.setModel(new DefaultTreeModel(rootWrapper));
        tree.setCellRenderer(new DefaultTreeCellRenderer() {
            @Override
            public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
                // The default renderer sets the label text from the wrapper's toString (name or
                // nickname); only the icon is replaced afterwards.
                super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
                TreeNodeWrapper nodeWrapper = (TreeNodeWrapper) value;
                // The icon is chosen from the wrapped IMesNode, not from the wrapper.
                Icon icon = SubsystemTreeIconManager.getIcon(nodeWrapper.getMesNode());
                setIcon(icon);
                return this;
            }
        });
        //popup menu de árbol
        JPopupMenu popup = new JPopupMenu();
        JMenu menuExpand = new JMenu(Keys.get("Expandir"));
        // The four entries combine expand or collapse with the two values of ChangeDeepAction's
        // third argument.
        menuExpand.add(new ChangeDeepAction(tree, true, true));
        menuExpand.add(new ChangeDeepAction(tree, true, false));
        JMenu menuColapse = new JMenu(Keys.get("Colapsar"));
        menuColapse.add(new ChangeDeepAction(tree, false, true));
        menuColapse.add(new ChangeDeepAction(tree, false, false));
        popup.add(menuExpand);
        popup.add(menuColapse);
        tree.setComponentPopupMenu(popup);
    }

    private void initTableMatches() {
        tableModelMatches = new MatchesTableModel();
        tableObjectMatches.setModel(tableModelMatches);
        // Every cell of any column class is drawn by the matches model itself.
        tableObjectMatches.setDefaultRenderer(Object.class, tableModelMatches);
        // Sorting is enabled, so view row indices must be converted to model indices before
        // indexing getMatches(); the listener, the remove action and the drag handler all do this.
        tableObjectMatches.setAutoCreateRowSorter(true);
        tableObjectMatches.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                // Reveals the match picked in the table inside the tree.
                int row = tableObjectMatches.getSelectedRow();
                if (row >= 0) {
                    row = tableObjectMatches.convertRowIndexToModel(row);
                    TreeNodeWrapper stn = tableModelMatches.getMatches().get(row);
                    TreeNodeWrapper parent = (TreeNodeWrapper) stn.getParent();
                    // Collects ancestors from the root down to the direct parent. For a match at
                    // root > A > B the list ends as [root, A], and the selected path becomes
                    // [root, A, B].
                    LinkedList<TreeNodeWrapper> pathList = new LinkedList<>();
                    while (parent != null) {
                        pathList.addFirst(parent);
                        parent = (TreeNodeWrapper) parent.getParent();
                    }
                    // Empty only when the match is the root itself, which has no parent; then the
                    // tree is left unchanged.
                    if (!pathList.isEmpty()) {
                        TreePath treePath = new TreePath(pathList.toArray());
                        tree.expandPath(treePath);
                        TreePath pathWithChild = treePath.pathByAddingChild(stn);
                        tree.setSelectionPath(pathWithChild);
                        tree.scrollPathToVisible(pathWithChild);
                    }
                }
            }
        });
        // One action instance serves both the Delete key and the popup menu.
        final RemoveTableElementAction deleteAction = new RemoveTableElementAction();
        tableObjectMatches.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                if (e.getKeyCode() == java.awt.event.KeyEvent.VK_DELETE) {
                    // Invoked with a null event; the action does not read its event.
                    deleteAction.actionPerformed(null);
                }
            }
        });
        //popup menu matches
        JPopupMenu popup = new JPopupMenu();
        popup.add(deleteAction);
        tableObjectMatches.setComponentPopupMenu(popup);
        // Set on the scroll pane too, so the menu also opens on the empty area below the rows.
        scrollTableMatches.setComponentPopupMenu(popup);
    }

    /**
     * Removes the selected search results from the table; the tree and the selection list are not
     * touched.
     */
    private class RemoveTableElementAction extends SimpleAction {

        public RemoveTableElementAction() {
            super(Keys.Quitar);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            int rows[] = tableObjectMatches.getSelectedRows();
            if (rows.length > 0) {
                // Wrappers are resolved first and then removed by identity. Removing by index one
                // by one would shift the later indices and remove the wrong rows.
                TreeNodeWrapper nodes[] = new TreeNodeWrapper[rows.length];
                for (int i = 0; i < rows.length; i++) {
                    int index = tableObjectMatches.convertRowIndexToModel(rows[i]);
                    nodes[i] = tableModelMatches.getMatches().get(index);
                }//for
                for (int i = 0; i < nodes.length; i++) {
                    tableModelMatches.getMatches().remove(nodes[i]);
                }//for
            }//if
            // Fires even when nothing was selected, which simply redraws the table.
            tableModelMatches.fireTableDataChanged();
        }
    }

    private void initListSelections() {
        // Shares initialSelectedNodes, so the list starts showing the initially checked nodes.
        this.listModelSelection = new SelectionListModel(this.initialSelectedNodes);
        listSelection.setModel(listModelSelection);
        final RemoveListElementAction deleteAction = new RemoveListElementAction();
        listSelection.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                if (e.getKeyCode() == java.awt.event.KeyEvent.VK_DELETE) {
                    deleteAction.actionPerformed(null);
                }
            }
        });
        //popup menu lista
        JPopupMenu popup = new JPopupMenu();
        popup.add(deleteAction);
        listSelection.setComponentPopupMenu(popup);
    }

    private class RemoveListElementAction extends SimpleAction {

        public RemoveListElementAction() {
            super(Keys.Quitar);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // JList returns the selected indices in ascending order, which removeElements depends
            // on.
            int[] selectedIndices = listSelection.getSelectedIndices();
            listModelSelection.removeElements(selectedIndices);
            listSelection.clearSelection();
            // The model changes its backing list directly, so the list is refreshed with updateUI.
            listSelection.updateUI();
        }
    }

    private void initDragAndDropSelectionSupport() {
        //árbol drag support
        tree.setDragEnabled(true);
        // The tree only exports; it installs no import logic, so drops onto the tree are not
        // handled here.
        tree.setTransferHandler(new TransferHandler() {
            @Override
            public int getSourceActions(JComponent c) {
                // COPY only: dragging never removes anything from the source.
                return TransferHandler.COPY;
            }

            protected Transferable createTransferable(JComponent c) {
                List<TreeNodeWrapper> selection = new ArrayList<>();
                // With multiple selection, each selected path contributes its last node, so a drag
                // can carry several wrappers.
                TreePath paths[] = tree.getSelectionPaths();
                for (TreePath path : paths) {
                    TreeNodeWrapper node = (TreeNodeWrapper) path.getLastPathComponent();
                    selection.add(node);
                }
                return new TreeNodeWrapperSelection(selection);
            }
        });
        //tabla search drag support
        tableObjectMatches.setDragEnabled(true);
        // Same export as the tree, but the wrappers come from the selected table rows.
        tableObjectMatches.setTransferHandler(new TransferHandler() {
            @Override
            public int getSourceActions(JComponent c) {
                return TransferHandler.COPY;
            }

            protected Transferable createTransferable(JComponent c) {
                List<TreeNodeWrapper> selection = new ArrayList<>();
                int rows[] = tableObjectMatches.getSelectedRows();
                for (int i = 0; i < rows.length; i++) {
                    int index = tableObjectMatches.convertRowIndexToModel(rows[i]);
                    TreeNodeWrapper node = tableModelMatches.getMatches().get(index);
                    selection.add(node);
                }
                return new TreeNodeWrapperSelection(selection);
            }
        });
        //lista selections drop support
        listSelection.setDropMode(DropMode.ON);
        listSelection.setTransferHandler(new TransferHandler() {
            @Override
            public boolean canImport(TransferSupport info) {
                // Accepts only transfers carrying this dialog's wrapper flavor, meaning drags from
                // its tree or table.
                if (!info.isDataFlavorSupported(dataFlavorSelection)) {
                    return false;
                }
                return true;
            }

            @Override
            public boolean importData(TransferSupport info) {
                // Rejects non-drop imports such as paste, so selections are added only by
                // dragging.
                if (!info.isDrop()) {
                    return false;
                }
                if (!info.isDataFlavorSupported(dataFlavorSelection)) {
                    return false;
                }
                List<TreeNodeWrapper> nodes;
                try {
                    Transferable t = info.getTransferable();
                    nodes = (List<TreeNodeWrapper>) t.getTransferData(dataFlavorSelection);
                } catch (UnsupportedFlavorException ex) {
                    return false;
                } catch (IOException ex) {
                    return false;
                }
                // Duplicates are skipped by addSelections, so dropping an already listed node
                // again changes nothing.
                listModelSelection.addSelections(nodes);
                listSelection.updateUI();
                return true;
            }
        });
    }

    /**
     * Rebuilds the match list from scratch: clear, then one pre-order pass collecting each node
     * whose current display field contains the text.
     */
    private void search() {
        tableModelMatches.getMatches().clear();
        final String text = textSearch.getText();
        // An empty search box leaves the table empty rather than listing everything; "search all"
        // does that.
        if (!text.isEmpty()) {
            rootWrapper.preOrden(new TreeNodeWrapperVisitor() {
                @Override
                public void visit(TreeNodeWrapper nodeWrapper) {
                    IMesNode node = nodeWrapper.getMesNode();
                    String presentation = nameSelected ? node.getName() : node.getNickname();
                    // Both sides are lower-cased, so the match is case-insensitive. Searching
                    // "bom" by name matches a node named "Bomba 1", and results appear in tree
                    // pre-order.
                    String nameLc = presentation.toLowerCase();
                    String textLc = text.toLowerCase();
                    if (nameLc.contains(textLc)) {
                        tableModelMatches.getMatches().add(nodeWrapper);
                    }
                }
            });
        }//if
        tableModelMatches.fireTableDataChanged();
    }
    // </editor-fold>

    public void showMe() {
        // The fixed size overrides the size computed by pack in initComponents.
        setSize(800, 600);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private void updateForm() {
        // Forces all three views to redraw with the current name/nickname mode.
        tree.updateUI();
        tableModelMatches.fireTableDataChanged();
        listSelection.updateUI();
    }

    /**
     * True only after OK; stays false if the dialog was closed any other way.
     */
    public boolean isOk() {
        return ok;
    }

    /**
     * Null unless OK was pressed; otherwise it holds the chosen nodes in selection-list order.
     */
    public List<IMesNode> getSelectedNodes() {
        return selectedNodes;
    }

    // <editor-fold defaultstate="collapsed" desc="inner classes">
    private void recursiceCreator(IMesNode nodeParent, TreeNodeWrapper wrapperParent) {
        // Marks this wrapper as initially selected if its node is in the checked list.
        if (initialCheckedData.contains(nodeParent)) {
            initialSelectedNodes.add(wrapperParent);
        }
        // Builds the wrapper tree depth-first. Each child wrapper is attached with add, which also
        // sets its parent link, before recursing into it. For example, a root with children A and
        // B gives root→[A, B], with each child's subtree filled before the next sibling.
        List<? extends IMesNode> childs = nodeParent.getChilds();
        for (IMesNode nodeChild : childs) {
            TreeNodeWrapper wrapperChild = new TreeNodeWrapper(nodeChild);
            wrapperParent.add(wrapperChild);
            recursiceCreator(nodeChild, wrapperChild);
        }
    }

    // <editor-fold defaultstate="collapsed" desc="inner class SubsystemPresenter">
    private class SubsystemPresenter {

        /**
         * Returns the name or the nickname according to the current view mode.
         */
        public String getPresentation(IMesNode node) {
            if (nameSelected) {
                return node.getName();
            } else {
                return node.getNickname();
            }
        }
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="inner class TreeNodeWrapperSelection">
    private class TreeNodeWrapperSelection implements Transferable {

        private final List<TreeNodeWrapper> nodes;

        private TreeNodeWrapperSelection(List<TreeNodeWrapper> nodes) {
            this.nodes = nodes;
        }

        public List<TreeNodeWrapper> getNodes() {
            return nodes;
        }

        @Override
        public DataFlavor[] getTransferDataFlavors() {
            return dataFlavorArray;
        }

        @Override
        public boolean isDataFlavorSupported(DataFlavor flavor) {
            // Compares by reference, so only the dialog's own flavor instance is accepted.
            return flavor == dataFlavorSelection;
        }

        @Override
        public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
            if (flavor == dataFlavorSelection) {
                // Returns the live list itself; the drop handler reads it directly.
                return this.nodes;
            } else {
                throw new UnsupportedFlavorException(flavor);
            }
        }
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="inner class TreeNodeWrapper">
    private class TreeNodeWrapper implements TreeNode {

        private IMesNode node;
        private TreeNodeWrapper parent;
        private List<TreeNodeWrapper> childs;

        public TreeNodeWrapper(IMesNode node) {
            this.node = node;
            this.childs = new ArrayList<>();
        }

        public IMesNode getMesNode() {
            return node;
        }

        /**
         * Keeps the child list and the parent link consistent; the table's path reveal walks these
         * parent links upward.
         */
        public void add(TreeNodeWrapper child) {
            this.childs.add(child);
            child.setParent(this);
        }

        @Override
        public TreeNode getChildAt(int childIndex) {
            return this.childs.get(childIndex);
        }

        @Override
        public int getChildCount() {
            return this.childs.size();
        }

        @Override
        public TreeNode getParent() {
            return parent;
        }

        public void setParent(TreeNodeWrapper parent) {
            this.parent = parent;
        }

        @Override
        public int getIndex(TreeNode node) {
            // Returns -1 for a node that is not a direct child, as List.indexOf does.
            return this.childs.indexOf(node);
        }

        @Override
        public boolean getAllowsChildren() {
            // Always reports that children are allowed. Leaf status depends only on whether the
            // child list is empty.
            return true;
        }

        @Override
        public boolean isLeaf() {
            return this.childs.isEmpty();
        }

        @Override
        public Enumeration children() {
            return Collections.enumeration(this.childs);
        }

        @Override
        public String toString() {
            // Supplies the text shown in the tree and in the selection list, so switching
            // nameSelected changes both after a repaint.
            return nameSelected ? node.getName() : node.getNickname();
        }

        /**
         * Depth-first pre-order: the node is visited before its children, and children in
         * insertion order. For root→[A→[A1], B] the order is root, A, A1, B.
         */
        private void preOrden(TreeNodeWrapperVisitor visitor) {
            visitor.visit(this);
            for (TreeNodeWrapper child : this.childs) {
                child.preOrden(visitor);
            }
        }
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="inner class TreeNodeWrapperVisitor">
    private interface TreeNodeWrapperVisitor {

        /**
         * Callback applied to each wrapper during a preOrden walk.
         */
        void visit(TreeNodeWrapper nodeWrapper);
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="inner class MatchesTableModel">
    private class MatchesTableModel extends MinimalTableModel {

        /**
         * Column 0 is the subsystem label, column 1 the node type.
         */
        private final String[] colNames = {Keys.get("Subsistema"), Keys.get("Tipo")};
        private List<TreeNodeWrapper> matches;

        public MatchesTableModel() {
            super();
            this.matches = new ArrayList<>();
        }

        public List<TreeNodeWrapper> getMatches() {
            return matches;
        }

        @Override
        public String[] getColumnNames() {
            return colNames;
        }

        @Override
        public int getRowCount() {
            return matches.size();
        }

        @Override
        public Class<?> getColumnClass(int col) {
            return String.class;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            TreeNodeWrapper wrapper = this.matches.get(rowIndex);
            if (columnIndex == 0) {
                // Column 0 follows the name/nickname mode.
                return nameSelected ? wrapper.getMesNode().getName() : wrapper.getMesNode().getNickname();
            } else {
                // Any column other than 0 shows the localized name of the node's type.
                return wrapper.getMesNode().getMesNodeType().getI18NName();
            }
        }
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="inner class SelectionListModel">
    private class SelectionListModel extends ASimpleListModel {

        private List<TreeNodeWrapper> selections;

        public SelectionListModel(List<TreeNodeWrapper> initialSelection) {
            this.selections = initialSelection;
        }

        /**
         * Skips wrappers already present, compared with contains, so the list holds no duplicates
         * from drops.
         */
        private void addSelections(List<TreeNodeWrapper> nodes) {
            for (TreeNodeWrapper node : nodes) {
                if (!this.selections.contains(node)) {
                    this.selections.add(node);
                }
            }
        }

        public List<TreeNodeWrapper> getSelections() {
            return selections;
        }

        @Override
        public int getSize() {
            return this.selections.size();
        }

        @Override
        public Object getElementAt(int index) {
            // Returns the wrapper itself; the JList draws it through toString.
            return this.selections.get(index);
        }

        private void removeElements(int[] selectedIndices) {
            int n = selectedIndices.length;
            for (int i = 0; i < n; i++) {
                //cuando quito un elemento los indices varian
                //por ese motivo a cada iteración le resto i.
                int index = selectedIndices[i] - i;
                selections.remove(index);
            }
        }

        private void removeAllElements() {
            this.selections.clear();
        }
    }
    // </editor-fold>
    // </editor-fold>

    private void okActionPerformed() {
        // Converts the chosen wrappers back to their IMesNode objects, keeping list order.
        List<TreeNodeWrapper> selections = listModelSelection.getSelections();
        List<IMesNode> aux = new ArrayList<>();
        for (TreeNodeWrapper select : selections) {
            aux.add(select.getMesNode());
        }
        // Result fields are set before dispose, so they are ready when the blocked showMe call
        // returns to the caller.
        this.ok = true;
        this.selectedNodes = aux;
        dispose();
    }

    /**
     * Standalone launcher: loads the look and feel, opens a workspace from a file, and shows the
     * dialog over its chain's root subsystem, with that root pre-checked.
     */
    public static void main(String args[]) {
        // Builds the UI on the event dispatch thread.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                try {
                    Utilities.loadLookAndFeel();
                    File file = new File("/home/demo/rmes-files/000/planta_mediana_v1.rmes");
                    Workspace ws = StorageOdb.getInstance().createWorkspace(file);
                    Chain chain = ws.getChain();
                    ArrayList<IMesNode> initial = new ArrayList<IMesNode>();
                    initial.add(chain.getRootSubsystem());
                    MultipleSelectionDndDialog dialog = new MultipleSelectionDndDialog(null, chain.getRootSubsystem(), initial);
                    dialog.showMe();
                } catch (Exception ex) {
                    // Any failure while loading or building the dialog is only printed.
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Form layout: a horizontal split with tree over search results on the left, the drop list
        // on the right, and a bottom bar with the view combo and the OK/Close buttons.
        panelCenter = new JPanel();
        split = new JSplitPane();
        panelLeftArea = new JPanel();
        splitLeftArea = new JSplitPane();
        panelTreeArea = new JPanel();
        scrollTree = new JScrollPane();
        tree = new JTree();
        panelMatches = new JPanel();
        panelSearch1 = new JPanel();
        textSearch = new JTextField();
        buttonSearchAll = new JButton();
        scrollTableMatches = new JScrollPane();
        tableObjectMatches = new JTable();
        panelRightArea = new JPanel();
        panelSelections = new JPanel();
        scrollListSelection = new JScrollPane();
        listSelection = new JList<>();
        jPanel1 = new JPanel();
        buttonSelectAll = new JButton();
        buttonClear = new JButton();
        panelButtonsArea = new JPanel();
        panelGotoArea = new JPanel();
        labelView = new JLabel();
        comboSearch = new JComboBox<>();
        panelButtonsLeftArea = new JPanel();
        buttonOk = new JButton();
        buttonClose = new JButton();

        // Closing the window just disposes it, leaving ok false and selectedNodes null.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new BorderLayout());

        split.setDividerLocation(440);
        split.setOneTouchExpandable(true);

        panelLeftArea.setLayout(new BorderLayout());

        // The left side is split vertically, with the tree on top and the search panel below.
        splitLeftArea.setDividerLocation(290);
        splitLeftArea.setOrientation(JSplitPane.VERTICAL_SPLIT);
        splitLeftArea.setOneTouchExpandable(true);

        // Placeholder title; initI18NResources replaces it with a localized one.
        panelTreeArea.setBorder(BorderFactory.createTitledBorder("<Subsistemas>"));
        panelTreeArea.setLayout(new BoxLayout(panelTreeArea, BoxLayout.LINE_AXIS));

        scrollTree.setViewportView(tree);

        panelTreeArea.add(scrollTree);

        splitLeftArea.setLeftComponent(panelTreeArea);

        panelMatches.setBorder(BorderFactory.createTitledBorder("<Buscar>"));
        panelMatches.setLayout(new BorderLayout());

        panelSearch1.setLayout(new FlowLayout(FlowLayout.LEFT));

        textSearch.setColumns(18);
        panelSearch1.add(textSearch);

        buttonSearchAll.setText("<Buscar_todo>");
        buttonSearchAll.setMargin(new Insets(2, 4, 2, 4));
        buttonSearchAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonSearchAllActionPerformed(evt);
            }
        });
        panelSearch1.add(buttonSearchAll);

        panelMatches.add(panelSearch1, BorderLayout.NORTH);

        // Placeholder model, replaced by MatchesTableModel in initTableMatches.
        tableObjectMatches.setModel(new DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
                ));
        scrollTableMatches.setViewportView(tableObjectMatches);

        panelMatches.add(scrollTableMatches, BorderLayout.CENTER);

        splitLeftArea.setBottomComponent(panelMatches);

        panelLeftArea.add(splitLeftArea, BorderLayout.CENTER);

        split.setLeftComponent(panelLeftArea);

        panelRightArea.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        panelRightArea.setLayout(new BoxLayout(panelRightArea, BoxLayout.LINE_AXIS));

        panelSelections.setBorder(BorderFactory.createTitledBorder("<Arrastre_aqui_para_seleccionar>"));
        panelSelections.setLayout(new BorderLayout());

        // Placeholder items, replaced by SelectionListModel in initListSelections.
        listSelection.setModel(new AbstractListModel() {
            String[] strings = {"Item 1", "Item 2", "Item 3", "Item 4", "Item 5"};

            public int getSize() {
                return strings.length;
            }

            public Object getElementAt(int i) {
                return strings[i];
            }
        });
        scrollListSelection.setViewportView(listSelection);

        panelSelections.add(scrollListSelection, BorderLayout.CENTER);

        FlowLayout flowLayout1 = new FlowLayout(FlowLayout.RIGHT);
        flowLayout1.setAlignOnBaseline(true);
        jPanel1.setLayout(flowLayout1);

        buttonSelectAll.setText("<Seleccionar_todos>");
        buttonSelectAll.setMargin(new Insets(2, 4, 2, 4));
        buttonSelectAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonSelectAllActionPerformed(evt);
            }
        });
        jPanel1.add(buttonSelectAll);

        buttonClear.setText("<Limpiar>");
        buttonClear.setMargin(new Insets(2, 4, 2, 4));
        buttonClear.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonClearActionPerformed(evt);
            }
        });
        jPanel1.add(buttonClear);

        panelSelections.add(jPanel1, BorderLayout.SOUTH);

        panelRightArea.add(panelSelections);

        split.setRightComponent(panelRightArea);

        panelCenter.add(split, BorderLayout.CENTER);

        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelButtonsArea.setLayout(new BorderLayout());

        labelView.setText("Visualizar");
        panelGotoArea.add(labelView);

        // Placeholder items, replaced with the name and code options in initSearchPanel.
        comboSearch.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        panelGotoArea.add(comboSearch);

        panelButtonsArea.add(panelGotoArea, BorderLayout.WEST);

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelButtonsLeftArea.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtonsLeftArea.add(buttonClose);

        panelButtonsArea.add(panelButtonsLeftArea, BorderLayout.EAST);

        getContentPane().add(panelButtonsArea, BorderLayout.SOUTH);

        // Packs to preferred sizes; showMe later sets 800x600 anyway.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonOkActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
        okActionPerformed();
    }//GEN-LAST:event_buttonOkActionPerformed

    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        // Cancel clears the result, so callers see no selection.
        this.ok = false;
        this.selectedNodes = null;
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    /**
     * Lists every node of the hierarchy in pre-order in the results table, ignoring the search
     * text.
     */
    private void buttonSearchAllActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonSearchAllActionPerformed
        tableModelMatches.getMatches().clear();
        rootWrapper.preOrden(new TreeNodeWrapperVisitor() {
            @Override
            public void visit(TreeNodeWrapper nodeWrapper) {
                tableModelMatches.getMatches().add(nodeWrapper);
            }
        });
        tableModelMatches.fireTableDataChanged();
    }//GEN-LAST:event_buttonSearchAllActionPerformed

    private void buttonSelectAllActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonSelectAllActionPerformed
        // Replaces the selection with every wrapper, each once, in pre-order.
        listModelSelection.getSelections().clear();
        rootWrapper.preOrden(new TreeNodeWrapperVisitor() {
            @Override
            public void visit(TreeNodeWrapper nodeWrapper) {
                listModelSelection.getSelections().add(nodeWrapper);
            }
        });
        listSelection.updateUI();
    }//GEN-LAST:event_buttonSelectAllActionPerformed

    private void buttonClearActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonClearActionPerformed
        // Empties the shared selection list; it also clears the JList's selection so no stale
        // indices remain.
        listModelSelection.removeAllElements();
        listSelection.clearSelection();
        listSelection.updateUI();
    }//GEN-LAST:event_buttonClearActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonClear;
    private JButton buttonClose;
    private JButton buttonOk;
    private JButton buttonSearchAll;
    private JButton buttonSelectAll;
    /**
     * Raw type; its items are the Keys entries added in initSearchPanel.
     */
    private JComboBox comboSearch;
    private JPanel jPanel1;
    private JLabel labelView;
    /**
     * Raw type; its elements are TreeNodeWrapper objects from SelectionListModel.
     */
    private JList listSelection;
    private JPanel panelButtonsArea;
    private JPanel panelButtonsLeftArea;
    private JPanel panelCenter;
    private JPanel panelGotoArea;
    private JPanel panelLeftArea;
    private JPanel panelMatches;
    private JPanel panelRightArea;
    private JPanel panelSearch1;
    private JPanel panelSelections;
    private JPanel panelTreeArea;
    private JScrollPane scrollListSelection;
    private JScrollPane scrollTableMatches;
    private JScrollPane scrollTree;
    private JSplitPane split;
    private JSplitPane splitLeftArea;
    /**
     * Shows the search results and drags them out; its selection also reveals the match in the
     * tree.
     */
    private JTable tableObjectMatches;
    private JTextField textSearch;
    /**
     * Shows the wrapper hierarchy, with a right-click menu for expanding and collapsing.
     */
    private JTree tree;
    // End of variables declaration//GEN-END:variables
}

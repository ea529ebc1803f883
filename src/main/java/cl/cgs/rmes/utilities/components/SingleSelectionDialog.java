/*
 * Shows a modal dialog for picking one subsystem from an IMesNode hierarchy, with a search table
 * on the left and a tree on the right. The constructor copies the node hierarchy into
 * TreeNodeWrapper objects, builds the Swing components, and then wires up the search, the tree and
 * the table. Typing in the search field fills beans with every wrapper whose name or nickname
 * contains the text, and the table model reads its rows from that list; picking a row selects the
 * same node in the tree. OK reads the tree selection, not the table row. A caller therefore calls
 * showMe, which blocks while the modal dialog is open, and then isOk and getSelectedNode.
 */
package cl.cgs.rmes.utilities.components;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.main.storage.StorageOdb;
import cl.cgs.rmes.resources.Utilities;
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
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class SingleSelectionDialog extends JDialog{

    /**
     * Root of the wrapper tree built once in the constructor; later changes to the IMesNode
     * children are not reflected, because recursiceCreator runs only there.
     */
    private TreeNodeWrapper rootWrapper;
    private CoincidencesTableModel tableModel;
    /**
     * Shared switch between name (true) and nickname (false); SubsystemPresenter, the tree labels
     * and the table's first column all read it, so flipping it changes every displayed string.
     */
    private boolean nameSelected = true;

    private SubsystemPresenter presenter = new SubsystemPresenter();
    /**
     * Wrappers that match the current search, in pre-order; the table model indexes into this list
     * directly, so it must only change together with a fireTableDataChanged call.
     */
    private List<TreeNodeWrapper> beans;
    private boolean ok = false;
    /**
     * Set only by okActionPerformed and cleared by close; getSelectedNode depends on it.
     */
    private TreeNodeWrapper nodeWrapperSelected;

    public SingleSelectionDialog(Component parentComponent, IMesNode root) {

        super(UtilitiesGUI.findWindow(parentComponent), Keys.get("Seleccione_un_subsistema"), Dialog.ModalityType.APPLICATION_MODAL);

        rootWrapper = new TreeNodeWrapper(root);
        // The wrapper tree must exist before initTree installs it as the tree model.
        recursiceCreator(root, rootWrapper);
        // initComponents creates every Swing field, so it must run before the init methods that
        // configure them.
        initComponents();
        initI18NResources();
        initValues();
        initSearchPanel();
        initTree();
        initTable();
    }

    private void initI18NResources() {

        //Fix icon of JDialog
        Image img = new ImageIcon(this.getClass().getResource("/icons/mes-logo-64.png")).getImage();
        setIconImage(img);

        labelSelectedSubsystemKey.setText(Keys.get("Subsistema_selecionado"));
        buttonOk.setText(Keys.get("Aceptar"));
        buttonClose.setText(Keys.get("Cerrar"));

        Utilities.setTitledBorderText(splitTableArea, Keys.get("Buscar"));
        Utilities.setTitledBorderText(splitTreeArea, Keys.get("Subsistema"));
    }

    private void initValues() {

        // Clears the "<ss>" placeholder text until the first tree selection.
        labelSelectedSubsystemValue.setText("");
        UtilitiesGUI.addShortcut((JComponent) getContentPane(), new OkAction());
        UtilitiesGUI.addShortcut((JComponent) getContentPane(), new CloseAction());

        textSearch.requestFocus();
    }

    private void initSearchPanel() {

        textSearch.addKeyListener(new KeyAdapter(){

            @Override
            public void keyReleased(KeyEvent e) {
                // Searching on every key release keeps the table in step with the field, including
                // after deletions that leave it empty.
                search();
            }
        });

        // Replaces the four placeholder items from initComponents; index 0 is name and index 1 is
        // code, which the listener below depends on.
        comboOption.removeAllItems();
        comboOption.addItem(Keys.get("Nombre"));
        comboOption.addItem(Keys.get("Codigo"));
        comboOption.setSelectedIndex(0);
        comboOption.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {

                // ItemListener fires for both the deselected and the selected item; acting only on
                // SELECTED avoids running the search twice per change.
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    nameSelected = comboOption.getSelectedIndex() == 0;
                    // Repaints the tree and table with the new presentation before the search
                    // re-filters against it.
                    updateForm();
                    search();
                }
            }
        });
    }

    private void initTree() {

        tree.setModel(new DefaultTreeModel(rootWrapper));
        tree.setCellRenderer(new DefaultTreeCellRenderer() {
            @Override
            public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {

                // The super call sets the text from the wrapper's toString, which goes through the
                // presenter, and applies the selection colors; only the icon is replaced
                // afterwards.
                super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

                TreeNodeWrapper nodeWrapper = (TreeNodeWrapper) value;
                Icon icon = SubsystemTreeIconManager.getIcon(nodeWrapper.getMesNode());
                setIcon(icon);
                return this;
            }
        });

        tree.getSelectionModel().addTreeSelectionListener(new TreeSelectionListener() {
            @Override
            public void valueChanged(TreeSelectionEvent e) {

                // Keeps the label in sync with the tree, whether the user clicked the tree
                // directly or the table listener below set the selection.
                if (e.getPath() != null) {

                    TreeNodeWrapper node = (TreeNodeWrapper) e.getPath().getLastPathComponent();
                    labelSelectedSubsystemValue.setText(node.toString());
                }
            }
        });

        // The expand and collapse submenus each get two ChangeDeepAction entries that differ only
        // in the third constructor flag.
        JPopupMenu popup = new JPopupMenu();
        JMenu menuExpand = new JMenu(Keys.get("Expandir"));
        menuExpand.add(new ChangeDeepAction(tree, true, true));
        menuExpand.add(new ChangeDeepAction(tree, true, false));
        JMenu menuColapse = new JMenu(Keys.get("Colapsar"));
        menuColapse.add(new ChangeDeepAction(tree, false, true));
        menuColapse.add(new ChangeDeepAction(tree, false, false));

        popup.add(menuExpand);
        popup.add(menuColapse);
        tree.setComponentPopupMenu(popup);
    }

    private void initTable() {

        // Must be created before the first search; search is only triggered by user events after
        // construction, so creating it here is early enough.
        beans = new ArrayList<TreeNodeWrapper>();
        tableModel = new CoincidencesTableModel();
        table.setModel(tableModel);
        // The same model object is also registered as the default cell renderer for every column.
        table.setDefaultRenderer(Object.class, tableModel);
        // With sorting on, view and model row indexes differ, so every lookup into beans goes
        // through convertRowIndexToModel.
        table.setAutoCreateRowSorter(true);

        //Determine coincidence on tree

        table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {

                // getSelectedRow is -1 when the selection is cleared, for example when a new
                // search empties the table.
                int rowView = table.getSelectedRow();
                if (rowView >= 0) {

                    int rowModel = table.convertRowIndexToModel(rowView);
                    TreeNodeWrapper stn = beans.get(rowModel);
                    TreeNodeWrapper parent = (TreeNodeWrapper) stn.getParent();

                    LinkedList<TreeNodeWrapper> pathList = new LinkedList<TreeNodeWrapper>();

                    // Collects the ancestors from root down to the direct parent. For example, for
                    // root A > B > C with C selected in the table, pathList becomes [A, B], that
                    // path is expanded, and [A, B, C] is selected.
                    while (parent != null) {

                        pathList.addFirst(parent);
                        parent = (TreeNodeWrapper) parent.getParent();
                    }

                    // The root has no parent, so selecting the root in the table selects the root
                    // path directly.
                    if (!pathList.isEmpty()) {

                        TreePath treePath = new TreePath(pathList.toArray());
                        tree.expandPath(treePath);

                        // Selecting in the tree fires the tree listener, which updates the
                        // selected-subsystem label, and it makes the row the node that OK will
                        // take.
                        TreePath pathWithChild = treePath.pathByAddingChild(stn);
                        tree.setSelectionPath(pathWithChild);
                        tree.scrollPathToVisible(pathWithChild);
                    } else {

                        TreePath rootPath = new TreePath(stn);
                        tree.setSelectionPath(rootPath);
                        tree.scrollPathToVisible(rootPath);
                    }
                }
            }
        });

        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {

                // A double left click accepts only because the single click has already synced the
                // tree selection that okActionPerformed reads.
                if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2) {

                    int selectedRow = table.getSelectedRow();
                    if (selectedRow >= 0) {

                        okActionPerformed();
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the match list from scratch in pre-order. The comparison is a case-insensitive
     * substring test on the active presentation, so "pump" matches "Main Pump". Empty text leaves
     * the list empty, and the table is still told to refresh.
     */
    private void search() {

        beans.clear();

        final String text = textSearch.getText();

        if (!text.isEmpty()) {

            rootWrapper.preOrden(new TreeNodeWrapperVisitor() {

                @Override
                public void visit(TreeNodeWrapper nodeWrapper) {

                    // The presenter follows nameSelected, so a search in code mode compares
                    // nicknames.
                    String present = presenter.getPresentation(nodeWrapper.getMesNode());
                    String nameLc = present.toLowerCase();
                    String textLc = text.toLowerCase();

                    if (nameLc.contains(textLc)) {
                        beans.add(nodeWrapper);
                    }
                }
            });
        }
        tableModel.fireTableDataChanged();
    }

    public void showMe() {

        // setVisible on this application-modal dialog blocks the caller until dispose, so isOk can
        // be read right after showMe returns.
        setSize(800, 600);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private void updateForm() {

        // updateUI rebuilds the tree UI, which re-measures the labels; this is needed because node
        // widths change when the presentation switches between name and nickname.
        tree.updateUI();
        tableModel.fireTableDataChanged();
    }

    public boolean isOk() {
        return ok;
    }

    /**
     * Only valid after isOk returns true; after close, or before OK is accepted,
     * nodeWrapperSelected is null.
     */
    public IMesNode getSelectedNode() {
        return nodeWrapperSelected.getMesNode();
    }

    /**
     * Depth-first copy that builds one wrapper per IMesNode and links parent and child through
     * add, so getParent works for the path building in the table listener.
     */
    private void recursiceCreator(IMesNode nodeParent, TreeNodeWrapper wrapperParent) {

        List< ? extends IMesNode> childs = nodeParent.getChilds();

        for (IMesNode nodeChild : childs) {

            TreeNodeWrapper wrapperChild = new TreeNodeWrapper(nodeChild);
            wrapperParent.add(wrapperChild);
            recursiceCreator(nodeChild, wrapperChild);
        }
    }

    private interface TreeNodeWrapperVisitor {

        void visit(TreeNodeWrapper nodeWrapper);
    }

    /**
     * Single place that decides which IMesNode string is displayed and searched, based on
     * nameSelected.
     */
    private class SubsystemPresenter {

        public String getPresentation(IMesNode node) {

            if (nameSelected) {
                return node.getName();
            } else {
                return node.getNickname();
            }
        }
    }

    /**
     * Adapts IMesNode to Swing's TreeNode so that a DefaultTreeModel can show it. Parent links are
     * set by add, and the children keep their insertion order.
     */
    private class TreeNodeWrapper implements TreeNode {

        private IMesNode node;
        private TreeNodeWrapper parent;
        private List<TreeNodeWrapper> childs;

        public TreeNodeWrapper(IMesNode node) {

            this.node = node;
            this.childs = new ArrayList<TreeNodeWrapper>();
        }

        public IMesNode getMesNode() {
            return node;
        }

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
            return childs.size();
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
            // Uses equals on the wrapper list and returns -1 when the node is not a child.
            return childs.indexOf(node);
        }

        @Override
        public boolean getAllowsChildren() {
            // Every node reports that it may have children, while isLeaf reports actual
            // childlessness, so the tree draws leaf icons only for nodes with no children.
            return true;
        }

        @Override
        public boolean isLeaf() {
            return childs.isEmpty();
        }

        @Override
        public Enumeration children() {
            return Collections.enumeration(childs);
        }

        @Override
        public String toString() {
            // The JTree and the tree selection label both take their text from here, so the
            // display mode applies to both.
            return presenter.getPresentation(node);
        }

        /**
         * Visits this node before its children, recursively, which gives the table rows in
         * top-down tree order.
         */
        private void preOrden(TreeNodeWrapperVisitor visitor) {

            visitor.visit(this);

            for (TreeNodeWrapper child : childs) {
                child.preOrden(visitor);
            }
        }
    }

    private class OkAction extends SimpleAction {

        public OkAction() {
            // Its key string is ENTER, and initValues passes this action to addShortcut on the
            // content pane.
            super(Keys.get("Aceptar"), "OK", "ENTER");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            okActionPerformed();
        }
    }

    private class CloseAction extends SimpleAction {

        public CloseAction() {
            // Its key string is ESCAPE, and it is registered the same way as OkAction.
            super(Keys.get("Cerrar"), "dialog.close", "ESCAPE");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            close();
        }
    }

    /**
     * Shared by the OK button, the shortcut and the table double-click; the tree selection is the
     * single source of the result.
     */
    private void okActionPerformed() {

        TreePath path = tree.getSelectionPath();
        if (path != null) {

            // The result is set before dispose so that it is ready when showMe returns to the
            // caller.
            ok = true;
            nodeWrapperSelected = (TreeNodeWrapper) path.getLastPathComponent();
            dispose();

        } else {
            // Without a tree selection the dialog stays open and only shows a warning.
            Utilities.showWarn(SingleSelectionDialog.this, Keys.get("Seleccione_un_subsistema_del_arbol"));
        }
    }

    private void close() {
        // Clearing the result means that closing by button or shortcut always reports isOk false.
        ok = false;
        nodeWrapperSelected = null;
        dispose();
    }

    public static void main(String[] args) {

        // Standalone launcher that builds the dialog on the event dispatch thread from a workspace
        // file and prints any failure.
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {

                try {

                    Utilities.loadLookAndFeel();
                    File file = new File("/home/user/rmes-files/000/planta_mediana_v1.rmes");

                    Workspace ws = StorageOdb.getInstance().createWorkspace(file);
                    Chain chain = ws.getChain();

                    SingleSelectionDialog dialog = new SingleSelectionDialog(null, chain.getRootSubsystem());
                    dialog.showMe();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
    // Variables declaration - do not modify
    private JButton buttonClose;
    private JButton buttonOk;
    private JComboBox comboOption;
    private JLabel jLabel2;
    private JLabel labelSelectedSubsystemKey;
    private JLabel labelSelectedSubsystemValue;
    private JPanel panelButtonRightArea;
    private JPanel panelButtonsArea;
    private JPanel panelButtonsLeftArea;
    private JPanel panelCenter;
    private JPanel panelSearch;
    private JScrollPane scrollTable;
    private JScrollPane scrollTree;
    private JSplitPane split;
    private JPanel splitTableArea;
    private JPanel splitTreeArea;
    private JTable table;
    private JTextField textSearch;
    private JTree tree;

    // End of variables declaration
    private void initComponents() {                        

        panelCenter = new JPanel();
        split = new JSplitPane();
        splitTableArea = new JPanel();
        panelSearch = new JPanel();
        comboOption = new JComboBox<String>();
        textSearch = new JTextField();
        scrollTable = new JScrollPane();
        table = new JTable();
        splitTreeArea = new JPanel();
        scrollTree = new JScrollPane();
        tree = new JTree();
        panelButtonsArea = new JPanel();
        panelButtonRightArea = new JPanel();
        labelSelectedSubsystemKey = new JLabel();
        jLabel2 = new JLabel();
        labelSelectedSubsystemValue = new JLabel();
        panelButtonsLeftArea = new JPanel();
        buttonOk = new JButton();
        buttonClose = new JButton();

        // Closing from the window frame disposes without calling close, so ok keeps its initial
        // false.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new BorderLayout());

        // Initial divider position in pixels for the table side; showMe later sizes the whole
        // dialog to 800 by 600.
        split.setDividerLocation(450);
        split.setDividerSize(5);

        // The angle-bracketed titles and texts are placeholders; initI18NResources replaces them
        // with Keys texts.
        splitTableArea.setBorder(BorderFactory.createTitledBorder("<Buscar>"));
        splitTableArea.setLayout(new BorderLayout());

        panelSearch.setLayout(new FlowLayout(FlowLayout.LEFT));

        comboOption.setModel(new DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboOption.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                comboOptionActionPerformed(evt);
            }
        });
        panelSearch.add(comboOption);

        textSearch.setColumns(20);
        panelSearch.add(textSearch);

        splitTableArea.add(panelSearch, BorderLayout.NORTH);

        // The placeholder model is replaced by CoincidencesTableModel in initTable.
        table.setModel(new DefaultTableModel(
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
        scrollTable.setViewportView(table);

        splitTableArea.add(scrollTable, BorderLayout.CENTER);

        split.setLeftComponent(splitTableArea);

        splitTreeArea.setBorder(BorderFactory.createTitledBorder("<Subsistemas>"));
        // LINE_AXIS lets the single scroll pane fill the panel's width.
        splitTreeArea.setLayout(new BoxLayout(splitTreeArea, BoxLayout.LINE_AXIS));

        scrollTree.setViewportView(tree);

        splitTreeArea.add(scrollTree);

        split.setRightComponent(splitTreeArea);

        panelCenter.add(split, BorderLayout.CENTER);

        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelButtonsArea.setLayout(new BorderLayout());

        labelSelectedSubsystemKey.setText("<Subsistema_selecionado>");
        panelButtonRightArea.add(labelSelectedSubsystemKey);

        jLabel2.setText(":");
        panelButtonRightArea.add(jLabel2);

        labelSelectedSubsystemValue.setText("<ss>");
        panelButtonRightArea.add(labelSelectedSubsystemValue);

        // The label group sits WEST and the buttons sit EAST, despite the panel names.
        panelButtonsArea.add(panelButtonRightArea, BorderLayout.WEST);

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

        // pack gives a preferred size that showMe overrides.
        pack();
    }                       

    private void buttonOkActionPerformed(ActionEvent evt) {                                         
        okActionPerformed();
    }                                        

    private void buttonCloseActionPerformed(ActionEvent evt) {                                            
        close();
    }                                           

    private void comboOptionActionPerformed(ActionEvent evt) {                                            
    }                                           

    /**

     * Modelo de tabla para presentar un arreglo de objetos

     */
    private class CoincidencesTableModel extends MinimalTableModel {

        /**
         * There are two columns, the presented subsystem string and its node type, and the indexes
         * in getValueAt depend on this order.
         */
        private final String[] colNames = {

                Keys.get("Subsistema"),
                Keys.get("Tipo")
        };

        @Override
        public String[] getColumnNames() {
            return colNames;
        }

        @Override
        public int getRowCount() {
            // The row count follows beans directly, so the table is only consistent once
            // fireTableDataChanged has been called after beans changes.
            return beans.size();
        }

        @Override
        public Class< ?> getColumnClass(int col) {
            return String.class;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {

            // Column 0 follows nameSelected in the same way as the presenter; any other column
            // index gets the node type's I18N name.
            if (columnIndex == 0) {

                return nameSelected?
                        beans.get(rowIndex).getMesNode().getName()
                        :beans.get(rowIndex).getMesNode().getNickname();
            } else {

                return beans.get(rowIndex).getMesNode().getMesNodeType().getI18NName();
            }
        }
    }

}

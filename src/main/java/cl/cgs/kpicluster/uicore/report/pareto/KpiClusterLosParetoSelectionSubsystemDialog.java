/*
 * Shows a modal dialog for picking one subsystem of a chain: a table of candidate subsystems with
 * their pareto frequency on the left and the chain's subsystem tree on the right. A single click
 * on a table row selects and reveals that subsystem in the tree, by building its path from the
 * row's subsystem up through its parents to the root. Double-clicking a row or tree node, pressing
 * Enter or the accept button confirms, but only when the tree has a selection. Callers construct
 * the dialog, call showMe, which blocks until the dialog is disposed, then read isOk and getNode.
 */
package cl.cgs.kpicluster.uicore.report.pareto;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.components.tree.SubsystemTreeIconManager;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.WindowConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class KpiClusterLosParetoSelectionSubsystemDialog extends JDialog {

    private Chain chain;
    private List<Subsystem> ssList;
    /**
     * Keyed by subsystem name; the frequency column looks up each row's subsystem here, so every
     * subsystem in ssList needs an entry under its name.
     */
    private Map<String, SubsystemParetoData> paretoMap;

    private DefaultTreeModel treeModel;

    /**
     * Result state read after the dialog closes: ok turns true and ss is set only when an accept
     * finds a tree selection.
     */
    private boolean ok = false;
    private Subsystem ss = null;

    /**
     * Creates new form KpiClusterLosParetoSelectionSubsystemDialog
     */
    public KpiClusterLosParetoSelectionSubsystemDialog(Window w, Chain chain, List<Subsystem> ssList, Map<String, SubsystemParetoData> paretoMap) {
        super(w, Keys.get2("Seleccione un subsistema"), Dialog.ModalityType.APPLICATION_MODAL);

        this.chain = chain;
        this.ssList = ssList;
        this.paretoMap = paretoMap;

        // Must run first, because initI18NResources and initValues use the components it creates.
        initComponents();

        // Replaces the placeholder button texts set by initComponents.
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonOk.setText(Keys.Aceptar);
        buttonClose.setText(Keys.Cerrar);
    }

    private void initValues() {

        // Tree config
        treeModel = new DefaultTreeModel(chain.getRootSubsystem());

        // Subsystem nodes are used directly as tree nodes, which is why a path built from
        // getParent links in the table listener matches nodes in this model.
        tree.setModel(treeModel);

        tree.setCellRenderer(new DefaultTreeCellRenderer() {
            @Override
            public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {

                super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

                // The cast relies on every node in the tree being a Subsystem; the label combines
                // name and nickname, e.g. name Pump and nickname P1 give "Pump (P1)".
                Subsystem node = (Subsystem) value;

                Subsystem ss = node;

                Icon icon = SubsystemTreeIconManager.getIcon(ss);

                setIcon(icon);

                setText(ss.getName() + " (" + ss.getNickname() + ")");

                return this;
            }
        });

        // Table config
        table.setModel(new AbstractTableModel() {

            @Override
            public int getRowCount() {
                // Rows are read live from ssList, so row i always shows ssList.get(i).
                return ssList.size();
            }

            @Override
            public int getColumnCount() {
                return 3;
            }

            @Override
            public String getColumnName(int column) {
                switch (column) {
                    case 0:
                        return Keys.get("Nombre");
                    case 1:
                        return Keys.get("Codigo");
                    case 2:
                        return Keys.get("Frecuencia");
                    default:
                        return "-";
                }
            }

            @Override
            public Class<?> getColumnClass(int column) {
                switch (column) {
                    case 0:
                        return String.class;
                    case 1:
                        return String.class;
                    case 2:
                        // Reporting Double for the frequency column is what makes the Double
                        // renderer registered below apply to it.
                        return Double.class;
                    default:
                        return String.class;
                }
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {

                Subsystem ss = ssList.get(rowIndex);

                switch (columnIndex) {
                    case 0:
                        return ss.getName();
                    case 1:
                        return ss.getNickname();
                    case 2:
                        // Two lookups: the pareto entry by subsystem name, then that entry's
                        // ssToAcum map by the subsystem itself; a missing entry under the name
                        // makes the first get return null.
                        return paretoMap.get(ss.getName()).getSsToAcum().get(ss);
                    default:
                        return "-";
                }
            }
        });

        // Formats frequencies through DoubleRmesConverter; other columns keep the default String
        // rendering.
        table.setDefaultRenderer(Double.class, new LabelCellRenderer(new DoubleRmesConverter()));

        table.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                // The first click of a double click arrives here with count 1, so the tree is
                // already synced to the row before the count 2 click calls okActionImpl, which
                // reads the tree selection.
                if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 1) {

                    int vindex = table.getSelectedRow();

                    if (vindex >= 0) {

                        LinkedList<Subsystem> list = new LinkedList<>();

                        // View and model indices differ only when a sorter or filter is installed;
                        // converting keeps the ssList lookup right in that case.
                        int mindex = table.convertRowIndexToModel(vindex);

                        Subsystem ss = ssList.get(mindex);

                        // Walks from the subsystem up to the root, adding each to the front, so a
                        // chain root to area to ss yields [root, area, ss], the root-first order
                        // TreePath expects.
                        while (ss != null) {
                            list.addFirst(ss);
                            ss = ss.getParent();
                        }

                        TreePath path = new TreePath(list.toArray());

                        tree.setSelectionPath(path);

                        tree.scrollPathToVisible(path);

                        // Reinstalls the tree's UI delegate so the new selection and expanded path
                        // are redrawn.
                        tree.updateUI();
                    }
                } else if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2) {
                    okActionImpl();
                }
            }
        });

        tree.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                // A double click first selects the clicked node, so okActionImpl accepts that
                // node.
                if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2) {
                    okActionImpl();
                }
            }
        });

        // Enter and Escape are bound on the content pane; the cast holds because a JDialog's
        // default content pane is a JPanel.
        UtilitiesGUI.addShortcut((JPanel) getContentPane(), new OkAction());
        UtilitiesGUI.addShortcut((JPanel) getContentPane(), new CloseAction());
    }

    public void showMe() {
        // The fixed size overrides the packed size; a null reference centers the dialog on screen.
        setSize(650, 500);
        setLocationRelativeTo(null);
        // The dialog is application modal, so this call returns only after okActionImpl or a close
        // disposes it.
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    /**
     * Null unless the dialog was accepted with a tree selection.
     */
    public Subsystem getNode() {
        return ss;
    }

    //============================================================================================
    // Actions
    //============================================================================================
    private class OkAction extends SimpleAction {

        public OkAction() {
            // Registers the Enter keystroke for accepting.
            super(Keys.get("Aceptar"), "ok_action", "ENTER");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            okActionImpl();
        }
    }

    private class CloseAction extends SimpleAction {

        public CloseAction() {
            // Registers the Escape keystroke for closing.
            super(Keys.get("Cerrar"), "close_action", "ESCAPE");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            closeActionImpl();
        }
    }

    /**
     * Takes the result from the tree selection, never from the table; a table row counts only
     * after a click has copied it into the tree.
     */
    private void okActionImpl() {

        TreePath selectionPath = tree.getSelectionPath();

        if (selectionPath != null) {
            ok = true;

            // The last path component is the deepest selected node, i.e. the chosen subsystem
            // itself.
            ss = (Subsystem) selectionPath.getLastPathComponent();
            dispose();
        } else {
            // The dialog stays open here so the user can select a node and try again.
            ModalSuite.showWarn(this, Keys.get2("Seleccione un subsistema del arbol"));
        }

    }

    /**
     * Clears the result so isOk and getNode report a cancel.
     */
    private void closeActionImpl() {

        ok = false;
        ss = null;
        dispose();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCenter = new JPanel();
        split = new JSplitPane();
        panelLeft = new JPanel();
        scroll = new JScrollPane();
        table = new JTable();
        panelRight = new JPanel();
        scrollTree = new JScrollPane();
        tree = new JTree();
        panelButtons = new JPanel();
        buttonOk = new JButton();
        buttonClose = new JButton();

        // Closing from the window frame only disposes, leaving ok false and ss null.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));

        split.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // Gives the table 300 pixels on the left; the tree takes the rest.
        split.setDividerLocation(300);
        split.setOneTouchExpandable(true);

        panelLeft.setLayout(new BoxLayout(panelLeft, BoxLayout.LINE_AXIS));

        // Placeholder model, replaced by the subsystem model in initValues.
        table.setModel(new DefaultTableModel(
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
        scroll.setViewportView(table);

        panelLeft.add(scroll);

        split.setLeftComponent(panelLeft);

        panelRight.setLayout(new BoxLayout(panelRight, BoxLayout.LINE_AXIS));

        scrollTree.setViewportView(tree);

        panelRight.add(scrollTree);

        split.setRightComponent(panelRight);

        panelCenter.add(split);

        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelButtons.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        // Computes a preferred size, later overridden by the fixed size in showMe.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        // Does not reset ok or ss; they still hold false and null, since a successful accept
        // disposes the dialog at once.
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonOkActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
        // Shares the accept path with the Enter shortcut and the double clicks.
        okActionImpl();
    }//GEN-LAST:event_buttonOkActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonClose;
    private JButton buttonOk;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JPanel panelLeft;
    private JPanel panelRight;
    private JScrollPane scroll;
    private JScrollPane scrollTree;
    private JSplitPane split;
    private JTable table;
    private JTree tree;
    // End of variables declaration//GEN-END:variables
}

/*
 * Application-modal dialog that shows the node tree of the selected workspace and lets the user
 * pick equipment nodes. Construction first builds the components and localizes the buttons. It
 * then loads the tree from the workspace's root node, using a cell renderer that is given a
 * conflict manager built over that same root. After showMe returns, the caller checks isOk and
 * reads getSelectedEquipments. Only selected nodes that report isEquipment are kept.
 */
package cl.cgs.pos.ide.model.master;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSConflictManager;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSTreeCellRenderer;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.utilities.POSKey;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class POSAliasAddSlaveDialog extends JDialog {

    private Window window;
    private POSMaster alias;
    private boolean ok = false;
    /**
     * Filled only by OK. It stays empty after Close, and also after OK when no equipment node was
     * selected.
     */
    private List<POSEquipment> selectedEquipments = new ArrayList<POSEquipment>();

    public POSAliasAddSlaveDialog(Window window, POSMaster alias) {
        // Application modality blocks every other window, so showMe does not return until dispose
        // runs.
        super(window, POSKey.get("Agregar"), ModalityType.APPLICATION_MODAL);
        this.window = window;
        this.alias = alias;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonOk.setText(POSKey.Aceptar);
        buttonClose.setText(POSKey.Cerrar);
    }

    private void initValues() {
        POSMainSystem ms = POSMainSystem.getInstance();
        POSWorkspace ws = ms.getSelectedWorkspace();
        // Reads the workspace that is current at construction time; the tree model is not rebuilt
        // if the selection changes later.
        POSTreeNode root = ws.getRootNode();        
        tree.setModel(new DefaultTreeModel(root));
        // The renderer gets a conflict manager over the same root as the model, so both describe
        // the same tree.
        POSConflictManager cmanager = new POSConflictManager(root);
        POSTreeCellRenderer renderer = new POSTreeCellRenderer(tree, cmanager);
        tree.setCellRenderer(renderer);
    }

    public void showMe() {
        // A fixed 400 by 400 size replaces the size that pack computed in initComponents.
        setSize(400, 400);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }
    
    public List<POSEquipment> getSelectedEquipments() {
        return selectedEquipments;
    }

    private void initComponents() {

        panelCenter = new JPanel();
        scroll = new JScrollPane();
        tree = new JTree();
        panelButtons = new JPanel();
        buttonOk = new JButton();
        buttonClose = new JButton();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));

        scroll.setViewportView(tree);

        panelCenter.add(scroll);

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

        pack();
    }

    private void buttonCloseActionPerformed(ActionEvent evt) {
        ok = false;
        dispose();
    }

    private void buttonOkActionPerformed(ActionEvent evt) {
        TreePath[] selectionPaths = tree.getSelectionPaths();
        // getSelectionPaths returns null when nothing is selected. Both null and an empty array
        // skip the loop, and the dialog still closes with ok set to true.
        if (selectionPaths != null && selectionPaths.length != 0) {
            for (TreePath path : selectionPaths) {
                POSTreeNode node = (POSTreeNode) path.getLastPathComponent();
                // Other node kinds are skipped. For example, a selection of three paths that
                // contains two equipment nodes yields a list of two.
                if (node.isEquipment()) {
                    POSEquipment eq = (POSEquipment) node;
                    selectedEquipments.add(eq);
                }
            }
        }
        // OK is reported even when no equipment was picked, so callers receive an empty list in
        // that case.
        ok = true;
        dispose();
    }

    private JButton buttonClose;
    private JButton buttonOk;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JScrollPane scroll;
    private JTree tree;

}

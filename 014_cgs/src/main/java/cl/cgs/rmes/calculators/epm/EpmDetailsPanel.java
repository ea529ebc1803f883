/*
 * Shows a tree table of propagation nodes for the subsystem picked in the main panel's tree, built
 * from the context's propagator. The constructor builds the Swing layout first and then fills it,
 * because initValues adds the tree panel into panelCenter, which only exists after initComponents.
 * One root node and one tree model are created once and then reused. Each updateView call replaces
 * the root's children, reloads the model and collapses the top level. A red warning label shows at
 * the top right until an update finds a propagator in the context.
 */
package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTSwingCellRendererDefault;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Color;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.ListSelectionModel;

public class EpmDetailsPanel extends javax.swing.JPanel {

    /**
     * Owner window, handed to the TTPanel that wraps the tree table.
     */
    final private Window window;
    /**
     * Shared calculation context; updateView reads its propagator and analysis type at each call,
     * so it sees the latest calculation.
     */
    final private EpmContext context;

    private TTObject treeTable;
    /**
     * Never replaced after initValues; only its children change, so the model built around it
     * stays valid.
     */
    private EpmPropagationNode rootNode;
    private EpmPropagationNodeTreeModel treeModel;

    private JLabel labelDistance = new JLabel();

    /**
     * Creates new form EpmDetailsPanel
     */
    public EpmDetailsPanel(Window window, EpmContext context) {
        this.window = window;
        this.context = context;

        // Must come first: initValues writes to labels and panelCenter, which initComponents
        // creates.
        initComponents();
        initValues();
    }

    private void initValues() {
        labelSubsystem.setText("");
        labelPropagationWarning.setForeground(Color.RED);
        labelPropagationWarning.setText(Keys.get("Sin_Propagacion"));
        // The type string matches EpmPropagationNode.PROPAGACION and is what the root row shows as
        // its name.
        rootNode = new EpmPropagationNode("Propagacion");
        treeModel = new EpmPropagationNodeTreeModel(rootNode);

        treeTable = new TTObject(treeModel);
        // Only rows can be selected, and only as one contiguous block.
        treeTable.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        treeTable.setColumnSelectionAllowed(false);
        treeTable.setRowSelectionAllowed(true);

        // The same default renderer is registered for IMesNode cells and for every other cell
        // class, so all columns draw alike.
        treeTable.setDefaultRenderer(IMesNode.class, new TTSwingCellRendererDefault(treeTable));
        treeTable.setDefaultRenderer(Object.class, new TTSwingCellRendererDefault(treeTable));

        TTPanel panel = new TTPanel(window, treeTable);
        panel.setListsVisible(false);

        panelCenter.add(panel);
    }

    public void updateView(Subsystem ss) {
        // A null subsystem leaves the panel exactly as it was, labels included.
        if (ss == null) {
            return;
        }

        labelSubsystem.setText(ss.getName());
        final ISsPropagator propagator = context.getPropagator();

        // Starts empty so that, when the context has no propagator yet, the root receives an empty
        // list and the tree is cleared.
        List<EpmPropagationNode> macroNodes = new ArrayList<>();


        if (propagator != null) {
            labelPropagationWarning.setText("");

            // A new creator builds the macro nodes from the propagator for this subsystem and the
            // context's analysis type.
            macroNodes = new EpmPropagationNodeCreator().create(propagator, ss, context.getAnalysisType());

        }

        // The new list replaces the old one and is not copied, so the tree shows exactly what the
        // creator returned.
        rootNode.setChildren(macroNodes);
        treeModel.reloadModel(rootNode);

        final List<EpmPropagationNode> children = rootNode.getChildren();

        // Each top-level node is marked collapsed after the reload, so a fresh view shows only the
        // macro nodes under the root.
        for (EpmPropagationNode child : children) {
            treeModel.getTTData(child).setExpanded(false);
        }

        // Runs after the expansion flags are set, so the view is refreshed with the new children
        // and the collapsed state together.
        treeModel.update(rootNode);

    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        labelSubsystem = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        labelPropagationWarning = new javax.swing.JLabel();
        panelCenter = new javax.swing.JPanel();

        setLayout(new java.awt.BorderLayout());

        jPanel1.setLayout(new java.awt.BorderLayout());

        jLabel1.setText("Subsistema");
        jPanel2.add(jLabel1);

        jLabel2.setText(":");
        jPanel2.add(jLabel2);

        labelSubsystem.setText("<ss>");
        jPanel2.add(labelSubsystem);

        jPanel1.add(jPanel2, java.awt.BorderLayout.WEST);

        labelPropagationWarning.setText("<warn>");
        jPanel3.add(labelPropagationWarning);

        jPanel1.add(jPanel3, java.awt.BorderLayout.EAST);

        add(jPanel1, java.awt.BorderLayout.NORTH);

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.PAGE_AXIS));
        add(panelCenter, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JLabel labelPropagationWarning;
    private javax.swing.JLabel labelSubsystem;
    private javax.swing.JPanel panelCenter;
    // End of variables declaration//GEN-END:variables
}

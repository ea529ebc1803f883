/*
 * Swing panel that shows, for one subsystem at a time, a tree table of the propagation nodes built
 * from the context's propagator. The constructor builds the form, then initValues puts a fixed
 * root node, a PropagationModel and a TTObject table into the center area. updateView swaps the
 * root's children and reloads the model. The custom renderer changes checkbox icons by leaf
 * status, and PropagationModel supplies the seven failure columns.
 */
package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.ide.treeTableRefactor.component.TTNodeCellManager;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTSwingCellRenderer;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;

public class EpmDetailsPanel extends javax.swing.JPanel {
    private final Window window;
    private final EpmContext context;
    /**
     * Single root kept for the panel's lifetime. updateView only replaces its children, so the
     * model and table built in initValues stay valid.
     */
    private EpmPropagationNode rootNode;
    private TTObject treeTable;
    private PropagationModel treeModel;
    private JLabel labelDistance = new JLabel();


    public EpmDetailsPanel(Window window, EpmContext context) {
        this.window = window;
        this.context = context;
        initComponents();
        initValues();
    }

    /**
     * Must run after initComponents, because it writes into labelSubsystem,
     * labelPropagationWarning and panelCenter, which the form creates. The warning starts red with
     * the no-propagation text.
     */
    private void initValues() {
        labelSubsystem.setText("");

        labelPropagationWarning.setForeground(Color.RED);
        labelPropagationWarning.setText(Keys.get("Sin_Propagacion"));

        rootNode = new EpmPropagationNode("Propagacion");        
        treeModel = new PropagationModel(rootNode);
        treeTable = new TTObject(treeModel);
        TTPanel panel = new TTPanel(window, treeTable);
        panelCenter.add(panel);
        treeTable.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        treeTable.setColumnSelectionAllowed(false);
        treeTable.setRowSelectionAllowed(true);
        treeTable.setDefaultRenderer(IMesNode.class, new TTSwingCellRendererImpl(treeTable.getTTNodeCellComponent()));
        treeTable.setDefaultRenderer(Object.class, new TTSwingCellRendererImpl(treeTable.getTTNodeCellComponent()));

        panel.setListsVisible(false);
    }

    /**
     * Reuses the tree table's cell component and only changes the icon of the child checkbox named
     * name_check_tree: a leaf icon for leaf nodes, an open-folder icon otherwise.
     */
    private class TTSwingCellRendererImpl extends TTSwingCellRenderer {

        public TTSwingCellRendererImpl(TTNodeCellManager cellComponent) {
            super(cellComponent);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            JComponent c = (JComponent)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            // Looks up the node by view row in treeModel, so the table's row order must match the
            // model's.
            EpmPropagationNode node = (EpmPropagationNode)treeModel.getNodeAt(row);

            int n = c.getComponentCount();
            // Only the child named name_check_tree is cast and changed. If that component is
            // renamed, the icon swap silently stops.
            for(int i = 0; i < n; i++) {
                Component cc = c.getComponent(i);
                if(cc.getName() != null && cc.getName().equals("name_check_tree")) {
                    JCheckBox check = (JCheckBox)cc;
                    if(node.isLeaf()) {
                        check.setIcon(UIManager.getIcon("Tree.leafIcon"));
                    } else {
                        check.setIcon(UIManager.getIcon("Tree.openIcon"));
                    }
                }
            }            

            return c;
        }

    }

    /**
     * A null subsystem leaves the panel untouched. With no propagator, the root gets an empty
     * child list and the warning stays. Otherwise the nodes come from
     * EpmPropagationNodeMacroEventListCreator, using the context's analysis type.
     */
    public void updateView(Subsystem ss) {
        if(ss == null)
            return;

        labelSubsystem.setText(ss.getName());        

        ISsPropagator propagator = context.getPropagator();

        List<EpmPropagationNode> macroNodes = new ArrayList<>();
        if(propagator != null) {
            // Once cleared, the warning is not restored by a later call with a null propagator.
            labelPropagationWarning.setText("");

            macroNodes = new EpmPropagationNodeMacroEventListCreator().create(propagator, ss, context.getAnalysisType());            
        }

        rootNode.setChildren(macroNodes);

        // The reload comes before the collapse loop, so the collapse acts on the data for the new
        // children. update then redraws with that state.
        treeModel.reloadModel(rootNode);

        List<EpmPropagationNode> children = rootNode.getChildren();
        for(EpmPropagationNode child : children) {            
            treeModel.getTTData(child).setExpanded(false);
        }        
        
        treeModel.update(rootNode);
    }

    /**
     * Seven data columns over EpmPropagationNode, each shown as a string at width 100. The
     * shiftedColumn index counts from 0 for the first of these columns.
     */
    private class PropagationModel extends ATTModel {

        public PropagationModel(EpmPropagationNode rootNode) {
            super(rootNode, "", 150);
        }

        @Override
        public Object getModelValueAt(IMesNode node, int shiftedColumn) {
            EpmPropagationNode pnode = (EpmPropagationNode)node;
            IFailure fail = pnode.getFailure();
            // Nodes with no failure show blank text in every data column.
            if(fail == null)
                return "";

            switch(shiftedColumn) {
                case 0: return pnode.getDistanceHoursStr();
                case 1: return pnode.getFromStr();
                case 2: return pnode.getToStr();
                // Duration is left blank for micro events. Macro rows show the failure's hours
                // through RmesNumberFormat.
                case 3: return !pnode.isMicroEvento() ? RmesNumberFormat.format(fail.getDurInHours()) : "";
                case 4: return pnode.getFailureTypeStr();
                case 5: return pnode.getImpactStr();
                case 6: return fail.getFailureMode() != null ? fail.getFailureMode() : "";

            }

            // An index outside 0..6 also yields an empty string rather than an error.
            return "";
        }

        @Override
        public ICellManager getModelCellManagerAt(IMesNode node, int shiftedColumn) {
            return new StringCellManager();
        }

        /**
         * Titles follow the same 0 to 6 order as getModelValueAt, so the two switches must change
         * together.
         */
        @Override
        public String getModelColumnName(int shiftedColumn) {
            switch(shiftedColumn) {
                case 0: return Keys.get("Distancia_en_[h]");
                case 1: return Keys.get("Inicio");
                case 2: return Keys.get("Fin");
                case 3: return Keys.get("Duracion_en_[h]");
                case 4: return Keys.get("Tipo");
                case 5: return Keys.get("Impacto");
                case 6: return Keys.get("Modo_de_Falla");
            }

            return "";
        }

        @Override
        public int getModelColumnWidth(int shiftedColumn) {
            return 100;
        }

        @Override
        public int getModelColumnCount() {
            // Must match the cases in getModelValueAt and getModelColumnName. A larger count would
            // add blank-titled, empty columns.
            return 7;
        }

    }

    private void initComponents() {//GEN-BEGIN:initComponents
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

    }//GEN-END:initComponents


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

/*
 * Hosts a subsystem tree table, copies what the user does in it into a SubsystemReportContext, and
 * rebroadcasts it as property changes. The constructor builds the empty tabHierarchy holder first.
 * Then initValues creates a MesNodeTTPanel over the tree model, fills it from the context's chain
 * and puts it in that holder. Check changes update the context's checked set and fire
 * NODES_CHECKED, while left clicks update the context's selected subsystem and fire NODE_SELECTED.
 * The setSubsystemChecked methods drive the model from code and repaint only the affected rows.
 */
package cl.cgs.rmes.utilities.components.report;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.SimpleSubsystemTTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTable;

public class SubsystemReportTreePanel extends JPanel {

    public static final String NODE_SELECTED = "NODE_SELECTED";
    public static final String NODES_CHECKED = "NODES_CHECKED";
    private final SubsystemReportContext context;
    private ATTModel treeModel;
    private MesNodeTTPanel treePanel;

    public SubsystemReportTreePanel(SubsystemReportContext context) {
        // The default model is a SimpleSubsystemTTModel rooted at the chain's root subsystem,
        // which is the type getSimpleTreeModel later requires.
        this(context, new SimpleSubsystemTTModel(context.getChain().getRootSubsystem()));    
    }
    
    public SubsystemReportTreePanel(SubsystemReportContext context, ATTModel treeModel) {
        this.context = context;
        this.treeModel = treeModel;
        // initComponents must run first, because initValues adds the tree panel to tabHierarchy,
        // which is created there.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
    }

    private void initValues() {
        treePanel = new MesNodeTTPanel(this, treeModel, true);
        treePanel.showList(context.getChain());
        treePanel.getTreeTable().setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        this.tabHierarchy.add(treePanel);
        final TTObject treeTable = treePanel.getTreeTable();
        ATTModel tmlMesNode = treeTable.getTreeTableModel();
        // One callback can carry several nodes. Only the first n entries of both arrays are read,
        // and each node is cast to Subsystem, so the model must hold only subsystems.
        tmlMesNode.addCheckListener(new ATTModel.CheckListener() {
            @Override
            public void actionCheck(int n, IMesNode[] nodesArray, boolean[] checksArray) {
                List<Object[]> nodeAndStateList = new ArrayList<Object[]>(n);
                for (int i = 0; i < n; i++) {
                    Subsystem ss = (Subsystem) nodesArray[i];
                    boolean checked = checksArray[i];
                    // Pairs keep callback order. For example, two nodes where only the first was
                    // checked give [{a, true}, {b, false}].
                    nodeAndStateList.add(new Object[]{ss, checked});
                    if (checked) {
                        context.addCheckedSubsystemOnTree(ss);
                    } else {
                        context.removeCheckedSubsystemOnTree(ss);
                    }
                }
                // The old value is null, so PropertyChangeSupport never drops the event as
                // unchanged, even when the same list contents repeat.
                firePropertyChange(NODES_CHECKED, null, nodeAndStateList);
            }
        });
        treeTable.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Only left clicks count. A click that leaves no node selected clears the
                // context's selection but fires no NODE_SELECTED, so listeners keep the last
                // subsystem they received.
                if (e.getButton() == MouseEvent.BUTTON1) {
                    Subsystem ss = (Subsystem) treeTable.getSelectedNode();
                    if (ss != null) {
                        context.setSelectedSubsystemOnTree(ss);
                        firePropertyChange(NODE_SELECTED, null, ss);
                    } else {
                        context.setSelectedSubsystemOnTree(null);
                    }
                }
            }
        });
    }

    public MesNodeTTPanel getTreePanel() {
        return treePanel;
    }
    
    public TTObject getTreeTable() {
        return treePanel.getTreeTable();
    }

    public SimpleSubsystemTTModel getSimpleTreeModel() {
        if (treeModel instanceof SimpleSubsystemTTModel) {
            return (SimpleSubsystemTTModel) treeModel;
        } else {
            // Reached when the second constructor was given an ATTModel of another type; the
            // one-argument constructor always supplies a SimpleSubsystemTTModel.
            throw new RuntimeException("El modelo de la tabla no es 'SimpleSubsystemTTModel'");
        }
    }

    public ATTModel getTreeModel() {
        return treeModel;
    }

    public void setSubsystemChecked(Subsystem subsystem, boolean checked) {
        treeModel.check(subsystem, checked);
        List<Subsystem> showList = treeModel.getShowList();
        // The row to repaint is the subsystem's position in the model's show list, so only that
        // one row is refreshed instead of the whole table.
        int ssIndex = showList.indexOf(subsystem);
        treeModel.fireTableRowsUpdated(ssIndex, ssIndex);
    }

    public void setSubsystemCheckedList(List<Subsystem> checkList, boolean checked) {
        Subsystem ss;
        int ssIndex;
        // Each subsystem is checked and repainted separately, giving one row event per entry;
        // reload is the way to refresh every row at once.
        for (Subsystem _ss : checkList) {
            ss = _ss;
            treeModel.check(ss, checked);
            ssIndex = treeModel.getShowList().indexOf(ss);
            treeModel.fireTableRowsUpdated(ssIndex, ssIndex);
        }
    }

    public void reload() {
        // A data-changed event makes the table re-read all rows from the model.
        getTreeModel().fireTableDataChanged();
    }

    /**
     * Value holder for one subsystem and its check state; because the constructor is private, only
     * code inside SubsystemReportTreePanel can create it.
     */
    static class NodeCheckedEvent {

        private Subsystem ss;
        private boolean checked;

        private NodeCheckedEvent(Subsystem ss, boolean checked) {
            this.ss = ss;
            this.checked = checked;
        }

        public Subsystem getSs() {
            return ss;
        }

        public boolean isChecked() {
            return checked;
        }
    }

    /**
     * Wraps the same kind of {Subsystem, Boolean} pair list that NODES_CHECKED carries as its new
     * value.
     */
    static class NodesCheckedEvent {

        private List<Object[]> nodeAndStateList;

        private NodesCheckedEvent(List<Object[]> nodeAndStateList) {
            this.nodeAndStateList = nodeAndStateList;
        }

        public List<Object[]> getNodeAndStateList() {
            return nodeAndStateList;
        }
    }
    // Variables declaration
    private javax.swing.JPanel tabHierarchy;
    // End of variables declaration                   

    private void initComponents() {

        tabHierarchy = new javax.swing.JPanel();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        tabHierarchy.setLayout(new javax.swing.BoxLayout(tabHierarchy, javax.swing.BoxLayout.LINE_AXIS));
        add(tabHierarchy);
    }
}

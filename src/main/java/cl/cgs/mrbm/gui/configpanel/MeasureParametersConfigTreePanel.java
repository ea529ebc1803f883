/*
 * Shows the context's subsystem chain as a checkable tree table and mirrors every check change
 * into the shared RBMConfigContext. The constructor first builds the empty host panel, then
 * creates the tree model and panel and adds them to it, so that order must hold. Callers can
 * listen for NODES_CHECKED to learn that the checked set changed, or drive checks from code
 * through the set methods, which also redraw the affected rows.
 */
package cl.cgs.mrbm.gui.configpanel;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.SimpleSubsystemTTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;

import java.awt.Color;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTable;

public class MeasureParametersConfigTreePanel extends JPanel {

    private final RBMConfigContext context;
    private SimpleSubsystemTTModel treeModel;
    private MesNodeTTPanel treePanel;

    public MeasureParametersConfigTreePanel(RBMConfigContext context) {
        this.context = context;
        // Must run before initValues, which adds the tree panel to tabHierarchy; reversing them
        // leaves tabHierarchy null.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
    }

    private void initValues() {
		treeModel = new SimpleSubsystemTTModel(context.getChain().getRootSubsystem());
    	
        treePanel = new MesNodeTTPanel(this, treeModel, true);
        treePanel.showList(context.getChain());
        treePanel.getTreeTable().setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        tabHierarchy.add(treePanel);
        cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject treeTable = treePanel.getTreeTable();
        treeTable.setGridColor(Color.white);
        treeTable.setSelectionBackground(Color.white);
        // A null header hides the column titles, so only the tree rows show.
        treeTable.setTableHeader(null);
        // Keep the context's checked subsystems in sync with the tree and notify listeners
        treeTable.getTreeTableModel().addCheckListener(new ATTModel.CheckListener() {

            @Override
            public void actionCheck(int count, IMesNode[] nodesArray, boolean[] checksArray) {
                for (int i = 0; i < count; i ++) {
                    // The cast requires every node the model reports to be a Subsystem; any other
                    // node type throws ClassCastException.
                    Subsystem ss = (Subsystem) nodesArray[i];
                    boolean checked = checksArray[i];
                    if ( checked ) {
                        context.addCheckedSubsystemOnTree(ss);
                    }
                    else {
                        context.removeCheckedSubsystemOnTree(ss);
                    }
                }
                // Fired once per batch, after every node is applied to the context. The old value
                // is null and the new one is a fresh object, so the values never match and
                // listeners are always notified.
                firePropertyChange(NODES_CHECKED, null, new NodesCheckedEvent());
            }

        });
    }

    public MesNodeTTPanel getTreePanel() {
        return treePanel;
    }
    
    public void selectAll() {
        treeModel.checkAll(true);
    }
    
    public  cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject getTreeTable() {
        return treePanel.getTreeTable();
    }

    public SimpleSubsystemTTModel getTreeModel() {
        return treeModel;
    }
    
    public void setSubsystemChecked( Subsystem subsystem, boolean checked ) {
        // The row index is looked up in the model's show list, so it matches the displayed row.
        treeModel.check(subsystem, checked);
        List<Subsystem> showList = treeModel.getShowList();
        int ssIndex = showList.indexOf(subsystem);
        treeModel.fireTableRowsUpdated(ssIndex, ssIndex);
    }
    
    public void setSubsystemCheckedList( List<Subsystem> checkList, boolean checked ) {
        for ( Subsystem ss : checkList ) {
            // Each subsystem redraws its own row, so a list of three triggers three single-row
            // updates.
            treeModel.check(ss, checked);
            int ssIndex = treeModel.getShowList().indexOf(ss);
            treeModel.fireTableRowsUpdated(ssIndex, ssIndex);
        }
    }

    static class NodesCheckedEvent {
    }
    
    /**
     * Property name that listeners pass to addPropertyChangeListener to hear check changes.
     */
    public static final String NODES_CHECKED = "NODES_CHECKED";

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        tabHierarchy = new javax.swing.JPanel();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        tabHierarchy.setLayout(new javax.swing.BoxLayout(tabHierarchy, javax.swing.BoxLayout.LINE_AXIS));
        add(tabHierarchy);
    }


    private javax.swing.JPanel tabHierarchy;

}

package cl.cgs.rmes.ide.treeTableRefactor.action;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.model.ITTCheckable;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;

/**
 * Base of the check/uncheck actions of the tree table: each one picks the nodes to change; nodes
 * the table does not let check are left alone, and the check listeners are told of the change.
 */
abstract class ATTCheckAction extends AbstractAction {

    protected final TTObject treeTable;
    protected final boolean check;

    ATTCheckAction(TTObject treeTable, boolean check, String name) {
        super(name);
        this.treeTable = treeTable;
        this.check = check;
    }

    /**
     * The nodes to check or uncheck.
     */
    protected abstract List<IMesNode> getNodes();

    @Override
    public void actionPerformed(ActionEvent e) {
        // checkable may be null, which lets every node be checked.
        ATTModel<?> model = treeTable.getTreeTableModel();
        ITTCheckable checkable = treeTable.getCheckeableModel();
        List<IMesNode> changed = new ArrayList<IMesNode>();
        for (IMesNode node : getNodes()) {
            // Null entries are skipped, and nodes the checkable rejects neither change nor appear
            // in the event.
            if (node != null && (checkable == null || checkable.isCheckeable(node))) {
                model.check(node, check);
                changed.add(node);
            }
        }
        // Nothing is fired when no node changed; the repaint below still runs.
        if (!changed.isEmpty()) {
            int n = changed.size();
            boolean[] checks = new boolean[n];
            java.util.Arrays.fill(checks, check);
            // One event for all changed nodes; every entry carries the same state.
            model.fireCheck(n, changed.toArray(new IMesNode[n]), checks);
            model.fireTableDataChanged();
        }
        treeTable.repaint();
    }

    /**
     * Adds the descendants, not the node itself, in depth-first preorder; recursion depth equals
     * the subtree depth.
     */
    protected static void addDescendants(IMesNode node, List<IMesNode> nodes) {
        for (IMesNode child : node.getChilds()) {
            nodes.add(child);
            addDescendants(child, nodes);
        }
    }
}

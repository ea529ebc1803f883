/*
 * Gives the base check action the selected node followed by its whole subtree, gathered
 * depth-first and in pre-order by addDescendants; the base class skips nodes the table does not
 * let check.
 */
package cl.cgs.rmes.ide.treeTableRefactor.action;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks (or unchecks) the node of the selected row and all its descendants.
 */
public class TTCheckDescendantsAction extends ATTCheckAction {

    public TTCheckDescendantsAction(TTObject treeTable, boolean check) {
        super(treeTable, check, check ? Keys.get2("Marcar descendientes") : Keys.get2("Desmarcar descendientes"));
    }

    @Override
    protected List<IMesNode> getNodes() {
        List<IMesNode> nodes = new ArrayList<IMesNode>();
        IMesNode node = treeTable.getSelectedNode();
        if (node != null) {
            nodes.add(node);
            // The recursion goes as deep as the tree. With no selected row the list stays empty
            // and the action only repaints.
            addDescendants(node, nodes);
        }
        return nodes;
    }
}

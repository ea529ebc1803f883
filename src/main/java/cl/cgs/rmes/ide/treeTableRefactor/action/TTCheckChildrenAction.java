/*
 * Gives the base check action the selected node and its direct children; the base class changes
 * only those the table lets check and notifies the check listeners.
 */
package cl.cgs.rmes.ide.treeTableRefactor.action;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks (or unchecks) the node of the selected row and its children.
 */
public class TTCheckChildrenAction extends ATTCheckAction {

    public TTCheckChildrenAction(TTObject treeTable, boolean check) {
        super(treeTable, check, check ? Keys.get2("Marcar hijos") : Keys.get2("Desmarcar hijos"));
    }

    @Override
    protected List<IMesNode> getNodes() {
        List<IMesNode> nodes = new ArrayList<IMesNode>();
        IMesNode node = treeTable.getSelectedNode();
        // With no selected row the list stays empty, so the base action fires nothing and only
        // repaints.
        if (node != null) {
            nodes.add(node);
            // Only one level down is included; grandchildren keep their state, unlike in
            // TTCheckDescendantsAction.
            nodes.addAll(node.getChilds());
        }
        return nodes;
    }
}

/*
 * Gives the base check action only the node of the selected row. With nothing selected no node is
 * given, so no check event fires and the table only repaints.
 */
package cl.cgs.rmes.ide.treeTableRefactor.action;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks (or unchecks) the node of the selected row.
 */
public class TTCheckSingleAction extends ATTCheckAction {

    public TTCheckSingleAction(TTObject treeTable, boolean check) {
        super(treeTable, check, check ? Keys.get2("Marcar") : Keys.get2("Desmarcar"));
    }

    @Override
    protected List<IMesNode> getNodes() {
        List<IMesNode> nodes = new ArrayList<IMesNode>();
        IMesNode node = treeTable.getSelectedNode();
        if (node != null) {
            nodes.add(node);
        }
        return nodes;
    }
}

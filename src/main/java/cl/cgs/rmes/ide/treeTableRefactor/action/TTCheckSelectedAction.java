/*
 * Gives the base check action the nodes of every selected row, in the order the table returns
 * them; an empty selection changes nothing but still repaints.
 */
package cl.cgs.rmes.ide.treeTableRefactor.action;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks (or unchecks) the nodes of every selected row.
 */
public class TTCheckSelectedAction extends ATTCheckAction {

    public TTCheckSelectedAction(TTObject treeTable, boolean check) {
        super(treeTable, check, check ? Keys.get2("Marcar seleccionados") : Keys.get2("Desmarcar seleccionados"));
    }

    @Override
    protected List<IMesNode> getNodes() {
        List<IMesNode> nodes = new ArrayList<IMesNode>();
        // The nodes are copied into a new list, so the base action iterates over a list of its
        // own.
        nodes.addAll(treeTable.getSelectedNodes());
        return nodes;
    }
}

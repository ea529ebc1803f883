/*
 * Numbers visited subsystems 0, 1, 2 and so on in visit order, mapping each nickname to its row
 * index.
 */
package cl.cgs.opm.ide.tables.treevisitor;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;

import java.util.HashMap;

public class TreeRowVisitor implements IMesNodeVisitor<Subsystem> {

    private HashMap<String, Integer> ssRows = new HashMap<>();
    private int i = 0;

    @Override
    public void visit(Subsystem node) {
        // A repeated nickname overwrites its earlier index, but the counter still advances.
        ssRows.put(node.getNickname(), i);
        i ++;
     }

    public HashMap<String, Integer> getSsRows() {
        return ssRows;
    }
    
}

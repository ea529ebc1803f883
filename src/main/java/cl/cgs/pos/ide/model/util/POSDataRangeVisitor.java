/*
 * Collects, across visited POS tree nodes, the earliest start and latest end of each node's tuple
 * time range, giving one span that covers all of them. Nodes without tuples, or whose range comes
 * back null, are skipped.
 */
package cl.cgs.pos.ide.model.util;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.historic.TupleListUtilities;
import cl.cgs.rmes.utilities.historic.TupleUtilities;

import java.util.Date;
import java.util.List;

public class POSDataRangeVisitor implements IMesNodeVisitor<POSTreeNode> {

    /**
     * Index 0 holds the earliest start and index 1 the latest end; both stay null until a node
     * supplies a range.
     */
    private Date[] globalRange = new Date[2];

    public void visit(POSTreeNode node) {
        List<Tuple> realTuples = node.getOrTuples();
        if (TupleUtilities.hasTuples(realTuples)) {
            Date[] range = TupleListUtilities.getTuplesRange(realTuples);
            if (range != null) {
                // The first range seeds both ends; later ranges only widen them.
                if (globalRange[0] == null) {
                    globalRange[0] = range[0];
                    globalRange[1] = range[1];
                } else {
                    if (range[0].before(globalRange[0])) {
                        globalRange[0] = range[0];
                    }
                    if (range[1].after(globalRange[1])) {
                        globalRange[1] = range[1];
                    }
                }
            }
        }

    }

    public Date[] getGlobalLimits() {
        return globalRange;
    }

    /**
     * True while no visited node has contributed a range.
     */
    public boolean isNull() {
        if (globalRange[0] == null || globalRange == null) {
            return true;
        } else {
            return false;
        }

    }
}

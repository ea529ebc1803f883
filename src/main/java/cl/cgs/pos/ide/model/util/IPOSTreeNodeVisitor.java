/*
 * Callback that receives POS tree nodes one at a time through visit.
 */
package cl.cgs.pos.ide.model.util;

import cl.cgs.pos.core.main.POSTreeNode;

public interface IPOSTreeNodeVisitor {

    public void visit(POSTreeNode n);
}

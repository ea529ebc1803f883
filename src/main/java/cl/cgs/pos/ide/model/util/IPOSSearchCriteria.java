/*
 * Predicate that decides whether a given POS tree node matches a search.
 */
package cl.cgs.pos.ide.model.util;

import cl.cgs.pos.core.main.POSTreeNode;

public interface IPOSSearchCriteria {
    public boolean isFound(POSTreeNode t);
}

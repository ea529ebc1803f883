package cl.cgs.rmes.ide.listReportSelector.util;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Helpers of the equipment lists of a chain.
 */
public final class UtilitiesList {

    private UtilitiesList() {
    }

    /**
     * Repairs every list of the chain: each member is replaced by the subsystem of the chain that
     * has its nickname now (lists may hold copies left from earlier states), members no longer in
     * the chain are dropped, and repeated members are kept once, in their first place.
     */
    public static void repairLists2(Chain chain) {
        // Keyed by nickname. If two subsystems in the tree share a nickname, the one visited later
        // in the depth-first walk wins.
        Map<String, Subsystem> byNick = new HashMap<String, Subsystem>();
        collect(chain.getRootSubsystem(), byNick);

        boolean changed = false;
        for (ListOfSubsystems list : chain.getListOfSubsystems()) {
            List<Subsystem> data = list.getData();
            // Keeps each member once, at its first place, using Subsystem equality. Example: [A,
            // B, A, X], where X's nickname is no longer in the chain, becomes [A, B].
            Set<Subsystem> repaired = new LinkedHashSet<Subsystem>();
            for (Subsystem ss : data) {
                // Null entries and members whose nickname is not found in the chain are dropped.
                Subsystem current = ss != null ? byNick.get(ss.getNickname()) : null;
                if (current != null) {
                    repaired.add(current);
                }
            }
            List<Subsystem> result = new ArrayList<Subsystem>(repaired);
            // Lists that already match are left alone, so the modified flag is raised only when
            // some list actually changed. The list from getData is cleared and refilled in place.
            if (!result.equals(data)) {
                data.clear();
                data.addAll(result);
                changed = true;
            }
        }
        // Without a workspace the lists are still repaired, but nothing is flagged.
        if (changed && chain.getWorkspace() != null) {
            chain.getWorkspace().raiseModifiedFlag();
        }
    }

    /**
     * Walks depth-first, parent before children. A null root leaves the map empty.
     */
    private static void collect(Subsystem ss, Map<String, Subsystem> byNick) {
        if (ss == null) {
            return;
        }
        byNick.put(ss.getNickname(), ss);
        for (Subsystem child : ss.getChilds()) {
            collect(child, byNick);
        }
    }
}

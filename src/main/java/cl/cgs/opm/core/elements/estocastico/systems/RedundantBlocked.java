/*
 * Tracks which systems are blocked, keyed by system; blocking again replaces the earlier entry,
 * and unblocking removes it.
 */
package cl.cgs.opm.core.elements.estocastico.systems;

import cl.cgs.opm.core.elements.estocastico.tbf.TBF;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RedundantBlocked {
    private HashMap<OPMSystem, RedundantBlockedSystem> blockedSystems = new HashMap<>();

    public void blockSystem(OPMSystem system, TBF causante) {
        blockedSystems.put(system, new RedundantBlockedSystem(system, causante));
    }

    /**
     * Returns null if the system is not blocked. Otherwise keeps TBFs for which isDo and isMc are
     * both false, plus any starting after termino's start, and clears the block; e.g. an Mc TBF
     * from 50 is dropped when termino starts at 50.
     */
    public List<TBF> unBlockSystem(OPMSystem system, TBF termino, List<TBF> tbfs) {
        if (blockedSystems.containsKey(system)) {
            List<TBF> list = new ArrayList<>();
            for (TBF tbf : tbfs)
                if ((!tbf.getTupleType().isDo() && !tbf.getTupleType().isMc()) || tbf.getFrom() > termino.getFrom())
                    list.add(tbf);
            blockedSystems.remove(system);
            return list;
        }
        return null;
    }

    public boolean isBlocked(OPMSystem system) {
        return blockedSystems.containsKey(system);
    }
}

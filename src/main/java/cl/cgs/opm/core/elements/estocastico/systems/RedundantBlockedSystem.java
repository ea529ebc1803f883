/*
 * Package-private record of a blocked system and the TBF that caused the block, created by
 * RedundantBlocked; its fields are set only in the constructor.
 */
package cl.cgs.opm.core.elements.estocastico.systems;

import cl.cgs.opm.core.elements.estocastico.tbf.TBF;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;

import java.util.ArrayList;

class RedundantBlockedSystem {
    private OPMSystem system;
    private TBF causante;
    private ArrayList<TBF> tbfs = new ArrayList<>();

    RedundantBlockedSystem(OPMSystem system, TBF causante) {
        this.system = system;
        this.causante = causante;
    }

}

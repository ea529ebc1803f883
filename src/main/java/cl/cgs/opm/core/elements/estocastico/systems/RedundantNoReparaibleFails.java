/*
 * Wraps each recorded system's TBF in a RedundantTbf built with the same causing TBF, and looks
 * them up by system; a system not in the map gives null. The map passed in is kept, not copied.
 */
package cl.cgs.opm.core.elements.estocastico.systems;

import cl.cgs.opm.core.elements.estocastico.tbf.RedundantTbf;
import cl.cgs.opm.core.elements.estocastico.tbf.TBF;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;

import java.util.HashMap;

public class RedundantNoReparaibleFails {

    private HashMap<OPMSystem, TBF> tbfs;
    private TBF causante;
    private HashMap<OPMSystem, RedundantTbf> reals = new HashMap<>();

    public RedundantNoReparaibleFails(HashMap<OPMSystem, TBF> tbfs, TBF causante) {
        this.tbfs = tbfs;
        this.causante = causante;
        for (OPMSystem system : tbfs.keySet()) {
            reals.put(system, new RedundantTbf(tbfs.get(system), causante));
        }
    }

    public RedundantTbf getRealTbf(OPMSystem system) {
        return reals.get(system);
    }
}

/*
 * Counts distinct failing systems until neededFails is reached, then hands back the collected
 * failures and starts counting afresh.
 */
package cl.cgs.opm.core.elements.estocastico.systems;

import cl.cgs.opm.core.elements.estocastico.tbf.TBF;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;

import java.util.HashMap;

public class RedundantNoReparaibleSystem {

    private int neededFails;
    private int fails = 0;
    private OPMSystem redundantMachine;
    private HashMap<OPMSystem, TBF> tbfs = new HashMap<>();

    public RedundantNoReparaibleSystem(int neededFails, OPMSystem redundantMachine) {
        this.neededFails = neededFails;
        this.redundantMachine = redundantMachine;
    }

    public RedundantNoReparaibleFails addFail(OPMSystem system, TBF tbf) {
        // A system already recorded is ignored. The failure that reaches neededFails is not put in
        // the map but becomes the causing TBF; e.g. with 2 needed, the first fail is stored and
        // the second returns a group holding one system.
        if (!tbfs.containsKey(system)) {
            fails++;
            if (fails == neededFails) {
                RedundantNoReparaibleFails failsList = new RedundantNoReparaibleFails(tbfs, tbf);
                tbfs = new HashMap<>();
                fails = 0;
                return failsList;
            } else tbfs.put(system, tbf);
        }
        return null;
    }

}

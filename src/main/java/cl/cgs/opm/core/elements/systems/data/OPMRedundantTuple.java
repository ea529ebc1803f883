/*
 * Groups two OPMTuplaFija entries with a RedundantMachine. All three references are final and set
 * once by the constructor, and the getters return them as given, without copying or null checks.
 */
package cl.cgs.opm.core.elements.systems.data;

import cl.cgs.rmes.common.RedundantMachine;

public class OPMRedundantTuple {

    private final OPMTuplaFija t1;
    private final OPMTuplaFija t2;
    private final RedundantMachine redundant;

    public OPMRedundantTuple(OPMTuplaFija t1, OPMTuplaFija t2,
            RedundantMachine redundant) {
        this.t1 = t1;
        this.t2 = t2;
        this.redundant = redundant;
    }

    public OPMTuplaFija getT1() {
        return t1;
    }

    public OPMTuplaFija getT2() {
        return t2;
    }

    public RedundantMachine getRedundant() {
        return redundant;
    }
}

/*
 * An immutable pair of two OPMTuplaFija references, set once by the constructor and returned by
 * the getters.
 */
package cl.cgs.opm.core.elements.systems.data;

public class OPMStandByParTuple {

    private final OPMTuplaFija t1;
    private final OPMTuplaFija t2;

    public OPMStandByParTuple(OPMTuplaFija t1, OPMTuplaFija t2) {
        this.t1 = t1;
        this.t2 = t2;
    }

    public OPMTuplaFija getT1() {
        return t1;
    }

    public OPMTuplaFija getT2() {
        return t2;
    }
}

/*
 * Pairs a TBF with the system it belongs to, and orders such pairs by the TBF's ttr, so sorting
 * puts the shortest repair first.
 */
package cl.cgs.opm.core.elements.estocastico.evento;

import cl.cgs.opm.core.elements.estocastico.tbf.TBF;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;

public class EventoCausante implements Comparable<EventoCausante> {

    private TBF tbf;
    private OPMSystem causante;

    public EventoCausante(TBF tbf, OPMSystem sys) {
        this.tbf = tbf;
        this.causante = sys;
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    public int compareTo(EventoCausante o) {
        return Integer.compare(this.tbf.getTtr(), o.tbf.getTtr());
    }

    public OPMSystem getCausante() {
        return causante;
    }

    public TBF getCausa() {
        return tbf;
    }
}

/*
 * Pairs a subsystem with one of its tuples, which may be clipped, so that each event row knows its
 * equipment.
 */
package cl.cgs.rdg.ui.model;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;

public class RDGSsTupleBean {
    private final Subsystem ss;
    private final Tuple tuple;

    public RDGSsTupleBean( Subsystem ss, Tuple tuple ) {
        this.ss = ss;
        this.tuple = tuple;
    }

    public Subsystem getSs() {
        return ss;
    }

    public Tuple getTuple() {
        return tuple;
    }
}

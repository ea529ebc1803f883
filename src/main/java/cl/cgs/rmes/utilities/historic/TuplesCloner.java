package cl.cgs.rmes.utilities.historic;

import cl.cgs.rmes.imported.Tuple;


/**
 * Copies of tuples that can be changed without touching the originals.
 */
public final class TuplesCloner {

    private TuplesCloner() {
    }

    /**
     * A new tuple with the same dates, type, impact, failure mode, cause, symptom and comment.
     */
    public static Tuple cloneTuple(Tuple tuple) {
        // A null tuple gives null rather than an exception.
        return tuple != null ? tuple.duplicate() : null;
    }
}

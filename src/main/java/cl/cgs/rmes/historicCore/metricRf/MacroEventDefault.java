package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.ArrayList;
import java.util.List;

/**
 * Un macro evento: su inicio y fin (fechas RMES) y las fallas que lo forman, en orden.
 */
public class MacroEventDefault {

    /**
     * Both bounds stay 0 until the setters are called; nothing here checks that from is not after
     * to.
     */
    private int from;
    private int to;
    private final List<IFailure> fails = new ArrayList<IFailure>();

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }

    /** Adds a failure of the event; the intersection with the period is not kept. */
    public void processFail(IFailure fail, IInterval intersection) {
        fails.add(fail);
    }

    /**
     * Returns the backing list itself, so changes made by a caller alter this event.
     */
    public List<IFailure> getFails() {
        return fails;
    }
}

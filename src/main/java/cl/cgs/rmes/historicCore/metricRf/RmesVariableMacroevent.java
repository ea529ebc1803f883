/*
 * Tracks a run of failures as one macroevent, with its start and end taken from the added
 * failures. In light mode only those bounds are kept, not the failures. A separate counter decides
 * whether the macroevent is valid.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;

import java.util.ArrayList;
import java.util.List;

public class RmesVariableMacroevent {

    private boolean light = true;
    private int from;
    private int to;
    private List<IFailure> fails = new ArrayList<IFailure>();
    private int counter = 0;

    public RmesVariableMacroevent() {
        this(true);
    }

    public RmesVariableMacroevent(boolean light) {
        this.light = light;
    }

    /**
     * In light mode the list stays empty, so every call takes this branch and sets both from and
     * to from the latest event.
     */
    public void addEvent(IFailure event) {
        if (fails.isEmpty()) {
            if (!light) {
                fails.add(event);
            }
            from = event.getFrom();
            to = event.getTo();
        } else {
            if (!light) {
                fails.add(event);
            }
            // to takes the latest event's end even when it is earlier than the current one.
            to = event.getTo();
        }
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    public List<IFailure> getFails() {
        return fails;
    }

    /**
     * Adjustments add up, e.g. +1 then -1 gives 0, so isValid returns false.
     */
    public void updateCounter(int value) {
        counter += value;
    }

    public boolean isValid() {
        return counter > 0;
    }

}

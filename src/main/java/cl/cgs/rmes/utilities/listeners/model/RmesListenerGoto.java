package cl.cgs.rmes.utilities.listeners.model;

import cl.cgs.rmes.common.Subsystem;

/**
 * Reacts to a request to go to (select) a subsystem.
 */
public abstract class RmesListenerGoto implements RmesListener {

    public static Object createEvent(Subsystem ss) {
        return ss;
    }

    @Override
    public void action(Object source, String eventName, Object data) {
        // data must be the Subsystem that createEvent returns; any other type throws
        // ClassCastException.
        actionGoto((Subsystem) data);
    }

    public abstract void actionGoto(Subsystem ss);
}

/*
 * Turns the generic listener call into a typed one: the data made by createEvent, which is the
 * list of removed subsystems, is cast back and handed to the subclass's actionRemove.
 */
package cl.cgs.rmes.utilities.listeners.model;

import cl.cgs.rmes.common.Subsystem;

import java.util.List;

/**
 * Reacts to subsystems being removed from a view.
 */
public abstract class RmesListenerRemove implements RmesListener {

    public static Object createEvent(List<Subsystem> removedSubsystems) {
        return removedSubsystems;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void action(Object source, String eventName, Object data) {
        actionRemove((List<Subsystem>) data);
    }

    public abstract void actionRemove(List<Subsystem> removedSubsystems);
}

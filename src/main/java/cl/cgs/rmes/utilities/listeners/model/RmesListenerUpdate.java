package cl.cgs.rmes.utilities.listeners.model;

/**
 * Reacts to a change of the data shown, so the view can redraw.
 */
public abstract class RmesListenerUpdate implements RmesListener {

    public static Object createEvent() {
        return null;
    }

    @Override
    public void action(Object source, String eventName, Object data) {
        // data is ignored; createEvent sends null because there is nothing to pass.
        actionUpdate();
    }

    public abstract void actionUpdate();
}

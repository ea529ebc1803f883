package cl.cgs.rmes.utilities.components.task;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Tarea larga de duracion desconocida que corre mientras se muestra un dialogo de espera. La
 * tarea informa su avance con setProgressMessage; quien la muestra escucha la propiedad
 * "progressMessage".
 */
public abstract class IndeterminateMesTask implements Runnable {

    public static final String PROGRESS_MESSAGE = "progressMessage";

    private final PropertyChangeSupport support = new PropertyChangeSupport(this);
    private String progressMessage;

    /**
     * Listeners run on the calling thread, so when the task runs off the event thread, Swing
     * updates must be passed to it. Repeating the same message fires no event.
     */
    protected void setProgressMessage(String message) {
        String old = this.progressMessage;
        this.progressMessage = message;
        support.firePropertyChange(PROGRESS_MESSAGE, old, message);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        support.addPropertyChangeListener(listener);
    }
}

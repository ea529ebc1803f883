package cl.cgs.rmes.ide.common.pattern;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Panel that keeps other panels informed: the panels showing the same subsystem observe each
 * other, and when one changes the model the others reload their view through updateChanges.
 */
public abstract class ComunicablePanel extends JPanel {

    /**
     * Registration is one-way. Two panels that should update each other must each be added to the
     * other.
     */
    private final List<ComunicablePanel> observers = new ArrayList<ComunicablePanel>();

    public void addObserver(ComunicablePanel observer) {
        // Null, the panel itself and duplicates are ignored, so each observer is told once and a
        // panel never notifies itself.
        if (observer != null && observer != this && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /**
     * Asks every observing panel to reload its view from the model.
     */
    protected void notifyObservers() {
        for (ComunicablePanel observer : observers) {
            observer.updateChanges();
        }
    }

    /**
     * Reloads what the panel shows from the model.
     */
    public abstract void updateChanges();
}

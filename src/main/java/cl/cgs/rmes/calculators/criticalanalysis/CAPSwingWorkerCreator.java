package cl.cgs.rmes.calculators.criticalanalysis;

import javax.swing.SwingWorker;

/**
 * Creates the background task of a critical-analysis view. A SwingWorker runs only once, so the
 * calculate actions ask for a new task each time.
 */
public interface CAPSwingWorkerCreator {

    /**
     * Must return a new, not yet started worker on every call.
     */
    SwingWorker<?, ?> createTask();
}

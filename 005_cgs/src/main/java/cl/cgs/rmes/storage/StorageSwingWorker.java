package cl.cgs.rmes.storage;

import javax.swing.SwingWorker;

/**
 * Runs a storage operation in the background; its failure is kept for getException instead of
 * being thrown.
 */
public abstract class StorageSwingWorker extends SwingWorker<Void, Void> {

    private StorageManagerException exception;

    abstract void process() throws StorageManagerException;

    @Override
    protected Void doInBackground() {
        try {
            process();
        } catch (StorageManagerException ex) {
            exception = ex;
        } catch (RuntimeException ex) {
            exception = new StorageManagerException(ex.getMessage() != null ? ex.getMessage() : ex.toString(), ex);
        }
        return null;
    }

    /**
     * Null when the operation ended well or has not ended yet.
     */
    public StorageManagerException getException() {
        return exception;
    }
}

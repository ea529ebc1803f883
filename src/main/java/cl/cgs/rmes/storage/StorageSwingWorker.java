package cl.cgs.rmes.storage;

import javax.swing.SwingWorker;

/**
 * Runs a storage operation in the background; its failure is kept for getException instead of
 * being thrown. The operation may take an input set before it runs and leave an output.
 */
public abstract class StorageSwingWorker extends SwingWorker<Void, Void> {

    private StorageManagerException exception;
    private Object input;
    private Object output;

    /**
     * Called from doInBackground, off the event dispatch thread.
     */
    abstract void process() throws StorageManagerException;

    @Override
    protected Void doInBackground() {
        try {
            process();
        } catch (StorageManagerException ex) {
            exception = ex;
        } catch (RuntimeException ex) {
            // Unchecked failures are wrapped too, so callers read getException instead of catching
            // from get(); toString stands in when the message is null.
            exception = new StorageManagerException(ex.getMessage() != null ? ex.getMessage() : ex.toString(), ex);
        }
        // The result travels through output, never this return value.
        return null;
    }

    public Object getInput() {
        return input;
    }

    public void setInput(Object input) {
        this.input = input;
    }

    /**
     * What the operation left; null when it left nothing or failed.
     */
    public Object getOutput() {
        return output;
    }

    public void setOutput(Object output) {
        this.output = output;
    }

    /**
     * Null when the operation ended well or has not ended yet.
     */
    public StorageManagerException getException() {
        return exception;
    }
}

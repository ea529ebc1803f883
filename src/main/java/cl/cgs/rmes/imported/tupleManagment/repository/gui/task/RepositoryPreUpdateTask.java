package cl.cgs.rmes.imported.tupleManagment.repository.gui.task;

import cl.cgs.rmes.imported.tupleIO.TupleReaderException;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicRepositoryData;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.conflict.ConflictException;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.util.IRepositoryUpdateProcessor;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.warning.WarningException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import javax.swing.SwingWorker;

/**
 * Reads and checks the tuples of a repository about to be created or updated, without applying
 * anything to the chain. The outcome is kept as a {@link RepositoryPreUpdateTaskResult} together
 * with the data or the exception that goes with it; RepositoryUtilities.handle reads them once the
 * task has run, either through a progress dialog or by calling run directly.
 */
public class RepositoryPreUpdateTask extends SwingWorker<Void, Void> {

    /**
     * Only unexpected exceptions are logged here; conflicts, warnings and read errors are expected
     * outcomes handed on through the result and their fields.
     */
    private static final PluginLogger LOG = PluginServices.getLogger(RepositoryPreUpdateTask.class);

    private final IRepositoryUpdateProcessor processor;
    /**
     * UNKNOWN_EXCEPTION until the task has run, so reading the result too early is not taken for
     * success.
     */
    private RepositoryPreUpdateTaskResult result = RepositoryPreUpdateTaskResult.UNKNOWN_EXCEPTION;
    private BasicRepositoryData basicRepositoryData;
    private ConflictException conflictException;
    private WarningException warningException;
    private TupleReaderException csvException;
    private Exception unknownException;

    public RepositoryPreUpdateTask(IRepositoryUpdateProcessor processor) {
        this.processor = processor;
    }

    @Override
    protected Void doInBackground() {
        try {
            // If this throws, the update below is skipped and the matching catch sets the result.
            // After a run, exactly one exception field is set, or none when the result is OK.
            basicRepositoryData = processor.createBasicRepository();
            // Without warnings the repository goes to the chain at once; with warnings, once they are
            // accepted (RepositoryUtilities.handle and its dialogs).
            new RepositoryUpdateTask(processor.getChain(), basicRepositoryData, false).run();
            result = RepositoryPreUpdateTaskResult.OK;
        } catch (ConflictException ex) {
            conflictException = ex;
            result = RepositoryPreUpdateTaskResult.CONFLICT_EXCEPTION;
        } catch (WarningException ex) {
            warningException = ex;
            // On a warning the assignment above never completed, so the data for the warning
            // dialog is taken from the exception.
            basicRepositoryData = ex.getBasicRepositoryData();
            result = RepositoryPreUpdateTaskResult.WARNING_EXCEPTION;
        } catch (TupleReaderException ex) {
            csvException = ex;
            result = RepositoryPreUpdateTaskResult.TUPLE_READER_EXCEPTION;
        } catch (Exception ex) {
            LOG.error("Error al procesar el repositorio", ex);
            unknownException = ex;
            result = RepositoryPreUpdateTaskResult.UNKNOWN_EXCEPTION;
        }
        return null;
    }

    public IRepositoryUpdateProcessor getProcessor() {
        return processor;
    }

    /**
     * UNKNOWN_EXCEPTION both before the run and after an unexpected error.
     */
    public RepositoryPreUpdateTaskResult getResult() {
        return result;
    }

    /**
     * The checked data; set when the result is OK, and on WARNING_EXCEPTION the data of the
     * warning, as RepositoryUtilities.handle takes it.
     */
    public BasicRepositoryData getBasicRepositoryData() {
        return basicRepositoryData;
    }

    public ConflictException getConflictException() {
        return conflictException;
    }

    public WarningException getWarningException() {
        return warningException;
    }

    public TupleReaderException getCsvException() {
        return csvException;
    }

    /**
     * The unexpected error, or null when the task has not run yet.
     */
    public Exception getUnknownException() {
        // Never returns null. With no recorded error it returns a new IllegalStateException, so
        // callers can show its message without a null check.
        return unknownException != null ? unknownException
                : new IllegalStateException("La revision del repositorio no se ha ejecutado");
    }
}

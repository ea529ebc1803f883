package cl.cgs.rmes.imported.tupleManagment.repository.gui.task;

/**
 * Resultado de la revision previa a crear o actualizar un repositorio.
 */
public enum RepositoryPreUpdateTaskResult {
    OK,
    CONFLICT_EXCEPTION,
    WARNING_EXCEPTION,
    TUPLE_READER_EXCEPTION,
    /**
     * Also what the task reports before it has run.
     */
    UNKNOWN_EXCEPTION
}

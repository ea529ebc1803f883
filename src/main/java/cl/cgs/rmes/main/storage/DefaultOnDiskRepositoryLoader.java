package cl.cgs.rmes.main.storage;

/**
 * Loader that StorageOdb uses, when it converts an old-format project, to read the project's
 * tuple repositories from the files on disk beside it.
 */
public class DefaultOnDiskRepositoryLoader {

    /**
     * Keeps no state, so any instance serves equally.
     */
    public DefaultOnDiskRepositoryLoader() {
    }
}

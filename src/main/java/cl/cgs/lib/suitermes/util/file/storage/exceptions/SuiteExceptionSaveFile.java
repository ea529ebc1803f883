package cl.cgs.lib.suitermes.util.file.storage.exceptions;

/**
 * Excepción para problemas guardando archivos de proyectos.
 *
 */
public class SuiteExceptionSaveFile extends Exception {

    /**
     * Wraps the underlying cause of a save failure.
     */
    public SuiteExceptionSaveFile(Throwable t) {
        super(t);
    }

    /**
     * Used when there is no underlying exception.
     */
    public SuiteExceptionSaveFile(String msg) {
        super(msg);
    }

}

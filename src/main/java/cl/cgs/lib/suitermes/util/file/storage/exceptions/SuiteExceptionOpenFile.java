package cl.cgs.lib.suitermes.util.file.storage.exceptions;

/**
 * Excepción para problemas abriendo archivos de guardado de proyectos.
 *
 */
public class SuiteExceptionOpenFile extends Exception {

    /**
     * Wraps the underlying cause of an open failure.
     */
    public SuiteExceptionOpenFile(Throwable t) {
        super(t);
    }

    /**
     * Used when there is no underlying exception.
     */
    public SuiteExceptionOpenFile(String msg) {
        super(msg);
    }
}

package cl.cgs.rmes.exported.reportsexporter.exporters;

/**
 * Error al exportar un reporte; getException entrega la causa original (por ejemplo un
 * FileNotFoundException cuando el nombre del archivo no es valido).
 */
public class ExporterException extends Exception {

    private static final long serialVersionUID = 1L;

    public ExporterException(String message) {
        super(message);
    }

    public ExporterException(Throwable cause) {
        super(cause);
    }

    public ExporterException(String message, Throwable cause) {
        super(message, cause);
    }

    public Throwable getException() {
        return getCause();
    }
}

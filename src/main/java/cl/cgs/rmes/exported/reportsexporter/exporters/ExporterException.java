package cl.cgs.rmes.exported.reportsexporter.exporters;

/**
 * Error al exportar un reporte; getException entrega la causa original (por ejemplo un
 * FileNotFoundException cuando el nombre del archivo no es valido) y getUserMsg el mensaje para el
 * usuario.
 */
public class ExporterException extends Exception {

    private static final long serialVersionUID = 1L;

    private final String userMsg;

    public ExporterException(String message) {
        super(message);
        this.userMsg = message;
    }

    public ExporterException(Throwable cause) {
        super(cause);
        // Without a message of its own, the user message falls back to the cause's localized
        // message, or null when the cause is null.
        this.userMsg = cause == null ? null : cause.getLocalizedMessage();
    }

    public ExporterException(String message, Throwable cause) {
        super(message, cause);
        this.userMsg = message;
    }

    public Throwable getException() {
        return getCause();
    }

    public String getUserMsg() {
        return userMsg;
    }
}

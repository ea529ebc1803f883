package cl.cgs.rmes.exported.pdf;

/**
 * A PDF report was asked for in a way the code does not support (a programming error).
 */
public class PdfExporterRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Thrown by PdfExporterUtils.throwEx when its condition is true.
     */
    public PdfExporterRuntimeException(String programerMsg) {
        super(programerMsg);
    }
}

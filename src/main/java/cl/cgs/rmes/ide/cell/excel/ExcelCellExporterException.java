package cl.cgs.rmes.ide.cell.excel;

/**
 * Error al escribir una celda de un reporte en una planilla Excel.
 */
public class ExcelCellExporterException extends Exception {

    /**
     * Fixed version id for serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Keeps the underlying write or formatting error as the cause.
     */
    public ExcelCellExporterException(Throwable cause) {
        super(cause);
    }
}

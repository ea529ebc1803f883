/*
 * Checked exception for failures while exporting tuples to CSV, optionally wrapping the underlying
 * cause.
 */
package cl.cgs.rmes.imported.tupleIO;

/**
 * Error al exportar tuplas a CSV.
 */
public class CsvExporterException extends Exception {

	private static final long serialVersionUID = 1L;

	public CsvExporterException(String message) {
		super(message);
	}

	public CsvExporterException(String message, Throwable cause) {
		super(message, cause);
	}
}

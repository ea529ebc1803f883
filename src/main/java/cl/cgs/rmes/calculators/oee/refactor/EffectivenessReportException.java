package cl.cgs.rmes.calculators.oee.refactor;

/**
 * El reporte de efectividad no es valido (ver EffectivenessReport.validate).
 */
public class EffectivenessReportException extends Exception {

	private static final long serialVersionUID = 1L;

	public EffectivenessReportException(EffectivenessReport report, String message) {
		// The report name becomes a prefix, e.g. a report named OEE gives "OEE: " + message. With
		// no report or no name, the message stands alone.
		super((report != null && report.getName() != null ? report.getName() + ": " : "") + message);
	}
}

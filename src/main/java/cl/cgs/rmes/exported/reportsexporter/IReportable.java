package cl.cgs.rmes.exported.reportsexporter;

/**
 * Something that can give its content as an exported report.
 */
public interface IReportable {

    /**
     * Exporters write the returned report's objects in list order.
     */
    ExportableReport getExportableReport();
}

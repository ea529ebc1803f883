package cl.cgs.rmes.exported.reportsexporter.exporters;

import java.io.File;

/**
 * Escribe un reporte exportable en un archivo de un formato dado (Excel, PDF, XML, CSV, HTML).
 */
public interface IExporter {

    /**
     * Writes the whole report to file, reporting any failure as ExporterException.
     */
    void export(File file) throws ExporterException;
}

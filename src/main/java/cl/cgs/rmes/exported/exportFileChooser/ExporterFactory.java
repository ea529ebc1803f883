/*
 * Chooses an exporter for reports from the concrete type of the selected file filter. For a single
 * report, CSV and HTML go through an XML exporter wrapped by an XSL exporter, XML uses the XML
 * exporter alone, and Excel, PDF and XLSX each have their own exporter. For a list of reports,
 * only the two Excel formats are supported and the other known filters raise ExporterException. An
 * unrecognised filter yields null in both cases, so callers must check for it.
 */
package cl.cgs.rmes.exported.exportFileChooser;

import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExcelExporter;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExcelExporterXLSX;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.exporters.PDFExporter;
import cl.cgs.rmes.exported.reportsexporter.exporters.XMLExporter;
import cl.cgs.rmes.exported.reportsexporter.exporters.XSLExporter;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.io.File;
import java.util.List;

public class ExporterFactory {

    private static final transient PluginLogger logger = PluginServices.getLogger(ExporterFactory.class);

    public static IExporter create(MesFileFilter mesFileFilter, ExportableReport exportableReport, File absoluteFileName) throws ExporterException {
		// CSV and HTML build the same exporter chain. They differ only in the extension handed to
		// the XML and XSL exporters.
		if (mesFileFilter instanceof CsvFileFilter) {
			XMLExporter xmlExporter = new cl.cgs.rmes.exported.reportsexporter.exporters.XMLExporter(exportableReport, 
					absoluteFileName, mesFileFilter.getExtension());
			return new cl.cgs.rmes.exported.reportsexporter.exporters.XSLExporter(xmlExporter, 
					absoluteFileName, mesFileFilter.getExtension());
		} else if (mesFileFilter instanceof ExcelFileFilter) {
			// Receives the extension but not the target file.
			return new cl.cgs.rmes.exported.reportsexporter.exporters.ExcelExporter(exportableReport, mesFileFilter.getExtension());
		} else if (mesFileFilter instanceof HtmlFileFilter) {
			XMLExporter xmlExporter = new cl.cgs.rmes.exported.reportsexporter.exporters.XMLExporter(exportableReport, 
					absoluteFileName, mesFileFilter.getExtension());
			return new cl.cgs.rmes.exported.reportsexporter.exporters.XSLExporter(xmlExporter, 
					absoluteFileName, mesFileFilter.getExtension());
		} else if (mesFileFilter instanceof XmlFileFilter) {
			return new cl.cgs.rmes.exported.reportsexporter.exporters.XMLExporter(exportableReport, 
					absoluteFileName, mesFileFilter.getExtension());
		} else if (mesFileFilter instanceof PdfFileFilter) {
			// PDF and XLSX exporters receive only the report, not the file name.
			return new PDFExporter(exportableReport);
        } else if (mesFileFilter instanceof ExcelFileFilterXLSX) {
            return new ExcelExporterXLSX(exportableReport);
        }
		// A null filter also ends here, because instanceof is false for null.
		return null;
	}

    public static IExporter create(MesFileFilter mesFileFilter, List<ExportableReport> exportableReports, File absoluteFileName) throws ExporterException {
        // Exports without a logo by default.
        return create(mesFileFilter, exportableReports, false, absoluteFileName);
    }

    public static IExporter create(MesFileFilter mesFileFilter, List<ExportableReport> exportableReports, boolean useLogo, File absoluteFileName) throws ExporterException {
        
        if (mesFileFilter instanceof CsvFileFilter) {
			// The message passed is the resource key string itself.
			throw new ExporterException("Exportacion_no_soportada_para_este_tipo_de_archivo");

		} else if (mesFileFilter instanceof ExcelFileFilter) {
			return new cl.cgs.rmes.exported.reportsexporter.exporters.ExcelExporter(exportableReports, useLogo, mesFileFilter.getExtension());

		} else if (mesFileFilter instanceof HtmlFileFilter) {
			throw new ExporterException("Exportacion_no_soportada_para_este_tipo_de_archivo");

		} else if (mesFileFilter instanceof XmlFileFilter) {
			throw new ExporterException("Exportacion_no_soportada_para_este_tipo_de_archivo");

		} else if (mesFileFilter instanceof PdfFileFilter) {
			throw new ExporterException("Exportacion_no_soportada_para_este_tipo_de_archivo");

        } else if (mesFileFilter instanceof ExcelFileFilterXLSX) {
            return new ExcelExporterXLSX(exportableReports, useLogo);
        }
        return null;
    }
}

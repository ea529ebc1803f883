/*
 * Builds a multi-sheet Excel workbook for the Jack Knife report from a JKPdfExporterData snapshot.
 * export creates a top-level report that carries the data interval and gets an exporter for the
 * chosen filter from ExporterFactory. It turns on distinct sheets and hands that exporter the list
 * of reports built by getReportSheets. That list holds up to three reports: the data table, then
 * the general dispersion chart, then the failure-mode dispersion chart. Each is added only when
 * its table exists and has rows, so the list can be empty.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.ExportableTableCreatorDefault;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExcelExporter;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class JKExcelExporter {

    /**
     * Snapshot of the table, chart panels and interval, filled by the caller before export runs.
     */
    private JKPdfExporterData data;

    public JKExcelExporter(JKPdfExporterData data) {
        this.data = data;
    }

    public void export(File efile, MesFileFilter filter) throws ExporterException {
        ExportableReport eReport = new ExportableReport("Reporte_Jack_Knife");
        eReport.setSubtitle("");
        eReport.setFrom(data.getInterval().getFromAsDate());
        eReport.setTo(data.getInterval().getToAsDate());
        // The cast requires the factory to return an ExcelExporter for this filter; any other
        // exporter type makes it throw ClassCastException.
        ExcelExporter exporter = (ExcelExporter) ExporterFactory.create(filter, eReport, efile);
        exporter.setDistinctSheets(true);
        exporter.setReportsList(getReportSheets(data.getInterval()));
        exporter.export(efile);
    }

    /**
     * Collects one report per non-empty source, each stamped with the same from/to dates as the
     * top-level report.
     */
    private List<ExportableReport> getReportSheets(IInterval interval) {
        List<ExportableReport> reports = new ArrayList<ExportableReport>();
        ExportableTableCreatorDefault creator = new ExportableTableCreatorDefault();

        // Tabla de datos
        if (data.getTableData() != null && data.getTableData().getRowCount() > 0) {
            ExportableReport reportTable = new ExportableReport(Keys.Datos);
            reportTable.setTitle(Keys.Datos);
            reportTable.setSubtitle(Utilities.getString("Reporte_Jack_Knife"));
            reportTable.setFrom(interval.getFromAsDate());
            reportTable.setTo(interval.getToAsDate());
            // The creator needs an AbstractTableModel, so the data table's model must be one or
            // this cast fails.
            IExportableObject eTable = creator.create(Keys.Jack_Knife, (AbstractTableModel) data.getTableData().getModel(), new JackKnifeTableLayer());
            reportTable.addExportableObject(eTable);
            reports.add(reportTable);
        }

        // Graficos de dispersion
        String[] titles = {Keys.get("Dispersion"), Keys.get("Dispersion_Modos_de_Falla")};
        String[] subtitles = {Keys.Grafico_Jack_Knife, Keys.Grafico_Jack_Knife_Modos_de_Falla};
        JackKnifeChartPanel[] panels = {data.getPanelJk(), data.getPanelJkFm()};
        // Walks the three parallel arrays by index: i = 0 pairs the general dispersion title,
        // subtitle and panel, and i = 1 pairs the failure-mode ones.
        for (int i = 0; i < 2; i++) {
            String title = titles[i];
            String subtitle = subtitles[i];
            JackKnifeChartPanel panel = panels[i];
            // A null panel, a null table or a table with zero rows produces no sheet, so a chart
            // that has nothing to show is skipped rather than exported empty.
            if (panel != null && panel.getTable() != null && panel.getTable().getRowCount() > 0) {
                ExportableReport reportDispersion = new ExportableReport(title);
                reportDispersion.setTitle(title);
                reportDispersion.setSubtitle(subtitle);
                reportDispersion.setFrom(interval.getFromAsDate());
                reportDispersion.setTo(interval.getToAsDate());
                reportDispersion.addExportableObject(panel.createReportPlot());
                reportDispersion.addExportableObject(panel.createReportTable());
                reports.add(reportDispersion);
            }
        }
        return reports;
    }

}

/*
 * Plain mutable holder for the report's header texts and date range. The three texts start as
 * empty strings, so unset ones still read as text, while both dates stay null until set.
 */
package cl.cgs.rmes.exported;

import java.util.Date;

/**
 * Encabezado, titulo, subtitulo y periodo que una ventana entrega al dialogo de exportacion para
 * armar el reporte.
 */
public class ExporterReportData {

    private String reportHeader = "";
    private String reportTitle = "";
    private String reportSubtitle = "";
    /**
     * Nothing checks that reportFrom precedes reportTo or that both are set, so readers must
     * handle either being null.
     */
    private Date reportFrom;
    private Date reportTo;

    public String getReportHeader() {
        return reportHeader;
    }

    /**
     * Setters store the argument as given, null included.
     */
    public void setReportHeader(String reportHeader) {
        this.reportHeader = reportHeader;
    }

    public String getReportTitle() {
        return reportTitle;
    }

    public void setReportTitle(String reportTitle) {
        this.reportTitle = reportTitle;
    }

    public String getReportSubtitle() {
        return reportSubtitle;
    }

    public void setReportSubtitle(String reportSubtitle) {
        this.reportSubtitle = reportSubtitle;
    }

    public Date getReportFrom() {
        return reportFrom;
    }

    public void setReportFrom(Date reportFrom) {
        this.reportFrom = reportFrom;
    }

    public Date getReportTo() {
        return reportTo;
    }

    public void setReportTo(Date reportTo) {
        this.reportTo = reportTo;
    }
}

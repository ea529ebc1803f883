/*
 * Carries what an exporter needs for one report: the top texts, an optional period held as two
 * dates, flags for the logo and for number formatting, a style, and an ordered list of objects.
 * Exporters walk the tables, images and texts in the order they were added. Every text setter
 * turns null into an empty string, and getSheetName falls back to the header, so the text getters
 * never return null. Dates become text through one shared formatter.
 */
package cl.cgs.rmes.exported.reportsexporter;

import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A report ready to be exported (Excel, PDF, HTML, CSV, XML): the header (also the sheet name),
 * title, subtitles and period shown on top, and its tables, images and texts in order.
 */
public class ExportableReport {

    /**
     * Format of the report's dates, e.g. "31-12-2024 23:00".
     */
    public static final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy HH:mm");

    private String header = "";
    private String title = "";
    private String subtitle = "";
    private String subtitle2 = "";
    /**
     * Null means "use the header", which is also what setSheetName(null) brings back.
     */
    private String sheetName;
    private Date dateFrom;
    private Date dateTo;
    private boolean hasLogo = false;
    private boolean exportNumbersAsString = false;
    private ExportableReportStyle reportStyle = ExportableReportStyle.DEFAULT;
    /**
     * Final and created once; getObjectsList returns this same list, so adding to the returned
     * list changes the report.
     */
    private final List<IExportableObject> objectsList = new ArrayList<IExportableObject>();

    public ExportableReport() {
    }

    public ExportableReport(String header) {
        this.header = nonNull(header);
        // With only a header given, the title repeats it so the report still shows a heading.
        this.title = this.header;
    }

    /**
     * subtitle2 stays empty here and can only be set through setSubtitle2.
     */
    public ExportableReport(String header, String title, String subtitle, Date from, Date to) {
        this.header = nonNull(header);
        this.title = nonNull(title);
        this.subtitle = nonNull(subtitle);
        this.dateFrom = from;
        this.dateTo = to;
    }

    private static String nonNull(String s) {
        return (s != null) ? s : "";
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = nonNull(header);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = nonNull(title);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = nonNull(subtitle);
    }

    public String getSubtitle2() {
        return subtitle2;
    }

    public void setSubtitle2(String subtitle2) {
        this.subtitle2 = nonNull(subtitle2);
    }

    /**
     * The header unless a sheet name was set.
     */
    public String getSheetName() {
        // For example, header "Alarms" with no sheet name gives the sheet name "Alarms".
        return (sheetName != null) ? sheetName : header;
    }

    public void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }

    public void setFrom(Date from) {
        // Writes the same field as setDateFrom; setTo likewise writes dateTo.
        this.dateFrom = from;
    }

    public void setTo(Date to) {
        this.dateTo = to;
    }

    /**
     * The start of the period as text; empty without one.
     */
    public String getFrom() {
        return format(dateFrom);
    }

    public String getTo() {
        return format(dateTo);
    }

    /**
     * Null dates give an empty string, so callers can test for an empty result instead of null.
     */
    private static String format(Date date) {
        if (date == null) {
            return "";
        }
        // SimpleDateFormat keeps internal state between calls and is not thread-safe, so each
        // format call locks on the shared instance. The lock only helps where other users of the
        // public formatter take it too.
        synchronized (dateFormatter) {
            return dateFormatter.format(date);
        }
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }

    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    /**
     * Whether the client's logo is put on top of the report.
     */
    public boolean hasLogo() {
        return hasLogo;
    }

    public void setHasLogo(boolean hasLogo) {
        this.hasLogo = hasLogo;
    }

    public boolean isExportNumbersAsString() {
        return exportNumbersAsString;
    }

    public void setExportNumbersAsString(boolean exportNumbersAsString) {
        this.exportNumbersAsString = exportNumbersAsString;
    }

    public ExportableReportStyle getReportStyle() {
        return reportStyle;
    }

    public void addExportableObject(IExportableObject object) {
        objectsList.add(object);
    }

    public void addExportableObjects(List<? extends IExportableObject> objects) {
        // Appends in the given order after the existing objects; a null list makes addAll throw
        // NullPointerException.
        objectsList.addAll(objects);
    }

    public List<IExportableObject> getObjectsList() {
        return objectsList;
    }
}

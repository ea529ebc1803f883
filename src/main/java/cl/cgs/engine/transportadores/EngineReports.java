/*
 * Serializable bean with a plain getter and setter for each field and no checks. Nothing ties the
 * from and to dates to each other, so an inverted or null period is stored as given.
 */
package cl.cgs.engine.transportadores;

import java.io.Serializable;
import java.util.Date;

/**
 * A report the server generated for a chain: its type, the period it covers and when it was
 * generated.
 */
public class EngineReports implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The id is a primitive int, so a report whose id was never set reads 0 rather than null.
     */
    private int idReport;
    private String reportType;
    private Date from;
    private Date to;
    private Date generatedDate;

    public int getIdReport() {
        return idReport;
    }

    public void setIdReport(int idReport) {
        this.idReport = idReport;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public Date getFrom() {
        return from;
    }

    public void setFrom(Date from) {
        this.from = from;
    }

    public Date getTo() {
        return to;
    }

    public void setTo(Date to) {
        this.to = to;
    }

    public Date getGeneratedDate() {
        return generatedDate;
    }

    public void setGeneratedDate(Date generatedDate) {
        this.generatedDate = generatedDate;
    }
}

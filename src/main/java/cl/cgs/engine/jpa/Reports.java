/*
 * Serializable holder that links a ReportsType and a Chains object to a period given by two dates,
 * plus an id. The setters store the given references as they are. Nothing checks that desde comes
 * before hasta.
 */
package cl.cgs.engine.jpa;

import java.io.Serializable;
import java.util.Date;

/**
 * A report the server generated for a chain over a period.
 */
public class Reports implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private ReportsType reportType;
    private Chains chain;
    /**
     * desde is the start of the period and hasta its end.
     */
    private Date desde;
    private Date hasta;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ReportsType getReportType() {
        return reportType;
    }

    public void setReportType(ReportsType reportType) {
        this.reportType = reportType;
    }

    public Chains getChain() {
        return chain;
    }

    public void setChain(Chains chain) {
        this.chain = chain;
    }

    public Date getDesde() {
        return desde;
    }

    public void setDesde(Date desde) {
        this.desde = desde;
    }

    public Date getHasta() {
        return hasta;
    }

    public void setHasta(Date hasta) {
        this.hasta = hasta;
    }
}

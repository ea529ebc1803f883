package cl.cgs.rmes.calculators.mdfs;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.HashMap;
import java.util.Map;

/**
 * One row of the MDFS report: a group (equipment, failure type and failure mode) with its
 * accumulated hours, its share of the running total once the rows are sorted, the names of its
 * major equipment and failure-mode category, and its hours in each interval.
 */
public class MDFSRow {

    /**
     * A row built here has an accumulated share of 0 until setAcumPer is called; this class never
     * computes it from value.
     */
    private final MDFSGroup group;
    private final double value;
    private double acumPer;
    /**
     * Categoria and mayor start empty rather than null, so their getters return null only after a
     * caller sets null.
     */
    private String categoria = "";
    private String mayor = "";
    private final Map<IInterval, Double> intvToValue = new HashMap<IInterval, Double>();

    public MDFSRow(MDFSGroup group, double value) {
        this.group = group;
        this.value = value;
    }

    public MDFSGroup getGroup() {
        return group;
    }

    public double getValue() {
        return value;
    }

    /**
     * Cumulative share (0 to 1) of the total up to and including this row.
     */
    public double getAcumPer() {
        return acumPer;
    }

    public void setAcumPer(double acumPer) {
        this.acumPer = acumPer;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public String getMayor() {
        return mayor;
    }

    public void setMayor(String mayor) {
        this.mayor = mayor;
    }

    /**
     * A second put for an equal interval replaces the earlier hours instead of adding to them.
     */
    public void put(IInterval interval, double hours) {
        intvToValue.put(interval, hours);
    }

    /**
     * Hours of the row in the interval; 0 when none was put.
     */
    public double get(IInterval interval) {
        Double v = intvToValue.get(interval);
        return v != null ? v : 0.0;
    }
}

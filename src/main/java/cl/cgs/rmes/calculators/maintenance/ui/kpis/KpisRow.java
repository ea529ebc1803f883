package cl.cgs.rmes.calculators.maintenance.ui.kpis;

/**
 * One row of a maintenance KPI table: the name shown and its value (hours or a plain number).
 */
public class KpisRow {

    private final String name;
    private final double value;

    /**
     * Both fields are final and set only here, so a row never changes once built.
     */
    public KpisRow(String name, double value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }
}

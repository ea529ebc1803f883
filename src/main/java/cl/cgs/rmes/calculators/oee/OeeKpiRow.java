package cl.cgs.rmes.calculators.oee;

/**
 * One row of the effectiveness KPI table: the KPI's name, its value and whether it is shown as a
 * percentage.
 */
public class OeeKpiRow {

    private final String name;
    private final double value;
    private final boolean percentual;

    /**
     * percentual only marks how the value is displayed. The value is stored as given, with no
     * scaling.
     */
    public OeeKpiRow(String name, double value, boolean percentual) {
        this.name = name;
        this.value = value;
        this.percentual = percentual;
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }

    public boolean isPercentual() {
        return percentual;
    }
}

package cl.cgs.rmes.utilities.chart.ui.failuremode;

import cl.cgs.rmes.calculators.pareto.FmParetoData;
import cl.cgs.rmes.utilities.Keys;

import java.util.Comparator;

/**
 * Medida de un grafico de modos de falla: horas de detencion o cantidad de eventos. Da el valor de
 * cada modo y el orden de mayor a menor.
 */
public enum FailureModeType {

    /**
     * Display names are looked up through Keys once, when the enum is first loaded.
     */
    HOURS(Keys.get("Horas")), COUNT(Keys.get("Cantidad"));

    private final String name;

    private FailureModeType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getPlotTitle(String title) {
        return title + " (" + name + ")";
    }

    public double getValue(FmParetoData data) {
        return this == HOURS ? data.getTotalHours() : data.getTotalCount();
    }

    /**
     * De mayor a menor valor.
     */
    public Comparator<FmParetoData> getComparator() {
        return new Comparator<FmParetoData>() {
            @Override
            public int compare(FmParetoData o1, FmParetoData o2) {
                // o2 is compared before o1 to sort from largest to smallest; equal values give 0.
                return Double.compare(getValue(o2), getValue(o1));
            }
        };
    }
}

package cl.cgs.rmes.utilities.chart.settings;

/**
 * Graficos cuyas opciones se guardan en el proyecto.
 */
public enum ChartEnum {

    EPM_CHART_056, AUUE_CHART_016, MEANT_CHART_017;

    public String getName() {
        // The constant name is the key under which saved options are stored, so renaming a
        // constant leaves its saved entry unreachable.
        return name();
    }
}

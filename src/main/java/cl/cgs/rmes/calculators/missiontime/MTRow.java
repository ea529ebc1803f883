package cl.cgs.rmes.calculators.missiontime;

import cl.cgs.rmes.common.Subsystem;

/**
 * Un subsistema analizado en el tiempo de mision, con su resultado (null hasta calcular) y las
 * opciones de su grafico.
 */
public class MTRow {

    private final Subsystem subsystem;
    private MTOutput output;
    /**
     * Starts with default options, so getChartOptions is non-null unless setChartOptions is given
     * null; the plot panel still handles null.
     */
    private MTChartOptions chartOptions = new MTChartOptions();

    public MTRow(Subsystem subsystem) {
        this.subsystem = subsystem;
    }

    public Subsystem getSubsystem() {
        return subsystem;
    }

    public String getName() {
        // Throws NullPointerException when the row was built with a null subsystem.
        return subsystem.getName();
    }

    public MTOutput getOutput() {
        return output;
    }

    public void setOutput(MTOutput output) {
        this.output = output;
    }

    public MTChartOptions getChartOptions() {
        return chartOptions;
    }

    public void setChartOptions(MTChartOptions chartOptions) {
        this.chartOptions = chartOptions;
    }

    @Override
    public String toString() {
        return getName();
    }
}

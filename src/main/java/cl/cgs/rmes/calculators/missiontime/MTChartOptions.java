package cl.cgs.rmes.calculators.missiontime;

/**
 * Opciones del grafico de confiabilidad: nombres largos y hasta donde graficar ("plot_to_ndt":
 * hasta la proxima detencion, "plot_to_tmax": hasta el tiempo maximo de la distribucion, u otro:
 * hasta plotToValue horas).
 */
public class MTChartOptions {

    private boolean longNameSelected;
    /**
     * Defaults to plotting up to the distribution's maximum time.
     */
    private String plotToKey = "plot_to_tmax";
    /**
     * Holds the hour limit for keys other than the two named ones. It is null until set.
     */
    private Double plotToValue;

    public boolean isLongNameSelected() {
        return longNameSelected;
    }

    public void setLongNameSelected(boolean longNameSelected) {
        this.longNameSelected = longNameSelected;
    }

    public String getPlotToKey() {
        return plotToKey;
    }

    public void setPlotToKey(String plotToKey) {
        this.plotToKey = plotToKey;
    }

    public Double getPlotToValue() {
        return plotToValue;
    }

    public void setPlotToValue(Double plotToValue) {
        this.plotToValue = plotToValue;
    }
}

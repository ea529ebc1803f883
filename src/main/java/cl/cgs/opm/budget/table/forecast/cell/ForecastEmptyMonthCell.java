package cl.cgs.opm.budget.table.forecast.cell;

/**
 * ForecastEmptyMonthCell es la celda de Forecast de mes sin horas.
 *
 */
public class ForecastEmptyMonthCell extends ForecastMonthCell {

    /**
     * Passes zero hours and an empty type, so the renderer's switch takes its default white
     * colour.
     */
    public ForecastEmptyMonthCell() {
        super(0, "");
    }

    @Override
    public String toString() {
        // Shows a bare "0" instead of the "0.00 - " text that the parent class would build.
        return Integer.toString(0);
    }
}

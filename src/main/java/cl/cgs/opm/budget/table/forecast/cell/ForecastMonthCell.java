/*
 * Holds a fixed hour total and type label for a whole month; it overrides hours, type, text and
 * tooltip so none of them read the inherited failure list, which stays null.
 */
package cl.cgs.opm.budget.table.forecast.cell;

import cl.cgs.rmes.utilities.RmesNumberFormat;

/**
 * ForecastMonthCell se utiliza para la celda de Forecast de mes.
 *
 */
public class ForecastMonthCell extends ForecastCell {

    private final double horas;

    private final String tipo;

    public ForecastMonthCell(double horas, String tipo) {
        this.horas = horas;
        this.tipo = tipo;
    }

    @Override
    public double getHorasDelDiaDetenido() {
        return horas;
    }

    @Override
    public String getType() {
        return tipo;
    }

    @Override
    public String toString() {
        return RmesNumberFormat.format(2, getHorasDelDiaDetenido()) + " - " + getType();
    }

    @Override
    public String toTooltip(String name) {
        // Shows the hours and type in one bold line, with no per-failure detail.
        return "<html><b>" + name + " " + toString() + "</b></html>";
    }
}

package cl.cgs.opm.budget.ide.dialog.forecast.data;

import cl.cgs.opm.budget.ide.dialog.forecast.calendar.ForecastCalendar;
import cl.cgs.rmes.imported.Tuple;

/**
 * Representa un evento real del sistema.
 */
public class RealAppointment extends BudgetAppointment{

    /**
     * Constructor.
     * @param tuple evento que se va a representar
     * @param contact a quien pertenece la tupla
     */
    public RealAppointment(Tuple tuple, BudgetContact contact, ForecastCalendar calendar) {
        super(tuple, contact, calendar);
    }

    /**
     * Indica que el evento no pertenece a prediccion.
     * @return false, el evento no es de prediccion
     */
    @Override
    public boolean isForecast() {
        return false;
    }
}

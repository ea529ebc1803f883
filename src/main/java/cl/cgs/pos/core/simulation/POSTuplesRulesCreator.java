package cl.cgs.pos.core.simulation;

import cl.cgs.pos.core.main.IPOSSimulable;
import cl.cgs.pos.core.main.POSRule;
import cl.cgs.pos.core.main.POSRuleMonth;
import cl.cgs.pos.core.main.POSRulesSimulationModel;
import cl.cgs.pos.core.main.POSSimulationModel;
import cl.cgs.pos.ide.model.simulation.IPOSSimulationInput;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.filter.AutoIntersectionFilter;
import cl.cgs.rmes.utilities.date.DateUtilities;
import cl.cgs.rmes.utilities.historic.TupleFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Se encarga de generar una serie de tuplas para un modelo de simulación bajo reglas
 * 
 * 
 *
 */
public class POSTuplesRulesCreator {

    //~--- constructors -------------------------------------------------------

    public POSTuplesRulesCreator() {
        super();
    }

    //~--- methods ------------------------------------------------------------

    /**
     * Crea a partir del modelo de un nodo una serie de tuplas para un intervalo
     * 
     * @param interval intervalo para el cual se crearán las tuplas
     * @param simulable nodo simulable sobre el cual se obtendrá el modelo
     * @param input entrada de simulación (no se utiliza)
     * @return lista de tuplas generadas
     * 
     * 
     */
    public static List<Tuple> create(final IInterval interval, final IPOSSimulable simulable, final IPOSSimulationInput input) {

        POSSimulationModel     simulationModel = simulable.getSimulationModel();
        POSRulesSimulationModel rulesModel      = simulationModel.getRulesSimulationModel();
        List<POSRule>          rules           = rulesModel.getRules();

        return create(interval, rules);
    }

    /**
     * Crea un conjunto de tuplas de acuerdo a las reglas dadas y
     * dentro del intervalo estipulado
     * 
     * @param interval intervalo en el cual se crearán las tuplas
     * @param rules conjunto de reglas para crear las tuplas
     * @return lista de la cual uno puede obtener las tuplas
     * 
     * 
     */
    public static List<Tuple> create(final IInterval interval, final List<POSRule> rules) {

        // Tuples from all rules are collected first and overlaps are removed once at the end.
        List<Tuple> tuples = new ArrayList<>();

        // Para cada una de las regla
        for (POSRule rule : rules) {

            // Tuplas para esa regla
            List<Tuple> tuplesForRule = new ArrayList<>();
            // Each rule restarts from the interval start, so rules do not affect each other's
            // dates.
            Calendar    c             = Calendar.getInstance();

            c.setTime(interval.getFromAsDate());

            // Mientras la fecha de la tupla no supere el fin del intervalo
            // se crean mas tuplas
            while (true) {

                setCalendar(c, rule);

                Date from = c.getTime();

                // Si la fecha de la regla es menor a la fecha del intervalo
                // voy a la proxima
                if (from.before(interval.getFromAsDate())) {

                    c.add(rule.getMetric().getCalendarField(), rule.getMetricCount());

                    continue;
                }

                // Si la fecha de la regla esta fuera del intervalo entonces terminamos
                if (from.after(interval.getToAsDate())) {

                    break;
                }

                // En caso contrario la creamos
                double durInHours = rule.getDurInHours();
                Date   to          = DateUtilities.addTimeToDate(c.getTime(), durInHours);

                tuplesForRule.add(TupleFactory.create(from, to, rule.getType().toTupleType()));

                // Voy por la siguiente ocurrencia de la regla
                c.add(rule.getMetric().getCalendarField(), rule.getMetricCount());
            }

            tuples.addAll(tuplesForRule);
        }

        // Elimino las intersecciones
        return AutoIntersectionFilter.getInstance().applyFilter(tuples, true);
    }

    /**
     * Pins the calendar to the rule's month, day and time of day; a field left unset (NONE or -1)
     * keeps whatever the calendar already holds, and milliseconds are always zeroed.
     */
    private static void setCalendar(final Calendar c, final POSRule rule) {

        // Seteo el mes del año
        POSRuleMonth month = rule.getMonth();

        if (month != POSRuleMonth.NONE) {

            // The month is set before the day so getActualMaximum below uses the length of that
            // month.
            if (rule.getDayOfMonth() != -1) {
                c.set(Calendar.DAY_OF_MONTH, 1);
            }
            c.set(Calendar.MONTH, month.getCalendarField());
        }

        // Seteo el día del mes
        int dayOfMonth = rule.getDayOfMonth();

        if (dayOfMonth != -1) {

            int actualMaximum = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Clamps to the month's last day, e.g. day 31 in a 30-day month becomes 30, so
            // Calendar does not roll into the next month.
            int day            = (dayOfMonth <= actualMaximum)
                                    ? dayOfMonth
                                    : actualMaximum;

            c.set(Calendar.DAY_OF_MONTH, day);
        }

        // Seteo hora, minutos y segundos
        int hour = rule.getHour();

        if (hour != -1) {

            // Minute and second are only applied together with the hour; with hour -1 they are
            // ignored.
            c.set(Calendar.HOUR_OF_DAY, hour);
            c.set(Calendar.MINUTE, rule.getMin());
            c.set(Calendar.SECOND, rule.getSec());
        }

        // Seteo los milisegundos en 0
        c.set(Calendar.MILLISECOND, 0);
    }
}

package cl.cgs.pos.core.simulation;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.distributions.integer.IIntegerDistribution;
import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.simulation.interval.IPOSIntervalCreator;
import cl.cgs.pos.core.simulation.interval.POSIntervalCreatorFactory;
import cl.cgs.pos.ide.model.exogenous.POSCategory;
import cl.cgs.pos.ide.model.exogenous.POSExogenous;
import cl.cgs.pos.ide.model.exogenous.POSImpact;
import cl.cgs.pos.ide.model.simulation.IPOSSimulationInput;
import cl.cgs.pos.ide.model.util.POSCyclicDate;
import cl.cgs.pos.utilities.POSUtilities;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.date.DateUtilities;
import cl.cgs.rmes.utilities.historic.TupleFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Turns each exogenous factor of an equipment into unplanned stop tuples (DONP) inside the parts
 * of each simulated year that fall in the factor's cyclic date window.
 */
public class POSExogenousProcessor
{
    public static void process(POSEquipment eq, IPOSSimulationInput input)
            throws InterruptedException
    {
        /* Exogenous factors */
        List<POSExogenous> exogenousList = eq.getExogenousList();

        // Nothing to simulate; the exogenous list is left untouched.
        if (exogenousList == null || exogenousList.isEmpty())
        {
            return;
        }

        Random r = input.getRandom();
        for (POSExogenous exogenous : exogenousList)
        {
            // Checked once per exogenous and again in the inner loops so a cancelled simulation
            // stops promptly.
            POSUtilities.checkInterrupted(); // could be a long time
            /* Calcular periodo de simulacion */
            IPOSIntervalCreator intvCreator
                    = POSIntervalCreatorFactory.create(input);
            IInterval range = intvCreator.getInterval(eq);

            /* Cortar intervalo simulado segun el rango del exogeno */
            POSCyclicDate cyclicFrom = exogenous.getFrom();
            POSCyclicDate cyclicTo = exogenous.getTo();

            List<Tuple> tuples = null;
            List<IInterval> cyclicCutYear = cut(range, cyclicFrom, cyclicTo);
            // No overlap between the simulated range and the cyclic window: the factor gets null
            // tuples, not an empty list.
            if (cyclicCutYear == null || cyclicCutYear.isEmpty())
            {
                exogenous.setSimulatedTuples((tuples));
                continue;
            }

            IIntegerDistribution ocurrDist = exogenous.getOcurrenceGroup().getSelectedDist();
            IContinuousDistribution durDist = exogenous.getDurationGroup().getSelectedDist();

            /* Calcular la cantidad de ocurrencias */
            int n = ocurrDist.getIntRandomValue(r);
            // One occurrence count and one set of durations is drawn per exogenous and reused for
            // every yearly window. With n <= 0, tuples stays null.
            if (n > 0)
            {
                /* Generar duraciones para una simulacion anual y calcular la
                 * suma total */
                double[] ttr = new double[n];
                double sum = 0;
                for (int i = 0; i < n; i++)
                {
                    double dur = durDist.getRandomValue(r);

                    // Negative durations would move the calendar backwards and produce inverted
                    // tuples, so they abort the whole simulation.
                    if (dur < 0)
                    {
                        throw new RuntimeException("Duracion negativa: ["
                                + exogenous.getName() + ", " + durDist + ", "
                                + dur + "  ]");
                    }

                    ttr[i] = dur;
                    sum += dur;
                }

                /**
                 * <p>
                 * Debido a que el exogeno puede ocurrir en el intervalo de
                 * simulacion 1 o mas veces se comienza a generar los
                 * requerimientos de costos y tiempos de reparacion, a su vez
                 * cada POSExogenous contiene su o sus respectivo imapactos los
                 * que podrian impactar el tiempo de reparacion de modo que al
                 * mismo tiempo genera las tuplas del exogeno antes de iniciar
                 * el proximo exogeno</p>
                 *
                 */
                tuples = new ArrayList<Tuple>(2);

                // ciclo anual
                for (IInterval intv : cyclicCutYear)
                {
                    POSUtilities.checkInterrupted(); // could be a long time

                    double durInHours = intv.getDurInHours();
                    // Free time is split into n+1 equal gaps, before, between and after the stops.
                    // Example: a 100 h window with n=3 stops totalling 20 h gives tbf = 80/4 = 20
                    // h.
                    double diff = durInHours - sum;
                    if (diff > 0)
                    {
                        double tbf = diff / (n + 1);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(intv.getFromAsDate());
                        DateUtilities.addTimeToCalendar(calendar, tbf);
                        Date begin = calendar.getTime(); // begin
                        for (int i = 0; i < n; i++)
                        {
                            POSUtilities.checkInterrupted(); // could be a long time
                            POSCategory c = chooseCategory(exogenous, r);
                            double[] ttr_by_impact = getImpactedDur(c, ttr[i]);
                            double[] impacts = getImpacts(c);

                            int m = ttr_by_impact.length;
                            // Each stop is split into consecutive tuples, one per impact, sharing
                            // boundaries so they tile the stop without gaps.
                            for (int j = 0; j < m; j++)
                            {
                                DateUtilities.addTimeToCalendar(calendar,
                                        ttr_by_impact[j]);
                                Date end = calendar.getTime();

                                /* Tipo de Detenciones EXO no planificada, 
                                Categoria Extendida: Parada por: exogeno.getName() */
                                Tuple iit = TupleFactory
                                        .create(begin, end, TupleType.DONP);
                                iit.setImpact(impacts[j]);

                                iit.setNickTuple(exogenous.getName());
                                tuples.add(iit);

                                begin = end;
                            }
                            // After a whole stop, skip one gap before the next stop begins.
                            DateUtilities.addTimeToCalendar(calendar, tbf);
                            begin = calendar.getTime();
                        }
                    } else // the stops do not fit: the whole interval is a stop
                    {
                        // When the stops take as long as the window or longer, the whole window
                        // becomes a single stop and the impacts are not applied.
                        tuples.add(TupleFactory.create(intv.getFromAsDate(),
                                intv.getToAsDate(), TupleType.DONP));
                    }
                }
            }

            exogenous.setSimulatedTuples(tuples);
        }
    }

    /**
     * Returns the part of each calendar year of range that lies within cyclicFrom..cyclicTo,
     * computed per year so leap years get their own dates. Years with no overlap are dropped.
     */
    private static List<IInterval> cut(IInterval range, POSCyclicDate cyclicFrom,
            POSCyclicDate cyclicTo)
    {
        List<IInterval> cyclicCutYear = new ArrayList<IInterval>();

        /* Donde comienza y termina el periodo de simulacion se puede dar el 
         * caso que estos particionados en anios */
        List<IInterval> years = cutByYears(range);

        if (years != null && !years.isEmpty())
        {
            Calendar calendar = Calendar.getInstance();
            for (IInterval intv : years)
            {
                /* Genera fechas para un anhio, valido para bisiestos, segun
                 * lo configurado por el usuario */
                calendar.setTime(intv.getFromAsDate());
                int year = calendar.get(Calendar.YEAR);

                Date from = cyclicFrom.getDate(year);
                Date to = cyclicTo.getDate(year);
                IInterval cut = IntervalUtilities.cut(intv, from, to);
                if (cut != null)
                {
                    cyclicCutYear.add(cut);
                }
            }
        }

        return cyclicCutYear;
    }

    /**
     * Splits range at each January 1st 00:00. Example: 2020-06-01 to 2022-03-01 gives three
     * pieces: to 2021-01-01, to 2022-01-01, and to 2022-03-01. Milliseconds are not reset, so
     * boundaries keep those of range's start.
     */
    private static List<IInterval> cutByYears(IInterval range)
    {
        List<IInterval> years = new ArrayList<IInterval>();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(range.getFromAsDate());

        while (calendar.getTime().compareTo(range.getToAsDate()) < 0)
        {
            Date begin = calendar.getTime();
            int year = calendar.get(Calendar.YEAR);

            calendar.set(Calendar.YEAR, year + 1);
            calendar.set(Calendar.MONTH, 0);
            calendar.set(Calendar.DAY_OF_YEAR, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);

            Date end = calendar.getTime();

            // The last piece is clipped to range's end; moving the calendar there ends the loop.
            if (range.getToAsDate().compareTo(end) < 0)
            {
                end = range.getToAsDate();
                calendar.setTime(end);
            }

            years.add(new Interval(begin, end));
        }

        return years;
    }

    /**
     * Roulette selection over category probabilities taken in list order; shoot falls in [0,1). An
     * empty category list makes categories.get(-1) throw.
     */
    private static POSCategory chooseCategory(POSExogenous e, Random r)
    {
        List<POSCategory> categories = e.getCategories();

        // Seleccionar una de las categorias con probabilidad
        double shoot = r.nextDouble();

        /* Las categorias estan ordenadas y a cada una se le asocia una 
         * probabilidad de que ocurra */
        double lower = 0D;
        double upper = 0D;
        POSCategory selCat = null;
        for (POSCategory c : categories)
        {
            upper += c.getProbability().doubleValue();

            if (lower <= shoot && shoot < upper)
            {
                selCat = c;
                break;
            }

            lower = upper;
        }

        /* Precaucion: Por errores de aproccion puede que el shoot sea un 
         * real mayor a la ultima probabilidad, por lo que la ultima se 
         * considera el cubre las probabilidades hasta 1 y por lo tanto
         * siempre es posible que sea escogida */
        int last = categories.size() - 1;
        // If rounding leaves the cumulative sum below shoot, the last category is used.
        return selCat == null ? categories.get(last) : selCat;
    }

    /**
     * Categoria obtiene la duracion suma segun los impactos. Es un
     * pre-requisito de este metodo que los impactos sumen 1
     *
     * @param c Categoria que contiene los impactos
     * @param totalDur Duracion generada
     * @return duraciones por impacto
     */
    private static double[] getImpactedDur(POSCategory c, double totalDur)
    {
        int impactCount = c.getImpactCount();
        double[] durImpacted = new double[impactCount];
        List<POSImpact> impactsList = c.getImpactsList();
        double sum = 0;
        // The last impact takes the remainder rather than totalDur * its share, so the parts
        // always sum exactly to totalDur. Example: 10 h with shares 0.3, 0.3, 0.4 gives 3, 3, 4.
        // An impact count of zero throws on index -1.
        for (int i = 0; i < impactCount - 1; i++)
        {
            POSImpact imp = impactsList.get(i);
            double impact = imp.getDuration();
            durImpacted[i] = totalDur * impact;
            sum += durImpacted[i];
        }

        double lastDur = totalDur - sum;
        durImpacted[impactCount - 1] = lastDur;

        return durImpacted;
    }

    private static double[] getImpacts(POSCategory c)
    {
        int impactCount = c.getImpactCount();
        List<POSImpact> impactsList = c.getImpactsList();

        double[] impacts = new double[impactCount];
        for (int i = 0; i < impactCount; i++)
        {
            POSImpact imp = impactsList.get(i);
            impacts[i] = imp.getImpact();
        }

        return impacts;
    }
}

/*
 * Builds a simulated stop list by replaying a node's recorded historic stops. The first overload
 * reads the year count from the user input and calls the second. The second starts a Calendar at
 * POSIntervalCreatorYearsConstants.FROM and places each recorded stop after its recorded gap,
 * keeping its recorded duration. It cycles back to the first stop until the accumulated hours
 * reach the requested number of years.
 */
package cl.cgs.pos.core.simulation;

import cl.cgs.pos.core.main.IPOSSimulable;
import cl.cgs.pos.core.main.POSHistoricSimulationModel;
import cl.cgs.pos.core.main.POSSimulationModel;
import cl.cgs.pos.core.simulation.interval.POSIntervalCreatorYearsConstants;
import cl.cgs.pos.ide.model.simulation.IPOSSimulationInput;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.date.DateUtilities;
import cl.cgs.rmes.utilities.historic.TupleFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class POSTuplesHistoricCreator
{

    public static List<Tuple> create(IInterval interval, IPOSSimulable simulable,
            IPOSSimulationInput input)
    {
        // Se reciben los anios desde el input
        int years = input.getYears().getValue();
        return create(interval, simulable, years);
    }

    public static List<Tuple> create(IInterval interval, IPOSSimulable simulable, int years)
    {
        List<Tuple> tuples = new ArrayList<Tuple>();

        POSSimulationModel simulationModel = simulable.getSimulationModel();
        POSHistoricSimulationModel hd = simulationModel.getHistoricSimulationModel();

        List<Tuple> hdTuples = hd.getTuples();

        // Without this return, the i == 0 branch would call get(0) on an empty list and throw.
        if (hdTuples == null || hdTuples.isEmpty())
        {
            return tuples;
        }

        int size = hdTuples.size();
        double actualHours = 0;
        int i = 0;
        // For example, years 2 gives 2 * HOURS_IN_A_YEAR target hours; years of 0 or less leaves
        // the loop unentered and the list empty.
        int simHours = years * POSIntervalCreatorYearsConstants.HOURS_IN_A_YEAR;

        Date simBegin = POSIntervalCreatorYearsConstants.FROM;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(simBegin);

        /* The historic tuples are replayed cyclically until the simulated hours are covered */
        Tuple t0 = null;
        // Loops until the accumulated hours reach the target, so the last stop may run past it.
        // actualHours is a double, so the fractional part of each += is kept.
        while (actualHours < simHours)
        {
            // Index 0 is taken at the start and after every wrap, and its gap is always measured
            // from the first day of its own recorded year, not from the end of the last replayed
            // stop.
            if (i == 0)
            {
                t0 = hdTuples.get(i);
                double tbfInHours = getFirstTbf(t0);
                actualHours += tbfInHours;
                DateUtilities.addTimeToCalendar(calendar, tbfInHours);
                Date from = calendar.getTime();
                long ttrInMills = t0.getDuration();
                double ttrInHours = DurationUtil.getMillsToHours(ttrInMills);

                actualHours += ttrInHours;
                DateUtilities.addTimeToCalendar(calendar, ttrInHours);
                Date to = calendar.getTime();

                Tuple tuple = TupleFactory.create(t0, from, to);
                tuple.setOriginalDate(from);
                tuples.add(tuple);
                i += 1;

            }
            else if (i > 0 && i < size)
            {
                Tuple t1 = hdTuples.get(i);

                // The gap is the recorded time from the previous stop's end to this stop's start;
                // for example, an end at 10:00 and a next start at 14:30 give 4.5 hours.
                double tbfInHours = DurationUtil
                        .getMillsToHours(t1.getDate().getTime() - t0.getEndDate().getTime());

                actualHours += tbfInHours;
                DateUtilities.addTimeToCalendar(calendar, tbfInHours);
                Date from = calendar.getTime();
                long ttrInMills = t1.getDuration();
                double ttrInHours = DurationUtil.getMillsToHours(ttrInMills);
                actualHours += ttrInHours;
                DateUtilities.addTimeToCalendar(calendar, ttrInHours);
                Date to = calendar.getTime();

                // The tuple copies t1, the current historic stop, whose timing it also takes.
                Tuple tuple = TupleFactory.create(t1, from, to);
                tuple.setOriginalDate(from);
                tuples.add(tuple);

                // t0 becomes the previous stop for the next gap; after a wrap it is replaced at
                // index 0 before being used again.
                t0 = t1;
                i += 1;
            }
            else
            {
                // This pass adds no tuple and no hours; the next pass takes the i == 0 branch.
                i = 0; // Reestart index
            }
        }

        return tuples;
    }

    private static double getFirstTbf(Tuple first)
    {
        Date firstDate = first.getDate(); // start of first operation
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(firstDate);
        int year = calendar.get(Calendar.YEAR);
        Date firstDayOfYear = DateUtilities.getFirstDayOfYear(year);
        // Gap in hours from the first day of the stop's year, as getFirstDayOfYear gives it, to
        // the stop's start; the year is read from a default-zone Calendar.
        return DurationUtil.getMillsToHours(firstDate.getTime() - firstDayOfYear.getTime());
    }

}

/*
 * Builds the simulated event timeline of one node as a list of tuples. create first adds DO and MP
 * tuples. Each type comes either from the model's rules, placed by calendar fields inside the
 * interval, or from historic tuples replayed in a cycle. It then generates roulette-chosen MC,
 * DONP or DDL tuples across the whole interval, with gaps and durations sampled from per-type TBF
 * and TTR distributions. That loop relies on createTuple moving a shared Calendar forward, and the
 * combined list goes through AutoIntersectionFilter before it is returned.
 */
package cl.cgs.pos.core.simulation.tupleType;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.IPOSSimulable;
import cl.cgs.pos.core.main.POSMixedSimulationModel;
import cl.cgs.pos.core.main.POSRule;
import cl.cgs.pos.core.main.POSRuleMonth;
import cl.cgs.pos.core.simulation.interval.POSIntervalCreatorYearsConstants;
import cl.cgs.pos.core.tools.POSRoulette;
import cl.cgs.pos.core.tools.POSTupleType;
import cl.cgs.pos.core.tools.POSVar;
import cl.cgs.pos.ide.model.simulation.IPOSSimulationInput;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.filter.AutoIntersectionFilter;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.date.DateUtilities;
import cl.cgs.rmes.utilities.historic.TupleFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class POSTuplesMixedCreator {

    public static List<Tuple> create(
     IInterval interval,
     IPOSSimulable simulable,
     IPOSSimulationInput input
    ) throws POSException {

        // The draws in the random fill use the input's generator.
        return create(interval, simulable, input.getRandom());

    }

    public static List<Tuple> create(
     IInterval interval,
     IPOSSimulable simulable,
     Random r
    ) throws POSException {

        List<Tuple> tuples = new ArrayList<>();
        POSMixedSimulationModel model =
         simulable.getSimulationModel().getMixedSimulationModel();
        // DO tuples come from rules when the model selects rules for DO; otherwise its historic DO
        // tuples are replayed for the configured years. MP is handled the same way below.
        if (model.isRulesSelected(TupleType.DO)) {

            addRulesTuples(model.getRulesDo(), tuples, interval, simulable);

        } else {

            addHistoricTuples(model.getHistoric(TupleType.DO), tuples, model
             .getYears(TupleType.DO));

        }
        if (model.isRulesSelected(TupleType.MP)) {

            addRulesTuples(model.getRulesMp(), tuples, interval, simulable);

        } else {

            addHistoricTuples(model.getHistoric(TupleType.MP), tuples, model
             .getYears(TupleType.MP));

        }
        // The random fill starts at the interval start, whatever DO and MP tuples are already in
        // the list.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(interval.getFromAsDate());
        // roulette for ommitted type tuples
        POSRoulette roulette = model.getRoulette();

        // Only the cursor position before each draw is checked, so the last tuple can start or end
        // after the interval end. The loop moves on because createTuple advances the cursor by tbf
        // plus ttr.
        while (calendar.getTime().before(interval.getToAsDate())) {
            // getTypeByIndex maps roulette index 0 to MC, 1 to DONP and any other index to DDL.
            int ttIndex = roulette.getRandomIndex(r);
            POSTupleType postt = getTypeByIndex(ttIndex);
            // Each type has its own TBF and TTR containers in the model, so both samples follow
            // the type just drawn.
            IContinuousDistribution tbfDist =
             model.getContainer(POSVar.TBF, postt).getSelectedDistribution();
            IContinuousDistribution ttrDist =
             model.getContainer(POSVar.TTR, postt).getSelectedDistribution();
            double tbf = tbfDist.getRandomValue(r);
            double ttr = ttrDist.getRandomValue(r);
            Tuple tuple = createTuple(calendar, simulable, tbf, ttr,
             postt.toTupleType());
            tuples.add(tuple);

        }
        // DO, MP and random tuples sit in one list here, so the filter sees all of them together.
        List<Tuple> filteredTuples =
         AutoIntersectionFilter.getInstance().applyFilter(tuples, true);

        return filteredTuples;

    }

    /**
     * Advances the shared calendar by tbf and marks the start, then advances it by ttr and marks
     * the end. The calendar is left at the tuple's end, so the next tbf counts from there.
     * Example, taking amounts as hours as addHistoricTuples passes them: cursor 00:00, tbf 5, ttr
     * 2 gives a tuple from 05:00 to 07:00 and a cursor at 07:00.
     */
    private static Tuple createTuple(
     Calendar calendar,
     IPOSSimulable node,
     double tbf,
     double ttr,
     TupleType tt
    ) {

        DateUtilities.addTimeToCalendar(calendar, tbf);
        Date beginDate = calendar.getTime();

        DateUtilities.addTimeToCalendar(calendar, ttr);
        Date endDate = calendar.getTime();
        Tuple tuple = new Tuple(beginDate, endDate);
        tuple.setNickTuple(node.getNick());
        tuple.setTupleType(tt);

        return tuple;
    }

    /**
     * For each rule, the calendar starts at the interval start and setCalendar pins the rule's
     * fields. The calendar then steps by the rule's metric field and count until the pinned date
     * passes the interval end. Dates before the start are skipped, a date equal to the end is
     * kept, and each tuple lasts the rule's duration in hours. A rule's tuples reach the shared
     * list only when its loop ends.
     */
    public static void addRulesTuples(
     List<POSRule> rules,
     List<Tuple> tuples,
     IInterval interval,
     IPOSSimulable node
    ) {

        // for every rule
        for (POSRule rule : rules) {

            // positioning calendar
            List<Tuple> tuplesForRule = new ArrayList<>();
            // A fresh calendar per rule keeps one rule's stepping from shifting the next.
            Calendar c = Calendar.getInstance();
            c.setTime(interval.getFromAsDate());

            while (true) {

                // Reapplied after every step, so the fixed fields are restored while the stepped
                // field carries the advance. Example: a monthly rule on day 31 gives Feb 28 after
                // clamping; adding a month gives Mar 28, and this call moves it back to Mar 31.
                setCalendar(c, rule);
                Date from = c.getTime();

                if (from.before(interval.getFromAsDate())) {

                    // The loop ends only once the calendar passes the interval end, so each step
                    // must move it forward.
                    c.add(rule.getMetric().getCalendarField(), rule
                     .getMetricCount());

                } else if (from.after(interval.getToAsDate())) {

                    tuples.addAll(tuplesForRule);
                    break;

                } else {

                    double durInHours = rule.getDurInHours();
                    Date to = DateUtilities.addTimeToDate(
                     c.getTime(),
                     durInHours
                    );

                    Tuple tuple =
                     TupleFactory.create(from, to, rule.getType()
                      .toTupleType());
                    tuple.setNickTuple(node.getNick());
                    tuplesForRule.add(tuple);
                    c.add(rule.getMetric().getCalendarField(), rule
                     .getMetricCount());

                }

            }

        }

    }

    /**
     * Replays the historic tuples from POSIntervalCreatorYearsConstants.FROM, keeping each tuple's
     * gap and duration, until the added hours reach years times HOURS_IN_A_YEAR. When the list
     * runs out it starts again from the first tuple. A null or empty list adds nothing. The limit
     * is checked only before each tuple, so the last one can end past it.
     */
    private static void addHistoricTuples(
     List<Tuple> hdTuples,
     List<Tuple> tuples,
     int years
    ) {

        if (hdTuples != null && !hdTuples.isEmpty()) {

            // init counter variables
            int size = hdTuples.size();
            // 8760 is 365 * 24 hours; leap days are ignored. actualHours is a double, so the
            // fraction of every tbf and ttr hour count is kept.
            double actualHours = 0;
            int i = 0, simHours = years * POSIntervalCreatorYearsConstants.HOURS_IN_A_YEAR;

            // init calendar
            Date simBegin = POSIntervalCreatorYearsConstants.FROM;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(simBegin);

            // historic tuples for tbf, ttr operations ...
            Tuple t0 = null, t1;

            // while not approach to simulation end
            while (actualHours < simHours) {

                // Index 0, both at the start and after each wrap, takes its gap from the start of
                // its own year through getFirstTbf, not from the previous tuple.
                if (i == 0) {

                    t0 = hdTuples.get(i);
                    // first tbf
                    double tbfInHours = getFirstTbf(t0);
                    actualHours += tbfInHours;
                    DateUtilities.addTimeToCalendar(calendar, tbfInHours);
                    Date from = calendar.getTime();
                    // first ttr
                    long ttrInMills = t0.getDuration();
                    double ttrInHours = DurationUtil.getMillsToHours(ttrInMills);
                    actualHours += ttrInHours;
                    DateUtilities.addTimeToCalendar(calendar, ttrInHours);
                    Date to = calendar.getTime();
                    // create tuple
                    Tuple tuple = TupleFactory.create(t0, from, to);
                    tuple.setOriginalDate(from);
                    tuples.add(tuple);
                    // set counter variable
                    i++;

                } else if (i > 0 && i < size) {

                    // The gap is the historic time from the previous tuple's end to this tuple's
                    // start, converted from milliseconds to hours. Example: previous end 10:00,
                    // this start 13:30, gap 3.5 hours.
                    t1 = hdTuples.get(i);
                    // upcoming tbf:
                    double tbfInHours =
                     DurationUtil.getMillsToHours(
                      t1.getDate().getTime() - t0.getEndDate().getTime()
                     );
                    actualHours += tbfInHours;
                    DateUtilities.addTimeToCalendar(calendar, tbfInHours);
                    Date from = calendar.getTime();
                    // upcoming ttr
                    long ttrInMills = t1.getDuration();
                    double ttrInHours = DurationUtil.getMillsToHours(ttrInMills);
                    actualHours += ttrInHours;
                    DateUtilities.addTimeToCalendar(calendar, ttrInHours);
                    Date to = calendar.getTime();
                    // create tuple
                    Tuple tuple = TupleFactory.create(t1, from, to);
                    tuple.setOriginalDate(from);
                    tuples.add(tuple);
                    // t1 becomes the reference for the next gap.
                    t0 = t1;
                    i++;

                } else {

                    // Resets without adding time, so the next pass takes the index 0 branch.
                    i = 0;

                }

            }

        }

    }

    /**
     * Returns the hours from DateUtilities.getFirstDayOfYear for the tuple's year to the tuple's
     * start. The year is read through a Calendar in the default zone.
     */
    private static double getFirstTbf(Tuple first) {

        Date firstDate = first.getDate();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(firstDate);
        int year = calendar.get(Calendar.YEAR);
        Date firstDayOfYear = DateUtilities.getFirstDayOfYear(year);

        return DurationUtil.getMillsToHours(
         firstDate.getTime() - firstDayOfYear.getTime()
        );

    }

    /**
     * Pins only the fields a rule fixes and leaves the rest as they are. The month is set when it
     * is not NONE, the day when it is not -1, and hour, minute and second when the hour is not -1.
     */
    private static void setCalendar(
     Calendar c,
     POSRule rule
    ) {

        // month
        POSRuleMonth month = rule.getMonth();
        // The day goes to 1 first so the new month cannot overflow into the next one.
        if (month != POSRuleMonth.NONE && rule.getDayOfMonth() != -1) c.set(
         Calendar.DAY_OF_MONTH,
         1
        );
        if (month != POSRuleMonth.NONE) c.set(
         Calendar.MONTH,
         month.getCalendarField()
        );

        // day of month
        int dayOfMonth = rule.getDayOfMonth();
        // Clamping example: day 31 in a 30-day month becomes 30, and in February it becomes 28 or
        // 29.
        if (dayOfMonth != -1) {
            int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            int day = dayOfMonth <= maxDay ? dayOfMonth : maxDay;
            c.set(Calendar.DAY_OF_MONTH, day);
        }

        // time
        int hour = rule.getHour();
        if (hour != -1) {
            c.set(Calendar.HOUR_OF_DAY, hour);
            c.set(Calendar.MINUTE, rule.getMin());
            c.set(Calendar.SECOND, rule.getSec());
        }

        // Milliseconds are zeroed so each occurrence falls on a whole second, whatever the
        // milliseconds of the interval start.
        c.set(Calendar.MILLISECOND, 0);

    }

    /**
     * Only indices 0 and 1 are named. Every other index, including indices past a third roulette
     * key, yields DDL.
     */
    private static POSTupleType getTypeByIndex(int index) {

        if (index == 0) return POSTupleType.MC;
        if (index == 1) return POSTupleType.DONP;
        return POSTupleType.DDL;

    }

}

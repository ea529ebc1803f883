/*
 * Tests RaeProductionMetric on daily real and goal maps keyed by local midnight. Averages count
 * only the days that have a value, and a day without real data is flagged. Accumulated sums add
 * every keyed day that falls in any of the given intervals.
 */
package cl.cgs.rae.model.produccion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Daily production over three days d0, d1, d2: real 10 on d0 and 20 on d2 (d1 missing), goal 30,
 * 30 and 60. By hand: real average 15 over the two days with data, goal average 40.
 */
class RaeProductionMetricTest {

    private static final Date D0 = midnight(2024, Calendar.MARCH, 4);

    /**
     * clear() resets every field, including milliseconds, so the result is exactly local midnight;
     * month is 0-based.
     */
    private static Date midnight(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c.getTime();
    }

    /**
     * Adding to DAY_OF_YEAR rolls into the next month or year when needed.
     */
    private static Date day(IInterval from, int plus) {
        Calendar c = Calendar.getInstance();
        c.setTime(from.getFromAsDate());
        c.add(Calendar.DAY_OF_YEAR, plus);
        return c.getTime();
    }

    /**
     * The interval starts at from and ends count days later.
     */
    private static IInterval days(Date from, int count) {
        Calendar c = Calendar.getInstance();
        c.setTime(from);
        c.add(Calendar.DAY_OF_YEAR, count);
        return IntervalFactory.create(from, c.getTime());
    }

    @Test
    void averagesCountOnlyDaysWithDataAndFlagTheGap() {
        // Day 1 has a goal but no real value.
        IInterval period = days(D0, 3);
        Map<Date, Double> real = new HashMap<Date, Double>();
        real.put(day(period, 0), 10.0);
        real.put(day(period, 2), 20.0);
        Map<Date, Double> goal = new HashMap<Date, Double>();
        goal.put(day(period, 0), 30.0);
        goal.put(day(period, 1), 30.0);
        goal.put(day(period, 2), 60.0);

        RaeProductionMetric metric = new RaeProductionMetric(real, goal);
        metric.calculate(period);
        // Real (10 + 20) / 2 = 15 over the two days with data; goal (30 + 30 + 60) / 3 = 40.
        assertEquals(15.0, metric.getRealProductionValue(), 1e-9);
        assertEquals(40.0, metric.getMetaProductionValue(), 1e-9);
        assertTrue(metric.hasNullPeriods());
        // The reported null interval starts at the period's start, not at day 1.
        assertEquals(period.getFromAsDate(), metric.getNullInterval().getFromAsDate());
        assertFalse(metric.hasNullPeriodsGoal());

        // goals only: the real value is not computed
        RaeProductionMetric goalsOnly = new RaeProductionMetric(goal);
        // Built with goals only; with true, the real value stays null while the goal average is
        // still 40.
        goalsOnly.calculate(period, true);
        assertNull(goalsOnly.getRealProductionValue());
        assertEquals(40.0, goalsOnly.getMetaProductionValue(), 1e-9);
    }

    @Test
    void accumulatedSumsEveryDayOfEveryInterval() {
        // first covers day 0 alone and rest covers days 1-2, so day 2's real value falls in rest.
        IInterval first = days(D0, 1);
        IInterval rest = days(first.getToAsDate(), 2);
        Map<Date, Double> real = new HashMap<Date, Double>();
        real.put(day(first, 0), 10.0);
        real.put(day(first, 2), 20.0);
        Map<Date, Double> goal = new HashMap<Date, Double>();
        goal.put(day(first, 0), 30.0);
        goal.put(day(first, 1), 30.0);
        goal.put(day(first, 2), 60.0);

        RaeProductionMetric metric = new RaeProductionMetric(real, goal);
        // Real 10 + 20 = 30 and meta 30 + 30 + 60 = 120 over the two intervals.
        assertEquals(30.0, metric.calculateAccumulatedRealProductionByIntervalList(Arrays.asList(first, rest)), 1e-9);
        assertEquals(120.0, metric.calculateAccumulatedMetaProducionByIntervalList(Arrays.asList(first, rest)), 1e-9);
        // sum of the averages per interval: 10 (first) + 20 (rest, one day with data)
        assertEquals(30.0, metric.calculateAverageRealProductionByIntervalList(Arrays.asList(first, rest)), 1e-9);
    }
}

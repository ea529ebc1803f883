/*
 * Checks how the failure-mode tracing calculator divides stop hours and stop counts of the
 * selected modes between consecutive intervals. The test builds two back-to-back intervals and an
 * equipment whose tuple list is fixed in code. It fills a context with the intervals, the
 * subsystem and the chosen modes, and runs calculate once. It then reads one chart-data entry per
 * interval for hours and one for counts, each keyed by equipment and then by mode.
 */
package cl.cgs.fmtracing.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.properties.Configuration;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Failure mode tracing over two 10-hour intervals, by hand: F1 from 8h to 12h gives 2 h to each
 * interval, F1 from 15h to 16h 1 h more to the second; F2 is not selected and counts nowhere.
 */
class FmTracCalculatorTest {

    /** Default settings in memory, so nothing reads or writes conf/ in the working directory. */
    @BeforeAll
    static void settings() {
        Configuration.setInstance(new Configuration());
    }

    /**
     * Seconds in an hour. Intervals are built in seconds, and tuple multiplies by 1000 again to
     * reach the milliseconds of a Date.
     */
    private static final int HOUR = 3600;

    private static Tuple tuple(IInterval base, double fromH, double toH, String fm) {
        // Every offset is measured from the start of base, so the hours given are relative to that
        // interval and can run past its end into the next one.
        long t0 = base.getFromAsDate().getTime();
        // The hours are scaled in double before the cast to long, so fractional hours keep their
        // minutes; 15 h from a zero start gives 54,000,000 ms.
        Tuple t = new Tuple(new Date(t0 + (long) (fromH * HOUR * 1000)), new Date(t0 + (long) (toH * HOUR * 1000)));
        t.setFailureModeId(fm);
        return t;
    }

    @Test
    void hoursAndCountsOfTheSelectedModesPerInterval() {
        IInterval first = new Interval(0, 10 * HOUR);
        IInterval second = new Interval(10 * HOUR, 20 * HOUR);
        // All three tuples are anchored on first, so the 15 to 16 h stop lies inside second by
        // absolute time.
        final List<Tuple> tuples = Arrays.asList(
                tuple(first, 8, 12, "F1"), tuple(first, 1, 2, "F2"), tuple(first, 15, 16, "F1"));
        // The anonymous subclass hands the calculator this fixed list through getTuples, so no
        // repository or imported data is needed.
        Subsystem eq = new Equipment("E1") {
            @Override
            public List<Tuple> getTuples() {
                return tuples;
            }
        };

        FmTracContext context = new FmTracContext(null);
        context.setIntervals(Arrays.asList(first, second));
        context.setSelectedSubsystems(Collections.singletonList(eq));
        // Only F1 is selected, so the F2 stop must be left out; the last assertion checks this.
        context.setModes(Collections.singletonList("F1"));
        FmTracCalculator calculator = new FmTracCalculator(context);
        calculator.calculate();

        List<FmTracChartData> hours = calculator.getPcdHoursList();
        List<FmTracChartData> counts = calculator.getPcdCountList();
        // The 8 to 12 h stop is cut at the 10 h boundary: first gets 10 - 8 = 2 h, and second gets
        // 2 h plus 1 h from 15 to 16 h, which is 3 h.
        assertEquals(2.0, hours.get(0).getMap().get(eq).get("F1"), 1e-9);
        assertEquals(3.0, hours.get(1).getMap().get(eq).get("F1"), 1e-9);
        // With one equipment and one mode, the interval total equals that single F1 value.
        assertEquals(3.0, hours.get(1).getTotal(), 1e-9);
        // The stop that crosses the boundary is counted in both intervals, so second counts 2: the
        // 8 to 12 h stop and the 15 to 16 h stop.
        assertEquals(1.0, counts.get(0).getMap().get(eq).get("F1"), 0);
        assertEquals(2.0, counts.get(1).getMap().get(eq).get("F1"), 0);
        assertFalse(hours.get(0).getMap().get(eq).containsKey("F2"));
    }
}

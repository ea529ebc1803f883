/*
 * Builds a production metric from a one-day map holding 50 and calculates it over an interval from
 * that day's start to the next day's start. With a single data day, the real production, the
 * maximum and the minimum must all come out as 50.
 */
package cl.cgs.relpro.model.produccion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.rmes.historicCore.IntervalFactory;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.junit.jupiter.api.Test;

/** Real production of RelPro over whole days. */
class RelProProductionMetricTest {

    @Test
    void aSingleDataDayIsBothTheMinimumAndTheMaximum() {
        Calendar c = Calendar.getInstance();
        // Clearing zeroes every field, so the date set next is midnight of 4 March and the
        // interval spans exactly one day.
        c.clear();
        c.set(2024, Calendar.MARCH, 4);
        Date day = c.getTime();
        // The key is taken before the calendar moves, so the map's only day is the interval's
        // first day.
        c.add(Calendar.DAY_OF_YEAR, 1);
        RelProProductionMetric metric = new RelProProductionMetric(Collections.singletonMap(day, 50.0));
        metric.calculate(IntervalFactory.create(day, c.getTime()));
        assertEquals(50.0, metric.getRealProductionValue(), 1e-9);
        assertEquals(50.0, metric.getMaxValue(), 1e-9);
        assertEquals(50.0, metric.getMinValue(), 1e-9);
    }
}

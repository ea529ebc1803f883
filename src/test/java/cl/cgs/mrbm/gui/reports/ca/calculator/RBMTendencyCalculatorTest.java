/*
 * Checks the linear trend fitted to measure readings, taking each reading's position in the list
 * as x and its value as y. The helper turns plain integers into readings, and each test reads
 * slope, intercept, determination, correlation or count from a calculator built on that list.
 */
package cl.cgs.mrbm.gui.reports.ca.calculator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.mrbm.module.MeasureDetention;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Tendency of the readings of a measure in the condition analysis: least squares over the reading index. */
class RBMTendencyCalculatorTest {

    /**
     * Only the value of each reading is set; the list order supplies x = 0, 1, 2 and so on.
     */
    private static List<MeasureDetention> readings(int... values) {
        List<MeasureDetention> list = new ArrayList<MeasureDetention>();
        for (int v : values) {
            MeasureDetention md = new MeasureDetention();
            md.setValue(v);
            list.add(md);
        }
        return list;
    }

    @Test
    void slopeInterceptAndDeterminationOfThreeReadings() {
        // x = 0, 1, 2; y = 1, 2, 4: slope (3*10 - 3*7) / (3*5 - 9) = 1.5, intercept (7 - 4.5) / 3
        RBMTendencyCalculator c = new RBMTendencyCalculator(readings(1, 2, 4));
        assertEquals(1.5, c.getTendency(), 1e-12);
        assertEquals(2.5 / 3, c.getIntercept(), 1e-12);
        // Sxy = 3, Sxx = 2, Syy = 14/3: r2 = 9 / (2 * 14/3) = 27/28
        assertEquals(27.0 / 28, c.getDetermination(), 1e-12);
        // Correlation is the square root of determination here, positive because the slope is
        // positive.
        assertEquals(Math.sqrt(27.0 / 28), c.getCorrelation(), 1e-12);
    }

    @Test
    void fallingReadingsGiveANegativeTendencyAndOneReadingNone() {
        // x mean 1.5, y mean 6: Sxy = -4.5 - 0.5 - 0.5 - 4.5 = -10 and Sxx = 5, so the slope is
        // -10 / 5 = -2.
        assertEquals(-2.0, new RBMTendencyCalculator(readings(9, 7, 5, 3)).getTendency(), 1e-12);
        // With one reading Sxx is zero, and the calculator gives 0 for both slope and
        // determination.
        RBMTendencyCalculator one = new RBMTendencyCalculator(readings(40));
        assertEquals(0.0, one.getTendency(), 0);
        assertEquals(0.0, one.getDetermination(), 0);
        // An empty list is accepted and counts zero readings.
        assertEquals(0, new RBMTendencyCalculator(Arrays.<MeasureDetention>asList()).getN());
    }
}

/*
 * Checks OperativityCalculator on one durations array, in hours and indexed by FailureType
 * ordinal, over a 100 h interval. The first set names the types that remove possible time, and the
 * second set names those charged against it.
 */
package cl.cgs.rmes.historicCoreImpl.fc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.properties.Configuration;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Operativity over 100 h: PPP 10 h is lost possible time, MCM 6 h and MCE 3 h are correctives,
 * DO 4.5 h an operational stop. Possible time 90 h; counting "MC" against it leaves 81 h (0.9),
 * counting also DO leaves 76.5 h (0.85).
 */
class OperativityCalculatorTest {

    @BeforeAll
    static void configuration() {
        Configuration.setInstance(new Configuration());
    }

    /**
     * The interval bounds are in seconds: 0 to 360000, which is 100 h.
     */
    private final IInterval interval = IntervalFactory.create(0, 100 * 3600);
    private final OperativityCalculator calculator = new OperativityCalculator();

    private static Set<String> set(String... types) {
        return new HashSet<String>(Arrays.asList(types));
    }

    private static double[] durations() {
        // Types not set stay at 0 h, so only PPP, MCM, MCE and DO take part.
        double[] dur = new double[FailureType.values().length];
        dur[FailureType.PPP.ordinal()] = 10;
        dur[FailureType.MCM.ordinal()] = 6;
        dur[FailureType.MCE.ordinal()] = 3;
        dur[FailureType.DO.ordinal()] = 4.5;
        return dur;
    }

    @Test
    void mcGroupAndOtherTypesCountAgainstPossibleTime() {
        // (90 - 6 - 3) / 90 = 0.9. Adding DO gives (90 - 9 - 4.5) / 90 = 0.85.
        assertEquals(0.9, calculator.calculate(durations(), interval, set("PPP"), set("MC")), 1e-12);
        assertEquals(0.85, calculator.calculate(durations(), interval, set("PPP"), set("MC", "DO")), 1e-12);
        // calculateKpis returns possible time, operative time and their ratio, in that order.
        assertArrayEquals(new double[]{90, 76.5, 0.85},
                calculator.calculateKpis(durations(), interval, set("PPP"), set("MC", "DO")), 1e-12);
    }

    @Test
    void noPossibleTimeGivesZero() {
        double[] dur = durations();
        // PPP covering all 100 h leaves no possible time, and the result is exactly 0 rather than
        // a division by zero.
        dur[FailureType.PPP.ordinal()] = 100;
        assertEquals(0.0, calculator.calculate(dur, interval, set("PPP"), set("MC")), 0.0);
    }
}

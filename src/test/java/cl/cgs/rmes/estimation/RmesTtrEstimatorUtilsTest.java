/*
 * Fits exponential and normal repair-time distributions to the sample 6, 1, 2 and compares them
 * with hand-worked values. It then checks which inputs the repair-time and failure-time checks
 * refuse. Each test builds its TtrData list through ttrs(), after the Configuration singleton has
 * been set once for the whole class.
 */
package cl.cgs.rmes.estimation;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.distributions.continuous.Normal;
import cl.cgs.rmes.calculators.reliability.TtrData;
import cl.cgs.rmes.imported.fitter.TbfData;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Times to repair 1, 2 and 6 hours: mean 3, sample variance ((-2)^2 + (-1)^2 + 3^2) / 2 = 7.
 * And the checks that refuse data before any fit.
 */
class RmesTtrEstimatorUtilsTest {

    /** Default settings in memory, so nothing reads or writes conf/ in the working directory. */
    @BeforeAll
    static void settings() {
        Configuration.setInstance(new Configuration());
    }

    /**
     * Wraps each value in its own TtrData and keeps the argument order, so the estimators receive
     * 6, 1, 2 unsorted.
     */
    private static List<TtrData> ttrs(double... values) {
        List<TtrData> list = new ArrayList<TtrData>();
        for (double v : values) {
            list.add(new TtrData(v));
        }
        return list;
    }

    @Test
    void exponentialAndNormalFromMeanAndSpread() {
        RmesTtrEstimatorExponential exp = new RmesTtrEstimatorExponential();
        exp.fit(ttrs(6, 1, 2));
        IContinuousDistribution e = exp.getDistribution();
        // A mean of 3 gives rate 1/3, so the CDF at 2 h is 1 - e^(-2/3), about 0.487.
        assertEquals(1 - Math.exp(-2.0 / 3), e.getProbabilityAt(2), 1e-9);

        RmesTtrEstimatorNormal normal = new RmesTtrEstimatorNormal();
        normal.fit(ttrs(6, 1, 2));
        Normal n = (Normal) normal.getDistribution();
        assertEquals(3.0, n.getMu(), 1e-12);
        // Sigma is the square root of the sample variance 7, with n - 1 in the denominator, about
        // 2.646. It is not the square root of the population variance 14/3.
        assertEquals(Math.sqrt(7), n.getSigma(), 1e-12);
    }

    @Test
    void checksRefuseDataThatCannotBeFitted() {
        // One value, a zero value and three equal values are each refused, while two distinct
        // positive values pass. The repair-time check also throws RmesTbfEstimatorException.
        assertThrows(RmesTbfEstimatorException.class, () -> RmesTtrEstimatorUtils.check(ttrs(3)));
        assertThrows(RmesTbfEstimatorException.class, () -> RmesTtrEstimatorUtils.check(ttrs(3, 0)));
        assertThrows(RmesTbfEstimatorException.class, () -> RmesTtrEstimatorUtils.check(ttrs(3, 3, 3)));
        assertDoesNotThrow(() -> RmesTtrEstimatorUtils.check(ttrs(3, 4)));

        // one failure and a suspension are not enough for a Weibull line
        assertThrows(RmesTbfEstimatorException.class, () -> RmesTbfEstimatorUtils.check(
                Arrays.asList(new TbfData(10, true), new TbfData(5, false))));
        // Two entries flagged true pass, where one true and one false did not.
        assertDoesNotThrow(() -> RmesTbfEstimatorUtils.check(
                Arrays.asList(new TbfData(10, true), new TbfData(5, true))));
    }
}

package cl.cgs.histreliability.uiv2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import cl.cgs.histreliability.HRUtils;
import cl.cgs.math.distributions.continuous.Exponential;
import cl.cgs.rmes.calculators.reliability.HRSubsystemData;
import cl.cgs.rmes.calculators.reliability.HRSubsystemDataTtr;
import cl.cgs.rmes.calculators.reliability.TtrData;
import cl.cgs.rmes.imported.fitter.TbfData;
import cl.cgs.rmes.utilities.Keys;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The historic reliability estimates of one subsystem: fitted distribution and time limit. */
class HRProcessUtilsTest {

    @Test
    void exponentialTtrFitAndLimit() {
        // TTRs 1, 2, 3 and 6 h: mean 3 h, so lambda = 1/3 per hour.
        List<TtrData> ttrs = Arrays.asList(new TtrData(1), new TtrData(2), new TtrData(3), new TtrData(6));
        // The repair times are in hours, so lambda comes out per hour.
        HRSubsystemDataTtr data = HRProcessUtils.createDataTtr(HREstimatorKeyTtr.Exponential,
                HRUtils.createDefaultManagerTtr(), ttrs, null);

        Exponential dist = (Exponential) data.getDistribution();
        assertEquals(1.0 / 3, dist.getLambda(), 1e-12);
        // Range: 1% and 99% quantiles, -3 ln 0.99 = 0.030151 and 3 ln 100 = 13.815511, in 50
        // steps of 0.275707. 1 - F(x) = exp(-x/3) first falls below 0.05 past 3 ln 20 = 8.98720,
        // at step 33: x = 0.030151 + 33 * 0.275707 = 9.128487.
        double min = -3 * Math.log(0.99);
        double max = 3 * Math.log(100);
        assertEquals(min + 33 * (max - min) / 50, data.getDistributionUpperLimit(), 1e-9);
        // The exact formula and the rounded value are both checked, so a change in the step count
        // shows up twice.
        assertEquals(9.1285, data.getDistributionUpperLimit(), 1e-4);
        assertEquals(Keys.get2("Estimacion realizada correctamente"), data.getMessage());
    }

    @Test
    void ttrFitIsScoredByTheKsDistance() {
        List<TtrData> ttrs = Arrays.asList(new TtrData(1), new TtrData(2), new TtrData(3), new TtrData(6));
        HRSubsystemDataTtr data = HRProcessUtils.createDataTtr(HREstimatorKeyTtr.Exponential,
                HRUtils.createDefaultManagerTtr(), ttrs, null);

        // Largest gap: F(1) = 1 - exp(-1/3) = 0.283469 against nothing below the first repair.
        // p = 1 - K((2 + 0.12 + 0.11 / 2) * 0.283469) = 1 - K(0.616544) = 0.841648
        assertEquals(0.841648, data.getEstadistico(), 1e-6);
    }

    @Test
    void estimatorLeftOutGivesNoDistribution() {
        // Weibull 3p is off in the default TBF manager.
        List<TbfData> tbfs = Arrays.asList(new TbfData(10, true), new TbfData(20, true), new TbfData(40, true));
        // Weibull 3p is requested explicitly; being off yields an empty result with a message, not
        // an exception.
        HRSubsystemData data = HRProcessUtils.createDataTbf(HREstimatorKeyTbf.Weibull3p,
                HRUtils.createDefaultManagerTbf(), tbfs, null);

        assertNull(data.getDistribution());
        // With no distribution the upper limit is exactly 0.0.
        assertEquals(0.0, data.getDistributionUpperLimit());
        assertEquals(Keys.get2("Estimacion desactivada"), data.getMessage());
    }
}

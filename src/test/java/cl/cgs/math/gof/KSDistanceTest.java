package cl.cgs.math.gof;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The distance between two distributions used by the goodness-of-fit tests. */
class KSDistanceTest {

    @Test
    void distanceOfDistributionsWithoutUpperBoundIsTheLargestGapOfTheirCdfs() {
        KSDistribution ks = new KSDistribution();
        CSDistribution chi = new CSDistribution(1);
        // both run from 0 to infinity; the largest gap of the two CDFs, read on a fine grid over 0..10
        double expected = 0;
        for (int i = 1; i <= 10000; i++) {
            double x = i * 0.001;
            expected = Math.max(expected, Math.abs(ks.getProbabilityAt(x) - chi.getProbabilityAt(x)));
        }
        assertEquals(expected, KSDistance.getDistance(ks, chi), 0.005);
    }
}

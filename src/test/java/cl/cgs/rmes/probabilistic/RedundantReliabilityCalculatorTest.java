package cl.cgs.rmes.probabilistic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * Probability that a redundant group with components working with 0.9, 0.8 and 0.7 has at least
 * k of them working, by hand: k=1: 1 - 0.1*0.2*0.3 = 0.994; k=2: 0.72 + 0.63 + 0.56 - 2*0.504 =
 * 0.902; k=3: 0.504. The search, the brute force and Rushdi's recursion must agree.
 */
class RedundantReliabilityCalculatorTest {

    private final double[] r = {0.9, 0.8, 0.7};

    @Test
    void atLeastKOfNWorking() {
        double[] expected = {0.994, 0.902, 0.504};
        for (int k = 1; k <= 3; k++) {
            // A tolerance of 1e-12 allows for rounding, since each method sums and multiplies the
            // probabilities in a different order.
            assertEquals(expected[k - 1], RedundantReliabilityCalculator.calculate(r, k), 1e-12, "k=" + k);
            assertEquals(expected[k - 1], RedundantReliabilityCalculator.full(r, k), 1e-12, "k=" + k);
            assertEquals(expected[k - 1], Rushdi.rushdi(r, k), 1e-12, "k=" + k);
        }
    }

    @Test
    void noneNeededOrMoreThanThereAre() {
        // Needing none of the components is certain, and needing 4 of 3 is impossible, so both are
        // compared exactly.
        assertEquals(1.0, Rushdi.rushdi(r, 0), 0);
        assertEquals(0.0, Rushdi.rushdi(r, 4), 0);
    }
}

package cl.cgs.rmes.ide.chartThemes.color;

import java.awt.Color;

/**
 * Colours between two ends: getColor(0) is the first, getColor(1) the second, in between they
 * are mixed linearly.
 */
public class RangeColorSpectrum {

    private final Color from;
    private final Color to;

    public RangeColorSpectrum(Color from, Color to) {
        this.from = from;
        this.to = to;
    }

    public Color getColor(double fraction) {
        // Fractions outside 0 to 1 give the end colours.
        double f = Math.max(0d, Math.min(1d, fraction));
        return new Color(mix(from.getRed(), to.getRed(), f), mix(from.getGreen(), to.getGreen(), f),
                mix(from.getBlue(), to.getBlue(), f));
    }

    /**
     * The colour of item i of n, spread evenly from one end to the other.
     */
    public Color getColor(int i, int n) {
        // For n <= 1 the result is always the first end. With i = 2 of n = 5 the fraction is 0.5.
        return getColor(n <= 1 ? 0d : (double) i / (n - 1));
    }

    private static int mix(int a, int b, double f) {
        // Rounded, so mixing 0 and 255 at 0.5 gives 128.
        return (int) Math.round(a + (b - a) * f);
    }
}

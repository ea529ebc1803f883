/*
 * Interval of doubles with a separate open or closed flag at each end, used to test membership and
 * to print itself in interval notation.
 */
package cl.cgs.pos.ide.model.util;

public class POSDoubleRange {

    private double lower;
    private double upper;
    private boolean lowIncluded;
    private boolean upIncluded;

    public POSDoubleRange(double lower, double upper, boolean lowIncluded, boolean upIncluded) {
        // Rejects empty and single-point intervals, so lower is always strictly below upper.
        if (lower >= upper) {
            throw new RuntimeException("Rango Mal Configurado: [" + lower + ", " + upper + "]");
        }
        this.lower = lower;
        this.upper = upper;
        this.lowIncluded = lowIncluded;
        this.upIncluded = upIncluded;
    }

    public double getLower() {
        return lower;
    }

    public double getUpper() {
        return upper;
    }

    public boolean isLowIncluded() {
        return lowIncluded;
    }

    public boolean isUpIncluded() {
        return upIncluded;
    }

    /**
     * Each end is checked with an inclusive or strict comparison depending on its flag. Example:
     * with lower 0 excluded, 0 is outside and 0.1 is inside.
     */
    public boolean isValueInRange(double value) {
        boolean resultLow = false;
        if (lowIncluded) {
            resultLow = value >= lower;

        } else {
            resultLow = value > lower;
        }
        boolean resultUp = false;
        if (upIncluded) {
            resultUp = value <= upper;

        } else {
            resultUp = value < upper;
        }
        return (resultLow && resultUp);
    }

    @Override
    public String toString() {
        // An excluded end uses an outward bracket, so lower 0 open and upper 5 closed prints ]0.0,
        // 5.0].
        String resultLow = "";
        if (lowIncluded) {
            resultLow = "[";

        } else {
            resultLow = "]";
        }
        String resultUp = "]";
        if (upIncluded) {
            resultUp = "]";

        } else {
            resultUp = "[";
        }
        return resultLow + lower + ", " + upper + resultUp;
    }
}

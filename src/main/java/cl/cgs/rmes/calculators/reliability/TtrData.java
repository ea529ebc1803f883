/*
 * Wraps one time to repair as a sortable point. Ascending order follows Double.compare, and
 * isValid keeps only positive, finite values.
 */
package cl.cgs.rmes.calculators.reliability;

import java.io.Serializable;

/**
 * One time to repair, in hours.
 */
public class TtrData implements Serializable, Comparable<TtrData>, HRPointData {

    private static final long serialVersionUID = 1L;

    private final double ttr;

    public TtrData(double ttr) {
        this.ttr = ttr;
    }

    public double getTtr() {
        return ttr;
    }

    /** The time to repair. */
    @Override
    public double getValue() {
        return ttr;
    }

    @Override
    public boolean isValid() {
        // A NaN fails ttr > 0, so NaN, zero, negative values and both infinities are all invalid.
        return ttr > 0 && !Double.isInfinite(ttr);
    }

    @Override
    public int compareTo(TtrData o) {
        return Double.compare(ttr, o.ttr);
    }

    @Override
    public String toString() {
        return Double.toString(ttr);
    }
}

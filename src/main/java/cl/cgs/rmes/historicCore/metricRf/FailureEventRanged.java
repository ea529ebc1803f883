/*
 * Keeps a count of failures in five impact bands, plus a running count and summed equivalent
 * hours. Counters grow through addFailure or by merging another counter with accumulate, and reset
 * clears them. persist and restore store them as flat ODB attributes. addFailure, accumulate and
 * reset keep totalCount equal to the sum of the five band counts, while restore reads totalCount
 * as stored.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

/**
 * Cuenta las fallas por rango de impacto (100%, 100-75%, 75-50%, 50-25% y 25-0%), con el total de
 * fallas y su duracion equivalente total en horas.
 */
public class FailureEventRanged implements MetricPersistent {

    private int failuresIn100;
    private int failuresIn100x75;
    private int failuresIn75x50;
    private int failuresIn50x25;
    private int failuresIn25x0;
    private int totalCount;
    private double totalDuration;

    /**
     * Adds one failure: impact 1 or more counts in the 100% range, 0.75 up to 1 in 100-75%, and so
     * on down to the 25-0% range.
     */
    public void addFailure(double impact, double eqDurInHours) {
        // Each lower bound is inclusive. Impact 0.8 fails the first test and lands in 100x75, and
        // exactly 0.5 lands in 75x50. A negative or NaN impact passes no test and falls to 25x0.
        if (impact >= 1.0) {
            failuresIn100++;
        } else if (impact >= 0.75) {
            failuresIn100x75++;
        } else if (impact >= 0.5) {
            failuresIn75x50++;
        } else if (impact >= 0.25) {
            failuresIn50x25++;
        } else {
            failuresIn25x0++;
        }
        totalCount++;
        // Duration is summed whatever the band, in the hours the caller gives.
        totalDuration += eqDurInHours;
    }

    /** Adds the counts of another range; null adds nothing. */
    public void accumulate(FailureEventRanged other) {
        // Merging null leaves every counter unchanged.
        if (other == null) {
            return;
        }
        failuresIn100 += other.failuresIn100;
        failuresIn100x75 += other.failuresIn100x75;
        failuresIn75x50 += other.failuresIn75x50;
        failuresIn50x25 += other.failuresIn50x25;
        failuresIn25x0 += other.failuresIn25x0;
        totalCount += other.totalCount;
        totalDuration += other.totalDuration;
    }

    /**
     * Returns the counter to the state of a new instance, ready to be filled again.
     */
    public void reset() {
        failuresIn100 = 0;
        failuresIn100x75 = 0;
        failuresIn75x50 = 0;
        failuresIn50x25 = 0;
        failuresIn25x0 = 0;
        totalCount = 0;
        totalDuration = 0;
    }

    public int getFailuresIn100() {
        return failuresIn100;
    }

    public int getFailuresIn100x75() {
        return failuresIn100x75;
    }

    public int getFailuresIn75x50() {
        return failuresIn75x50;
    }

    public int getFailuresIn50x25() {
        return failuresIn50x25;
    }

    public int getFailuresIn25x0() {
        return failuresIn25x0;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public double getTotalDuration() {
        return totalDuration;
    }

    @Override
    public String getDescriptorName() {
        return "FailureEventRanged";
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        // These attribute names are the keys restore reads. Renaming one on one side only makes
        // restore load zero for that field.
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setAttribute("in100", failuresIn100);
        e.setAttribute("in100x75", failuresIn100x75);
        e.setAttribute("in75x50", failuresIn75x50);
        e.setAttribute("in50x25", failuresIn50x25);
        e.setAttribute("in25x0", failuresIn25x0);
        e.setAttribute("totalCount", totalCount);
        e.setAttribute("totalDuration", totalDuration);
        return e;
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // A missing attribute loads as zero, so an element written with fewer fields still
        // restores as a partial counter.
        failuresIn100 = e.getAttributeAsInt("in100", 0);
        failuresIn100x75 = e.getAttributeAsInt("in100x75", 0);
        failuresIn75x50 = e.getAttributeAsInt("in75x50", 0);
        failuresIn50x25 = e.getAttributeAsInt("in50x25", 0);
        failuresIn25x0 = e.getAttributeAsInt("in25x0", 0);
        totalCount = e.getAttributeAsInt("totalCount", 0);
        totalDuration = e.getAttributeAsDouble("totalDuration", 0);
    }
}

package cl.cgs.rmes.utilities.components.jfree.utils;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.IntervalUtilities;

/**
 * Categoria de un grafico que representa un periodo: se muestra como el periodo, se ordena por
 * fecha y lleva el intervalo para recuperarlo al hacer click.
 */
public class ComparableInterval implements Comparable<ComparableInterval> {

    private final IInterval interval;

    public ComparableInterval(IInterval interval) {
        this.interval = interval;
    }

    public IInterval getInterval() {
        return interval;
    }

    @Override
    public int compareTo(ComparableInterval o) {
        // The start time orders first. Two periods with the same start are then ordered by end
        // time.
        int c = Long.compare(interval.getFromAsDate().getTime(), o.interval.getFromAsDate().getTime());
        return c != 0 ? c : Long.compare(interval.getToAsDate().getTime(), o.interval.getToAsDate().getTime());
    }

    @Override
    public boolean equals(Object o) {
        // Equality follows the interval's own equals, not the dates that compareTo uses.
        return o instanceof ComparableInterval && interval.equals(((ComparableInterval) o).interval);
    }

    @Override
    public int hashCode() {
        return interval.hashCode();
    }

    @Override
    public String toString() {
        // This text is the category label shown on the chart axis.
        return IntervalUtilities.toString(interval);
    }
}

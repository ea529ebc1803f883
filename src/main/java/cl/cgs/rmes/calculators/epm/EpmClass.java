package cl.cgs.rmes.calculators.epm;

import java.util.ArrayList;
import java.util.List;

/**
 * Clase (rango de horas de operacion) del histograma EPM, con los ciclos que caen en ella. The
 * range is [low, up); an infinite up takes every value from low upwards.
 */
public class EpmClass implements Comparable<EpmClass> {

    private final String name;
    private final double low;
    private final double up;
    private final List<EpmData> elements = new ArrayList<EpmData>();

    public EpmClass(String name, double low, double up) {
        this.name = name;
        this.low = low;
        this.up = up;
    }

    public String getName() {
        return name;
    }

    /**
     * A value of exactly up belongs to the next class. With low 0 and up 24, 23.9 is accepted and
     * 24.0 is rejected.
     */
    public boolean accept(double hours) {
        if (Double.isInfinite(up)) {
            return hours >= low;
        }
        return hours >= low && hours < up;
    }

    /**
     * Elements pile up until clean is called.
     */
    public void addElement(EpmData data) {
        elements.add(data);
    }

    /**
     * Returns the live list, not a copy. EpmDialog reads it on every table callback.
     */
    public List<EpmData> getElements() {
        return elements;
    }

    public int getCount() {
        return elements.size();
    }

    public void clean() {
        elements.clear();
    }

    /** Orders by the lower bound of the range. */
    @Override
    public int compareTo(EpmClass o) {
        return Double.compare(low, o.low);
    }

    @Override
    public String toString() {
        return name;
    }
}

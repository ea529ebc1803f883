/*
 * Chart category for a subsystem at a position (index) with a value. Points sort by index, then by
 * value. Two points are equal when they share the index and the same subsystem instance. Each is
 * labelled with the subsystem's name.
 */
package cl.cgs.rmes.ide.chartThemes.dataset;

import cl.cgs.rmes.common.Subsystem;

/**
 * Category of a chart that stands for a subsystem, ordered by its position in the chart (index);
 * shown by the subsystem's name.
 */
public class SubsystemXPoint implements Comparable<SubsystemXPoint> {

    private final int index;
    private final Subsystem subsystem;
    private final double value;

    public SubsystemXPoint(int index, Subsystem subsystem, double value) {
        this.index = index;
        this.subsystem = subsystem;
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public Subsystem getSubsystem() {
        return subsystem;
    }

    @Override
    public int compareTo(SubsystemXPoint o) {
        int c = Integer.compare(index, o.index);
        // On equal index the arguments are swapped, so the larger value comes first: values 5 and
        // 3 at index 2 sort as 5, then 3.
        return c != 0 ? c : Double.compare(o.value, value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SubsystemXPoint && ((SubsystemXPoint) o).index == index && ((SubsystemXPoint) o).subsystem == subsystem;
    }

    @Override
    public int hashCode() {
        // The identity hash matches the == test on subsystem in equals.
        return index * 31 + System.identityHashCode(subsystem);
    }

    @Override
    public String toString() {
        return subsystem.getName();
    }
}

/*
 * Wraps a subsystem as a jack-knife element whose identity, order and hash all come from its
 * nickname, while its label switches between name and nickname.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.common.Subsystem;

/**
 * A subsystem on a jack-knife diagram; equal when the nicknames are equal.
 */
public class JackKnifeComparableSubsystem implements JackKnifeComparable {

    private final Subsystem subsystem;
    /**
     * 0 makes toString show the name; any other value makes it show the nickname.
     */
    private int elementKey = JackKnifeChartPanel.NAME;

    public JackKnifeComparableSubsystem(Subsystem subsystem) {
        this.subsystem = subsystem;
    }

    public Subsystem getSubsystem() {
        return subsystem;
    }

    @Override
    public String getName() {
        return subsystem.getName();
    }

    @Override
    public String getCode() {
        return subsystem.getNickname();
    }

    @Override
    public void setElementKey(int elementKey) {
        this.elementKey = elementKey;
    }

    @Override
    public int compareTo(Object o) {
        if (o == null || o.getClass() != this.getClass()) {
            // Returns -1, placing this element before null or before an object of any other class.
            return -1;
        }
        return getCode().compareTo(((JackKnifeComparableSubsystem) o).getCode());
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || o.getClass() != this.getClass()) {
            return false;
        }
        // Two subsystems with the same nickname are equal and share one map entry, even when their
        // names differ.
        return getCode().equals(((JackKnifeComparableSubsystem) o).getCode());
    }

    @Override
    public int hashCode() {
        return getCode().hashCode();
    }

    @Override
    public String toString() {
        // Only the label changes with elementKey; equality and ordering stay on the nickname.
        return elementKey == JackKnifeChartPanel.NAME ? getName() : getCode();
    }
}

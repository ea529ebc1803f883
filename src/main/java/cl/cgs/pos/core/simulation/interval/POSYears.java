/*
 * Fixed set of one to five simulated years; toString prints the bare number, so THREE displays as
 * "3".
 */
package cl.cgs.pos.core.simulation.interval;

/**
 * Number of years a simulation covers.
 */
public enum POSYears {

    ONE(1), TWO(2), THREE(3), FOUR(4), FIVE(5);

    private final int value;

    private POSYears(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}

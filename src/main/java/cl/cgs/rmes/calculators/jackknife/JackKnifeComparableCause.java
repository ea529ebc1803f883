package cl.cgs.rmes.calculators.jackknife;

/**
 * A failure cause, by its id, on a jack-knife diagram; equal when the ids are equal.
 */
public class JackKnifeComparableCause implements JackKnifeComparable {

    private final String cause;

    /**
     * cause must not be null, because compareTo, equals and hashCode all dereference it.
     */
    public JackKnifeComparableCause(String cause) {
        this.cause = cause;
    }

    @Override
    public String getName() {
        return cause;
    }

    @Override
    public String getCode() {
        return cause;
    }

    /**
     * Name and code of a cause are both its id, so the key changes nothing.
     */
    @Override
    public void setElementKey(int elementKey) {
    }

    @Override
    public int compareTo(Object o) {
        if (o == null || o.getClass() != this.getClass()) {
            return -1;
        }
        return cause.compareTo(((JackKnifeComparableCause) o).cause);
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == this.getClass() && cause.equals(((JackKnifeComparableCause) o).cause);
    }

    /**
     * The hash comes from the id, matching equals, so a cause works as a key in the DispData maps.
     */
    @Override
    public int hashCode() {
        return cause.hashCode();
    }

    @Override
    public String toString() {
        return cause;
    }
}

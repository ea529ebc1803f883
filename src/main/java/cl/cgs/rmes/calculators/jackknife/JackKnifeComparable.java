package cl.cgs.rmes.calculators.jackknife;

/**
 * An element plotted on a jack-knife diagram (subsystem, failure mode, cause). elementKey 0 shows
 * the element by name, any other value by code.
 */
public interface JackKnifeComparable extends Comparable {

    String getName();

    String getCode();

    /**
     * Implementations may ignore the key; a cause shows its id either way.
     */
    void setElementKey(int elementKey);
}

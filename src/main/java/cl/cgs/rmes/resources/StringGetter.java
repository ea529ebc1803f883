package cl.cgs.rmes.resources;

/**
 * Gives the text an object is known by, e.g. to compare names in Utilities.getDefaultName.
 */
public interface StringGetter<T> {

    /**
     * The returned text is compared as-is, case included, with the candidate names base+n.
     */
    String getString(T obj);
}

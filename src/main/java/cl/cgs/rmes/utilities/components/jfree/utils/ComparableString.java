package cl.cgs.rmes.utilities.components.jfree.utils;

/**
 * Category key of a chart: shown by its name, identified by its key, and carrying the object it
 * stands for (e.g. a subsystem or failure mode), so a click on the category can reach it.
 */
public class ComparableString implements Comparable<ComparableString> {

    private final String key;
    private final String name;
    private final Object object;

    /**
     * Key and name are the same string, with no object attached.
     */
    public ComparableString(String name) {
        this(name, name, null);
    }

    public ComparableString(String key, String name, Object object) {
        this.key = key;
        this.name = name;
        this.object = object;
    }

    public String getKey() {
        return key;
    }

    public Object getObject() {
        return object;
    }

    @Override
    public int compareTo(ComparableString o) {
        // Order, equality and hash use the key only. Two categories with equal keys but different
        // names or objects count as one category.
        return key.compareTo(o.key);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ComparableString && key.equals(((ComparableString) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}

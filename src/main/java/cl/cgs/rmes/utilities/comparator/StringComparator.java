/*
 * Compares the trimmed text of cells with a Collator for the default locale; getInstance shares
 * one instance, while each new instance gets its own collator.
 */
package cl.cgs.rmes.utilities.comparator;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders table cells by their text, ignoring case and accents; empty cells go first.
 */
public class StringComparator implements Comparator<Object> {

    private static StringComparator instance = null;

    private final Collator collator = Collator.getInstance();

    public static StringComparator getInstance() {
        instance = (instance == null ? new StringComparator() : instance);
        return instance;
    }

    public StringComparator() {
        // PRIMARY strength treats differences of case and accent as equal, so "Árbol" and "arbol"
        // compare as 0.
        collator.setStrength(Collator.PRIMARY);
    }

    @Override
    public int compare(Object o1, Object o2) {
        if (o1 == null || o2 == null) {
            return o1 == null ? (o2 == null ? 0 : -1) : 1;
        }
        return collator.compare(o1.toString().trim(), o2.toString().trim());
    }
}

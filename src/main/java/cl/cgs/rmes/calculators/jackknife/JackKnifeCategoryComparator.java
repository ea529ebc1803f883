/*
 * Orders jack-knife categories by ascending getPriority and places any object that is not a
 * category after all the categories.
 */
package cl.cgs.rmes.calculators.jackknife;

import java.util.Comparator;

/**
 * Orders jack-knife categories by priority: acute and chronic first, under control last; empty
 * cells go last.
 */
public class JackKnifeCategoryComparator implements Comparator<Object> {

    private static JackKnifeCategoryComparator instance = null;

    public static JackKnifeCategoryComparator getInstance() {
        // Created on the first call and reused on every later call.
        instance = (instance == null ? new JackKnifeCategoryComparator() : instance);
        return instance;
    }

    @Override
    public int compare(Object o1, Object o2) {
        if (!(o1 instanceof JackKnifeCategory) || !(o2 instanceof JackKnifeCategory)) {
            // With one category and one other object, the category sorts first; two non-categories
            // compare as equal.
            return (o1 instanceof JackKnifeCategory) ? -1 : ((o2 instanceof JackKnifeCategory) ? 1 : 0);
        }
        return Integer.compare(((JackKnifeCategory) o1).getPriority(), ((JackKnifeCategory) o2).getPriority());
    }
}

/*
 * Orders projects alphabetically by name, ignoring case; both names must be non-null.
 */
package cl.cgs.rmes.storage;

import java.util.Comparator;

public class RmesProjectComparator implements Comparator<RmesProject> {

    @Override
    public int compare(RmesProject o1, RmesProject o2) {
        return o1.getName().compareToIgnoreCase(o2.getName());
    }
}

/*
 * Category point that sorts by its index and shows xTitle as its text.
 */
package cl.cgs.kpicluster.util;

import cl.cgs.rmes.utilities.components.jfree.utils.RmesChartCategoryPoint;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesChartUtils;

public class KpiClusterDefaultPoint implements Comparable<KpiClusterDefaultPoint>, RmesChartCategoryPoint {

    private int index;
    private String xTitle;

    public KpiClusterDefaultPoint(int index, String xTitle) {
        this.index = index;
        this.xTitle = xTitle;
    }

    public int getIndex() {
        return index;
    }

    public String getxTitle() {
        return xTitle;
    }

    @Override
    public int compareTo(KpiClusterDefaultPoint o) {
        // Orders points by ascending index.
        return getIndex() - o.getIndex();
    }

    @Override
    public String toString() {
        return xTitle;
    }

    public void divide(int lines) {
        // Replaces xTitle with the result of RmesChartUtils.divide for the given line count, so
        // toString returns the new text.
        xTitle = RmesChartUtils.divide(xTitle, lines);
    }
}

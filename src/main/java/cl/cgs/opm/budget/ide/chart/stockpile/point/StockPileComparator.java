/*
 * Orders stockpile points by their X values, earliest first; points with equal X compare as 0, so
 * a stable sort keeps their input order.
 */
package cl.cgs.opm.budget.ide.chart.stockpile.point;

import cl.cgs.rmes.utilities.StockpilePoint;

import java.util.Comparator;

public class StockPileComparator implements Comparator<StockpilePoint> {

    @Override
    public int compare(StockpilePoint o1, StockpilePoint o2) {

        if (o1.getX().before(o2.getX())) {
            return -1;
        }

        if (o1.getX().after(o2.getX())) {
            return 1;
        }

        return 0;
    }
}

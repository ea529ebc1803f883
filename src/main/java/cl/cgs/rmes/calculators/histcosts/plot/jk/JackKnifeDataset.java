package cl.cgs.rmes.calculators.histcosts.plot.jk;

import cl.cgs.rmes.calculators.jackknife.JackKnifeCategory;

import java.util.ArrayList;
import java.util.List;

import org.jfree.data.xy.AbstractXYDataset;

/**
 * Costs Jack-Knife data: one series per point, drawn at (ln intervention cost, ln opportunity
 * cost). The limits are the averages of both costs over the points; above the intervention average
 * a point is chronic, above the opportunity average acute. A cost of 0 has no logarithm and is not
 * drawn. Call finish (or reprocess) after adding or removing points.
 */
public class JackKnifeDataset extends AbstractXYDataset {

    private final List<CostsJkPlotPoint> points = new ArrayList<CostsJkPlotPoint>();
    private double xLimit;
    private double yLimit;
    private double xlogMin;
    private double xlogMax;
    private double ylogMin;
    private double ylogMax;

    public void addPoint(CostsJkPlotPoint point) {
        points.add(point);
    }

    public CostsJkPlotPoint getPoint(int index) {
        return points.get(index);
    }

    public List<CostsJkPlotPoint> getPoints() {
        return points;
    }

    public void remove(int index) {
        points.remove(index);
    }

    public void clear() {
        points.clear();
        // Recomputing on clear resets both limits and every log bound to 0 and tells listeners the
        // dataset changed.
        reprocess();
    }

    /**
     * Works out the averages, the quadrant of each point and the log bounds of the drawn points.
     */
    public void finish() {
        reprocess();
    }

    public void reprocess() {
        double xSum = 0;
        double ySum = 0;
        for (CostsJkPlotPoint p : points) {
            xSum += p.getX();
            ySum += p.getY();
        }
        int n = points.size();
        // An empty dataset gives limits of 0. Example: intervention costs 2, 4 and 9 give an
        // xLimit of 5.
        xLimit = n > 0 ? xSum / n : 0;
        yLimit = n > 0 ? ySum / n : 0;

        // Infinite starting bounds let the first drawn point set both. If no cost is positive they
        // stay crossed and are reset below.
        xlogMin = Double.POSITIVE_INFINITY;
        xlogMax = Double.NEGATIVE_INFINITY;
        ylogMin = Double.POSITIVE_INFINITY;
        ylogMax = Double.NEGATIVE_INFINITY;
        for (CostsJkPlotPoint p : points) {
            // Strictly above, so a point exactly at the average is not chronic. Points with a cost
            // of 0 are still given a category.
            boolean cronico = p.getX() > xLimit;
            boolean agudo = p.getY() > yLimit;
            if (cronico && agudo) {
                p.setCategory(JackKnifeCategory.AGUDO_CRONICO);
            } else if (agudo) {
                p.setCategory(JackKnifeCategory.AGUDO);
            } else if (cronico) {
                p.setCategory(JackKnifeCategory.CRONICO);
            } else {
                p.setCategory(JackKnifeCategory.BAJO_CONTROL);
            }
            if (p.getX() > 0) {
                xlogMin = Math.min(xlogMin, Math.log(p.getX()));
                xlogMax = Math.max(xlogMax, Math.log(p.getX()));
            }
            if (p.getY() > 0) {
                ylogMin = Math.min(ylogMin, Math.log(p.getY()));
                ylogMax = Math.max(ylogMax, Math.log(p.getY()));
            }
        }
        // With no positive cost, the bounds collapse to 0..0 instead of staying infinite.
        if (xlogMin > xlogMax) {
            xlogMin = 0;
            xlogMax = 0;
        }
        if (ylogMin > ylogMax) {
            ylogMin = 0;
            ylogMax = 0;
        }
        fireDatasetChanged();
    }

    /** Average intervention cost. */
    public double getXLimit() {
        return xLimit;
    }

    /** Average opportunity cost. */
    public double getYLimit() {
        return yLimit;
    }

    public double getXlogLimit() {
        // This is the log of the average, not the average of the logs. Costs 1 and 100 give ln
        // 50.5, about 3.92.
        return xLimit > 0 ? Math.log(xLimit) : 0;
    }

    public double getYlogLimit() {
        return yLimit > 0 ? Math.log(yLimit) : 0;
    }

    public double getXlogMin() {
        return xlogMin;
    }

    public double getXlogMax() {
        return xlogMax;
    }

    public double getYlogMin() {
        return ylogMin;
    }

    public double getYlogMax() {
        return ylogMax;
    }

    @Override
    public int getSeriesCount() {
        return points.size();
    }

    @Override
    public Comparable getSeriesKey(int series) {
        // the index keeps keys apart when two elements share a name
        return series + " " + points.get(series).getName();
    }

    @Override
    public int getItemCount(int series) {
        // Every series holds one point, so the getters ignore the item index.
        return 1;
    }

    @Override
    public Number getX(int series, int item) {
        double x = points.get(series).getX();
        // NaN for a cost of 0 or less, which are the same points reprocess leaves out of the
        // bounds.
        return x > 0 ? Math.log(x) : Double.NaN;
    }

    @Override
    public Number getY(int series, int item) {
        double y = points.get(series).getY();
        return y > 0 ? Math.log(y) : Double.NaN;
    }
}

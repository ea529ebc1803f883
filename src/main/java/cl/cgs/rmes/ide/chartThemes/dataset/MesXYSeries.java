package cl.cgs.rmes.ide.chartThemes.dataset;

import java.util.Iterator;

import org.jfree.data.xy.XYSeries;

/**
 * Series of (x, y) points, kept in the order added.
 */
public class MesXYSeries extends AbstractMesSeries {

    public MesXYSeries() {
        super();
    }

    public MesXYSeries(String name) {
        super(name);
    }

    public MesXYSeries(String name, boolean showAnnotation) {
        super(name, showAnnotation);
    }

    public void add(double x, double y) {
        pointList.add(new MesXYPoint(x, y));
    }

    /**
     * Removes the points at x.
     */
    public void remove(double x) {
        for (Iterator<MesPointI> it = pointList.iterator(); it.hasNext();) {
            // The match is exact: every point with this x is removed, and NaN never matches.
            if (((MesXYPoint) it.next()).getX() == x) {
                it.remove();
            }
        }
    }

    /**
     * The series as JFreeChart data, keyed by its shown name.
     */
    public XYSeries toXYSeries() {
        // No sorting and duplicate x allowed, so points keep the order added and several may share
        // an x.
        XYSeries series = new XYSeries(toString(), false, true);
        for (MesPointI p : pointList) {
            series.add(((MesXYPoint) p).getX(), p.getY());
        }
        return series;
    }
}

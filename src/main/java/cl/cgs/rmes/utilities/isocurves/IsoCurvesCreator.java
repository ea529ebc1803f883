package cl.cgs.rmes.utilities.isocurves;

import java.awt.BasicStroke;
import java.awt.Color;

import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;

/**
 * Dibuja curvas de nivel z = f(x, y) (por ejemplo frecuencia por duracion) sobre el rango visible
 * de un grafico de dispersion: unos pocos niveles entre el menor y el mayor z del rango, cada uno
 * como una serie de puntos (x, y) con y = f^-1(z, x).
 */
public class IsoCurvesCreator {

    private static final int LEVELS = 5;
    private static final int POINTS = 100;
    private static final Color COLOR = new Color(160, 160, 160);

    private final IsoCurveFunction function;
    private final XYSeriesCollection dataset;
    private final XYLineAndShapeRenderer renderer;

    public IsoCurvesCreator(IsoCurveFunction function, XYSeriesCollection dataset, XYLineAndShapeRenderer renderer) {
        this.function = function;
        this.dataset = dataset;
        this.renderer = renderer;
    }

    /**
     * Niveles y puntos repartidos en forma lineal.
     */
    public void update(double xMin, double xMax, double yMin, double yMax) {
        create(xMin, xMax, yMin, yMax, false);
    }

    /**
     * Niveles y puntos repartidos en forma logaritmica (ejes logaritmicos); los extremos deben
     * ser positivos.
     */
    public void updateLog(double xMin, double xMax, double yMin, double yMax) {
        create(xMin, xMax, yMin, yMax, true);
    }

    /**
     * Series are always removed first, so an invalid range leaves no curves at all. Both ranges
     * must increase. In log mode xMin and yMin must be above 0, and so must both corner z values.
     */
    private void create(double xMin, double xMax, double yMin, double yMax, boolean log) {
        dataset.removeAllSeries();
        if (!(xMax > xMin) || !(yMax > yMin) || (log && (xMin <= 0 || yMin <= 0))) {
            return;
        }
        // Levels run between f at the lower-left corner and f at the upper-right corner, which
        // only spans the range when f grows in both x and y.
        double zMin = function.getZ(xMin, yMin);
        double zMax = function.getZ(xMax, yMax);
        for (int level = 1; level <= LEVELS; level++) {
            // t goes from 1/6 to 5/6, so no level falls on a corner value. Example: zMin 0 and
            // zMax 60 give 10, 20, 30, 40, 50. In log mode, 1 and 1e6 give 10, 100, 1000, 10000,
            // 100000.
            double t = (double) level / (LEVELS + 1);
            double z = log ? Math.exp(Math.log(zMin) + t * (Math.log(zMax) - Math.log(zMin))) : zMin + t * (zMax - zMin);
            XYSeries series = new XYSeries("z = " + String.format("%.3g", z), false, true);
            // This gives 101 points, including both ends of the x range.
            for (int i = 0; i <= POINTS; i++) {
                double s = (double) i / POINTS;
                double x = log ? Math.exp(Math.log(xMin) + s * (Math.log(xMax) - Math.log(xMin))) : xMin + s * (xMax - xMin);
                double y = function.getY(z, x);
                // Points outside the visible y range, and points that are not finite, are skipped,
                // so a curve may cover only part of the x range.
                if (!Double.isNaN(y) && !Double.isInfinite(y) && y >= yMin && y <= yMax) {
                    series.add(x, y);
                }
            }
            // Levels with no visible point add no series. Indexes therefore count only the curves
            // that were added, and each curve's style is set on its own index.
            if (series.getItemCount() > 0) {
                dataset.addSeries(series);
                int index = dataset.getSeriesCount() - 1;
                renderer.setSeriesPaint(index, COLOR);
                renderer.setSeriesStroke(index, new BasicStroke(1f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, 1f,
                        new float[] { 4f, 4f }, 0f));
                renderer.setSeriesShapesVisible(index, false);
                renderer.setSeriesVisibleInLegend(index, false);
            }
        }
    }
}

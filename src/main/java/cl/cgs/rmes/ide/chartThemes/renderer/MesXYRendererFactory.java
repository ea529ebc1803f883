package cl.cgs.rmes.ide.chartThemes.renderer;

import cl.cgs.rmes.ide.chartThemes.color.RangeColorSpectrum;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.geom.Ellipse2D;

import org.jfree.chart.labels.StandardXYItemLabelGenerator;
import org.jfree.chart.labels.XYItemLabelGenerator;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYDataset;

/**
 * The renderers of the program's XY charts.
 */
public final class MesXYRendererFactory {

    private MesXYRendererFactory() {
    }

    /**
     * Only a fixed colour or a spectrum is passed at a time. When both are null, RendererSupport
     * uses the palette by series index.
     */
    private static MesXYRendererI wrap(final XYLineAndShapeRenderer renderer, final Color fixed, final RangeColorSpectrum spectrum) {
        return new MesXYRendererBase(renderer, fixed, spectrum);
    }

    /**
     * Lines only, palette colours.
     */
    public static MesXYRendererI createDefaultLineRenderer() {
        XYLineAndShapeRenderer r = new XYLineAndShapeRenderer(true, false);
        r.setBaseStroke(new BasicStroke(2f));
        // Without this, each series gets a stroke from the drawing supplier and the width-2 base
        // stroke is not used.
        r.setAutoPopulateSeriesStroke(false);
        return wrap(r, null, null);
    }

    /**
     * Lines with a shape at each point.
     */
    public static MesXYRendererI createDefaultLineAndShapeRenderer() {
        XYLineAndShapeRenderer r = new XYLineAndShapeRenderer(true, true);
        r.setBaseStroke(new BasicStroke(2f));
        r.setAutoPopulateSeriesStroke(false);
        return wrap(r, null, null);
    }

    /**
     * Points only, all in the given colour.
     */
    public static MesXYRendererI createDefaultShapeRenderer(Color color) {
        XYLineAndShapeRenderer r = new XYLineAndShapeRenderer(false, true);
        return wrap(r, color, null);
    }

    /**
     * Many lines in one colour.
     */
    public static MesXYRendererI createMultipleLineRenderer(Color color) {
        XYLineAndShapeRenderer r = new XYLineAndShapeRenderer(true, false);
        return wrap(r, color, null);
    }

    /**
     * Many lines, coloured from one end of the spectrum to the other in series order.
     */
    public static MesXYRendererI createMultipleLineRenderer(RangeColorSpectrum spectrum) {
        XYLineAndShapeRenderer r = new XYLineAndShapeRenderer(true, false);
        return wrap(r, null, spectrum);
    }

    /**
     * Many lines, series i in colors[i].
     */
    public static MesXYRendererI createMultipleLineRenderer(Color[] colors) {
        XYLineAndShapeRenderer r = new XYLineAndShapeRenderer(true, false);
        return new MesXYRendererBase(r, null, null, colors);
    }

    /**
     * Many lines with a shape at each point, series i in colors[i].
     */
    public static MesXYRendererI createMultipleLineAndShapeRenderer(Color[] colors) {
        XYLineAndShapeRenderer r = new XYLineAndShapeRenderer(true, true);
        return new MesXYRendererBase(r, null, null, colors);
    }

    /**
     * Dispersion (points only): a circle per point, or the series' name written at the point.
     */
    public static MesXYRendererI createDispRenderer(MesXYDispRendData data) {
        final XYLineAndShapeRenderer r = new XYLineAndShapeRenderer(false, true);
        // Shapes are drawn relative to the point, so -4, -4 with size 8 centres an 8 by 8 circle
        // on it.
        r.setBaseShape(new Ellipse2D.Double(-4, -4, 8, 8));
        // Stops each series from getting its own shape from the drawing supplier, so every series
        // is drawn with this circle.
        r.setAutoPopulateSeriesShape(false);
        if (data.getShape() == DispersionShape.NICK) {
            r.setBaseItemLabelGenerator(new SeriesNameLabelGenerator());
            // Once configure has run, each series' own item-label flag from isLabelVisible takes
            // precedence over this base value. Names then show only for series whose label is
            // visible.
            r.setBaseItemLabelsVisible(true);
        }
        return wrap(r, null, null);
    }

    /**
     * The label is the series key only. The x and y values are not shown.
     */
    private static final class SeriesNameLabelGenerator extends StandardXYItemLabelGenerator implements XYItemLabelGenerator {

        private static final long serialVersionUID = 1L;

        @Override
        public String generateLabel(XYDataset dataset, int series, int item) {
            // String.valueOf turns a null key into "null" instead of throwing. trim removes blanks
            // around the name.
            return String.valueOf(dataset.getSeriesKey(series)).trim();
        }
    }
}

package cl.cgs.rmes.ide.chartThemes.renderer;

import cl.cgs.rmes.ide.chartThemes.dataset.MesDatasetI;

import java.awt.BasicStroke;
import java.awt.Color;

import org.jfree.chart.renderer.category.AbstractCategoryItemRenderer;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.category.StackedBarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;

/**
 * The renderers of the program's category charts.
 */
public final class MesCategoryRendererFactory {

    private MesCategoryRendererFactory() {
    }

    /**
     * configure passes no spectrum, so a category series takes its own colour, then the fixed
     * colour, then the palette colour for its index.
     */
    private static MesCategoryRendererI wrap(final AbstractCategoryItemRenderer renderer, final Color fixed) {
        return new MesCategoryRendererI() {
            @Override
            public AbstractCategoryItemRenderer getRenderer() {
                return renderer;
            }

            @Override
            public void configure(MesDatasetI dataset) {
                RendererSupport.configure(renderer, dataset, fixed, null);
            }
        };
    }

    /**
     * Flat bars, palette colours.
     */
    public static MesCategoryRendererI createBarRenderer() {
        BarRenderer r = new BarRenderer();
        // StandardBarPainter draws flat bars instead of JFreeChart's default gradient bars.
        r.setBarPainter(new StandardBarPainter());
        r.setShadowVisible(false);
        // An item margin of 0.05 leaves 5% of each category's width as gaps between that
        // category's bars.
        r.setItemMargin(0.05);
        return wrap(r, null);
    }

    /**
     * Flat bars stacked per category.
     */
    public static MesCategoryRendererI createStackedBarRenderer() {
        StackedBarRenderer r = new StackedBarRenderer();
        r.setBarPainter(new StandardBarPainter());
        r.setShadowVisible(false);
        return wrap(r, null);
    }

    /**
     * Lines with a shape at each value, palette colours.
     */
    public static MesCategoryRendererI createDefaultLineAndShapeRenderer() {
        LineAndShapeRenderer r = new LineAndShapeRenderer(true, true);
        r.setBaseStroke(new BasicStroke(2f));
        // Without this, each series would get a stroke from the drawing supplier and the width-2
        // base stroke would not be used.
        r.setAutoPopulateSeriesStroke(false);
        return wrap(r, null);
    }

    /**
     * Lines with a shape at each value, all in the given colour.
     */
    public static MesCategoryRendererI createDefaultLineAndShapeRenderer(Color color) {
        LineAndShapeRenderer r = new LineAndShapeRenderer(true, true);
        r.setBaseStroke(new BasicStroke(2f));
        r.setAutoPopulateSeriesStroke(false);
        return wrap(r, color);
    }

    /**
     * Many lines with shapes in one colour.
     */
    public static MesCategoryRendererI createMultipleLineAndShapeRenderer(Color color) {
        // No base stroke is set here, so these lines keep the renderer's default stroke, unlike
        // the other line renderers.
        LineAndShapeRenderer r = new LineAndShapeRenderer(true, true);
        return wrap(r, color);
    }

    /**
     * Many thick lines with shapes in one colour (the series' own colour wins where it has one).
     */
    public static MesCategoryRendererI createMultipleLineAndShapeRendererCustom(Color color) {
        LineAndShapeRenderer r = new LineAndShapeRenderer(true, true);
        r.setBaseStroke(new BasicStroke(3f));
        r.setAutoPopulateSeriesStroke(false);
        return wrap(r, color);
    }
}

/*
 * Static helpers that restyle a JFreeChart that is already built. applyDefault sets white
 * backgrounds, grey grid lines and a bold 14 pt title font. applyLabelPosition turns on value
 * labels above items, and applyBarRenderer makes bars flat. The last two act only on category
 * plots and return at once for any other plot. They touch only the renderers present when called,
 * so renderers added later keep their own style. None of the methods depends on another having
 * run.
 */
package cl.cgs.rmes.ide.chartThemes;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.ItemLabelAnchor;
import org.jfree.chart.labels.ItemLabelPosition;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.ui.TextAnchor;

/**
 * Estilo comun de los graficos de la aplicacion: fondo blanco con grilla gris, barras planas y
 * etiquetas de valor sobre las barras.
 */
public final class MesChartTheme {

    private static final Color BACKGROUND = Color.WHITE;
    /**
     * Light grey used for both range and domain grid lines of category and XY plots.
     */
    private static final Color GRID = new Color(200, 200, 200);
    /**
     * These two colours are not used by the methods here; they are only returned by the getters.
     */
    private static final Color ORANGE = new Color(245, 130, 32);
    private static final Color GRAY_GREEN = new Color(150, 180, 150);

    private MesChartTheme() {
    }

    public static Color getOrangeColor() {
        return ORANGE;
    }

    public static Color getGrayGreenColor() {
        return GRAY_GREEN;
    }

    /** Background of the panels that hold charts. */
    public static void setBackground(Component component) {
        component.setBackground(BACKGROUND);
    }

    /** White plot with light grey grid lines and a plain title font. */
    public static void applyDefault(JFreeChart chart) {
        chart.setBackgroundPaint(BACKGROUND);
        // A chart without a title skips the font change.
        if (chart.getTitle() != null) {
            chart.getTitle().setFont(new Font("SansSerif", Font.BOLD, 14));
        }
        Plot plot = chart.getPlot();
        plot.setBackgroundPaint(BACKGROUND);
        plot.setOutlineVisible(false);
        // Plots of other types still get the background and hidden outline but keep their grid
        // colours.
        if (plot instanceof CategoryPlot) {
            CategoryPlot cp = (CategoryPlot) plot;
            cp.setRangeGridlinePaint(GRID);
            cp.setDomainGridlinePaint(GRID);
        } else if (plot instanceof XYPlot) {
            XYPlot xp = (XYPlot) plot;
            xp.setRangeGridlinePaint(GRID);
            xp.setDomainGridlinePaint(GRID);
        }
    }

    /** Value labels of a category chart shown above each item. */
    public static void applyLabelPosition(JFreeChart chart) {
        if (!(chart.getPlot() instanceof CategoryPlot)) {
            return;
        }
        CategoryPlot plot = (CategoryPlot) chart.getPlot();
        // Visits every renderer index of the plot; empty slots are skipped.
        for (int i = 0; i < plot.getRendererCount(); i++) {
            CategoryItemRenderer renderer = plot.getRenderer(i);
            if (renderer == null) {
                continue;
            }
            // A generator that is already there is kept, so custom label text survives; one is
            // added only when missing, since visible labels need a generator to produce their
            // text.
            if (renderer.getBaseItemLabelGenerator() == null) {
                renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
            }
            renderer.setBaseItemLabelsVisible(true);
            // OUTSIDE12 with BOTTOM_CENTER puts each label's bottom centre just above the top of
            // its item; only the position for positive values is changed.
            renderer.setBasePositiveItemLabelPosition(
                    new ItemLabelPosition(ItemLabelAnchor.OUTSIDE12, TextAnchor.BOTTOM_CENTER));
        }
    }

    /** Flat bars without shadow on every bar renderer of a category chart. */
    public static void applyBarRenderer(JFreeChart chart) {
        if (!(chart.getPlot() instanceof CategoryPlot)) {
            return;
        }
        CategoryPlot plot = (CategoryPlot) chart.getPlot();
        for (int i = 0; i < plot.getRendererCount(); i++) {
            // Renderers that are not BarRenderer, such as line renderers, are left as they are.
            if (plot.getRenderer(i) instanceof BarRenderer) {
                BarRenderer bar = (BarRenderer) plot.getRenderer(i);
                // StandardBarPainter fills bars with a flat colour in place of the default
                // gradient.
                bar.setBarPainter(new StandardBarPainter());
                bar.setShadowVisible(false);
                bar.setDrawBarOutline(false);
            }
        }
    }
}

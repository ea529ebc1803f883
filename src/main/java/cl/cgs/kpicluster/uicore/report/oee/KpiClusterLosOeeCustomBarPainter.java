package cl.cgs.kpicluster.uicore.report.oee;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.RectangularShape;
import java.util.List;

import org.jfree.chart.renderer.category.BarPainter;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.ui.RectangleEdge;

/**
 * Paints the bars of the OEE waterfall chart: the time bars (categories whose key starts with
 * "Tiempo", such as the effective or equivalent production time) in the time color, and the loss
 * bars between them in red. With production set, the time bars take the production color.
 */
public class KpiClusterLosOeeCustomBarPainter implements BarPainter {

    private static final Color TIME_COLOR = new Color(79, 129, 189);
    private static final Color PRODUCTION_COLOR = new Color(119, 166, 72);
    private static final Color LOSS_COLOR = new Color(192, 80, 77);

    /**
     * Raw list of the chart's column keys, indexed by the column number that paintBar receives. It
     * must be in the same order as the dataset's columns.
     */
    @SuppressWarnings("rawtypes")
    private final List columnKeys;
    private final boolean production;

    @SuppressWarnings("rawtypes")
    public KpiClusterLosOeeCustomBarPainter(List columnKeys, boolean production) {
        // The list is kept, not copied, so later changes to it change the colors.
        this.columnKeys = columnKeys;
        this.production = production;
    }

    @Override
    public void paintBar(Graphics2D g2, BarRenderer renderer, int row, int column, RectangularShape bar,
            RectangleEdge base) {
        g2.setPaint(getColor(column));
        g2.fill(bar);
        // The dark gray outline is drawn after the fill so it stays on top.
        g2.setPaint(Color.DARK_GRAY);
        g2.draw(bar);
    }

    @Override
    public void paintBarShadow(Graphics2D g2, BarRenderer renderer, int row, int column,
            RectangularShape bar, RectangleEdge base, boolean pegShadow) {
        // The waterfall bars have no shadow.
    }

    private Color getColor(int column) {
        // A null list, or a column past the end of the list, gives no key, and the bar is painted
        // as a loss.
        Object key = columnKeys != null && column < columnKeys.size() ? columnKeys.get(column) : null;
        // Case-sensitive prefix match on toString: any key that does not start with exactly
        // "Tiempo" is painted as a loss bar.
        boolean time = key != null && key.toString().startsWith("Tiempo");
        if (time) {
            return production ? PRODUCTION_COLOR : TIME_COLOR;
        }
        return LOSS_COLOR;
    }
}

package cl.cgs.rmes.calculators.oee;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.RectangularShape;
import java.util.ArrayList;
import java.util.List;

import org.jfree.chart.renderer.category.BarPainter;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.ui.RectangleEdge;

/**
 * Paints the OEE waterfall bars: the KPI (time) bars, whose column indices are given in the
 * bars-to-paint list or whose point is of type 0, in the time color, and the type and variable
 * loss bars in the detention color.
 */
public class OeeBarPainter implements BarPainter {

    /**
     * Defaults until setTimeColor or setDetentionColor replace them.
     */
    private Color timeColor = new Color(79, 129, 189);
    private Color detentionColor = new Color(192, 80, 77);
    private List<Integer> barsToPaintList = new ArrayList<Integer>();
    private List<OeePoint> oeePoints = new ArrayList<OeePoint>();

    @Override
    public void paintBar(Graphics2D g2, BarRenderer renderer, int row, int column,
            RectangularShape bar, RectangleEdge base) {
        // The color depends only on the column, so every series in a column is painted alike.
        g2.setPaint(isTimeBar(column) ? timeColor : detentionColor);
        g2.fill(bar);
        g2.setPaint(Color.DARK_GRAY);
        g2.draw(bar);
    }

    @Override
    public void paintBarShadow(Graphics2D g2, BarRenderer renderer, int row, int column,
            RectangularShape bar, RectangleEdge base, boolean pegShadow) {
        // The waterfall bars have no shadow.
    }

    private boolean isTimeBar(int column) {
        // An explicit column list takes precedence. A null list falls back to the point types.
        if (barsToPaintList != null && barsToPaintList.contains(column)) {
            return true;
        }
        // Columns with no matching point get the detention color.
        return oeePoints != null && column < oeePoints.size() && oeePoints.get(column).getType() == 0;
    }

    public void setBarsToPaintList(List<Integer> barsToPaintList) {
        this.barsToPaintList = barsToPaintList;
        // A new set of bars drops the points of the previous chart until they are given again.
        this.oeePoints = new ArrayList<OeePoint>();
    }

    /**
     * Call this after setBarsToPaintList, because that call resets the points.
     */
    public void setOeePoints(List<OeePoint> oeePoints) {
        this.oeePoints = oeePoints;
    }

    public Color getTimeColor() {
        return timeColor;
    }

    public void setTimeColor(Color timeColor) {
        this.timeColor = timeColor;
    }

    public Color getDetentionColor() {
        return detentionColor;
    }

    public void setDetentionColor(Color detentionColor) {
        this.detentionColor = detentionColor;
    }
}

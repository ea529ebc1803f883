/*
 * Paints a JFreeChart legend item as a 24x14 Swing icon. The item's line and shape are translated
 * so that their origin falls at the icon's center, then drawn with the item's colors. The fill and
 * line colors are copied at construction and can be replaced later to recolor the icon. The
 * geometry and stroke stay as they were taken from the item.
 */
package cl.cgs.rmes.utilities.components.jfree;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

import javax.swing.Icon;

import org.jfree.chart.LegendItem;

/**
 * Icono con la figura y la linea de un item de leyenda de JFreeChart, con sus colores.
 */
public class RmesChartLegendItemIcon implements Icon {

    private static final int WIDTH = 24;
    private static final int HEIGHT = 14;

    private final Shape shape;
    private final boolean shapeVisible;
    private final boolean shapeFilled;
    private final Shape line;
    private final boolean lineVisible;
    private final Stroke lineStroke;
    /**
     * These are the only mutable fields; the setters change them, and the next call to paintIcon
     * uses the new values.
     */
    private Paint fillColor;
    private Paint lineColor;

    public RmesChartLegendItemIcon(LegendItem item) {
        this.shape = item.getShape();
        this.shapeVisible = item.isShapeVisible();
        this.shapeFilled = item.isShapeFilled();
        this.line = item.getLine();
        this.lineVisible = item.isLineVisible();
        this.lineStroke = item.getLineStroke();
        this.fillColor = item.getFillPaint();
        this.lineColor = item.getLinePaint();
    }

    public void setFillColor(Color color) {
        this.fillColor = color;
    }

    public void setLineColor(Color color) {
        this.lineColor = color;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Draws on a copy of the Graphics, so the hint, paint and stroke set here do not reach the
        // caller's graphics. The copy is disposed at the end.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Icon widths divide as doubles, so the center is exactly x+12 and y+7.
        AffineTransform center = AffineTransform.getTranslateInstance(x + WIDTH / 2.0, y + HEIGHT / 2.0);
        if (lineVisible && line != null) {
            g2.setPaint(lineColor != null ? lineColor : Color.BLACK);
            g2.setStroke(lineStroke != null ? lineStroke : new BasicStroke(1f));
            g2.draw(center.createTransformedShape(line));
        }
        // A missing shape is replaced by a 10x10 square centered on the origin, which fits inside
        // the 24x14 icon.
        Shape s = shape != null ? shape : new Rectangle2D.Double(-5, -5, 10, 10);
        // The shape is drawn when it is marked visible, and also whenever the line is hidden. So
        // an item with neither flag set still shows its shape.
        if (shapeVisible || !lineVisible) {
            Shape drawn = center.createTransformedShape(s);
            // Without a visible line, the shape is filled even if the item marks it unfilled. An
            // unfilled shape next to a visible line is outlined in the line color, with black as
            // the fallback.
            if (shapeFilled || !lineVisible) {
                g2.setPaint(fillColor != null ? fillColor : Color.GRAY);
                g2.fill(drawn);
            } else {
                g2.setPaint(lineColor != null ? lineColor : Color.BLACK);
                g2.draw(drawn);
            }
        }
        g2.dispose();
    }

    @Override
    public int getIconWidth() {
        return WIDTH;
    }

    @Override
    public int getIconHeight() {
        return HEIGHT;
    }
}

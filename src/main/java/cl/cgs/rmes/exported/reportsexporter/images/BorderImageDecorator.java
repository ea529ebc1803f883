/*
 * Paints a rectangle outline in the given colour and stroke width along the edges of an image,
 * drawing into that image itself.
 */
package cl.cgs.rmes.exported.reportsexporter.images;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Draws a thin frame around a report image.
 */
public class BorderImageDecorator {

    private final Color color;
    private final int width;

    public BorderImageDecorator() {
        this(Color.GRAY, 1);
    }

    public BorderImageDecorator(Color color, int width) {
        this.color = color;
        this.width = width;
    }

    public void decorate(BufferedImage image) {
        Graphics2D g = image.createGraphics();
        try {
            g.setColor(color);
            g.setStroke(new BasicStroke(width));
            // Offsetting by half the stroke keeps the line inside the image. With width 1 the
            // outline runs from (0,0) to the last column and row.
            int half = width / 2;
            g.drawRect(half, half, image.getWidth() - width, image.getHeight() - width);
        } finally {
            g.dispose();
        }
    }
}
